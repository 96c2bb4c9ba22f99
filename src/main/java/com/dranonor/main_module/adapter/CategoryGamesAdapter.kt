/*
 * Binds a list of games to rows that show the name, brief, up to three labels, an icon and a
 * download progress button. Each bind looks up the game's download task and sets the button from
 * that task's state, or from the installed or update status when no task exists. The click
 * listener then acts on whatever state the button holds at click time. Progress updates come in
 * through updateDownloadBtn as partial updates, so only the button is evaluated again. A finished
 * download starts one background save-and-unzip per URL, guarded by unpackingUrls.
 */
package com.dranonor.main_module.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.R
import com.dranonor.main_module.down.DownloadManager
import com.dranonor.main_module.game.GameManager
import com.dranonor.main_module.ui.dialog.DownloadProtocolDialog
import com.dranonor.main_module.ui.widget.DownloadProgressButton
import com.dranonor.main_module.utill.SpSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import zlc.season.downloadx.download
import zlc.season.downloadx.State
import zlc.season.downloadx.core.DownloadTask

/**
 * fragmentManager is used only to show the download protocol dialog.
 */
class CategoryGamesAdapter(val fragmentManager: FragmentManager) :
    BaseQuickAdapter<GameInfos, BaseViewHolder>(R.layout.item_main_game), LoadMoreModule {

    // Download URLs whose unpacking is in progress. Accessed on the main thread only.
    private val unpackingUrls = mutableSetOf<String>()

    /**
     * Runs on every full bind and on every partial update, so during a download it runs many times
     * for the same game.
     */
    fun checkBtnState(
        downloadBtn: DownloadProgressButton,
        gameInfo: GameInfos,
    ) {
        val downloadUrl = gameInfo.gameRoom
        val zipName = GameManager.GetGameZipName(downloadUrl)
        // Built from the same URL, zip name and temporary path as in obserDownloadTask, so both
        // methods look up the task for the same file.
        val downloadTask = GlobalScope.download(downloadUrl, zipName, GameManager.GetTemporaryPath())

        val state = downloadTask.state

        when (state) {
            is State.None -> checkNoDownloadOrDownloadSuccessBtnState(downloadBtn, gameInfo)
            is State.Waiting -> {
                downloadBtn.setProgressText("", state.progress.percent().toFloat())
                downloadBtn.setState(DownloadProgressButton.STATE_WAITING)
                downloadBtn.setCurrentText("等待")
            }
            is State.Downloading -> {
                downloadBtn.setState(DownloadProgressButton.STATE_DOWNLOADING)
                downloadBtn.setProgressText("", state.progress.percent().toFloat())
            }
            is State.Failed -> {
                // Removing the task and resetting the button to STATE_NORMAL means the next click
                // goes through the normal download branch of the click listener.
                ToastUtils.showLong("下载失败")
                downloadTask.remove()
                downloadBtn.setState(DownloadProgressButton.STATE_NORMAL)
                downloadBtn.setCurrentText("获取")
            }
            is State.Stopped -> {
                downloadBtn.setProgressText("", state.progress.percent().toFloat())
                downloadBtn.setState(DownloadProgressButton.STATE_PAUSE)
                downloadBtn.setCurrentText("继续")
            }
            is State.Succeed -> {
                downloadBtn.setState(DownloadProgressButton.STATE_UNZIPING)
                downloadBtn.setProgressText("", state.progress.percent().toFloat())
                // On success the game data is saved, the zip is unpacked, and only then is the
                // task removed. The row is then refreshed on Main, and since the game now exists
                // its button ends in state 6 or 2.
                if (unpackingUrls.add(downloadUrl)) GlobalScope.launch {
                    Dispatchers.IO
                    val zipPath = GameManager.GetTemporaryPath() + zipName

                    val gameInfos = gameInfo
                    GameManager.saveLmGameData(gameInfos)
                    GameManager.UnzipAndMoveGameFiles(gameInfos)
                    downloadTask.remove()
                    withContext(Dispatchers.Main) {
                        unpackingUrls.remove(downloadUrl)
                        // The row is found again by gameId instead of using a captured position,
                        // because the list may change during the unpack; an index of -1 skips the
                        // refresh.
                        val index = data.indexOfFirst { it.gameId == gameInfo.gameId }
                        // headerLayoutCount is added because adapter positions count header rows
                        // first; the non-null payload sends the refresh to the payload convert,
                        // which only updates the button.
                        if (index >= 0) notifyItemChanged(headerLayoutCount + index, gameInfo)
                    }
                }
            }
        }
    }

    /**
     * Used when the task is in State.None. It picks launch, update or get from whether the game is
     * installed.
     */
    fun checkNoDownloadOrDownloadSuccessBtnState(
        downloadBtn: DownloadProgressButton,
        gameInfo: GameInfos,
    ) {
        if (GameManager.isExistGame(gameInfo.gameId)) {
            //判断是否需要更新
            if (GameManager.isGameProfileNeedUpdate(gameInfo) || GameManager.isNeedUpdateEngin(gameInfo)) {
                downloadBtn.setState(DownloadProgressButton.STATE_UPDATE)
                downloadBtn.setCurrentText("更新")
            } else {
                downloadBtn.setState(DownloadProgressButton.STATE_INSTALLed)
                downloadBtn.setCurrentText("启动")
            }
        } else {
            downloadBtn.setState(DownloadProgressButton.STATE_NORMAL)
            downloadBtn.setCurrentText("获取")
        }
    }

    /**
     * The payload values are ignored; each payload triggers one button check, so a bind that
     * carries two merged payloads checks the button twice.
     */
    override fun convert(holder: BaseViewHolder, item: GameInfos, payloads: List<Any>) {
        payloads.forEach {
            val downloadBtn = holder.getView<DownloadProgressButton>(R.id.btnOptGame)
            checkBtnState(downloadBtn, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GameInfos) {
        holder.setText(R.id.game_name, item.gameName)
        holder.setText(R.id.game_describe, item.gameBrief)

        // Recycled holders keep the labels of a previous game, so all three are cleared and hidden
        // before the new ones are set.
        listOf(R.id.game_label1, R.id.game_label2, R.id.game_label3).forEach { id ->
            holder.getView<TextView>(id).run {
                text = ""
                this.visibility = View.GONE
            }
        }
        // Only the first three comma-separated parts are shown. For example, "A,B" fills label1
        // and label2 and leaves label3 hidden, and an empty gameLabel splits to one empty string,
        // so label1 becomes visible with no text.
        item.gameLabel.split(',').forEachIndexed { index, s ->
            when (index) {
                0 -> holder.getView<TextView>(R.id.game_label1).run {
                    text = s
                    this.visibility = View.VISIBLE
                }
                1 -> holder.getView<TextView>(R.id.game_label2).run {
                    text = s
                    this.visibility = View.VISIBLE
                }
                2 -> holder.getView<TextView>(R.id.game_label3).run {
                    text = s
                    this.visibility = View.VISIBLE
                }
            }
        }

        GlideInstance.glideRoundedCorners(item.gameIcon, holder.getView<ImageView>(R.id.game_icon), 10)

        val downloadBtn = holder.getView<DownloadProgressButton>(R.id.btnOptGame)
        checkBtnState(downloadBtn, item)

        // Each full bind sets a new listener, which replaces the one left from the game that last
        // used this recycled view.
        obserDownloadTask(downloadBtn, item)
    }

    /**
     * The listener branches on downloadBtn.state at click time. Clicks in states with no branch,
     * such as waiting or unzipping, do nothing.
     */
    fun obserDownloadTask(
        downloadBtn: DownloadProgressButton,
        gameinfo: GameInfos,
    ) {
        val downloadUrl = gameinfo.gameRoom
        val zipName = GameManager.GetGameZipName(downloadUrl)
        // The task is captured at bind time, and the pause and resume clicks stop or start it
        // directly.
        val downloadTask = GlobalScope.download(downloadUrl, zipName, GameManager.GetTemporaryPath())
        downloadBtn.setOnClickListener { view ->

            when (downloadBtn.state) {
                // An update is started through the same path as a first download.
                DownloadProgressButton.STATE_NORMAL, DownloadProgressButton.STATE_UPDATE -> {
                    // When the reminder setting is on, the protocol dialog is shown instead of
                    // calling DownloadManager directly.
                    if (SpSettings.isRemindGameDownloadProtocolDialog()) {
                        DownloadProtocolDialog(gameinfo).show(fragmentManager)
                    } else {
                        DownloadManager.downloadGame(gameinfo)
                    }
                }
                //下载进度中。点击 暂停
                DownloadProgressButton.STATE_DOWNLOADING -> {
                    downloadTask.stop()
                }
                //下载停止点击 开始
                DownloadProgressButton.STATE_PAUSE -> {
                    downloadTask.start()
                }
                //下载完成。点击 启动
                DownloadProgressButton.STATE_INSTALLed -> {
                    val gameId = gameinfo.gameId
                    val gameName = gameinfo.gameName

                    val romPath = GameManager.GetRomName(gameinfo.gameRoom)
                    val gameCheckPoint = GsonUtils.toJson(gameinfo.gameCheckPoint)
                    val gameDefaultKey = gameinfo.gameDefaultKey
                    val skill = GsonUtils.toJson(gameinfo.gameSkill)

                    GameManager.startGame(gameinfo)

                }

            }
        }
    }

    /**
     * Every row whose gameId matches is notified, with the state as payload, so the payload
     * convert refreshes only its button.
     */
    fun updateDownloadBtn(gameinfo: GameInfos, downloadState: State?) {
        data.forEachIndexed { index, item ->
            if (item.gameId == gameinfo.gameId) {
                // headerLayoutCount shifts the data index to the adapter position.
                notifyItemChanged(headerLayoutCount + index, downloadState)
                XLog.i("游戏名${gameinfo.gameName} 下载状态：${downloadState.toString()} 下载进度 ${downloadState!!.progress.percent()}")
            }
        }
    }
}
