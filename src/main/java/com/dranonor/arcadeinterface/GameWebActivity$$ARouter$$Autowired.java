/*
 * Fills a GameWebActivity's weburl and fromType from its launching intent's extras when ARouter
 * injects it. Each field keeps its prior value if the intent has no extras.
 */
package com.dranonor.arcadeinterface;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GameWebActivity substitute = (GameWebActivity)target;
        // Passing the field as the getString default leaves it unchanged when extras exist but
        // lack the key.
        substitute.weburl = substitute.getIntent().getExtras() == null ? substitute.weburl : substitute.getIntent().getExtras().getString("weburl", substitute.weburl);
        substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("fromType", substitute.fromType);
    }
}
