/*
 * Creates, replaces, deletes and lists save entries for one ROM, delegating storage to
 * ArchiveManager and publishing each result through its own LiveData. Each new entry takes a
 * single timestamp, which names both its data file and its picture file. addArchive, coverArchive
 * and deleteArchive set their LiveData inside a viewModelScope coroutine once the ArchiveManager
 * call returns. getArchive swaps in fresh instances of the three event LiveData, so observers must
 * subscribe again after calling it.
 */
package com.dranonor.mame4droid.ui.archive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.zhouyou.http.LogUtil
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArchiveViewModel : ViewModel() {
    var liveDataAddArchive: MutableLiveData<ArchiveEntity> = MutableLiveData()
    var liveDataDeleteArchive: MutableLiveData<ArchiveEntity> = MutableLiveData()
    /**
     * The first value of the pair is the removed entry and the second is the entry that replaced
     * it.
     */
    var liveDataCoverArchive: MutableLiveData<Pair<ArchiveEntity, ArchiveEntity>> = MutableLiveData()
    var liveDataGetArchive: MutableLiveData<ArrayList<ArchiveEntity>> = MutableLiveData()

    fun addArchive(archiveType: Int, romName: String) {
        val path = ArchiveManager.getArchivePath(archiveType, romName)
        val now = TimeUtils.getNowString()
        val archivePicPath = ArchiveManager.getArchivePicPath(archiveType, romName, now)
        val archiveFilePath = ArchiveManager.getArchiveFilePath(archiveType, romName, now)

        LogUtils.i("viewmodel addArchive-> archiveType : $archiveType \n archiveFilePath:$archiveFilePath \n archivePicPath:$archivePicPath")
        val filesInDir = FileUtils.listFilesInDir(path)
        val staFiles = mutableListOf<File>()
        // Any name ending in "sta" counts, with or without a dot before it; for example, with two
        // such files the new title is the prefix followed by 3.
        for (file in filesInDir) {
            if (file.name.endsWith("sta")) staFiles.add(file)
        }
        val prefix = if (archiveType == ArchiveManager.MY_ARCHIVE) "存档" else "自动存档"
        val title = prefix + (staFiles.size + 1).toString()
        val archiveData = ArchiveEntity(archiveType, title, now, archiveFilePath, archivePicPath)
        viewModelScope.launch {
            Dispatchers.Main
            ArchiveManager.addArchive(archiveData)
            liveDataAddArchive.value = archiveData
        }
    }

    /**
     * Deletes the old entry before adding the new one, and the new entry keeps the old title. The
     * new entry's paths and date come from a fresh timestamp.
     */
    fun coverArchive(
        archiveType: Int,
        romName: String,
        oldArchiveData: ArchiveEntity
    ) {
        viewModelScope.launch {
            Dispatchers.Main
            ArchiveManager.deleteArchive(oldArchiveData)

            val now = TimeUtils.getNowString()
            val archivePicPath = ArchiveManager.getArchivePicPath(archiveType, romName, now)
            val archiveFilePath = ArchiveManager.getArchiveFilePath(archiveType, romName, now)

            val newArchiveData = ArchiveEntity(archiveType, oldArchiveData.title, now, archiveFilePath, archivePicPath)
            ArchiveManager.addArchive(newArchiveData)
            liveDataCoverArchive.value = Pair(oldArchiveData, newArchiveData)
        }
    }

    fun deleteArchive(archiveData: ArchiveEntity) {
        viewModelScope.launch {
            CoroutineStart.ATOMIC
            ArchiveManager.deleteArchive(archiveData)
            liveDataDeleteArchive.value = archiveData
        }
    }

    fun getArchive(archiveType: Int, romName: String) {
        // The list is read whole from disk, so a re-created view must not be handed the last add,
        // delete or cover again.
        liveDataAddArchive = MutableLiveData()
        liveDataDeleteArchive = MutableLiveData()
        liveDataCoverArchive = MutableLiveData()
        val path = ArchiveManager.getArchivePath(archiveType, romName)
        val filesInDir = ArchiveManager.sortArchiveFiles(path)

        val archiveList = arrayListOf<ArchiveEntity>()
        // The loop runs from the end of the sorted list, so the last file in sort order comes
        // first in the list and gets the highest number. With three files, the titles in list
        // order are 3, 2 and 1.
        for (i in filesInDir.size downTo 1) {
            val file = filesInDir[i - 1]
            val prefix = if (archiveType == ArchiveManager.MY_ARCHIVE) "存档" else "自动存档"
            val title = prefix + i.toString()
            // The date shown is the file's base name, the timestamp it was saved under. The
            // picture path appends that name plus ".bmp" directly to path.
            val date = "${FileUtils.getFileNameNoExtension(file)}"
            val archivePicPath = path + FileUtils.getFileNameNoExtension(file) + ".bmp"
            val archiveFilePath = file.absolutePath

            LogUtil.i("title:$title archivePicPath:$archivePicPath archiveFilePath:$archiveFilePath")

            archiveList.add(ArchiveEntity(archiveType, title, date, archiveFilePath, archivePicPath))
        }
        liveDataGetArchive.value = archiveList
    }

}
