/*
 * Sets InvoiceTitleActivity's selectType from the launching intent's "selectType" int extra, and
 * keeps the field's current value when that extra is absent. The activity runs this through its
 * ARouter inject call.
 */
package com.sellalio.monster.ui.mine.invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceTitleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceTitleActivity substitute = (InvoiceTitleActivity)target;
    substitute.selectType = substitute.getIntent().getIntExtra("selectType", substitute.selectType);
  }
}
