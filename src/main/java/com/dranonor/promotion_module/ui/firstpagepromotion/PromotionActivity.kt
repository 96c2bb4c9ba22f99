/*
 * Shows a promotion page for one game and lets the player launch it once its rom is downloaded.
 * onCreate reads a PromotionInfo from the intent extras, then initView builds the image banner and
 * the start button, and initObserve starts the rom download through the view model. The download
 * state it observes drives the loading text, the progress bar and whether the start button is
 * shown. Tapping start checks that the rom zip exists locally, routes to the emulator page with
 * the game's data, records a statistic and closes this page.
 */
package com.dranonor.promotion_module.ui.firstpagepromotion

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.common.model.ConstData
import com.dranonor.common.model.GameInfos
import com.dranonor.common.model.bean.PromotionInfo
import com.dranonor.promotion_module.R
import com.dranonor.promotion_module.adapter.PromotionBannerAdapter
import com.dranonor.promotion_module.databinding.ActivityPromotionBinding
import com.dranonor.statistics_library.StatisticsManager
import zlc.season.downloadx.State

@Route(path = "/promotion/PromotionPage")
class PromotionActivity : AppCompatActivity() {
    private val TAG = "PromotionActivity"
    private lateinit var binding: ActivityPromotionBinding
    /**
     * Obtained through the activity-scoped delegate, so the same view model and its download state
     * outlive configuration changes.
     */
    val viewModel: PromotionViewModel by viewModels()//固定写法

