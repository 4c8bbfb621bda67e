/*
 * Reads the int extra "id" from the launching intent into InsuranceActivity.id. When the extra is
 * missing, the field keeps its current value, which is 0 for a new activity.
 */
package com.sellalio.monster.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InsuranceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InsuranceActivity substitute = (InsuranceActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
