/*
 * Keeps the emulator's files in fixed folders under the app's external documents folder, and keeps
 * the list of locally installed games. Path helpers build every folder from one root plus a
 * relative name. The unzip-and-move methods extract archives that were already downloaded into the
 * temporary folder, move roms, cards, saves, cheat xml, macros and config to their own folders,
 * then delete the extracted copy. localGamesData is the shared in-memory game list;
 * updateLocalAppData changes it, posts a RefreshLocalGamesData event and writes it back to
 * SpSettings. Launching runs preFetchGame (app update, profile refresh or download) and
 * preStartGame (BIOS version check) before startGame.
 */
package com.dranonor.main_module.game

import android.app.Activity
import android.os.Environment
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.boge.update.UpdateWrapper
import com.boge.update.entity.VersionModel
import com.boge.update.widget.DownlaodCallback
import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp
import com.dranonor.baselibrary.basemodel.AppCustomApiResult
import com.dranonor.baselibrary.utils.statusbar.OSUtils
import com.dranonor.common.model.ConstData
import com.dranonor.common.model.GameInfos
import com.dranonor.common.model.bean.BiosBean
import com.dranonor.common.model.bean.appinfo
import com.dranonor.main_module.down.DownloadManager
import com.dranonor.main_module.event.RefreshLocalGamesData
import com.dranonor.main_module.ui.dialog.BiosDownloadingDialog
import com.dranonor.main_module.utill.SpSettings
import com.dranonor.statistics_library.StatisticsManager
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import zlc.season.downloadx.State

