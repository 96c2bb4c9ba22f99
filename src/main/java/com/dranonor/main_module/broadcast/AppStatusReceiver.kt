/*
 * Reacts to package add and remove broadcasts by matching the package name against
 * InstallAppManager's pending install and uninstall records. A matched record is cleared, then
 * posted inside a RefreshAppData event on the default EventBus.
 */
package com.dranonor.main_module.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dranonor.main_module.event.RefreshAppData
import com.dranonor.main_module.game.InstallAppManager
import org.greenrobot.eventbus.EventBus

/**
 * Package added/removed: tells the lists when a third-party game this app installed or
 * uninstalled has really been installed or removed.
 */
class AppStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The package name is the data URI's scheme-specific part; a broadcast without data is
        // ignored.
        val packageName = intent.data?.schemeSpecificPart ?: return
        when (intent.action) {
            // Packages with no pending record are ignored.
            Intent.ACTION_PACKAGE_ADDED -> InstallAppManager.getInstallApp(packageName)?.let {
                InstallAppManager.removeInstallApp(packageName)
                EventBus.getDefault().post(RefreshAppData(RefreshAppData.PACKAGE_ADD, it))
            }
            Intent.ACTION_PACKAGE_REMOVED -> InstallAppManager.getUninstallApp(packageName)?.let {
                InstallAppManager.removeUninstallApp(packageName)
                EventBus.getDefault().post(RefreshAppData(RefreshAppData.PACKAGE_DELETE, it))
            }
        }
    }
}
