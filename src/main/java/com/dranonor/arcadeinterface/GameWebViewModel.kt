/*
 * Fetches a game package's details from the server, downloads its ROM archive, unpacks it and
 * files its parts into the game folders, then reports the download back to the server.
 * getGamePackageInfo posts the fetched GameInfos and hands it to downGameRom. downGameRom starts a
 * download task whose state stream drives everything after that: retries, progress, unzipping
 * through unzipIntoDir, moving files and, once all is in place, downloadFeedback. Progress and
 * outcome reach observers through mdownLoadStatus, always carrying the same mutable obj instance.
 * downFile is a separate path that only acts when the target file is not yet present.
 */
package com.dranonor.arcadeinterface

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privelor.roombooking.lai.model.base.BaseBean
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FileUtils as CustomFileUtils
import com.blankj.utilcode.util.ToastUtils

import com.elvishew.xlog.XLog
import com.dranonor.arcadeinterface.model.DownLoadStatus
import com.dranonor.common.model.GameInfos
import com.dranonor.arcadeinterface.utils.FilePathUtils
import com.dranonor.baselibrary.ex.handleException
import com.dranonor.baselibrary.basemodel.CustomApiResult
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.request.GetRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import zlc.season.downloadx.State
import zlc.season.downloadx.download
import java.io.File
import java.util.zip.ZipFile

class GameWebViewModel(application: Application): AndroidViewModel(application){
    val model = GameWebModel()
    /**
     * Receives a GameInfos whose gameId is -1 when the request fails or returns no data, and the
     * real data otherwise.
     */
    var mGameInfos = MutableLiveData<GameInfos>()
    var mdownLoadStatus = MutableLiveData<DownLoadStatus>()
    /**
     * One DownLoadStatus is mutated and posted again on every state change rather than a new one
     * each time. Because postValue only hands over the latest value, rapid posts can merge and
     * observers see just the newest fields.
     */
    var obj = DownLoadStatus()



    /**
     * 下载自定义路径的文件
     */
    fun downFile(url:String,path:String){
       // A null or blank path returns before any coroutine is started. Otherwise mPath is simply
       // path.
       var mPath:String = if(path.isNullOrBlank()){
            return
        }else{
            path
        }

        viewModelScope.launch (Dispatchers.IO) {
            // The file name from CheatNameSubstring(url) is joined straight onto mPath with no
            // separator added. So path must end with one for the file to land inside that folder,
            // for example "/data/x/" plus "a.xml".
            if(!CustomFileUtils.isFileExists(mPath+FilePathUtils.CheatNameSubstring(url))){
                try {
                    //创建一个空的文件
                    val file =
                        CustomFileUtils.getFileByPath(mPath+FilePathUtils.CheatNameSubstring(url))
                    requestDownFile(url, file)
                    Log.d("", "下载成功")
                } catch (t: Throwable) {
                    // Failures are converted by handleException and only logged. No status is
                    // posted to observers on this path.
                    val bean: BaseBean<String> = handleException(t)
                    bean.let {
                        Log.d("garsano11", it.data)
                        it.data.let {
                            Log.d("", "下载失败")
                        }
                    }
                }
            }else{
                Log.d("", "文件已经存在")
            }
        }
    }

    suspend fun requestDownFile(url: String,file:File){

    }

    /**
     * 获取游戏包信息并下载游戏
     */
    fun getGamePackageInfo(){
        val mRequest:GetRequest = EasyHttp.get("mobile/game/getGamePackageInfo")
            .params("appName", AppUtils.getAppName())
        // CallBackProxy unwraps the CustomApiResult envelope, so the SimpleCallBack receives the
        // GameInfos payload directly.
        mRequest.execute(object :
            CallBackProxy<CustomApiResult<GameInfos>, GameInfos>(object :
                SimpleCallBack<GameInfos>() {
                override fun onError(e: ApiException) {
                    val gameinfo =GameInfos()
                    gameinfo.gameId=-1
                    mGameInfos.postValue(gameinfo)
                    Log.d("garsano", "网络请求错误"+e.message)
                }
                override fun onSuccess(data: GameInfos?) {
                    Log.d("garsano", "网络请求成功:"+data)
                    // Only non-null data starts a download. A null payload gets the same gameId -1
                    // marker as a network error.
                    if(data != null){
                        mGameInfos.postValue(data)
                        //下载游戏
                        downGameRom(data)
                    }else{
                        val gameinfo =GameInfos()
                        gameinfo.gameId=-1
                        mGameInfos.postValue(gameinfo)
                    }
                }
            }){})
    }

