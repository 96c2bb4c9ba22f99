/*
 * Describes one on-screen game key as an immutable value: its shape, centre point, pixel size, two
 * scale factors, alpha, label text, bound input value and state flags. Changes are made with
 * copy(), so any field change produces a new instance, and equality compares every field, keyUUID
 * included. The companion presets hold only shape and default size; every other field keeps its
 * constructor default until a caller copies the preset and fills it in.
 */
package com.dranonor.mame4droid.gamekeyboard

import androidx.compose.ui.unit.IntOffset
import java.util.UUID

/**
 * 游戏按键数据类
 * 
 */
data class GameKeyData(
    /**
     * 游戏按键图标类型
     */
    val keyType: KeyType,

    /**
     * 游戏按键中心点位置 (x, y)
     */
    val centerPoint: IntOffset = IntOffset(0, 0),

    /**
     * 游戏按键宽度
     */
    val keyWidthSize: Int,

    /**
     * 游戏按键高度
     */
    val keyHeightSize: Int,

    /**
     * 游戏按键缩放比例
     */
    val scale: Float = 1.0f,

    /**
     * 游戏按键尺寸缩放
     */
    val sizeScale: Float = 1.0f,

    /**
     * 游戏按键透明度
     */
    val alpha: Float = 1.0f,

    /**
     * 游戏按键需要显示或绑定的内容 按键内容
     */
    val keyContent: String = "",

    /**
     * 游戏按键需要显示或绑定的内容 按键内容中文名称
     */
    val KeyContentChinese: String = "",

    /**
     * 游戏按键唯一 UUID
     */
    val keyUUID: String,

    /**
     * 游戏按键输入值
     */
    val inputValue: Int = 0,

    /**
     * 游戏按键是否显示
     */
    val isVisible: Boolean = true,

    /**
     * 游戏按键位置是否可拖动移动
     */
    val isPositionEditable: Boolean = false,

    /**
     * 游戏按键是否被选中
     */
    val isSelected: Boolean = false,

    /**
     * 游戏按键是否连发
     */
    val isContinuousClick: Boolean = false,

    /**
     * 游戏按键是否为游戏按钮(技能键不是)
     */
    val isGameButton: Boolean = true,
) {
    /**
     * Each preset calls UUID.randomUUID() once, when the companion object is first used. Every
     * read of, say, Circle therefore returns the same instance with the same keyUUID. A copy()
     * keeps that UUID unless keyUUID is passed explicitly.
     */
    companion object {
        /**
         * 圆形游戏按键
         */
        val Circle = GameKeyData(
            keyType = KeyType.NORMAL_CIRCLE,
            keyWidthSize = DefaultGameKeyboardLayout.defaultCircleKeySize,
            keyHeightSize = DefaultGameKeyboardLayout.defaultCircleKeySize,
            keyUUID = UUID.randomUUID().toString(),
        )

        /**
         * 圆角矩形左侧游戏按键
         */
        val RoundRectangleTopLeft = GameKeyData(
            keyType = KeyType.ROUND_RECTANGLE_TOP_LEFT,
            keyWidthSize = DefaultGameKeyboardLayout.defaultLRKeyWidth,
            keyHeightSize = DefaultGameKeyboardLayout.defaultLRKeyHeight,
            keyUUID = UUID.randomUUID().toString(),
        )

        /**
         * 圆角矩形右侧游戏按键
         */
        val RoundRectangleTopRight = GameKeyData(
            keyType = KeyType.ROUND_RECTANGLE_TOP_RIGHT,
            keyWidthSize = DefaultGameKeyboardLayout.defaultLRKeyWidth,
            keyHeightSize = DefaultGameKeyboardLayout.defaultLRKeyHeight,
            keyUUID = UUID.randomUUID().toString(),
        )

        /**
         * 圆角矩形游戏按键
         */
        val RoundRectangle = GameKeyData(
            keyType = KeyType.ROUND_RECTANGLE,
            keyWidthSize = DefaultGameKeyboardLayout.defaultOptionKeyWidth,
            keyHeightSize = DefaultGameKeyboardLayout.defaultOptionKeyHeight,
            keyUUID = UUID.randomUUID().toString(),
        )
    }
}
