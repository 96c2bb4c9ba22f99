/*
 * Platforms that KeyMap.getKeyValue uses to pick A and B codes.
 */
package com.dranonor.mame4droid.gamekeyboard

/**
 * 游戏类型
 * 
 */
enum class GameType {
    街机, FC, GBC, SFC, GBA, PS
}
