/*
 * Main screen of the app: three tab pages in a ViewPager2, switched only through a custom bottom
 * tab bar. onCreate runs, in order, login, a one-time promotion statistic, view and adapter setup,
 * fragment creation, ad observation, data loading and package broadcast registration. initView
 * must run before initFragment because it creates adapterMainPager, which initFragment
 * dereferences with !!. An ad from MainViewModel is shown as a routed dialog, and an empty ad
 * result falls back to an SDK interstitial. Back presses either show an exit recommendation dialog
 * at most every ten minutes or go through a double-press exit.
 */
package com.dranonor.main_module.ui

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsVideoPlayConfig
import com.dranonor.ad_module.KSSdkInitUtil
import com.dranonor.ad_module.routeservice.AdRouterService
import com.dranonor.baselibrary.BaseApp
import com.dranonor.baselibrary.utils.AppExit
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.main.ui.MyGameFragment
import com.dranonor.main_module.R
import com.dranonor.main_module.adapter.MainPageAdapter
import com.dranonor.main_module.broadcast.AppStatusReceiver
import com.dranonor.main_module.databinding.ActivityMainBinding
import com.dranonor.main_module.event.RefreshAppData
import com.dranonor.main_module.game.InstallAppManager
import com.dranonor.main_module.home.HomePageFragment
import com.dranonor.main_module.ui.dialog.RecommendationDialogWhenExit
import com.dranonor.main_module.utill.SpSettings
import com.dranonor.main_module.viewmodel.MainShareViewModel
import com.dranonor.main_module.viewmodel.MainViewModel
import com.dranonor.statistics_library.StatisticsManager
import me.jessyan.autosize.AutoSizeCompat
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 首页
 */
