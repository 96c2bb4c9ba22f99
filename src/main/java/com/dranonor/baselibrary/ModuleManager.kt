/*
 * Loads the classes named in moduleNames by reflection and forwards application lifecycle calls to
 * each loaded module, in list order. The single instance lives in a nested object, so it is built
 * on first access to instance. A module whose class is missing or cannot be instantiated is
 * skipped after its stack trace prints.
 */
package com.dranonor.baselibrary

import android.content.res.Configuration

class ModuleManager private constructor() {
    private val modules: MutableList<ModuleInterface>
    private val moduleNames = arrayOf(
        ARCADE_INTERFACE,
        AD_INTERFACE,
    )

    init {
        modules = ArrayList()
        for (moduleName in moduleNames) {
            try {
                // The class needs a no-argument constructor. The cast requires ModuleInterface,
                // and a ClassCastException is not among the caught exceptions.
                val obj = Class.forName(moduleName).newInstance()
                modules.add(obj as ModuleInterface)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }
    }

    fun onCreate() {
        for (mi in modules) {
            mi.onCreate()
        }
    }

    fun onLowMemory() {
        for (mi in modules) {
            mi.onLowMemory()
        }
    }

    fun onTrimMemory(level: Int) {
        for (mi in modules) {
            mi.onTrimMemory(level)
        }
    }

    fun onTerminate() {
        for (mi in modules) {
            mi.onTerminate()
        }
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        for (mi in modules) {
            mi.onConfigurationChanged(newConfig)
        }
    }

    /**
     * Class initialization runs once, on first use, so the manager is created only when instance
     * is first read.
     */
    private object SingleHolder {
        val instance = ModuleManager()
    }

    companion object {
        const val ARCADE_INTERFACE = "com.dranonor.arcadeinterface.ArcAppModule"

        const val AD_INTERFACE = "com.dranonor.ad_module.AdModule"

        val instance: ModuleManager
            get() = ModuleManager.SingleHolder.instance
    }
}