    /**
     * 下载游戏rom
     */
    fun downGameRom(mGameInfo:GameInfos) {
        //获取金手指下载地址
        val gameCheatXmlUrl = mGameInfo.gameXml
        //获取金手指保存路径
        val cheatSavePath = FilePathUtils.GetCheatSavePath()
        //游戏下载地址
        val gameRoomUrl = mGameInfo.gameRoom.toString()
        //游戏压缩包保存名字
        val romSaveName = FilePathUtils.RomNameSubstring(mGameInfo.gameRoom.toString())
        //游戏保存路径
        val gameSavePath = FilePathUtils.GetTemporaryPath()
        XLog.d("游戏下载地址：" + gameRoomUrl + "------保存名字" + romSaveName + "-----游戏保存路径：" + gameSavePath + "-----------金手指文件下载地址：" + gameCheatXmlUrl + "---------金手指保存路径：" + cheatSavePath)
        // Counts attempts. Failed restarts the task while the count is below 5, so with 1 as the
        // start the task gets at most 5 attempts before Failed is posted.
        var romDownNum = 1
        // The task and its state collector use GlobalScope, so they are not cancelled when this
        // ViewModel is cleared. The collector ends itself once the download has come to an end.
        val task = GlobalScope.download(gameRoomUrl,romSaveName,gameSavePath)
        var job: Job? = null
        // job is declared first so the collector can cancel itself from inside onEach once the
        // download reaches an end state.
        job = task.state()
            .onEach { state ->
                when(state) {
                    is State.None -> {
                    }
                    is State.Waiting -> {
                        Log.d("download", romSaveName + "=======等待下载")
                    }
                    is State.Downloading -> {
                        Log.d("download",romSaveName + "==下载中...." + state.progress.percentStr())
                        // Progress is capped at 99, so 100 is posted only after unzipping and
                        // moving succeed. For example, 99.7 truncates to 99, and 100.0 is above 99
                        // and is also shown as 99.
                        if (state.progress.percent().toInt() > 99){
                            obj.progress = 99
                        }else{
                            obj.progress = state.progress.percent().toInt()
                        }
                        obj.state = "Downloading"
                        mdownLoadStatus.postValue(obj)
                    }
                    is State.Failed -> {
                        Log.d("download", romSaveName + "=======下载失败.........")
                        // Trace: the first failure raises the count to 2 and restarts, and so on.
                        // The failure seen at count 5 posts Failed, shows the toast and stops
                        // collecting.
                        if (romDownNum<5){
                            romDownNum += 1
                            task.start()
                        }else{
                            obj.state = "Failed"
                            mdownLoadStatus.postValue(obj)
                            ToastUtils.showShort("下载失败")
                            job?.cancel()
                        }
                    }
                    is State.Stopped -> {
                        // Stopped is only logged. It triggers no retry and posts no status.
                        Log.d("download", romSaveName + "=======继续下载")
                    }
                    is State.Succeed -> {

                        // Built from the same save path and name that were handed to download, so
                        // this is expected to be the downloaded archive.
                        val zipFile = gameSavePath + romSaveName
                        //文件解压
                        try {
                            // If extraction throws, Failed is posted, the collector is cancelled
                            // and the archive is left in place, because the delete below is
                            // skipped.
                            unzipIntoDir(zipFile, gameSavePath)
                        } catch (e: Exception) {
                            Log.d("garsano", "解压失败:" + e.message)
                            obj.state = "Failed"
                            mdownLoadStatus.postValue(obj)
                            ToastUtils.showShort("下载失败")
                            job?.cancel()
                            return@onEach
                        }
                        //删除压缩包
                        FileUtils.delete(zipFile)
                        //去掉.zip后缀的名字
                        val romNameNoEx =
                            romSaveName.substring(0, romSaveName.indexOf(".zip"))
                        val romFileNameNoEx = "${romNameNoEx}_pz"
                        // The archive is expected to unpack into a folder named after the ROM.
                        // That folder holds the ROM zip itself plus a "<name>_pz" folder with
                        // sta/Android, xml and macro, e.g. "kof/kof.zip" and "kof/kof_pz/xml".
                        val romSoruce = "$gameSavePath$romNameNoEx/$romSaveName"
                        Log.d("garsano", "需要移动的rom包:"+romSoruce)
                        //移动rom包
                        val romTarget =
                            FilePathUtils.GetGameAllSavePath("roms/$romSaveName")
                        Log.d("garsano", "rom包移动位置:"+romTarget)
                        val isMoveSucceed = FileUtils.move(romSoruce, romTarget)
                        Log.d("garsano", "rom包移动是否成功:$isMoveSucceed")
                        // A failed move posts Failed and skips the moves below, the Succeed
                        // status and the feedback.
                        if (!isMoveSucceed) {
                            Log.d("garsano","未识别到游戏文件，请重新下载")
                            obj.state = "Failed"
                            mdownLoadStatus.postValue(obj)
                            ToastUtils.showShort("下载失败")
                            job?.cancel()
                            return@onEach
                        }
                        //移动存档
                        val saveGameSoruce =
                            "$gameSavePath$romNameNoEx/$romFileNameNoEx/sta/Android/"
                        Log.d("garsano","需要存档的文件:"+saveGameSoruce)
                        val GameSaveTarget =
                            FilePathUtils.GetGameAllSavePath("sta/$romNameNoEx/${romNameNoEx}_xg/")
                        Log.d("garsano","存档文件位置:"+GameSaveTarget)
                        // The results of the save, cheat and macro moves are not checked. A
                        // missing folder here still ends in Succeed.
                        FileUtils.move(saveGameSoruce, GameSaveTarget)
                        //移动金手指
                        val cheatSoruce =
                            "$gameSavePath$romNameNoEx/$romFileNameNoEx/xml"
                        Log.d("garsano","需要移动的金手指文件:"+cheatSoruce)
                        val cheatTarget = FilePathUtils.GetGameAllSavePath("cheat")
                        Log.d("garsano", "金手指文件位置:"+cheatTarget)
                        FileUtils.move(cheatSoruce, cheatTarget)
                        //移动一键技能
                        val macroSoruce =
                            "$gameSavePath$romNameNoEx/$romFileNameNoEx/macro"
                        Log.d("garsano","需要移动的一键技能文件:"+macroSoruce)
                        val macroTarget = FilePathUtils.GetGameAllSavePath("macro")
                        Log.d("garsano", "一键技能文件位置:"+macroTarget)
                        FileUtils.move(macroSoruce, macroTarget)
                        Log.d("download", romSaveName + "=======下载成功")
                        // This is the only place progress becomes 100, and it happens after every
                        // move.
                        obj.state = "Succeed"
                        obj.progress = 100
                        mdownLoadStatus.postValue(obj)
                        //反馈服务器下载记录
                        downloadFeedback(mGameInfo)
                        job?.cancel()
                    }else -> {
                    Log.d("garsano","下载不成功")
                    obj.state = "Failed"
                    mdownLoadStatus.postValue(obj)
                    ToastUtils.showShort("下载失败")
                    job?.cancel()
                }
                }
            }
            .launchIn(GlobalScope)
            // The task is started only after the collector is launched, so its early states reach
            // the handler.
            task.start()
    }

