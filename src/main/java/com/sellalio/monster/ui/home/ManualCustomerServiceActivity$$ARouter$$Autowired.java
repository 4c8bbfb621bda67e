/*
 * Copies the "codeImg" intent extra into ManualCustomerServiceActivity.codeImg when ARouter
 * injects that activity.
 */
package com.sellalio.monster.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ManualCustomerServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ManualCustomerServiceActivity substitute = (ManualCustomerServiceActivity)target;
    // If there are no extras at all, or the key is missing, the field keeps its current value
    // instead of becoming null.
    substitute.codeImg = substitute.getIntent().getExtras() == null ? substitute.codeImg : substitute.getIntent().getExtras().getString("codeImg", substitute.codeImg);
  }
}
