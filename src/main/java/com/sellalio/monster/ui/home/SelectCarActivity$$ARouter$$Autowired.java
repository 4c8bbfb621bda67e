/*
 * Copies the "selectCarWhere" serializable extra from the launching intent into
 * SelectCarActivity.selectCarWhere, leaving the field null when the intent carries no extras.
 */
package com.sellalio.monster.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sellalio.monster.entity.SelectCarWhere;

public class SelectCarActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCarActivity substitute = (SelectCarActivity)target;
    // Bundle.getSerializable returns null for a missing key, so a bundle without "selectCarWhere"
    // also leaves the field null.
    substitute.selectCarWhere = substitute.getIntent().getExtras() == null ? null : (SelectCarWhere) substitute.getIntent().getExtras().getSerializable("selectCarWhere");
  }
}