object GameManager {
    /**
     * 安装包缓存路径
     */
    fun getInstallationDIRPath(): String {
        //判断是否有SD卡
        val path: String =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                // Every other path helper builds on this root. Each folder helper therefore ends
                // in "/", so file names can be appended directly.
                PathUtils.getExternalAppDocumentsPath() + "/dranonor/"
            } else {
                // When storage is not mounted the root is "", and each derived path becomes its
                // bare relative part; for example, GetRomSavePath() gives "roms/".
                Log.d("tag", "外部存储器不可读不可写")
                ""
            }
        return path
    }

    //首次运行时解压原始资源中的运行环境文件
    fun checkGameRunEnvironment(rawResourceID: Int) {

        //返回一个创建文件夹路径
        val romSavePath = GetDranonorPath()
        // saves/ also holds the marker file that records that extraction has finished.
        val saves = GetDranonorRelativePath("saves/")
        //更改默认路径报错
        val successRomFolder = FileUtils.createOrExistsDir(romSavePath)
        // A failure here only shows a toast; extraction below still runs.
        if (!successRomFolder) ToastUtils.showShort("存储路径异常")
        //更改默认路径报错
        val successMameFolder = FileUtils.createOrExistsDir(saves)
        if (!successMameFolder) ToastUtils.showShort("读写权限异常")

        try {
            // The marker name includes OSUtils.getVersion(), so a different value gives a new name
            // and extraction runs again. An existing marker means the work is already done.
            val binFile = File(saves + "dont-delete-" + OSUtils.getVersion() + ".bin")
            if (binFile.exists()) {
                return
            }
            // The raw resource is read as a zip stream, and its entries are written under the root
            // folder, not under saves/.
            val `in` = BaseApp.context.resources.openRawResource(rawResourceID)
            val zipStream = ZipInputStream(BufferedInputStream(`in`))

            var ze: ZipEntry?
            val buffer = ByteArray(48 * 1024)
            var count: Int

            // use closes the zip stream, and through it the raw resource stream, when the loop
            // ends or throws.
            zipStream.use {
            // Each nextEntry call moves the stream to that entry's data and returns null after the
            // last entry.
            while (zipStream.nextEntry.also { ze = it } != null) {
                // File entries get no parent folders made for them, so the archive is expected to
                // list each directory entry before the files inside it; otherwise FileOutputStream
                // throws and the catch ends the run.
                if (!ze!!.isDirectory) {
                    val unzipFile = romSavePath + File.separator + ze!!.name

                    val fout = FileOutputStream(unzipFile)
                    // use closes the buffered stream and the FileOutputStream it wraps after each
                    // entry.
                    BufferedOutputStream(fout, buffer.size).use { out ->
                    while (zipStream.read(buffer, 0, buffer.size)
                            .also { count = it } != -1
                    ) {
                        // read returns -1 at the end of the current entry, not at the end of the
                        // archive, so this loop copies exactly one entry.
                        out.write(buffer, 0, count)
                    }
                    out.flush()
                    }
                } else {
                    File(romSavePath + File.separator + ze!!.name).mkdirs()
                }
            }
            }
            // These lines are reached only after every entry is extracted without an exception, so
            // a failed run leaves no marker and tries again on the next call.
            binFile.mkdirs()
            binFile.createNewFile()
        } catch (e: java.lang.Exception) {
            // Errors are only printed; the caller is not told that extraction failed.
            e.printStackTrace()
        }
    }


    /**
     * 获取游戏缓存路径
     */
     fun GetDranonorRelativePath(relativePath: String): String {
        // relativePath is appended as given, so callers pass a trailing "/" when they need a
        // folder.
        return getInstallationDIRPath() + relativePath
    }
    fun GetDranonorPath(): String {
        return getInstallationDIRPath()
    }

    /**
     * 获取游戏工程目录
     */
    fun GetTemporaryPath(): String {
        return GetDranonorRelativePath("temporary/")
    }

    /**
     * The unzip methods use this path to delete the extracted temporary folder after its contents
     * are moved out.
     */
    fun GetTemporaryRelativePath(relativePath: String): String {
        // For example, "abc" gives "<base>/dranonor/temporary/abc/".
        return GetTemporaryPath()  + relativePath+"/"
    }
    /**
     * 获取存档存储路径
     */
    fun GetArchivesPath(): String {
        return GetDranonorRelativePath("sta/")
    }

    /**
     * 获取金手指保存路径
     */
    fun GetGoldenFingerSavePath(): String {
        return GetDranonorRelativePath("cheat/")
    }

    /**
     * 获取语言配置文件保存路径
     */
    fun GetLanguageConfigFileSavePath(): String {
        return GetDranonorRelativePath("cfg/")
    }

    /**
     * 获取宏列表文件保存路径
     */
    fun GetMacroSavePath(): String {
        return GetDranonorRelativePath("macro/")
    }

    /**
     * 获取游戏存储路径
     */
    fun GetRomSavePath(): String {
        return GetDranonorRelativePath("roms/")
    }

    /**
     * 解压后 rom文件的路径
     */
    fun GetUnzipRomPath(unzipFileName:String,saveName: String): String {
        // The rom zip sits inside the folder of the same base name. For example, ("kof97",
        // "kof97.zip") gives "<temp>kof97/kof97.zip".
        return  GetTemporaryPath()+unzipFileName+"/"+saveName
    }
    /**
     * 获取游戏文件保存路径
     */
    fun GetGameRomSavePath(romName: String): String {
        return GetRomSavePath() + romName
    }


    /**
     * 获取 card路径
     */
    fun GetGameCardSavePath(): String {
        return GetDranonorRelativePath("card/")
    }

    fun GetGameCardPath(cardName: String): String {
        return GetGameCardSavePath() + cardName
    }

    fun GetGameCardPath(gameInfo: GameInfos): String {
        // simulatorFileList is comma-separated, and only its first name is used. split never
        // returns an empty list, so an empty string gives the card folder itself.
        val cardName = gameInfo.simulatorFileList?.split(',')
        if (cardName==null) return ""
        return if(cardName.size>0){
            GetGameCardSavePath() + cardName.get(0)
        }else{
            ""
        }
    }

    /**
     * 获取游戏存档解压路径
     */
    fun GetProfileUnzipArchivesPath(unzipFileName: String): String {
        // Profile archives extract straight under <name>/; game archives add an extra "<name>_pz"
        // level (see GetUnzipArchivesPath).
        return GetTemporaryPath() + unzipFileName + "/sta/Android/"
    }

    fun GetUnzipArchivesPath(unzipFileName: String): String {
        // For example, "abc" gives "<temp>abc/abc_pz/sta/Android/".
        return GetTemporaryPath() + unzipFileName + "/" + unzipFileName + "_pz/sta/Android/"
    }

    fun GetGameArchiveSavePath(unzipFileName: String): String {
        // For example, "abc" gives "<root>sta/abc/abc_xg/". deleGameFile removes the whole
        // "sta/abc/" folder.
        return GetArchivesPath() + unzipFileName + "/" + unzipFileName + "_xg/"
    }


    /**
     * 获取金手指解压路径
     */
    fun GetProfileUnzipGoldenFingerFilePath(unzipFileName: String): String {
        // There is no trailing slash, because this value is only used as a move source.
        return GetTemporaryPath() + unzipFileName + "/xml"
    }

    fun GetUnzipGoldenFingerFilePath(unzipFileName: String): String {
        return GetTemporaryPath() + unzipFileName + "/" + unzipFileName + "_pz/xml"
    }

    /**
     * 获取配置文件解压路径
     */
    fun GetProfileUnzipLanguageConfigFilePath(unzipFileName: String): String {
        return GetTemporaryPath() + unzipFileName + "/cfg"
    }

    fun GetUnzipLanguageConfigFilePath(unzipFileName: String): String {
        return GetTemporaryPath() + unzipFileName + "/" + unzipFileName + "_pz/cfg"
    }


    /**
     * 获取宏列表文件解压路径
     */
    fun GetProfileUnzipMacroFilePath(unzipFileName: String): String {
        return GetTemporaryPath() + unzipFileName + "/macro"
    }

    /**
     * 获取card文件解压路径
     */
    fun GetUnzipCardFilePath(unzipFileName: String): String {
        return GetTemporaryPath() + unzipFileName + "/card"
    }

    fun GetUnzipMacroFilePath(unzipFileName: String): String {
        return GetTemporaryPath() + unzipFileName + "/" + unzipFileName + "_pz/macro"
    }



    /**
     * This is set to true after a BIOS download-and-unzip attempt finishes, whether or not
     * unzipping worked. While it is true, preStartGame skips the server check. It is not saved, so
     * each new process starts with false.
     */
    var isBiosUpdated: Boolean = false

    fun GetRomName(romPath: String): String {
        // For example, ".../roms/kof97.zip" gives "kof97". The last "/" must come before the last
        // "."; otherwise substring throws.
        return romPath.substring(romPath.lastIndexOf("/") + 1, romPath.lastIndexOf("."))
    }

    fun isJIeji(gameInfo: GameInfos):Boolean{
        // A null simulatorName counts as arcade. isHasCardGame is the exact opposite, so every
        // game is exactly one of the two kinds.
        return  gameInfo.simulatorName == null || gameInfo.simulatorName.equals("街机")
    }

    fun isHasCardGame(gameInfo: GameInfos):Boolean{
       return  !isJIeji(gameInfo)
    }

    fun GetGameZipName(gameRomUrl: String): String {
        // Returns everything after the last "/"; for example, ".../a/kof97.zip" gives "kof97.zip".
        // A string with no slash is returned whole.
        return gameRomUrl.substring(gameRomUrl.lastIndexOf("/") + 1)
    }

    fun GetBiosZipName(biosUrl: String): String {
        return biosUrl.substring(biosUrl.lastIndexOf("/") + 1)
    }

    fun GetGameProfileZipName(url: String): String {
        return url.substring(url.lastIndexOf("/") + 1)
    }


    fun GetGoldenFingerFileName(CheatUrl: String): String {
        return CheatUrl.substring(CheatUrl.lastIndexOf("/") + 1)
    }


    /**
     * Returns true only when a local entry with the same id has a different configVersion. A game
     * that is not installed gives false. This method is not synchronized.
     */
    fun isGameProfileNeedUpdate(webGame: GameInfos): Boolean {
        localGamesData.forEach {
            if (it.gameId == webGame.gameId) {
                if (it.configVersion != webGame.configVersion) {
                    return true
                }
            }
        }

        return false
    }

    @Synchronized
    fun isExistGame(gameId: Int): Boolean {
        localGamesData.forEach {
            if (it.gameId == gameId) {
                return true
            }
        }


        return false

    }


    /**
     * Returns the first match, or null when the package is not in the local list.
     */
    fun getGameInfo(packageName: String): GameInfos? {
        localGamesData.forEach {
            if (it.thirdPartyPackageName == packageName) {
                return it
            }
        }

        return null

    }

    fun getGameInfo(gameID: Int): GameInfos? {
        localGamesData.forEach {
            if (it.gameId == gameID) {
                return it
            }
        }

        return null

    }

    fun getLocalGames(): List<GameInfos> {
        // Returns the live mutable list, not a copy, so callers see later ADD, DELETE and UPDATE
        // changes.
        return localGamesData
    }

    /**
     * These codes select the branch in updateLocalAppData and are also carried in
     * RefreshLocalGamesData events.
     */
    const val ADD = 1
    const val DELETE = 2
    const val UPDATE = 3
     /**
      * Loaded once when the object is first used; every later change goes through
      * updateLocalAppData, which saves it back.
      */
     var localGamesData: MutableList<GameInfos> = SpSettings.getLocalGames()
    @Synchronized
    fun saveLmGameData(gameinfo: GameInfos) {

        // For a known game, an UPDATE happens only when the incoming configVersion is non-null and
        // differs. For an unknown game, ADD always happens.
        if (isExistGame(gameinfo.gameId)) {

            val size = localGamesData.size

            for (i in 0 until size) {
                // A null incoming version stops the loop, so the stored entry stays unchanged.
                if (gameinfo.configVersion == null) break
                if (localGamesData[i].gameId == gameinfo.gameId) {
                    // 需要更新
                    if (localGamesData[i].configVersion != gameinfo.configVersion) {
                        updateLocalAppData(UPDATE, gameinfo)
                    }
                    break
                }
            }

        } else {
            updateLocalAppData(ADD, gameinfo)
        }


    }

    @Synchronized
    fun removeLmGameData(removeDatas: List<GameInfos>) {
        removeDatas.forEach {
            // Third-party games are recorded with InstallAppManager and the system uninstall is
            // started; their list entry is not removed here. Other games have their files deleted
            // in the background, then a DELETE is applied.
            if (it.isThirdPartyPackage) {
                val packageName = it.thirdPartyPackageName
                InstallAppManager.addUninstallApp(packageName, it)
                uninstallApp(packageName)
            } else {
                deleGameFile(it)
                updateLocalAppData(DELETE, it)
            }
        }

    }


    fun updateLocalAppData(updateType: Int, gameinfo: GameInfos) {
        when (updateType) {

//            删除
            DELETE -> {
                // Removes every entry with a matching id, not just the first one.
                localGamesData.removeIf {
                    it.gameId == gameinfo.gameId
                }
                EventBus.getDefault().post(RefreshLocalGamesData(DELETE, gameinfo))
            }
//           新增的
            ADD -> {
                localGamesData.add(gameinfo)
                EventBus.getDefault().post(RefreshLocalGamesData(ADD, gameinfo))
            }
//            更新
            UPDATE -> {
                // Remove-then-add moves the updated game to the end of the list.
                localGamesData.removeIf {
                    it.gameId == gameinfo.gameId
                }
                localGamesData.add(gameinfo)
                EventBus.getDefault().post(RefreshLocalGamesData(UPDATE, gameinfo))
            }
        }
        // toSet drops entries that GameInfos equality treats as equal, but only in the saved copy;
        // the in-memory list keeps them.
        SpSettings.setLocalGames(localGamesData.toSet().toList())

    }


    fun uninstallApp(packageName: String) {
        // Starts the uninstall and does not wait for it to finish.
        AppUtils.uninstallApp(packageName)
        XLog.i("uninstallApp ${packageName}")
    }


    fun deleGameFile(gameinfo: GameInfos) {

        // Runs in a GlobalScope coroutine, so the method returns before any file is deleted.
        GlobalScope.launch {

            with(Dispatchers.IO) {

                // gameRoom must be non-null and its file name must contain ".zip"; otherwise
                // indexOf returns -1 and substring throws inside the coroutine. For example,
                // "kof97.zip" gives base "kof97".
                val gameZipName = GetGameZipName(gameinfo.gameRoom!!)
                val unzipGameRomName = gameZipName.substring(0, gameZipName.indexOf(".zip"))
                val gameSavePath = GetGameRomSavePath(gameZipName)

                XLog.i("delete Rom file dir :" + gameSavePath + " result: " + FileUtils.delete(gameSavePath))
                val gameArchivePath = GetArchivesPath() + unzipGameRomName + "/"
                XLog.i("delete Archives file dir ： " + gameArchivePath + " result : " + FileUtils.delete(gameArchivePath))

                // Cheat and macro files are single files named after the rom base; for example,
                // cheat/kof97.xml and macro/kof97.txt.
                val goldenFingerPath = GetGoldenFingerSavePath() + unzipGameRomName + ".xml"

                XLog.i("delete GoldenFinger file dir ： " + goldenFingerPath + " result : " + FileUtils.delete(goldenFingerPath))
                val macroSavePath = GetMacroSavePath() + unzipGameRomName + ".txt"
                XLog.i("delete Macro file dir ： " + macroSavePath + " result : " + FileUtils.delete(macroSavePath))


                if (gameinfo.simulatorFileList != null) {
                    val cardSavePath = GetGameCardSavePath()
                    // Every listed card is deleted, although startGame uses only the first.
                    // cardSavePath appears only in the log.
                    gameinfo.simulatorFileList!!.split(",").forEach {
                        XLog.i("delete card file dir ： " + cardSavePath + " result : " + FileUtils.delete(GetGameCardPath(it)))
                    }
                }

            }
        }

    }

    @Synchronized
    fun UnzipAndMoveBiosFiles(biosBean: BiosBean): Boolean {
        val biosZipFileName = GetBiosZipName(biosBean.biosUrl)
        // The BIOS zip must already be downloaded into the temporary folder under the file name
        // taken from its URL.
        var gameZipFilePath = GetTemporaryPath() + biosZipFileName
        val romSavePath = GameManager.GetRomSavePath()
        XLog.i("UnzipAndMoveBiosFiles zipName:$biosZipFileName from $gameZipFilePath to $romSavePath")
        try {
            // Extracts straight into roms/. Only an exception counts as failure; the returned
            // value is not checked.
            ZipUtils.unzipFile(gameZipFilePath, romSavePath)
        } catch (e: Exception) {
            XLog.i("unzipFile err" + e)
            return false
        }
        return true
    }

    @Synchronized
    fun UnzipAndMoveGameProfiles(gameinfo: GameInfos): Boolean {
        // gameXml must be non-null. Its file name, for example "kof97.zip", extracts into
        // "<temp>kof97/".
        val profileZipName = GetGameProfileZipName(gameinfo.gameXml!!)
        val profileFilePath = GetTemporaryPath() + profileZipName
        try {
            ZipUtils.unzipFile(profileFilePath, GetTemporaryPath())
        } catch (e: Exception) {
            XLog.i("unzipFile err" + e)
            return false
        }
        // Uses the first ".zip" in the name, so "a.zip.zip" gives "a".
        val unzipProfileName = profileZipName.substring(0, profileZipName.indexOf(".zip"))
        var donwloadFile: String
        var destinationFile: String
        var moveResult: Boolean

        donwloadFile = GetProfileUnzipArchivesPath(unzipProfileName)
        destinationFile = GetGameArchiveSavePath(unzipProfileName)
        // Move results are only logged. The method returns true once extraction succeeds, even if
        // some folders were missing.
        moveResult = FileUtils.move(donwloadFile, destinationFile)
        XLog.i("move Archives file from " + donwloadFile + " to " + destinationFile + " moveResult:" + moveResult)

        donwloadFile = GetProfileUnzipGoldenFingerFilePath(unzipProfileName)
        destinationFile = GetGoldenFingerSavePath()
        moveResult = FileUtils.move(donwloadFile, destinationFile)
        XLog.i("move GoldenFinger file from " + donwloadFile + " to " + destinationFile + " moveResult:" + moveResult)

        donwloadFile = GetProfileUnzipMacroFilePath(unzipProfileName)
        destinationFile = GetMacroSavePath()
        moveResult = FileUtils.move(donwloadFile, destinationFile)
        XLog.i("move Macro file from " + donwloadFile + " to " + destinationFile + " moveResult:" + moveResult)

        donwloadFile = GetProfileUnzipLanguageConfigFilePath(unzipProfileName)
        destinationFile = GetLanguageConfigFileSavePath()
        moveResult = FileUtils.move(donwloadFile, destinationFile)
        XLog.i("move LanguageConfigFile file from " + donwloadFile + " to " + destinationFile + " moveResult:" + moveResult)

        //删除临时文件
        val unzipFileName = GetTemporaryRelativePath(unzipProfileName)
        // Removes the extracted folder; the downloaded zip in the temporary folder is not deleted
        // here.
        val success = FileUtils.delete(unzipFileName)
        XLog.i("delete tmp file dir : " + unzipFileName + " result:" + success)
        XLog.i("unzipFile success")

        return true
    }

    @Synchronized
    fun UnzipAndMoveGameFiles(gameinfo: GameInfos): Boolean {
        // gameRoom must be non-null; its file name is both the downloaded zip name and, for arcade
        // games, the rom name inside the archive.
        val gameZipName = GetGameZipName(gameinfo.gameRoom!!)
        val gameZipFilePath = GetTemporaryPath() + gameZipName
        try {
            ZipUtils.unzipFile(gameZipFilePath, GetTemporaryPath())
        } catch (e: Exception) {
            XLog.i("unzipFile err" + e)
            return false
        }

        XLog.i("unzipFile success")
        var donwloadFile: String
        var destinationFile: String
        var moveResult: Boolean
        // Uses the last ".zip", so "a.zip.zip" gives "a.zip".
        val unzipGameFileName = gameZipName.substring(0, gameZipName.lastIndexOf(".zip"))

        // For arcade games the inner zip is moved to roms/<zip name>, which startGame later strips
        // to its base name for "romname".
        if (isJIeji(gameinfo)) {
            donwloadFile = GetUnzipRomPath(unzipGameFileName, gameZipName)
            destinationFile = GetGameRomSavePath(gameZipName)
            moveResult = FileUtils.move(donwloadFile, destinationFile)
            XLog.i("move Rom file from " + donwloadFile + " to " + destinationFile + " moveResult:" + moveResult)
            // Returns before cleanup, so the extracted folder stays in the temporary folder.
            if (moveResult == false) {
                return false
            }
        }



        // Card games move the extracted card/ folder into the card folder; a failed move aborts
        // the same way as a failed rom move.
        if(isHasCardGame(gameinfo)){
            donwloadFile = GetUnzipCardFilePath(unzipGameFileName)
            destinationFile = GetGameCardSavePath()
            moveResult = FileUtils.move(donwloadFile, destinationFile)
            XLog.i("move card file from " + donwloadFile + " to " + destinationFile + " moveResult:" + moveResult)
            if (moveResult == false) {
                return false
            }
        }


        // Saves, cheats, language config and macros are optional: their move results are logged
        // but never change the result.
        donwloadFile = GetUnzipArchivesPath(unzipGameFileName)
        destinationFile = GetGameArchiveSavePath(unzipGameFileName)
        moveResult = FileUtils.move(donwloadFile, destinationFile)
        XLog.i("move Archives file from " + donwloadFile + " to " + destinationFile + " moveResult:" + moveResult)

        donwloadFile = GetUnzipGoldenFingerFilePath(unzipGameFileName)
        destinationFile = GetGoldenFingerSavePath()
        moveResult = FileUtils.move(donwloadFile, destinationFile)
        XLog.i("move GoldenFinger file from " + donwloadFile + " to " + destinationFile + " moveResult:" + moveResult)

        donwloadFile = GetUnzipLanguageConfigFilePath(unzipGameFileName)
        destinationFile = GetLanguageConfigFileSavePath()
        moveResult = FileUtils.move(donwloadFile, destinationFile)
        XLog.i("move LanguageConfigFile file from " + donwloadFile + " to " + destinationFile + " moveResult:" + moveResult)

        donwloadFile = GetUnzipMacroFilePath(unzipGameFileName)
        destinationFile = GetMacroSavePath()
        moveResult = FileUtils.move(donwloadFile, destinationFile)
        XLog.i("move Macro file from " + donwloadFile + " to " + destinationFile + " moveResult:" + moveResult)

        //删除临时文件
        val unzipFileName = GetTemporaryRelativePath(unzipGameFileName)
        // Removes "<temp><base>/" after all moves are done.
        val success = FileUtils.delete(unzipFileName)
        XLog.i("delete tmp file dir : " + unzipFileName + " result:" + success)

        return true
    }


    fun updateProfile(gameinfo: GameInfos) {
        DownloadManager.downloadProfile(gameinfo)
    }

    fun isNeedUpdateEngin(gameInfo: GameInfos): Boolean {
        // With neither field present, no engine update is needed.
        if (gameInfo.gameAdaptedVersion == null && gameInfo.gameCompatibleSimulator == null) {
            return false
        }

        var isEnginUpdate = false
        if (gameInfo.gameAdaptedVersion != null) {
            XLog.i("preFetchGame gameAdaptedVersion:" + gameInfo.gameAdaptedVersion)
            // Dots are removed and the result is compared with the app version code. For example,
            // "1.2.5" becomes 125, which is greater than code 120, so an update is needed. Text
            // that is not a number gives false.
            isEnginUpdate =
                gameInfo.gameAdaptedVersion!!.replace(".", "").toIntOrNull()
                    ?.let { it > AppUtils.getAppVersionCode() } ?: false
        }
        if (isEnginUpdate == false) {
            if (gameInfo.gameCompatibleSimulator != null) {
                XLog.i("preFetchGame gameCompatibleSimulator:" + gameInfo.gameCompatibleSimulator)
                // The lowest number in the comma list is compared with ConstData.LM_ENGIN_VERSION;
                // for example, "3,5" gives 3. When no entry is a number, the value stays at
                // Int.MAX_VALUE and an update is required.
                var minVesion = Int.MAX_VALUE
                gameInfo.gameCompatibleSimulator!!.split(",").forEach {
                    var temp = it.toIntOrNull()
                    if (temp != null && minVesion > temp) {
                        minVesion = temp
                    }
                }
                if (minVesion > ConstData.LM_ENGIN_VERSION) {
                    isEnginUpdate = true
                }
            }
        }
        return isEnginUpdate
    }

    fun preFetchGame(
        gameInfo: GameInfos,
        activity: Activity
    ) {
        // Third-party packages skip the engine and profile checks and go straight to download.
        if (gameInfo.isThirdPartyPackage) {
            DownloadManager.downloadGame(gameInfo)
        } else {
            if (isNeedUpdateEngin(gameInfo)) {

                // Checks run in a fixed order: engine update first, then profile, then game
                // download. Each call performs only one of these actions.
                val request = EasyHttp.get("/mobile/lmVersion/getUpdateVersionRegisterChannelCode")
                    .params("type", "1")
                val updateCallBack = object : SimpleCallBack<appinfo>() {
                    override fun onError(e: ApiException) {
                        ToastUtils.showLong("没有更新信息")
                    }

                    override fun onSuccess(t: appinfo?) {
                        t?.also {
                            val model =
                                VersionModel()
                            // The version code is set one above the installed code so the update
                            // widget treats the server build as newer.
                            model.versionCode = AppUtils.getAppVersionCode() + 1
                            model.channelCode = t.channelCode
                            model.minSupport = 1
                            model.updateTitle = "该游戏需要更新至最新版本"
                            // A non-zero isUpdate flag from the server sets mustUpdate.
                            model.mustUpdate = t.isUpdate != 0
                            model.url = t.updatePath

                            UpdateWrapper.Builder(activity, null).model(model)
                                .checkEveryday(false)
                                .isMustUpdate(false)
                                .downloadCallback(object : DownlaodCallback {
                                    override fun callback(code: Int, message: String?) {
                                        // Only callback code 4 shows a toast; other codes are
                                        // ignored.
                                        if (code == 4) {
                                            ToastUtils.showShort("下载失败")
                                        }
                                    }
                                }).build().start()
                        }

                    }

                }
                // CallBackProxy unwraps the AppCustomApiResult envelope and passes the inner
                // appinfo to updateCallBack.
                request.execute(object :
                    CallBackProxy<AppCustomApiResult<appinfo>, appinfo>(updateCallBack) {})
            } else if (isGameProfileNeedUpdate(gameInfo)) {
                updateProfile(gameInfo)
            } else {
                DownloadManager.downloadGame(gameInfo)
            }
        }


    }

    fun preStartGame(gameinfo: GameInfos, fragmentManager: FragmentManager) {

        if (gameinfo.isThirdPartyPackage) {
            startGame(gameinfo)
            return
        }
        // After one BIOS attempt in this process, the server is not asked again.
        if (isBiosUpdated) {
            startGame(gameinfo)
            return
        }
        // Until isBiosUpdated is set, every launch queries the server for the current BIOS info.
        EasyHttp.get("/mobile/bios/getBiosInfo")
            .execute(object : SimpleCallBack<BiosBean>() {
                // On a request error the game is not started, and a message is shown.
                override fun onError(e: ApiException) {
                    ToastUtils.showLong("网络异常，请稍后重试")
                }

                override fun onSuccess(biosBean: BiosBean?) {
                    // A null BIOS body starts the game without any BIOS check.
                    if (biosBean == null) {
                        startGame(gameinfo)
                    } else {
                        XLog.i("localversion : " + SpSettings.getBiosVersionInfo() + " webversion:" + biosBean.version)
                        // The game starts only when the stored version is non-empty and equal to
                        // the server's. For example, a stored "" always leads to a download.
                        if (SpSettings.getBiosVersionInfo() != null && SpSettings.getBiosVersionInfo()!!.isNotEmpty() &&
                            SpSettings.getBiosVersionInfo() == biosBean.version
                        ) {
                            startGame(gameinfo)
                        } else {
                            val biosDownloadingDialog = BiosDownloadingDialog.newInstance()
                            biosDownloadingDialog.show(fragmentManager)
                            // The callback may run for several states; only Succeed and Failed are
                            // handled, and both dismiss the dialog.
                            DownloadManager.downloadBios(biosBean) { state, downloadTask ->
                                if (state is State.Succeed) {
                                    GlobalScope.launch {
                                        with(Dispatchers.IO) {
                                            // Unzipping runs inside the coroutine; the block below
                                            // switches to the main thread for toasts, the dialog
                                            // and navigation.
                                            var unzipResult: Boolean = UnzipAndMoveBiosFiles(biosBean)
                                            withContext(Dispatchers.Main) {
                                                if (unzipResult) {
                                                    if (biosBean.version != null) {
                                                        SpSettings.setBiosVersionInfo(biosBean.version!!)
                                                    }
                                                    ToastUtils.showLong("更新成功")
                                                    downloadTask.remove()
                                                    startGame(gameinfo)
                                                } else {
                                                    ToastUtils.showLong("更新失败")
                                                    downloadTask.remove()
                                                }
                                                // Set on both outcomes, so later launches in this
                                                // process start directly without checking.
                                                isBiosUpdated = true
                                                biosDownloadingDialog.dismissAllowingStateLoss()
                                            }
                                        }
                                    }

                                } else if (state is State.Failed) {
                                    ToastUtils.showLong("更新失败")
                                    biosDownloadingDialog.dismissAllowingStateLoss()
                                    downloadTask.remove()
                                }
                            }
                        }

                    }
                }

            })
    }

    fun startGame(gameinfo: GameInfos) {
        if (gameinfo.isThirdPartyPackage) {
            AppUtils.launchApp(gameinfo.thirdPartyPackageName);
        } else {
            // Checkpoint and skill data are turned into JSON strings so they can travel as route
            // string extras.
            var levelInfo = GsonUtils.toJson(gameinfo.gameCheckPoint)
            var appKeys = GsonUtils.toJson(gameinfo.gameSkill)
            // The route opens the emulator screen. "romname" is the rom zip's base name, matching
            // the roms/<name>.zip file placed by UnzipAndMoveGameFiles.
            ARouter.getInstance().build("/mame4droid/MAME4droid")
                .withString("gameid", gameinfo.gameId.toString())
                .withString("gamename", gameinfo.gameName)
                .withString("romname", GetRomName(gameinfo.gameRoom!!))
                .withString("levelinfo", levelInfo)
                .withString("layout", gameinfo.gameDefaultKey)
                .withString("gameDefaultKeyName", gameinfo.gameDefaultKeyName)
                .withString("onekey", appKeys)
                .withString(
                    "launchParameters",
                    if (isHasCardGame(gameinfo))  gameinfo.simulatorType.toString() + "|" + gameinfo.command else ""
                )
                .withString(
                    "cartridgePath",
                    if (isHasCardGame(gameinfo)) GetGameCardPath(gameinfo) else ""
                )
                .withString("gameType", gameinfo.simulatorName)
                .navigation()
        }
        // Statistics are recorded for both branches, right after the launch or navigation call
        // returns.
        StatisticsManager.startGameStatistics(gameinfo.gameId)
    }
}
