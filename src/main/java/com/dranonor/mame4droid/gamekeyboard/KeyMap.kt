/*
 * Holds the integer codes for the stick, the d-pad, the system keys and the face buttons.
 * getKeyValue turns a string of button letters into one combined code for a given GameType.
 * Several names share one value, so the same bit can mean different buttons depending on which
 * name a caller uses.
 */
package com.dranonor.mame4droid.gamekeyboard

/**
 * 定义游戏键位
 * 
 */
@Suppress("ConstPropertyName")
object KeyMap {
    // 通用按键基础参数
    // 摇杆
    const val STICK_NONE = 0
    /**
     * Stick positions run from 0 to 8 in sequence and are not bit flags.
     */
    const val STICK_UP_LEFT = 1
    const val STICK_UP = 2
    const val STICK_UP_RIGHT = 3
    const val STICK_LEFT = 4
    const val STICK_RIGHT = 5
    const val STICK_DOWN_LEFT = 6
    const val STICK_DOWN = 7
    const val STICK_DOWN_RIGHT = 8
    // 方向键
    const val UP_VALUE = 1
    const val DOWN_VALUE = 16
    const val LEFT_VALUE = 4
    const val RIGHT_VALUE = 64
    // 功能键
    const val COIN_VALUE = 512 // 投币
    const val START_VALUE = 256 // 开始
    // 标准按钮键值
    const val A_VALUE = 0x1000
    const val B_VALUE = 0x2000
    const val C_VALUE = 0x8000
    const val D_VALUE = 0x4000
    const val E_VALUE = 0x400
    const val F_VALUE = 0x800
    // L/R 按钮
    const val L1_VALUE = 0x400
    const val R1_VALUE = 0x800
    const val L2_VALUE = 0x40000
    const val R2_VALUE = 0x80000
    // MAME 游戏值
    const val X_VALUE = 0x4000
    const val Y_VALUE = 0x8000
    const val G_VALUE = 0x40000
    const val H_VALUE = 0x80000
    const val I_VALUE = 0x100000
    const val J_VALUE = 0x200000
    const val K_VALUE = 0x400000
    // 街机按钮按键定义
    const val BTN_AB = 25
    const val BTN_G = 20
    const val BTN_H = 21
    const val BTN_I = 22
    const val BTN_J = 23
    const val BTN_K = 24
    // FC按键范围
    const val FC_A_VALUE = 0x2000
    const val FC_B_VALUE = 0x1000
    // SFC按键范围
    const val SFC_A_VALUE = 0x1000
    const val SFC_B_VALUE = 0x2000
    // GBC按键范围
    const val GBC_A_VALUE = 0x2000
    const val GBC_B_VALUE = 0x1000
    // GBA按键范围
    const val GBA_A_VALUE = 0x2000
    const val GBA_B_VALUE = 0x1000
    // 选项按键范围
    const val OPTION_VALUE = 0x20000
    // 退出按键范围
    const val EXIT_VALUE = 0x10000
    /**
     * 获取按键数值值
     */
    fun getKeyValue(gameType: GameType, keyString: String): Int {
        // An empty keyString skips the loop and returns 0.
        var keyInt = 0
        // 根据游戏类型和按键字符获取对应的按键值
        for (i in keyString.indices) {
            val keyValue = when (keyString[i]) {
                'A' -> {
                    when (gameType) {
                        GameType.FC -> FC_A_VALUE
                        GameType.SFC -> SFC_A_VALUE
                        GameType.GBC -> GBC_A_VALUE
                        GameType.GBA -> GBA_A_VALUE
                        GameType.街机 -> A_VALUE
                        GameType.PS -> A_VALUE
                    }
                }
                'B' -> {
                    when (gameType) {
                        GameType.FC -> FC_B_VALUE
                        GameType.SFC -> SFC_B_VALUE
                        GameType.GBC -> GBC_B_VALUE
                        GameType.GBA -> GBA_B_VALUE
                        GameType.街机 -> B_VALUE
                        GameType.PS -> B_VALUE
                    }
                }
                'C' -> C_VALUE
                'D' -> D_VALUE
                'X' -> X_VALUE
                'Y' -> Y_VALUE
                'E' -> E_VALUE
                'F' -> F_VALUE
                else -> A_VALUE  // 其他字符按 A 键值处理
            }
            // The codes are added, not OR-ed. "AB" on FC gives 0x2000 + 0x1000 = 0x3000, but "AA"
            // on arcade gives 0x1000 + 0x1000 = 0x2000, which equals B_VALUE.
            keyInt += keyValue
        }
        return keyInt
    }
}
