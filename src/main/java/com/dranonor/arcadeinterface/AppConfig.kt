/*
 * Holds two string keys: one for the first-entry flag and one for the promoted game id.
 */
package com.dranonor.arcadeinterface

class AppConfig{

    companion object {

        /**
         * 第一次进入游戏标识
         */
        const val FIRST_INTO = "first_into"
        /**
         * 推官游戏id标识
         */
        const val TUI_GUAN_GAMEID ="tui_guan_gameid"
    }
}