    private var promotionBannerAdapter: PromotionBannerAdapter? = null
    /**
     * Filled once in onCreate from the launching intent; initView and initObserve both read the
     * game data from it.
     */
    var TuiGuanGameInfos: PromotionInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)  // 注入Autowired标记
        binding = ActivityPromotionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //接收数据
        val bundle = intent.extras
        // The launcher must put a PromotionInfo under this key, because the cast is to a non-null
        // type.
        TuiGuanGameInfos = (bundle?.getSerializable("TuiGuanGameInfos")) as PromotionInfo

        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init()//安卓系统导航栏隐藏

        initView()
        initObserve()
    }

    private fun initView() {
        val gameInfo: GameInfos? = TuiGuanGameInfos?.gameInfo

       // 列表初始化轮播图适配
        if (promotionBannerAdapter == null) {
            // The image URLs arrive as one comma-separated string, so "a.png,b.png" becomes two
            // banner pages.
            val imgArr = TuiGuanGameInfos?.imgUrl?.split(",")
            if (imgArr != null) {
                promotionBannerAdapter = PromotionBannerAdapter(imgArr)
                binding.banner.setAdapter(promotionBannerAdapter)
                binding.banner.setDatas(imgArr);

                // Next wraps past the last page, e.g. with 3 items, currentItem 2 gives (2 + 1) %
                // 3 = 0.
                binding.arrowNext.setOnClickListener() {
                    var num = binding.banner.currentItem + 1
                    num %= binding.banner.itemCount
                    binding.banner.setCurrentItem(num, false)
                }
                binding.arrowPrev.setOnClickListener() {
                    var num = binding.banner.currentItem - 1
                    // Adding itemCount before the modulo keeps the index non-negative, e.g. with 3
                    // items, currentItem 0 gives (-1 + 3) % 3 = 2.
                    num = (num + binding.banner.itemCount) % binding.banner.itemCount
                    binding.banner.setCurrentItem(num, false)
                }
            }
        }

        // The bar only displays download progress, so all user interaction with it is turned off.
        binding.seekBar.isClickable = false //不可点击
        binding.seekBar.isEnabled = false //禁用
        binding.seekBar.isSelected = false //未选中状态

        //启动游戏按钮点击
        binding.startGame.setOnClickListener() {
            if (gameInfo != null) {
                Log.d(TAG, "下载信息反馈-----------" + gameInfo.gameRoom)
                Log.d(TAG, "按键分布-----------" + gameInfo.gameDefaultKey)
                //获取游戏rom 提取游戏文件名
                val gamePath = gameInfo.gameRoom
                // The rom name is the last path segment without its extension, e.g. "roms/sf2.zip"
                // gives "sf2".
                val gameRom = if (gamePath != null) {
                    // 获取最后一次出现"/"的位置
                    val startIndex = gamePath.lastIndexOf("/") + 1
                    // 从最后一个"/"的位置开始截取文件名
                    gamePath.substring(startIndex,gamePath.lastIndexOf("."))
                } else {
                    null
                }
                 //最后判断游戏文件是否存在
                if (TuiGuanGameInfos==null || gameRom==null || gameRom.isEmpty()||gameRom == "") {
                    ToastUtils.showShort("未识别到游戏文件，请重新下载")
                }else{
                    // The zip is looked up under the app's external documents folder, and only an
                    // existing file leads to the emulator.
                    if (FileUtils.isFileExists(PathUtils.getExternalAppDocumentsPath() + "/dranonor/roms/" + gameRom + ".zip")) {
                        // 在这里使用 gameId 和 gameRom
                        ARouter.getInstance()
                            .build("/mame4droid/MAME4droid")
                            .withInt("sourceType",ConstData.TO_MAME4droid_FROM_PromotionActivity)
                            .withString("gameid",gameInfo.gameId.toString())
                            .withString("romname", gameRom) // 提取出的 rom 名称
                            .withString("gamename",gameInfo.gameName)
                            .withString("levelinfo", GsonUtils.toJson( gameInfo.gameCheckPoint ))
                            .withString("layout",gameInfo.gameDefaultKey)
                            .withString("onekey",GsonUtils.toJson( gameInfo.gameSkill))
                            .navigation()
                        //统计数据
                        StatisticsManager.promotionStatistics(
                            "startButtonNum"//消息类型
                        )
                        // Closing this page after navigating means going back from the emulator
                        // does not return to the promotion screen.
                        finish()
                    }else{
                        ToastUtils.showShort("未识别到游戏文件，请重新下载")
                    }
                }
            }
        }
    }

    //获取到数据后初始化数据
    private fun initObserve() {
        //获取游戏文件
        val gameInfo = TuiGuanGameInfos?.gameInfo
        // The download only starts when game data is present, but the observer below is registered
        // either way.
        if (gameInfo != null) {
            viewModel.downGameRom(gameInfo)
        }
        val mLoadGameStatus = viewModel.mLoadGameStatus
        mLoadGameStatus.observe(this) {
            // Only these three states change the UI, and any other download state leaves the
            // screen as it is.
            when (it.downloadState) {
                is State.Downloading -> {
                    Log.d(TAG, "下载进度-----------反馈:" + it.downloadState.progress)
                    binding.loadingText.text = "游戏资源加载中,请稍候..."
                    // The bar is driven by the emitted item's progress field, while the log above
                    // prints the state's own progress.
                    binding.seekBar.progress = it.progress
                    binding.startGame.visibility = View.GONE
                }

                is State.Failed -> {
                    Log.d(TAG, "下载失败-----------反馈")
                    binding.loadingText.text =  getString(R.string.load_game_failed)
                    binding.startGame.visibility = View.GONE
                }

                is State.Succeed -> {
                    Log.d(TAG, "下载成功-----------反馈")
                    binding.loadingText.text = getString(R.string.load_game_complete)
                    // On success the loading text and bar are hidden and the start button is
                    // shown, which is the only place it becomes visible.
                    binding.loadingText.visibility = View.GONE
                    binding.seekBar.progress = it.progress
                    binding.startGame.visibility = View.VISIBLE
                    binding.seekBar.visibility = View.GONE
                }

                else -> {
                }
            }
        }
    }

    /**
     * Returns the superclass resources unchanged.
     */
    override fun getResources(): Resources {
        return super.getResources()
    }
}
