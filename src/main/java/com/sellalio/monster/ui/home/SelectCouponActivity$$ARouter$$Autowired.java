/*
 * Copies the couponsList and id extras from the launching Intent into a SelectCouponActivity. A
 * field keeps its current value when its extra is absent.
 */
package com.sellalio.monster.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCouponActivity substitute = (SelectCouponActivity)target;
    // getExtras() is null-checked because the string is read from the Bundle. getIntExtra below
    // returns the default by itself when the extra is missing.
    substitute.couponsList = substitute.getIntent().getExtras() == null ? substitute.couponsList : substitute.getIntent().getExtras().getString("couponsList", substitute.couponsList);
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