    /**
     * 解压文件，只写入目标目录内部
     */
    private fun unzipIntoDir(zipPath: String, destDir: String) {
        // Canonical form resolves "..", symlinks and relative parts, so the prefix check below
        // compares real paths.
        val base = File(destDir).canonicalFile
        ZipFile(zipPath).use { zip ->
            for (entry in zip.entries()) {
                val out = File(base, entry.name).canonicalFile
                // Entries whose resolved path is not strictly under base are skipped silently.
                // Example: "../evil" resolves to base's parent and fails the check. An entry
                // resolving to base itself also fails, because base.path + separator is required.
                if (!out.path.startsWith(base.path + File.separator)) continue
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    // Parent folders are created here because archives may list files without
                    // separate directory entries.
                    out.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input ->
                        out.outputStream().use { output -> input.copyTo(output) }
                    }
                }
            }
        }
    }

    /**
     * 游戏下载反馈
     */
    fun downloadFeedback(mGameInfo: GameInfos){
        // The gameId is sent as a string inside a JSON body, so gameId 12 becomes {"gameId":"12"}.
        val params:MutableMap<String,String> = LinkedHashMap()
        params["gameId"] = mGameInfo.gameId.toString()
        val paramsObj = JSONObject(params)
        EasyHttp.post("mobile/gameDwonload/saveMyLocalGame")
            .upJson(paramsObj.toString())
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    XLog.d("请求失败")
                    Log.d("garsano", "游戏下载反馈失败------------------------------")
                }
                override fun onSuccess(response: String?) {
                    XLog.d("请求成功")
                    Log.d("garsano", "游戏下载反馈成功------------------------------")
                }
            })
    }
}
