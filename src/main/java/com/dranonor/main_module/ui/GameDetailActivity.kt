/*
 * Shows a game's detail page from a GameInfos passed in the launching intent. It fills the name,
 * brief, up to six colored labels, icon, introduction, operations and a horizontal screenshot
 * list, then wires the download button. onCreate injects the routed sourceType extra and inflates
 * the binding before initData, so the views exist when data is bound. On each click, the download
 * button's handler checks the button's current state. It then either resumes or stops the download
 * task, shows the protocol dialog, prefetches, or launches the game through GameManager.
 */
package com.dranonor.main_module.ui

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.baselibrary.widget.titlebar.TitleBarConfig
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.R
import com.dranonor.main_module.databinding.ActivityGameDetailBinding
import com.dranonor.main_module.down.DownloadManager
import com.dranonor.main_module.game.GameManager
import com.dranonor.main_module.ui.dialog.DownloadProtocolDialog
import com.dranonor.main_module.utill.SpSettings
import com.dranonor.main_module.viewmodel.GameDetailViewModel
import com.dranonor.main_module.ui.widget.DownloadProgressButton
import zlc.season.downloadx.core.DownloadTask

@Route(path = "/main/GameDetailPage")
class GameDetailActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set once in initData from the intent extra, and read again by the click handler whenever a
     * click arrives.
     */
    var mGameInfos: GameInfos? = null
    /**
     * Assigned in obserDownloadTask before the click listener is registered, so every click sees
     * it initialized.
     */
    lateinit var downloadTask: DownloadTask
    private lateinit var binding: ActivityGameDetailBinding
    val viewModel by viewModels<GameDetailViewModel>()


    /**
     * Filled from the "sourceType" int extra during ARouter injection, and stays -1 when the extra
     * is absent; a value of 1 makes an installed-state click also close this page.
     */
    @JvmField
    var sourceType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Has to run before initData so that sourceType already holds the routed extra.
        ARouter.getInstance().inject(this)
        binding = ActivityGameDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
    }

    private fun initTitleBar() {
        binding.titleBar.setConfig(
            TitleBarConfig.build {
                showBackBtn = true
                showTitle = false
                showLeftText = false
                showRightText = false
            }
        )
        // Only id 0 is handled, and it closes the page; every other id is ignored.
        binding.titleBar.setListener { viewId ->
            when (viewId) {
                0 -> {
                    finish()

                }
                else -> {

                }
            }
        }

    }

    fun initView() {
        ImmersionBar.with(this).transparentStatusBar().init()
        initTitleBar()
    }

    private fun initData() {
        // The game arrives as a Serializable extra under the key "mGameInfos".
        val gameInfos = intent.extras?.getSerializable("mGameInfos") as GameInfos
        mGameInfos = gameInfos
        gameInfos?.let {
            bindLmGameData(it)
            // The button is given the game and works out its own state here, before the click
            // listener ever reads that state.
            binding?.btnDownload?.gamesInfo = it
            binding?.btnDownload?.checkBtnState(it)
            obserDownloadTask(it)
        }
    }

    fun obserDownloadTask(gameinfo: GameInfos) {

        downloadTask = DownloadManager.getDownloadTask(gameinfo)

        // The state is read again on every click, so the branch taken follows what the button
        // shows at that moment, not at setup.
        binding.btnDownload.setOnClickListener {
            mGameInfos?.let {
                // react to the current state of the download button
                when (binding.btnDownload.state) {
                    DownloadProgressButton.STATE_NORMAL -> {
                        // While the reminder setting is on, the protocol dialog is shown in place
                        // of prefetching directly.
                        if (SpSettings.isRemindGameDownloadProtocolDialog()) {
                            DownloadProtocolDialog(it).show(supportFragmentManager)
                        } else {
                            GameManager.preFetchGame(gameinfo, this@GameDetailActivity)
                        }
                    }
                    DownloadProgressButton.STATE_PAUSE -> {
                        // Pausing and resuming act on the same task looked up above, so repeated
                        // taps alternate between start and stop.
                        downloadTask?.start()
                    }
                    DownloadProgressButton.STATE_UPDATE -> {
                        GameManager.preFetchGame(gameinfo, this@GameDetailActivity)
                    }
                    DownloadProgressButton.STATE_INSTALLed -> {
                        // finish() does not return early, so the game is still launched after the
                        // page is marked to close.
                        if (sourceType == 1) {
                            finish()
                        }
                        GameManager.preStartGame(it, supportFragmentManager)

                    }
                    DownloadProgressButton.STATE_DOWNLOADING -> {
                        downloadTask?.stop()
                    }
                }

            }
        }

    }

    fun bindLmGameData(gameinfo: GameInfos) {
        binding.gameName.text = gameinfo?.gameName
        binding.gameDescribe.text = gameinfo?.gameBrief

        gameinfo.gameLabel?.let {
            // Labels are comma-separated and only the first six are shown; for example
            // "a,b,c,d,e,f,g,h" adds labels a through f with indices 0 to 5.
            it.split(',').apply {
                if (this.size <= 0) binding.labelContainer.visibility = View.GONE
                (if (this.size > 6) this.subList(0, 6) else this).forEachIndexed { index, s ->
                    binding.labelContainer.addView(generateLabel(index, s))
                }
            }
        }


        GlideInstance.glideRoundedCorners(gameinfo.gameIcon, binding.gameIcon, 10)

        binding.gameIntrodutionContent.text = gameinfo.gameIntroduce
        binding.gameOperationsContent.text = gameinfo.gameOperation

        binding.gameScreenshotRecyclerview.apply {
            layoutManager = LinearLayoutManager(this@GameDetailActivity, LinearLayoutManager.HORIZONTAL, false)

            val gameScrennShotAdapter = GameScrennShotAdapter()

            // A null screenshot string hides both the title and the list, while the empty adapter
            // is still attached below.
            if (gameinfo.gameScreenshot == null) {
                binding.gameScreenshotTitle.visibility = View.GONE
                binding.gameScreenshotRecyclerview.visibility = View.GONE
            } else {
                binding.gameScreenshotTitle.visibility = View.VISIBLE
                binding.gameScreenshotRecyclerview.visibility = View.VISIBLE
                var list = gameinfo!!.gameScreenshot!!.split(",")

                gameScrennShotAdapter.addData(list)

                // Tapping any item opens the picture viewer with the whole list, and the tapped
                // position is not passed on.
                gameScrennShotAdapter.setOnItemClickListener { _, _, _ ->
                    ARouter.getInstance().build("/main/PictureView").withObject("mPictures", list).navigation()
                }

            }
            adapter = gameScrennShotAdapter
        }

    }


    /**
     * The index chooses the style in a cycle of three; for example index 4 gives 4 % 3 = 1, which
     * is the green text and background pair.
     */
    fun generateLabel(index: Int, labelText: String): TextView {
        val labelTexView = TextView(this)
        labelTexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
        // With MATCH_PARENT height the label spans its container's height, and the 6dp right
        // margin spaces it from the next label.
        labelTexView.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
            .apply { setMargins(0, 0, SizeUtils.dp2px(6f), 0) }
        labelTexView.setPadding(
            SizeUtils.dp2px(4f),
            SizeUtils.dp2px(1f),
            SizeUtils.dp2px(4f),
            SizeUtils.dp2px(1f)
        )
        labelTexView.text = labelText

        when (index % 3) {
            0 -> {
                labelTexView.setTextColor(Color.parseColor("#009999"))
                labelTexView.setBackgroundResource(R.drawable.game_label_blue)
            }
            1 -> {
                labelTexView.setTextColor(Color.parseColor("#009900"))
                labelTexView.setBackgroundResource(R.drawable.game_label_green)
            }
            2 -> {
                labelTexView.setTextColor(Color.parseColor("#CC0033"))
                labelTexView.setBackgroundResource(R.drawable.game_label_red)
            }
        }
        return labelTexView

    }


    override fun onClick(v: View?) {

    }

    class GameScrennShotAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_game_screenshort) {
        override fun convert(helper: BaseViewHolder, item: String) {

            // Each item is one string from the comma-split screenshot list, loaded center-cropped
            // into the item's image view.
            GlideInstance.glidecenterCrop(item, helper.getView(R.id.image_screenshot))

        }
    }


}
