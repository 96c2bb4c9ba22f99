package com.dranonor.mame4droid.gamekeyboard

/**
 * 游戏键盘布局
 */
data class GameKeyboardLayout(
    val gameType: GameType = GameType.街机,
    val defaultSettingKey: String = "A,B,C,D",
    val joystick: GameJoystickData = GameJoystickData(),
    val keyButtons: List<GameKeyData> = listOf(),
)
