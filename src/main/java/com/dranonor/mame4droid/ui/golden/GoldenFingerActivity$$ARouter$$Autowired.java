/*
 * When ARouter.inject runs on a GoldenFingerActivity, this copies the "gamename" and "goldvalue"
 * intent extras into its matching fields. If the intent has no extras, or a key is absent, the
 * field keeps its current value, because that value is also the default passed to getString.
 */
package com.dranonor.mame4droid.ui.golden;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoldenFingerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoldenFingerActivity substitute = (GoldenFingerActivity)target;
    substitute.gamename = substitute.getIntent().getExtras() == null ? substitute.gamename : substitute.getIntent().getExtras().getString("gamename", substitute.gamename);
    substitute.goldvalue = substitute.getIntent().getExtras() == null ? substitute.goldvalue : substitute.getIntent().getExtras().getString("goldvalue", substitute.goldvalue);
  }
}
