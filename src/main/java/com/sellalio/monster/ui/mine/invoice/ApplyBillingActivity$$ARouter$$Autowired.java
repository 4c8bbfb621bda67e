/*
 * Generated ARouter injector for ApplyBillingActivity that copies the launching intent's string
 * extra "ids" into the activity's ids field when ARouter inject is called with that activity.
 */
package com.sellalio.monster.ui.mine.invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyBillingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyBillingActivity substitute = (ApplyBillingActivity)target;
    // With no extras bundle, or no "ids" key in it, ids keeps the value it already held, which is
    // null unless set earlier.
    substitute.ids = substitute.getIntent().getExtras() == null ? substitute.ids : substitute.getIntent().getExtras().getString("ids", substitute.ids);
  }
}
