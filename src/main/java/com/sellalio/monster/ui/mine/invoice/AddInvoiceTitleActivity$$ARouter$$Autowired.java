/*
 * Copies the "id" extra from the launching intent into AddInvoiceTitleActivity when ARouter
 * injects the activity.
 */
package com.sellalio.monster.ui.mine.invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddInvoiceTitleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddInvoiceTitleActivity substitute = (AddInvoiceTitleActivity)target;
    // The field's current value is the fallback, so without an "id" extra the field stays 0 and
    // the screen opens in add mode.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
