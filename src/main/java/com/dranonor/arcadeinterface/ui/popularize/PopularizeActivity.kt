/*
 * Shows a promotional game screen that downloads one game package and then launches it in the
 * emulator. On creation, while the "islogin" preference is still true (it defaults to true), the
 * activity asks GameWebViewModel for the package and observes two LiveData streams. One stores the
 * received GameInfos in a companion field, and the other mirrors download state into the title,
 * progress bar and start button. The start button's handler reads that stored game info, derives a
 * ROM name and routes to the emulator only if the matching zip exists. A successful download sets
 * "islogin" to false, so later launches just hide oneView.
 */
package com.dranonor.arcadeinterface.ui.popularize

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.dranonor.arcadeinterface.GameWebViewModel
import com.dranonor.arcadeinterface.databinding.ActivityPopularizeBinding
import com.dranonor.arcadeinterface.model.DownLoadStatus
import com.dranonor.common.model.GameInfos
import com.dranonor.baselibrary.utils.statusbar.StatusBarUtil
import kotlin.LazyThreadSafetyMode

class PopularizeActivity : AppCompatActivity() {
    /**
     * The first access inflates the layout and calls setContentView, so initView in onCreate is
     * what installs the layout.
     */
    private val binding: ActivityPopularizeBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPopularizeBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    val viewModel: GameWebViewModel by viewModels()

    companion object{
        // Shared by all instances of the activity and replaced by the observer, so a click before
        // any data arrives sees an empty GameInfos.
        var TuiGuanGameInfos = GameInfos()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.notFullScreen(this)
        initView()
        initObserve()
    }

    private fun initView() {
        binding.tvStart.setOnClickListener {
            Log.d("garsano","下载信息反馈-----------"+TuiGuanGameInfos.gameRoom)
            Log.d("garsano","按键分布-----------"+TuiGuanGameInfos.getGameDefaultKey())
            // Takes the text between the last slash and the last dot, e.g. "x/roms/sf2.zip" gives
            // "sf2". With no slash, lastIndexOf returns -1 and the name starts at index 0. A dot
            // before the last slash, or no dot, gives null.
            val romString = TuiGuanGameInfos.gameRoom?.let { if (it.lastIndexOf(".") > it.lastIndexOf("/")) it.substring(it.lastIndexOf("/") + 1, it.lastIndexOf(".")) else null }
            if (TuiGuanGameInfos != null && romString != null && romString.isNotEmpty() &&  !romString.equals("")) {
                val targetFile =
                    PathUtils.getExternalAppDocumentsPath() + "/dranonor/roms/" + romString + ".zip"
                // The file name must equal the derived ROM name plus ".zip" under the app
                // documents roms folder.
                if (FileUtils.isFileExists(targetFile)) {
                    ARouter.getInstance()
                        .build("/mame4droid/MAME4droid")
                        .withString("gamename", romString)
                        .withString("levelinfo", "levelinfo")
                        .withString("layout", TuiGuanGameInfos.getGameDefaultKey())
                        .navigation()
                }else{
                    ToastUtils.showShort("未识别到游戏文件，请重新下载")
                }
            }else{
                ToastUtils.showShort("未识别到游戏文件，请重新下载")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initObserve() {
        // Defaults to true, so a fresh install always fetches.
        val bo = SPStaticUtils.getBoolean("islogin", true)
        if (bo) {
            viewModel.getGamePackageInfo()
            viewModel.mGameInfos.observe(this) { gameInfo ->
                gameInfo?.let {
                    Log.d("garsano","下载信息反馈"+it.gameName)
                    TuiGuanGameInfos = gameInfo
                    // A null game info skips this and hides oneView instead.
                    SPStaticUtils.put("tui_guan_gameid", it.gameId)
                } ?: binding.oneView.setVisibility(View.GONE)
            }

            viewModel.mdownLoadStatus.observe(this) {
                // Matched by exact string; any other state leaves the views unchanged.
                when (it.state) {
                    "Downloading" -> {
                        //下载中
                        Log.d("garsano","下载进度-----------反馈:${it.state}")
                        binding.tvTitle.text = "资源加载中请稍后..."
                        binding.pbLoading.progress = it.progress
                        // The start button stays hidden while downloading, so it cannot be tapped
                        // before the zip is complete.
                        binding.tvStart.visibility = View.GONE
                    }
                    "Succeed" -> {
                        //下载成功
                        Log.d("garsano","下载成功-----------反馈")
                        binding.tvTitle.text = "加载完成"
                        binding.pbLoading.progress = it.progress
                        binding.tvStart.visibility = View.VISIBLE
                        // Clearing the flag sends later launches to the else branch below.
                        SPStaticUtils.put("islogin", false)
                    }
                    "Failed" -> {
                        //下载失败
                        Log.d("garsano","下载失败-----------反馈")
                        binding.tvTitle.text = "加载失败"
                        binding.tvStart.visibility = View.GONE
                        binding.oneView.visibility = View.GONE
                    }
                }
            }

        } else {
            binding.oneView.visibility = View.GONE
        }
    }
}
