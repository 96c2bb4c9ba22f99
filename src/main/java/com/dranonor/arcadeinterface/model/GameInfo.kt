/*
 * Describes one game as a row of the jj_gameinfo table, with each property mapped to a column of
 * the same name. Because every constructor parameter has a default, Kotlin also emits a
 * no-argument constructor, which ORMLite uses before filling the fields from the columns.
 * romPackageName defaults to a value derived from gameRoom, since a default may read earlier
 * parameters.
 */
package com.dranonor.arcadeinterface.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.dranonor.arcadeinterface.utils.FilePathUtils

/**
 * gameId is the primary key, so DBController.newOrUpdate matches rows by it, and objects left at
 * the default -1 all share one key and overwrite each other.
 */
@DatabaseTable(tableName = "jj_gameinfo")
data class GameInfo(@DatabaseField(id = true)//表示为主键
                    val gameId: Int = -1,
                    @DatabaseField(columnName = "gameRoom")
                    val gameRoom: String = "",
                    @DatabaseField(columnName = "goldenxml")
                    val goldenxml: String = "",
                    @DatabaseField(columnName = "romPackageName")
                    val romPackageName: String = FilePathUtils.RomNameSubstring(gameRoom),
                    @DatabaseField(columnName = "downloadShow")
                    val downloadShow: Boolean = false,
                    @DatabaseField(columnName = "gameBrief")
                    val gameBrief: String = "",
                    @DatabaseField(columnName = "gameIcon")
                    val gameIcon: String = "",
                    @DatabaseField(columnName = "gameIntroduce")
                    val gameIntroduce: String = "",
                    @DatabaseField(columnName = "gameLabel")
                    val gameLabel: String = "",
                    @DatabaseField(columnName = "gameName")
                    val gameName: String = "",
                    @DatabaseField(columnName = "gameOperation")
                    val gameOperation: String = "",
                    @DatabaseField(columnName = "percentage")
                    val percentage: Int = -1,
                    @DatabaseField(columnName = "screenshotUrl")
                    val screenshotUrl: String = "",
                    @DatabaseField(columnName = "timer")
                    val timer: String = "",
                    @DatabaseField(columnName = "type")
                    val type: Int = -1
)
