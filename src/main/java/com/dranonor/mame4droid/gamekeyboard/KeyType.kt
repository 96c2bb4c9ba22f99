/*
 * Shapes a key can be drawn with, chosen through GameKeyData.keyType.
 */
package com.dranonor.mame4droid.gamekeyboard

/**
 * 游戏按键类型
 * 
 */
enum class KeyType {
    NORMAL_CIRCLE,
    ROUND_RECTANGLE_TOP_LEFT,
    ROUND_RECTANGLE_TOP_RIGHT,
    ROUND_RECTANGLE,
    PS_X,
    PS_SQUARE,
    PS_CIRCLE,
    PS_TRIANGLE

}
