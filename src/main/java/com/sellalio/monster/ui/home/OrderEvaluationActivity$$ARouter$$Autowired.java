/*
 * Copies the int extra "carId" from the launching intent into an OrderEvaluationActivity, using
 * the field's current value as the default when the extra is absent.
 */
package com.sellalio.monster.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderEvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderEvaluationActivity substitute = (OrderEvaluationActivity)target;
    substitute.carId = substitute.getIntent().getIntExtra("carId", substitute.carId);
  }
}
