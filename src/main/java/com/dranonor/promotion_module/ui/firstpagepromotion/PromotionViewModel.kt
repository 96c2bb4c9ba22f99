/*
 * Downloads a game rom archive, unpacks it into a temporary directory and moves its rom, save,
 * cheat and macro contents into the game directories, reporting progress through LiveData.
 * downGameRom creates a DownloadTask on GlobalScope and collects its state flow. Each state writes
 * into the one shared mGetPromotionGameStatus object and posts that same instance to
 * mLoadGameStatus. On success it calls downloadFeedback, saves the game info through a routed
 * service and sets a preference flag. downloadFeedback sends the game id and device id to the
 * server and only logs the outcome.
 */
package com.dranonor.promotion_module.ui.firstpagepromotion

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.elvishew.xlog.XLog
import com.dranonor.arcadeinterface.utils.FilePathUtils
import com.dranonor.common.model.GameInfos
import com.dranonor.common.model.routeservice.IMainRouterService
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import zlc.season.downloadx.State
import zlc.season.downloadx.core.DownloadTask
import zlc.season.downloadx.download

class PromotionViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG = "PromotionViewModel";

    var mGameInfo = MutableLiveData<GameInfos?>()

    /**
     * 请求游戏状态完成
     */
    var mLoadGameStatus = MutableLiveData<GetPromotionGameStatus>()

    /**
     * A single status instance, starting at State.None, is changed in place and posted again for
     * every reported state.
     */
    val mGetPromotionGameStatus = GetPromotionGameStatus(State.None())

    //下载游戏rom
    fun downGameRom(mGameInfo: GameInfos) {
        getApplication<Application>()
        // A failure retries while the count is below 5, so the first attempt can be followed by
        // four restarts, five attempts in all.
        var retryCount = 1
        val zipUrl = mGameInfo.gameXml
        val zipEncryptPath = FilePathUtils.GetCheatSavePath()
        val zipDir = mGameInfo.gameRoom.toString()
        val zipName = FilePathUtils.RomNameSubstring(mGameInfo.gameRoom.toString())
        val downloadPath = FilePathUtils.GetTemporaryPath()
        XLog.d("游戏下载地址：$zipDir------保存名字$zipName-----游戏保存路径：$downloadPath-----------金手指文件下载地址：$zipUrl---------金手指保存路径：$zipEncryptPath")
        // The gameRoom string is the download URL, zipName the saved file name and the temporary
        // path the target directory.
        val task: DownloadTask = GlobalScope.download(zipDir, zipName, downloadPath);
        val flow: Flow<State> = task.state();
        // Declared before it is assigned so the onEach lambda can cancel its own collection once a
        // final outcome is reached.
        var job: Job? = null

        job = flow.onEach { state -> // State
            if (state is State.None) {
                Log.d("download", zipName + "=======" + "无状态");

            } else if (state is State.Waiting) {
                Log.d("download", zipName + "=======" + "等待下载");
            } else if (state is State.Downloading) {
                Log.d("download", "${zipName}==下载中...." + state.progress.percentStr());
                // Progress is held at 99 while downloading, so 100 appears only after unpacking
                // and moving succeed; for example, 99.6 truncates to 99 and 100.0 is capped to 99.
                if (state.progress.percent().toInt() > 99) {
                    mGetPromotionGameStatus.progress = 99
                } else {
                    mGetPromotionGameStatus.progress = state.progress.percent().toInt()
                }
                mGetPromotionGameStatus.downloadState = state
                mLoadGameStatus.postValue(mGetPromotionGameStatus)
            } else if (state is State.Failed) {    //失败最多重试四次
                Log.d("download", zipName + "=======" + "下载失败.........");
                if (retryCount < 5) {
                    // The same task is restarted, and its later states arrive through this same
                    // collector.
                    retryCount++
                    task.start()
                } else {
                    mGetPromotionGameStatus.downloadState = state
                    mLoadGameStatus.postValue(mGetPromotionGameStatus)
                    ToastUtils.showShort("下载失败")
                    job?.cancel()
                }
            } else if (state is State.Stopped) {    // 停止
                // Stopped only logs; no status is posted and the collector stays active.
                Log.d("download", zipName + "=======" + "继续下载");
            } else if (state is State.Succeed) {    //下载成功
                // Plain string concatenation, so downloadPath must end with a path separator.
                val sourcePath = downloadPath + zipName
                try {
                    ZipUtils.unzipFile(sourcePath, downloadPath)
                    FileUtils.delete(sourcePath)
                } catch (e: Exception) {
                    XLog.i("unzipFile err$e")
                    ToastUtils.showShort("解压失败")
                    // An unzip error is reported as Failed, carrying the progress of the succeeded
                    // state.
                    mGetPromotionGameStatus.downloadState = State.Failed(state.progress)
                    mLoadGameStatus.postValue(mGetPromotionGameStatus)
                    job?.cancel()
                    return@onEach
                }
                // Strips the extension: "abc.zip" becomes "abc". A name without ".zip" gives
                // indexOf -1, and substring then throws.
                val zipName_ = zipName.substring(0, zipName.indexOf(".zip", 0, false))
                // The unpacked folder "abc" is expected to hold the rom "abc.zip" and a folder
                // "abc_pz" with sta/Android, xml and macro subfolders.
                val zipName_pz = "${zipName_}_pz" //游戏存档名称

                //需要移动的rom包
                val gameSourcePath = downloadPath + zipName_ + "/" + zipName
                Log.d("download", "需要移动的rom包:$gameSourcePath")
                val gameSavePath = FilePathUtils.GetGameAllSavePath("roms/$zipName")
                Log.d("download", "rom包移动位置:$gameSavePath")
                val resultCode = FileUtils.move(gameSourcePath, gameSavePath)
                Log.d("download", "rom包移动是否成功:$resultCode")
                // A failed rom move reports Failed and skips the remaining moves and the success
                // report.
                if (!resultCode) {
                    Log.d("download", "未识别到游戏文件，请重新下载");
                    mGetPromotionGameStatus.downloadState = State.Failed(state.progress)
                    mLoadGameStatus.postValue(mGetPromotionGameStatus)
                    ToastUtils.showShort("下载失败")
                    job?.cancel()
                    return@onEach
                }

                //需要移动的存档文件
                val saveSourcePath =
                    downloadPath + zipName_ + "/" + zipName_pz + "/sta/" + "Android/"
                Log.d("download", "需要存档的文件:$saveSourcePath")
                val saveSavePath = FilePathUtils.GetGameAllSavePath("sta/$zipName_/${zipName_}_xg/")
                Log.d("download", "存档文件位置:$saveSavePath")
                // The save, cheat and macro move results are ignored, so if any of these is
                // missing the download is still reported as succeeded.
                FileUtils.move(saveSourcePath, saveSavePath)

                //金手指
                val cheatSourcePath = downloadPath + zipName_ + "/" + zipName_pz + "/xml"
                Log.d("download", "需要移动的金手指文件:$cheatSourcePath")
                val cheatSavePath = FilePathUtils.GetGameAllSavePath("cheat")
                Log.d("download", "金手指文件位置:$cheatSavePath")
                FileUtils.move(cheatSourcePath, cheatSavePath)
                Log.d("download", zipName + "=======" + "下载成功");

                //一键技能
                val macroSourcePath = downloadPath + zipName_ + "/" + zipName_pz + "/macro"
                Log.d("trace", "需要移动的一键技能文件:$macroSourcePath")
                val macroSavePath = FilePathUtils.GetGameAllSavePath("macro")
                Log.d("trace", "一键技能文件位置:$macroSavePath")
                FileUtils.move(macroSourcePath, macroSavePath)

                // Only this path posts progress 100, together with the Succeed state.
                mGetPromotionGameStatus.downloadState = state
                mGetPromotionGameStatus.progress = 100
                mLoadGameStatus.postValue(mGetPromotionGameStatus)

                // Runs asynchronously; its result does not affect the status already posted.
                downloadFeedback(mGameInfo)
                val iMainRouterService =
                    ARouter.getInstance().build("/main/MainService").navigation() as IMainRouterService;
                //游戏信息保存
                iMainRouterService.saveGameInfo(GsonUtils.toJson(mGameInfo));
                // Set only after a full success.
                SPStaticUtils.put("PROMOTION_INTO", true)
                task.remove();
                // Collection ends after success, so later states of the removed task are not
                // handled.
                job?.cancel()
            } else {
                // Any other state is treated as a final failure and ends the collection.
                Log.d("download", "下载不成功");
                mGetPromotionGameStatus.downloadState = state
                mLoadGameStatus.postValue(mGetPromotionGameStatus)
                ToastUtils.showShort("下载失败")
                job?.cancel()
            }
        }.launchIn(GlobalScope)
        // The task starts only after the collector is launched; the Failed branch calls start
        // again on this same task.
        task.start()
    }

    /**
     * 下载完成之后反馈消息
     */
    fun downloadFeedback(mGameInfo: GameInfos) {
        // Both values go into a JSON body as strings.
        val params = HashMap<String, String>()
        params["gameId"] = mGameInfo.gameId.toString()
        params["userCode"] = DeviceUtils.getUniqueDeviceId()
        val jsonObject = JSONObject(params)
        // The path is relative to the EasyHttp base URL; both callbacks only log.
        EasyHttp.post("mobile/gameDwonload/saveMyLocalGame").upJson(jsonObject.toString())
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    XLog.d("请求失败")
                    Log.d("trace", "游戏下载反馈失败-")
                }

                override fun onSuccess(s: String?) {
                    XLog.d("请求成功")
                    Log.d("trace", "游戏下载反馈成功")
                }
            })

    }


}
