/*
 * Fills PublishEvaluationActivity fields from the launching intent's extras when ARouter injects
 * into it; here the only field read is the order id.
 */
package com.sellalio.monster.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public class PublishEvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishEvaluationActivity substitute = (PublishEvaluationActivity)target;
    // If the intent has no extras bundle, or the bundle lacks "orderId", the field keeps the value
    // it already held.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);

  }
}
