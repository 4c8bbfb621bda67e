package com.sellalio.monster.ui.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddDriverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDriverActivity substitute = (AddDriverActivity)target;
    // Reads the "id" extra. When it is missing, id keeps its current value, 0 (add) by default.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
