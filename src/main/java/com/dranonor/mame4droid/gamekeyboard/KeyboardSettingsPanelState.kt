package com.dranonor.mame4droid.gamekeyboard

/**
 * 键盘设置面板状态类.
 * @param isShow 是否显示设置面板
 * @param isShowScaleSlider 是否显示缩放滑动条
 * @param isShowAlphaSlider 是否显示透明度滑动条
 * @param scale 键盘平铺的缩放参数
 * @param alpha 键盘平铺的透明度参数
 * @param scaleType 缩放类型,改变 “摇杆” 参数还是 “普通按键” 的参数
 * @param isNoItemSelected “摇杆” 和 “普通按键” 的选择状态
 * @param isNormalKeySelected 选中了 “普通按键” 那个 "选中" 项
 */
data class KeyboardSettingsPanelState(
    val isShow: Boolean = false,
    val isShowScaleSlider: Boolean = false,
    val isShowAlphaSlider: Boolean = false,
    val scale: Float = 1.0f,
    val alpha: Float = 1.0f,
    val scaleType: Int = SCALE_JOYSTICK,
    val isNoItemSelected: Boolean = true,
    val isNormalKeySelected: Boolean = false
)
