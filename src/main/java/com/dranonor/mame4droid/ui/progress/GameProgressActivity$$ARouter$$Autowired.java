/*
 * Copies the "romname" intent extra into GameProgressActivity when ARouter's inject is called on
 * it. When the intent has no extras or no such key, the field keeps its current value.
 */
package com.dranonor.mame4droid.ui.progress;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameProgressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameProgressActivity substitute = (GameProgressActivity)target;
    substitute.romname = substitute.getIntent().getExtras() == null ? substitute.romname : substitute.getIntent().getExtras().getString("romname", substitute.romname);
  }
}
