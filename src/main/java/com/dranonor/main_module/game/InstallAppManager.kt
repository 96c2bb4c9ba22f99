/*
 * Keeps two process-wide registries of games keyed by package name, one for installs and one for
 * uninstalls. Each is a ConcurrentHashMap, so threads can add, look up and remove entries at the
 * same time, and storing a package again replaces its earlier game.
 */
package com.dranonor.main_module.game

import com.dranonor.common.model.GameInfos
import java.util.concurrent.ConcurrentHashMap

object InstallAppManager {

    private val installMap = ConcurrentHashMap<String, GameInfos>()

    private val uninstallMap = ConcurrentHashMap<String, GameInfos>()

    fun addInstallApp(packageName: String, gameInfo: GameInfos): GameInfos {
        installMap[packageName] = gameInfo
        // Returns the entry read back for the key just written.
        return installMap[packageName]!!
    }

    fun removeInstallApp(packageName: String) {
        installMap.remove(packageName)
    }

    fun getInstallApp(packageName: String): GameInfos? {
        // Null when no install entry exists for the package.
        return installMap[packageName]
    }

    /**
     * 提供一个方法专门遍历Map
     */
    fun forEachInstallApp(block: (GameInfos) -> Unit) {
        // ConcurrentHashMap iteration never throws ConcurrentModificationException, and entries
        // changed during the walk may or may not be seen.
        for (entry in installMap) {
            block(entry.value)
        }
    }

    fun addUninstallApp(packageName: String, gameInfo: GameInfos): GameInfos {
        uninstallMap[packageName] = gameInfo
        return uninstallMap[packageName]!!
    }

    fun removeUninstallApp(packageName: String) {
        uninstallMap.remove(packageName)
    }

    fun getUninstallApp(packageName: String): GameInfos? {
        return uninstallMap[packageName]
    }

}
