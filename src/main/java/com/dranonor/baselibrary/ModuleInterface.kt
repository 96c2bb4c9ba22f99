/*
 * Lifecycle callbacks a feature module implements, so ModuleManager can forward application events
 * to it.
 */
package com.dranonor.baselibrary

import android.content.res.Configuration

interface ModuleInterface {
    fun onCreate()

    fun onLowMemory()

    fun onTrimMemory(level: Int)

    fun onTerminate()

    fun onConfigurationChanged(newConfig: Configuration)
}
