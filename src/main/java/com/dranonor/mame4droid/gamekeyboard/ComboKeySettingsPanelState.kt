package com.dranonor.mame4droid.gamekeyboard

/**
 * 组合键设置页状态
 * @param isShow 是否显示
 * @param comboKeySettingsPanelPageList 组合键设置页的每一页数据
 */
data class ComboKeySettingsPanelState(
    val isShow: Boolean = false,
    val comboKeySettingsPanelPageList: List<ComboKeySettingsPage> = emptyList()
)
