/*
 * Carries one game's details in read-only properties: text fields, ids, sort and status, a
 * GameSkill list, and two fields typed Any; as a data class it gets value equality and copy().
 */
package com.dranonor.common.model.bean

data class GameInfo(
    val configVersion: String,
    val createTime: String,
    val gameBrief: String,
    val gameCheckPoint: List<Any>,
    val gameDefaultKey: String,
    val gameIcon: String,
    val gameId: Int,
    val gameIntroduce: String,
    val gameLabel: String,
    val gameName: String,
    val gameOperation: String,
    val gameRoom: String,
    val gameScreenshot: String,
    val gameSize: Any,
    val gameSkill: List<GameSkill>,
    val gameXml: String,
    val modularId: String,
    val modularTitle: String,
    val sort: Int,
    val status: Int,
    val typeId: String,
    val typeName: String
)
