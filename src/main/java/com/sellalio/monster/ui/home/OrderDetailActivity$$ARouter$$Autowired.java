/*
 * Copies the "orderId" intent extra into OrderDetailActivity.orderId when ARouter injects that
 * activity.
 */
package com.sellalio.monster.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    // With no extras or no such key, orderId keeps whatever value it already had.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
  }
}
