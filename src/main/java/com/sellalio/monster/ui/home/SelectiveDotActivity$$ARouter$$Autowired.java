/*
 * Copies the launching Intent's "type" int extra into SelectiveDotActivity.type when ARouter
 * injects the activity. If the extra is absent, the field keeps its current value, because that
 * value is passed as the default.
 */
package com.sellalio.monster.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectiveDotActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectiveDotActivity substitute = (SelectiveDotActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
