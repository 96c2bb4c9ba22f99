/*
 * Holds a game role's name, icon, memory fields and its list of skills.
 */
package com.dranonor.common.model.bean

data class GameSkill(
    val create_time: String,
    val gameSkill: List<GameSkillX>,
    val game_id: Int,
    val id: Int,
    val role_icon: String,
    val role_memory: String,
    val role_memory_address: String,
    val role_name: String
)
