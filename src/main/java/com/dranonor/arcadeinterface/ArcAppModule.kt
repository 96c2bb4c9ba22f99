/*
 * Module lifecycle hook that ArcApp.onCreate calls during startup. Only onCreate does work: it
 * calls OrmDBHelper.getInstance with BaseApp.context and discards the result. The other lifecycle
 * callbacks are empty.
 */
package com.dranonor.arcadeinterface

import android.content.res.Configuration
import com.dranonor.arcadeinterface.db.OrmDBHelper
import com.dranonor.baselibrary.BaseApp
import com.dranonor.baselibrary.ModuleInterface

class ArcAppModule : ModuleInterface {
    private val TAG = ArcAppModule::class.java.simpleName
    override fun onCreate() {
        //ORM数据库初始化
        OrmDBHelper.getInstance(BaseApp.context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onTerminate() {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }

}
