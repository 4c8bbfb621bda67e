/*
 * Fills HighDetailActivity.selectCarWhere from the launching intent's serializable extra
 * "selectCarWhere". inject casts its argument, so it must receive a HighDetailActivity. The field
 * is null when the extra is absent.
 */
package com.sellalio.monster.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sellalio.monster.entity.SelectCarWhere;

public class HighDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HighDetailActivity substitute = (HighDetailActivity)target;
    substitute.selectCarWhere = (SelectCarWhere) substitute.getIntent().getSerializableExtra("selectCarWhere");
  }
}
