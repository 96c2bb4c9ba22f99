package com.dranonor.mame4droid.gamekeyboard

/**
 * 组合键设置页的一页
 * @param comboKey 组合键
 * @param isSelected 是否被选中
 * @param subKeys 子键列表
 */
data class ComboKeySettingsPage(
    val comboKey: String,
    val isSelected: Boolean = false,
    val subKeys: List<SubkeyOfComboKeyData> = emptyList()
)
