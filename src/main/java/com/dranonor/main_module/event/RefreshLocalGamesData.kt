/*
 * Pairs a game with an integer change kind drawn from the three companion constants.
 */
package com.dranonor.main_module.event

import com.dranonor.common.model.GameInfos

class RefreshLocalGamesData(val type: Int, val gameInfo: GameInfos) {

    companion object {
        const val GAME_ADD = 1
        const val GAME_DELETE = 2
        const val GAME_PROFILE_UPDATE = 3
    }

}