@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private var fragments: ArrayList<Fragment>? = null
    private var adapterMainPager: MainPageAdapter? = null
    /**
     * Holds adInfo, which initObserve watches, and loads it in initData.
     */
    val viewModel: MainViewModel by viewModels()
    private var mKsInterstitialAd: KsInterstitialAd? = null
    val shareViewModel: MainShareViewModel by viewModels()

    /**
     * Set in registerBrocast during onCreate, so it is initialized before onDestroy unregisters
     * it.
     */
    lateinit var appStatusReceiver: AppStatusReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLogin()
        initStartStatics()
        initView()
        initFragment()
        initObserve()
        initData()
        registerBrocast()
    }

    fun initStartStatics() {
        // Fires at most once per install: the flag is written right after the statistic is sent.
        // It fires only in the main process and only when the build value is one of the two listed
        // strings.
        if (!SPStaticUtils.getBoolean("PROMOTION_MAIN_STATISCS") &&
            ProcessUtils.isMainProcess() && ("tuiguang001" == BaseApp.buildConfigValue || "tuiguang002" == BaseApp.buildConfigValue)) {
            StatisticsManager.promotionStatistics("enterIndexNum")
            SPStaticUtils.put("PROMOTION_MAIN_STATISCS", true)
        }

    }

    /**
     * Package added and removed broadcasts carry a package: data URI. Without
     * addDataScheme("package") the filter would match none of them.
     */
    fun registerBrocast() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addDataScheme("package")
        appStatusReceiver = AppStatusReceiver()
        this.registerReceiver(appStatusReceiver, filter)
    }

    fun unregisterBrocast() {
        this.unregisterReceiver(appStatusReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterBrocast()
    }

    /**
     * Tracks the page last reported by onPageSelected, so onResume can restore the status bar
     * style of the first tab.
     */
    var curSelectedPos = 0
    override fun onResume() {
        super.onResume()
        // Only tab 0 gets its style reapplied on resume. Tabs 1 and 2 keep whatever style was set
        // when they were selected.
        if (curSelectedPos == 0) {
            ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f).init()
        }
        //查看已安装的游戏，通知我的游戏页
        InstallAppManager.forEachInstallApp {
            // Posts one RefreshAppData event per installed app, each with the same code 4.
            EventBus.getDefault().post(RefreshAppData(4, it))
        }
    }


    private fun initData() {
        viewModel.getAd()
        shareViewModel.getFirstPageRecommendationGames()
    }

    private fun initView() {
        adapterMainPager = MainPageAdapter(this)
        // The limit is raised to 2 at the end of initView. With three pages, that keeps every page
        // loaded around the current one.
        binding.contentView.offscreenPageLimit = 1
        binding.contentView.adapter = adapterMainPager
        // Swiping is off, so pages change only through the bottom tab listener below.
        binding.contentView.isUserInputEnabled = false
        binding.contentView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                curSelectedPos = position
                when (position) {
                    // Tab 0 uses a padded, dark-font status bar. Tabs 1 and 2 draw under the
                    // status bar with light font.
                    0 -> ImmersionBar.with(this@MainActivity).fitsSystemWindows(true)
                        .statusBarDarkFont(true, 0.2f).init()
                    1, 2 -> ImmersionBar.with(this@MainActivity).fitsSystemWindows(false)
                        .statusBarDarkFont(false).init()
                }

            }
        })
        //添加的顺序 代表了显示的顺序
        binding.bottomView.custom()
            .addItem(newItem(R.drawable.home, R.drawable.home_selected, "首页"))
            .addItem(newItem(R.drawable.game, R.drawable.game_selected, "游戏"))
            .addItem(newItem(R.drawable.me, R.drawable.me_selected, "我的"))
            .build().addTabItemSelectedListener(object : OnTabItemSelectedListener {
                override fun onRepeat(index: Int) {
                }

                override fun onSelected(index: Int, old: Int) {
                    // The tab index equals the page index, because the items are added in the same
                    // order as the fragments in initFragment. The false argument switches pages
                    // without a scroll animation.
                    binding.contentView.setCurrentItem(index, false)
                }
            })
        // 预加载
        binding.contentView.offscreenPageLimit = 2
    }

    /**
     * Builds one tab that starts unselected, with gray text normally and blue text when selected.
     * The !! calls throw if a drawable resource cannot be loaded.
     */
    private fun newItem(i: Int, checkedDrawable: Int, text: String): MainBottomItemView {
        val normalItemView = MainBottomItemView(this)
        val drawable = getDrawable(i)!!
        val selectDrawable = getDrawable(checkedDrawable)!!
        normalItemView.initialization(
            text,
            drawable,
            selectDrawable,
            false,
            Color.parseColor("#666666"),
            Color.parseColor("#0080FF")
        )
        return normalItemView
    }

    private fun initFragment() {
        // The mine page comes from the router by path. The cast throws if navigation returns
        // anything other than a Fragment.
        val mineFragment =
            ARouter.getInstance().build("/mine/MinePage").navigation() as Fragment
        fragments = ArrayList()
        fragments!!.add(HomePageFragment())
        fragments!!.add(MyGameFragment())
        fragments!!.add(mineFragment)
        // The list order home, my games, mine must match the tab order in initView.
        adapterMainPager!!.setData(fragments)
    }

    private fun initObserve() {
        // A non-null ad is shown through AdRouterService with type 2. A null result, meaning no
        // ad, triggers an interstitial request instead.
        viewModel.adInfo.observe(this) {
            if (it != null) {
                // 展示广告
                AdRouterService.showAdDialog(2, it, supportFragmentManager)
            } else {
                requestInterstitialAd()
            }
        }
    }

    fun requestInterstitialAd() {
        // Drops any previously loaded interstitial before each request, so only the ad from the
        // latest load is kept and shown.
        mKsInterstitialAd = null
        // posId 填入在平台上申请到的插屏广告id
        val mScene = KSSdkInitUtil.createKSSceneBuilder(14825000010)
            .build()
        KSSdkInitUtil.loadManager.loadInterstitialAd(
            mScene,
            object : KsLoadManager.InterstitialAdListener {
                override fun onError(code: Int, msg: String?) {
                    Log.i("requestInterstitialAd:$code", msg!!)
                }

                override fun onRequestResult(adNumber: Int) {}

                override fun onInterstitialAdLoad(adList: MutableList<KsInterstitialAd>?) {
                    // A null or empty list shows nothing. Otherwise only the first ad is used, and
                    // it is shown immediately after its listener is attached.
                    if (adList != null && adList.size > 0) {
                        mKsInterstitialAd = adList[0]
                        val mVideoConfig = KsVideoPlayConfig.Builder().build()
                        mKsInterstitialAd?.setAdInteractionListener(object :
                            KsInterstitialAd.AdInteractionListener {
                            // 广告曝光
                            override fun onAdShow() {
                            }

                            // 点击跳过广告
                            override fun onSkippedAd() {
                            }

                            // 广告点击
                            override fun onAdClicked() {
                            }

                            // 广告关闭
                            override fun onAdClosed() {
                            }

                            // 广告视频开始播放
                            override fun onVideoPlayStart() {
                            }

                            // 广告视频播放结束
                            override fun onVideoPlayEnd() {
                            }

                            // 广告视频播放错误
                            override fun onVideoPlayError(p0: Int, p1: Int) {
                            }

                            // 页面元素消失
                            override fun onPageDismiss() {
                            }
                        })
                        // 这里进行插屏广告的展示。
                        mKsInterstitialAd?.showInterstitialAd(this@MainActivity, mVideoConfig)
                    }
                }
            }
        )
    }

    /**
     * 在主线程上让 AutoSize 适配全局 Resources
     *
     * @return Resources
     */
    override fun getResources(): Resources {
        // Every call queues a global density conversion on the main thread and returns the
        // resources at once. The conversion therefore takes effect after this call returns, not
        // before.
        CoroutineScope(Dispatchers.Main).launch {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    /**
     * Because super is not called, no view or fragment state is written to the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        //禁止内存重启后fragment恢复问题
    }

    override fun onBackPressed() {
        // 向用户展示退出APP推荐，间隔不少于10分钟
        val lastExitTime = SpSettings.getExitAppRecommendTime()
        val curTime = System.currentTimeMillis()
        // Minutes between now and the last time the recommendation was shown. For example, if it
        // was last shown 7 minutes ago, the span is 7 and the press falls through to AppExit.
        val tempTime = TimeUtils.getTimeSpan(curTime, lastExitTime, TimeConstants.MIN)
        if (tempTime >= 10) {
            val dialog =
                RecommendationDialogWhenExit()
            dialog.show(supportFragmentManager)
            // The time is stored only when the dialog is shown, so the ten-minute interval counts
            // from the last display, not from the last press.
            SpSettings.setExitAppRecommendTime(curTime)
        } else {
            // Shows the toast on the first press and leaves the exit decision to AppExit.
            AppExit.onBackPressed(this, { ToastUtils.showLong("再按一次退出程序") })
        }
    }

    /**
     * 登录相关
     */
    fun initLogin() {
        // Login runs only in the main process. A logged-in user has their info refreshed by phone
        // number, and anyone else is logged in by user code.
        if (ProcessUtils.isMainProcess()) {
            val loginService =
                ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService
            if (loginService.isLogined()) {
                loginService.getUserInfoByPhonenum()
            } else {
                loginService.loginByUserCode()
            }
        }

    }
}
