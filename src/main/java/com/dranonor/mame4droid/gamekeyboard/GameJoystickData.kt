package com.dranonor.mame4droid.gamekeyboard

import androidx.compose.ui.unit.IntOffset

/**
 * 游戏杆数据，包括游戏杆（摇杆）、摇杆锚点的相关信息，以及游戏杆其他相关元素的信息
 * @param joystickSize 摇杆大小
 * @param anchorSize 摇杆锚点大小
 * @param sizeScale 缩放比例，默认为1
 * @param centerPoint 摇杆中心点，可以根据此坐标计算出摇杆相关元素位置
 * @param alpha 透明度，0-1。0为完全透明，1为不透明
 * @param isSelected 是否被选中
 * @param isPositionEditable 位置是否可编辑
 */
data class GameJoystickData(
    val joystickSize: Int = DefaultGameKeyboardLayout.defaultJoystickSize,
    val anchorSize: Int = DefaultGameKeyboardLayout.defaultJoystickAnchorSize,
    val centerPoint: IntOffset = IntOffset(
        DefaultGameKeyboardLayout.defaultJoystickMarginLeft
                + DefaultGameKeyboardLayout.defaultJoystickSize / 2,
        DefaultGameKeyboardLayout.screenShortEdge
                - DefaultGameKeyboardLayout.defaultJoystickSize / 2
    ),
    val sizeScale: Float = 1f,
    val alpha: Float = 1f,
    val isPositionEditable: Boolean = false,
    val isSelected: Boolean = false
)
