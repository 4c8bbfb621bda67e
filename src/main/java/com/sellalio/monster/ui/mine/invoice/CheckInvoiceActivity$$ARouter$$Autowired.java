/*
 * Copies the "id" int extra of the launching intent into CheckInvoiceActivity.id when ARouter
 * injects the activity, and keeps the field's existing value as the default when the intent lacks
 * that extra.
 */
package com.sellalio.monster.ui.mine.invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckInvoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckInvoiceActivity substitute = (CheckInvoiceActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
