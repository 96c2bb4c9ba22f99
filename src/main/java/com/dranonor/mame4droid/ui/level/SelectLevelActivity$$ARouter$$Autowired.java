/*
 * Copies the "romname" and "levelinfo" intent extras into SelectLevelActivity when ARouter.inject
 * is called on it. If there are no extras, or a key is absent, the current value stays.
 */
package com.dranonor.mame4droid.ui.level;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectLevelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectLevelActivity substitute = (SelectLevelActivity)target;
    // romname is static, so a value from an earlier launch survives when the new intent lacks it.
    SelectLevelActivity.romname = substitute.getIntent().getExtras() == null ? SelectLevelActivity.romname : substitute.getIntent().getExtras().getString("romname", SelectLevelActivity.romname);
    substitute.levelinfo = substitute.getIntent().getExtras() == null ? substitute.levelinfo : substitute.getIntent().getExtras().getString("levelinfo", substitute.levelinfo);
  }
}
