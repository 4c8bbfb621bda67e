/*
 * Copies the "weChatId" string extra from the activity's launch intent into its weChatId field. If
 * there are no extras, or the key is missing, the field keeps the value it already had.
 */
package com.sellalio.monster.ui.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindWeChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindWeChatActivity substitute = (BindWeChatActivity)target;
    substitute.weChatId = substitute.getIntent().getExtras() == null ? substitute.weChatId : substitute.getIntent().getExtras().getString("weChatId", substitute.weChatId);
  }
}
