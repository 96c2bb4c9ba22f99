/*
 * One role skill: name, picture, key name and value, and shortcut.
 */
package com.dranonor.common.model.bean

data class GameSkillX(
    val createTime: String,
    val gameRoleId: Int,
    val id: Int,
    val skillKeyName: String,
    val skillKeyValue: String,
    val skillName: String,
    val skillPicture: String,
    val skillShortcut: String
)
