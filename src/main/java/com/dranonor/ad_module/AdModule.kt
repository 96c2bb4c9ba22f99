package com.dranonor.ad_module

import android.content.res.Configuration
import com.dranonor.baselibrary.ModuleInterface

/**
 * The ad module's hook in ModuleManager. The ad SDK needs no start-up call: KSSdkInitUtil hands out
 * its load manager when an ad is asked for.
 */
class AdModule : ModuleInterface {
    override fun onCreate() {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onTerminate() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }
}
