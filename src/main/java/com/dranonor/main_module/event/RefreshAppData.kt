/*
 * Pairs a game with an integer change kind, expected to be one of the four companion constants.
 */
package com.dranonor.main_module.event

import com.dranonor.common.model.GameInfos

class RefreshAppData(val type: Int, val gameInfo: GameInfos) {
    companion object {
        const val PACKAGE_ADD = 1
        const val PACKAGE_DELETE = 2
        const val PACKAGE_UPDATE = 3
        const val INSTALL_APP_CANCEL = 4
    }
}
