/*
 * Builds the per-game archive folders and file paths, asks the Emulator to save or load a state,
 * deletes saves, reports on the fast save, lists and counts save files, and keeps the auto-archive
 * switch in SharedPreferences. Every path comes from getArchivePath: manual saves sit in the
 * game's root folder, and auto and fast saves sit in subfolders named after the game plus a
 * suffix. Callers pass full .sta paths into loadArchive and addArchive, which strip the extension
 * before handing the name to the Emulator.
 */
package com.dranonor.mame4droid.ui.archive

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.dranonor.main_module.game.GameManager
import com.dranonor.mame4droid.Emulator
import com.zhouyou.http.LogUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ArchiveManager {

    /**
     * These suffixes are appended to the rom name to form the subfolder names for fast and auto
     * saves.
     */
    val FAST_ARCHIVE_DIR_ENDING = "_xg"
    val AUTO_ARCHIVE_DIR_ENDING = "_zd"
    val FAST_ARCHIVE_FILE_NAME = "fastSave"


    /**
     * Only these three values map to a folder in getArchivePath. Any other value yields an empty
     * path.
     */
    val MY_ARCHIVE = 0x1        //按照玩家手动记录存档的存档类型
    val AUTO_ARCHIVE = 0x2      //自动记录的存档类型
    val FAST_ARCHIVE = 0x3      //临时快速存档类型


    /**
     * 获取当前 游戏的存档/自动记录/快速存档的目录
     * [archiveType] 存档类型
     * [romName] 游戏名称
     */
    fun getArchivePath(archiveType: Int, romName: String): String {
        // For example, AUTO_ARCHIVE with "sf2" gives <archives>sf2/sf2_zd/. An unknown type
        // returns "", so derived file paths end up relative, like "name.sta".
        return when (archiveType) {
            MY_ARCHIVE -> GameManager.GetArchivesPath() + romName + "/"
            AUTO_ARCHIVE -> GameManager.GetArchivesPath() + romName + "/" + romName + AUTO_ARCHIVE_DIR_ENDING + "/"
            FAST_ARCHIVE -> GameManager.GetArchivesPath() + romName + "/" + romName + FAST_ARCHIVE_DIR_ENDING + "/"
            else -> ""
        }
    }

    /**
     * For example, FAST_ARCHIVE, "sf2" and "fastSave" give <archives>sf2/sf2_xg/fastSave.sta.
     */
    fun getArchiveFilePath(archiveType: Int, romName: String, archiveFileName: String): String {
        return getArchivePath(
            archiveType,
            romName
        ) + archiveFileName + ".sta"
    }

    /**
     * The thumbnail shares its base name with the save file, so the two paths differ only by
     * extension.
     */
    fun getArchivePicPath(archiveType: Int, romName: String, archiveFileName: String): String {
        return getArchivePath(
            archiveType,
            romName
        ) + archiveFileName + ".bmp"
    }

    /**
     *  加载存档的核心
     * [archiveFilePath] 存档文件完整路径 xxx.sta
     */
    fun loadArchive(archiveFilePath: String) {
        // The path must contain ".sta", or indexOf returns -1 and substring throws. The cut
        // happens at the first occurrence of ".sta".
        val endingIndex = archiveFilePath.indexOf(".sta")
        val substring = archiveFilePath.substring(0, endingIndex)
        LogUtil.i("loadArchive archiveFilePath:$substring")
        // The Emulator takes the name one of two ways. When value 0 is 139, the name is set
        // separately and then command 18 is sent. Otherwise the name is passed with the command.
        if (Emulator.getValue(0) == 139) {
            Emulator.setSaveName(substring)
            Emulator.setValue(18, 0)
        } else {
            //要把文件名称修改成全路径
            Emulator.setValueStr(18, substring)
        }
    }

    /**
     * 保存存档的核心
     * [archiveEntity] 存档实体类
     */
    suspend fun addArchive(archiveEntity: ArchiveEntity) {
        val archiveFilePathEndingIndex = archiveEntity.archiveFilePath.indexOf(".sta")
        val archiveFilePath = archiveEntity.archiveFilePath.substring(0, archiveFilePathEndingIndex)
        LogUtil.i("addArchive archiveFilePath:$archiveFilePath")
        LogUtil.i("addArchive archivePicPath:${archiveEntity.picPath} ")

        // This branches on value 0 the same way loadArchive does, but uses command 17. The caller
        // resumes only after a 500 ms pause following the request.
        withContext(Dispatchers.IO) {
            if (Emulator.getValue(0) == 139) {
                Emulator.setSaveName(archiveFilePath)
                Emulator.setValue(17, 0)
            } else {
                Emulator.setValueStr(17, archiveFilePath)
            }
            delay(500L)
        }

    }

    /**
     * 删除存档的核心
     * [archiveEntity] 存档实体类
     */
    suspend fun deleteArchive(archiveEntity: ArchiveEntity) {

        val archivePicPath = archiveEntity.picPath
        val archiveStaPath = archiveEntity.archiveFilePath
        LogUtil.i("deleteArchive archivePicPath:$archivePicPath")
        LogUtil.i("deleteArchive archiveStaPath:$archiveStaPath")
        //删除图片  与存档
        withContext(Dispatchers.IO) {
            // Both deletes run regardless of each other's outcome, and their results are ignored.
            FileUtils.delete(archivePicPath)
            FileUtils.delete(archiveStaPath)
            delay(500L)
        }
    }


    /**
     * 快速存档是否存在
     *  [romName] 游戏名称
     */
    fun isFastArchiveExist(romName: String): Boolean {
        // This literal builds the same path as getArchiveFilePath(FAST_ARCHIVE, romName,
        // FAST_ARCHIVE_FILE_NAME).
        var archiveFilePath = getArchivePath(FAST_ARCHIVE, romName) + "fastSave.sta"
        LogUtils.i("isFastArchiveExist archiveFilePath:$archiveFilePath")

        return FileUtils.isFileExists(archiveFilePath)
    }

    /**
     * 快速存档  最后保存快速存档的时间
     */
    fun getFastArchiveSaveTime(romName: String): String {
        val archiveFileName = getArchiveFilePath(FAST_ARCHIVE, romName, FAST_ARCHIVE_FILE_NAME)
        // If the file is missing, lastModified returns 0, so the epoch time is formatted.
        return TimeUtils.millis2String(File(archiveFileName).lastModified())
    }

    /**
     * 快速存档的缩略图
     */
    fun getFastArchivePicPath(romName: String): String {
        return getArchivePicPath(FAST_ARCHIVE, romName, FAST_ARCHIVE_FILE_NAME)
    }

    /**
     * 将存档文件根据最后保存时间排序，最旧的存档文件排前面
     *[archivePath]存档的所在目录
     */
    fun sortArchiveFiles(archivePath: String): List<File> {

        return FileUtils.listFilesInDir(archivePath)
            .filter {
                // The suffix check has no dot, so any name ending in "sta" passes.
                it.name.endsWith("sta")
            }.sortedBy {
                // Sorting is ascending by modification time, so the oldest save comes first.
                it.lastModified()
            }

    }

    /**
     * 获取当前存档的目录下存档的数量
     * [archiveType] 存档类型
     * [romName] 游戏名称
     */
    fun getArchiveCount(archiveType: Int, romName: String): Int {
        // This count uses the same dot-less "sta" filter as sortArchiveFiles.
        return FileUtils.listFilesInDir(getArchivePath(archiveType, romName))
            .filter { it.name.endsWith("sta") }.size

    }


    val IS_OPEN_AUTO_ARCHIVE = "IS_OPEN_AUTO_ARCHIVE"

    /**
     * 获取当前是否打开了自动存档
     */
    fun isOpenAutoArchive(): Boolean {
        // The default is false when the key has never been written.
        return SPUtils.getInstance().getBoolean(IS_OPEN_AUTO_ARCHIVE, false)
    }

    /**
     * 设置 自动存档的开启
     * [isOpen]
     */
    fun setAutoArchive(isOpen: Boolean) {
        SPUtils.getInstance().put(IS_OPEN_AUTO_ARCHIVE, isOpen)
    }
}
