/*
 * Copies the integer extras "id" and "code" into a SelectDriverActivity. A field keeps its current
 * value when the Intent lacks the extra.
 */
package com.sellalio.monster.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectDriverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectDriverActivity substitute = (SelectDriverActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    // code is the value the activity later passes to setResult, so the caller decides which result
    // code it receives.
    substitute.code = substitute.getIntent().getIntExtra("code", substitute.code);
  }
}
