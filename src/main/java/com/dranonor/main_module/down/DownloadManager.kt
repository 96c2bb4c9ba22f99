/*
 * Downloads game packages, game profiles and BIOS archives as downloadx tasks into GameManager's
 * temporary path, all running in GlobalScope. getDownloadUrl picks the source URL and
 * getDownloadTask turns it into a task. downloadGame and downloadProfile subscribe to the task's
 * state flow, post every state on EventBus, then start the task. downloadBios follows the same
 * pattern but hands each state to an optional callback instead.
 */
package com.dranonor.main_module.down

import com.elvishew.xlog.XLog
import com.dranonor.common.model.GameInfos
import com.dranonor.common.model.bean.BiosBean
import com.dranonor.main_module.event.NotifyGameDownloadBtnState
import com.dranonor.main_module.game.GameManager
import com.dranonor.statistics_library.StatisticsManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import zlc.season.downloadx.State
import zlc.season.downloadx.core.DownloadTask
import zlc.season.downloadx.download

object DownloadManager {

    /**
     * Third-party packages always use thirdPartyApkUrl. Other games use gameXml when GameManager
     * reports the profile needs an update, otherwise gameRoom.
     */
    fun getDownloadUrl(gameinfo: GameInfos):String{
        return if (gameinfo.isThirdPartyPackage) {
            gameinfo.thirdPartyApkUrl
        } else {
            if (GameManager.isGameProfileNeedUpdate(gameinfo)) {
                gameinfo.gameXml
            } else {
                gameinfo.gameRoom
            }
        }
    }

    /**
     * 获取下载任务
     */
    fun getDownloadTask(gameinfo: GameInfos): DownloadTask {
        val downloadUrl = getDownloadUrl(gameinfo)
        // The file name is derived from whichever URL was chosen above.
        val zipName = GameManager.GetGameZipName(downloadUrl)
        val zipFilePath = GameManager.GetTemporaryPath()
        return GlobalScope.download(downloadUrl, zipName, zipFilePath)
    }

    fun downloadGame(gameinfo: GameInfos) {
        val task = getDownloadTask(gameinfo)
        // The state collector is attached before task.start(). Each state is posted as
        // NotifyGameDownloadBtnState with its game.
        task.state().onEach { state ->
            EventBus.getDefault().post(NotifyGameDownloadBtnState(gameinfo, state))
            if (state is State.Succeed) {
                //游戏下载成功
                StatisticsManager.downloadGameStatistics(gameinfo.gameId,2,true);
            } else if (state is State.Failed) {
                //游戏下载失败
                StatisticsManager.downloadGameStatistics(gameinfo.gameId,2,false);
            }
        }.launchIn(GlobalScope)
        task.start()
        XLog.i("开启游戏下载任务 游戏名=${gameinfo.gameName} url=${getDownloadUrl(gameinfo)}")
        // The start itself is reported with code 1 after the task starts.
        StatisticsManager.downloadGameStatistics(gameinfo.gameId,1)

    }

    /**
     * This posts the same state events as downloadGame but records no statistics. Its URL still
     * comes from getDownloadUrl.
     */
    fun downloadProfile(gameinfo: GameInfos) {
        val task = getDownloadTask(gameinfo)
        task.state().onEach { state ->
            EventBus.getDefault().post(NotifyGameDownloadBtnState(gameinfo, state))
        }.launchIn(GlobalScope)
        task.start()
    }


    /**
     * 下载bios文件
     *
     * @param block 参数1：下载状态，参数2：下载任务
     */
    fun downloadBios(biosBean: BiosBean, block: ((progress: State, task: DownloadTask) -> Unit)? = null) {
        // With an empty URL, no task is created and block is never called.
        if (biosBean.biosUrl.isEmpty()) {
            XLog.i("biosUrl is empty")
            return
        }

        val zipName = GameManager.GetBiosZipName(biosBean.biosUrl)
        val zipFilePath = GameManager.GetTemporaryPath()
        XLog.i("downloadBios zipName:$zipName zipFilePath:$zipFilePath")
        val task = GlobalScope.download(biosBean.biosUrl, zipName, zipFilePath)
        var isTimeOut = true
        task.state().onEach { state ->
            XLog.i("downloadBios state is $state")
            if (state is State.Succeed) {
                isTimeOut = false
            }
            // The callback receives every state together with the task itself.
            block?.invoke(state, task)
        }.launchIn(GlobalScope)
        task.start()

    }

}
