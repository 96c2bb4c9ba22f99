package com.garsano.feedback.adapter.entity

/**
 *
 * 菜单属性
 *
 * @param icon 图标
 * @param content 内容
 *
 */
data class MenuEntity(val content: Int, val icon: Int)
