/*
 * Fills SubmitOrderActivity's selectCarWhere field from the Serializable intent extra named
 * "selectCarWhere". The target is cast without a check, so inject must receive a
 * SubmitOrderActivity, and a missing extra leaves the field null.
 */
package com.sellalio.monster.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sellalio.monster.entity.SelectCarWhere;

public class SubmitOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubmitOrderActivity substitute = (SubmitOrderActivity)target;
    substitute.selectCarWhere = (com.sellalio.monster.entity.SelectCarWhere)substitute.getIntent().getSerializableExtra("selectCarWhere");
  }
}
