/*
 * Opens the SQLite file jjgame.db at schema version 3 through ORMLite's Android helper and keeps
 * one shared instance for DBController. Android calls onCreate when the file does not yet exist,
 * and onCreate builds the GameInfo table there.
 */
package com.dranonor.arcadeinterface.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.elvishew.xlog.XLog
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import com.dranonor.arcadeinterface.model.GameInfo
import java.sql.SQLException

/**
 * 对db初始化
 */
class OrmDBHelper(val context: Context) : OrmLiteSqliteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    init {
        XLog.d("数据库初始化成功------数据库名称:jjgame.db--------数据库版本：1")
    }

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        try {
            TableUtils.createTable(connectionSource, GameInfo::class.java)
        } catch (e: SQLException) {
            e.printStackTrace()
        }

    }

    /**
     * The body is empty, so raising DB_VERSION runs no migration and the existing table keeps its
     * current columns.
     */
    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {

    }

    override fun close() {
        super.close()
    }


    companion object {

        private const val DB_NAME = "jjgame.db"//数据库名称
        private const val DB_VERSION = 3//数据库版本号
        private var instance: OrmDBHelper? = null//单例

        /**
         * Creates the helper on the first call only; later calls return it and ignore the context
         * given.
         */
        fun getInstance(context: Context): OrmDBHelper {
            if (instance == null) {
                instance = OrmDBHelper(context)
            }
            return instance!!
        }
    }
}
