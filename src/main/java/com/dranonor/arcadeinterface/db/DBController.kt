/*
 * Wraps the shared OrmDBHelper to read, upsert and delete GameInfo rows. Callers get the one
 * instance from getInstance. Each public method is synchronized on that instance, fetches the
 * GameInfo DAO and runs one ORMLite call. On SQLException it prints the stack trace and returns
 * null or nothing instead of throwing.
 */
package com.dranonor.arcadeinterface.db

import android.content.Context
import com.elvishew.xlog.XLog
import com.j256.ormlite.dao.Dao
import com.dranonor.arcadeinterface.model.GameInfo
import java.sql.SQLException

/*
 * 数据库
 */
class DBController private constructor(context: Context) {

    private val mDBhelper: OrmDBHelper

    init {
        this.mDBhelper = OrmDBHelper.getInstance(context)
    }

    /**
     * 自动updata
     */
    @Synchronized
    fun newOrUpdate(entry: GameInfo) {
        try {
            val dao = mDBhelper.getDao<Dao<GameInfo, Int>, GameInfo>(GameInfo::class.java)
            // createOrUpdate looks the row up by the gameId primary key, inserting it when absent
            // and updating every column when present.
            dao.createOrUpdate(entry)
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        return
    }

    @Synchronized
    fun queryAll(): ArrayList<GameInfo>? {
        try {
            val dao = mDBhelper.getDao<Dao<GameInfo, Int>, GameInfo>(GameInfo::class.java)
            val queryBuilder = dao.queryBuilder()
            return dao.query(queryBuilder.prepare()) as ArrayList<GameInfo>
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        return null
    }

    @Synchronized
    fun queryById(id: String): GameInfo? {
        try {
            val dao = mDBhelper.getDao<Dao<GameInfo, String>, GameInfo>(GameInfo::class.java)
            return dao.queryForId(id)
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        return null
    }

    @Synchronized
    fun deleteByUrl(romName: String): Boolean? {
        try {
            val dao = mDBhelper.getDao<Dao<GameInfo, Int>, GameInfo>(GameInfo::class.java)
            val deleteBuilder = dao.deleteBuilder()
            // Matches on the romPackageName column, so every row sharing that package name is
            // removed in one statement.
            deleteBuilder.where().eq("romPackageName", romName)

            val delete = deleteBuilder.delete()
            XLog.d("是否删除成功的标志:" + delete + "------------如果大于1表示删除成功")

            // delete holds the number of rows removed: 0 gives false and 1 or more gives true,
            // while null means the statement itself failed.
            return delete > 0//大于0表示删除成功
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        return null
    }


    companion object {

        private var instance: DBController? = null//单例

        /**
         * Builds the controller on the first call only; later calls return the same object and
         * ignore the context passed.
         */
        fun getInstance(context: Context): DBController {
            if (instance == null) {
                instance = DBController(context)
            }
            return instance!!
        }
    }
}
