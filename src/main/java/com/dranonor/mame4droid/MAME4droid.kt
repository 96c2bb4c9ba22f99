/*
 * Runs one emulator game session. It takes game parameters from route-injected fields and from
 * static companion fields, builds a shared view model and a Compose keyboard, and inflates the GL
 * emulator view. A VIP user starts the engine at once, after a storage-permission check; anyone
 * else first gets a VIP dialog and may get a reward-ad prompt. The engine reports progress through
 * EventBus events, which load start states, show the golden-finger button and apply level picks. A
 * sliding button panel drives saving, loading, level select, cheats, sound, vibration and key
 * layout, and exitGame records play time before finishing.
 */
package com.dranonor.mame4droid

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvishew.xlog.XLog
import com.kaijia.adsdk.Tools.KjInterstitialFullScreenVideoAd
import com.kaijia.adsdk.Tools.KjRewardVideoAD
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig
import com.dranonor.ad_module.KSSdkInitUtil
import com.dranonor.baselibrary.utils.TimeUtil
import com.dranonor.common.model.ConstData
import com.dranonor.common.config.LmConfiguration
import com.dranonor.common.model.Event.WatchAdGotFreeVip
import com.dranonor.common.model.Event.WatchVideoAdTryVipEvent
import com.dranonor.common.model.bean.ConfigBean
import com.dranonor.common.model.routeservice.IAppRouterService
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.common.model.routeservice.IMainRouterService
import com.dranonor.common.model.routeservice.IMineRouterService
import com.dranonor.main_module.game.GameManager
import com.dranonor.mame4droid.Dialog.ConfirmWatchVideoDialogFragment
import com.dranonor.mame4droid.Dialog.ConfirmWatchVideoTryVipDialog
import com.dranonor.mame4droid.Dialog.DialogGameExitRecommend
import com.dranonor.mame4droid.Dialog.DialogVipRecommend
import com.dranonor.mame4droid.Dialog.PromptDialog
import com.dranonor.mame4droid.databinding.MainBinding
import com.dranonor.mame4droid.event.SendBigMoveEvent
import com.dranonor.mame4droid.event.StartEvent
import com.dranonor.mame4droid.gamekeyboard.KeyboardScreen
import com.dranonor.mame4droid.helpers.NotificationHelper
import com.dranonor.mame4droid.inf.IGameController
import com.dranonor.mame4droid.prefs.EmulatorPrefs
import com.dranonor.mame4droid.ui.archive.ArchiveManager
import com.dranonor.mame4droid.ui.archive.OpenAutoArchiveEvent
import com.dranonor.mame4droid.viewmodel.MameShareViewModel
import com.dranonor.mame4droid.views.TwoGameDialog
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Registered under this route path so other modules open it through ARouter. The activity passes
 * itself as the IGameController to several dialogs and click listeners, which lets them call
 * startGame, pauseGame, resumeGame and exitGame.
 */
@Route(path = "/mame4droid/MAME4droid")
class MAME4droid : AppCompatActivity(), View.OnClickListener, IGameController {
    companion object {
        /**
         * key starts at 9567 and press at 9568, and onDestroy puts both back to these values. The
         * level-select callback (opr_type 18) calls openCheat only when both have been changed
         * from them.
         */
        @JvmField
        var key = 9567
        @JvmField
        var press = 9568
        /**
         * Used to build the relative state names (for example "<rom>_xg/start") and the absolute
         * document paths for saves, cheats and macros. onNewIntent replaces it from the intent
         * extras.
         */
        @JvmField
        var romname: String? = ""
        /**
         * Passed to the one-key skill and golden-finger screens as the "gamename" extra.
         */
        @JvmField
        var gamename: String? = null
        /**
         * Set to true whenever a non-VIP session starts in onCreate or onNewIntent; while it is
         * true, every onResume closes the emulator sound.
         */
        var isruning = false
        /**
         * Millisecond start time of the current session, set in startEngine and onNewIntent. Zero
         * means no session is being timed: saveGameDuration skips its work, and exitGame resets
         * the value to zero after using it.
         */
        @JvmField
        var startTime :Long = 0

        /** 一键技能状态 **/
        @JvmField
        var oneKeySkills = mutableMapOf<String, Boolean>()

        /**
         * 一键技能回调开关
         * */
        var isStopOneKey: Boolean = true

        /** 安装包的位置  **/
        @JvmField
        var res_dir = ""

    }

    /**
     * Read with a non-null assertion in initData and showRecommendDialog, so a launch without a
     * game id throws there.
     */
    @JvmField
    var gameid: String?=null

    /**
     * Inflated in onCreate before any view is touched; every click handler and animation goes
     * through it.
     */
    private lateinit var binding: MainBinding


    /**
     * Level data forwarded to the select-level screen. The select-level button treats null,
     * "undefined" and "[]" as meaning the game has no level selection.
     */
    @JvmField
    var levelinfo: String? = null

    /**
     * Becomes true only when the engine-ready StartEvent (opr_type 998, code 0) arrives; onResume
     * resumes the game only after that.
     */
    var isInit = false

    /**
     * Kept so that onCreate and onNewIntent can dismiss an exit dialog left over from an earlier
     * session.
     */
    var exitDialog:DialogGameExitRecommend?=null

    /**
     * Toggle state for the stop button; onResume resets it to false and restores the stop icon.
     */
    private var isstop = false
    /**
     * Mute toggle state: true after closeSound, false after openSound.
     */
    private var isclose = false

    /**
     * Activity-scoped view model built with the AndroidViewModelFactory; it holds the keyboard,
     * skill-key and auto-archive state, and its viewModelScope runs the engine launch.
     */
    lateinit var shareViewModel: MameShareViewModel

    /**
     * Direction flag for showBtn. True means the next press slides the buttons out to their
     * offsets, and false means it slides them back to zero. InitshowBtn and hideBtn both set it to
     * true.
     */
    private var ishsow = false
    /**
     * One timestamp shared by the show, quick-save, fast-load, key, one-key and golden-finger
     * buttons. A press on any of them blocks all of them for 1000 ms: a quick save at t=5000 makes
     * a fast-load tap at t=5600 do nothing.
     */
    private var lastClickTime: Long = 0

    private var interstitialAd:KjInterstitialFullScreenVideoAd?=null


    /**
     * Cleared before each interstitial request and then set to the first ad that loads.
     */
    private var mKsInterstitialAd: KsInterstitialAd? = null

    var watchVideoGotFreeGameTimeAd:KjRewardVideoAD?=null
    var watchVideoTryVipAd:KjRewardVideoAD?=null

    /**
     * Each router service is looked up by route path and cast when the activity object is
     * constructed, so it is ready before onCreate. If a route yields an object of another type,
     * the cast throws.
     */
    var loginRervice: ILoginRouterService =
        ARouter.getInstance().build("/login/LoginService")
            .navigation() as ILoginRouterService
    val mineRouterService: IMineRouterService =
        ARouter.getInstance().build("/mine/MineService")
            .navigation() as IMineRouterService
    var appRervice: IAppRouterService =
        ARouter.getInstance().build("/app/AppService")
            .navigation() as IAppRouterService
    var mainRervice: IMainRouterService =
        ARouter.getInstance().build("/main/MainService")
            .navigation() as IMainRouterService

    /**
     * Request codes passed to navigation(this, code) for the archive, level, one-key and
     * golden-finger screens. onActivityResult checks for these four to decide on an interstitial.
     */
    val ARCHIVE = 0x01

    val SELECT_LEVER = 0x02

    val ONE_KEY_SKILL = 0x03

    val GOLDEN_FINGER = 0x04

    /**
     * Key layout handed to shareViewModel.initData; onNewIntent replaces it from the "layout"
     * extra, using an empty string when the extra is absent.
     */
    @JvmField
    var layout = ""
    @JvmField
    var gameDefaultKeyName = ""
    @JvmField
    var onekey = ""
    @JvmField
    var gameType = "街机"

    /**
     * 为 1 时退出游戏后返回首页
     * */
    @Autowired
    @JvmField
    var sourceType = -1

    /**
     * Filled by ARouter.inject in onCreate and passed unchanged to RunEmulatorhelper.launchGame.
     */
    @Autowired
    @JvmField
    var launchParameters = ""

    /**
     * Injected the same way as launchParameters and also forwarded to launchGame.
     */
    @Autowired
    @JvmField
    var cartridgePath = ""

    /**
     * Every call switches AutoSize to device size and launches a main-thread coroutine that
     * re-applies the global density. The resources are returned before that coroutine runs.
     * onDestroy turns device-size mode off again.
     */
    override fun getResources(): Resources {
        CoroutineScope(Dispatchers.Main).launch {
            AutoSizeConfig.getInstance().setUseDeviceSize(true)
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first so that sourceType, launchParameters and cartridgePath hold
        // the route values before anything reads them.
        ARouter.getInstance().inject(this)

        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //初始化引擎日志
        XLog.init(Int.MIN_VALUE)
        XLog.i("emulator version:   " + Emulator.getValueStr(0))
        // Clears skill flags left in the static map by an earlier session.
        oneKeySkills.clear()
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 初始化 ViewModel
        shareViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(this.application)
        )[MameShareViewModel::class.java]
        // The view model must exist before the keyboard content below is set, because
        // KeyboardScreen reads from it. A null romname becomes an empty string here.
        shareViewModel.initData(romname ?: "", gameType, layout)
        shareViewModel.initKeyMap(onekey, gameDefaultKeyName)

        // The binding exposes this view as nullable, so the Compose keyboard is attached only when
        // the inflated layout contains it.
        binding.gameKeyBoardScreen?.setContent {
            KeyboardScreen(viewModel = shareViewModel)
        }

        Log.d("garsano", "传递过来的游戏信息 $gamename")

        Log.d("garsano", "传递过来的游戏信息 $romname")

        Log.d("garsano", "传递过来的选关信息 $levelinfo")

        Log.d("garsano", "传递过来按键布局 $layout")

        Log.d("garsano", "传递过来一键技能：$onekey")

        Log.d("garsano", "传递过来游戏id：$gameid")

        Log.d("garsano", "传递过来启动参数：$launchParameters")

        Log.d("garsano", "传递过来卡带地址：$cartridgePath")

        Log.d("garsano", "传递过来的游戏类型：$gameType")

        // Install directory comes from the main router service and is stored statically for other
        // code to read.
        res_dir = installationDIR()

        initView()
        initData()
        initObserve()

        // Registers this instance with Emulator before the engine settings are pushed and the GL
        // view is inflated.
        Emulator.setMAME4droid(this)
        updateMAME4droid()

        Log.d("garsano", "开始时间：$startTime")
        // Closes an exit dialog that may still be showing.
        if(exitDialog!=null){
            exitDialog!!.dismiss()
        }

        // A non-VIP user gets the VIP dialog, plus the play-time ad check on the main flavor, and
        // nothing in this branch starts the engine. A VIP user goes straight to startGame, which
        // leads to the permission check and engine launch.
        if (!loginRervice.isVip()) {
            isruning = true
            showOpenVipDialog()
            if (appRervice.isMainFlavor()){
                checkShowRewordVideoAd()
            }
        } else {
            startGame()
        }
    }

    /**
     * Pushes a fixed set of engine settings and then inflates the GL view. It runs from both
     * onCreate and onNewIntent, and on the second call the inflation is skipped because emuView is
     * already set.
     */
    private fun updateMAME4droid() {
        Emulator.setPortraitFull(false)
        Emulator.setVideoRenderMode(2)
        Emulator.setDebug(false)
        Emulator.setThreadedSound(true)

        inflateGameGlView()
    }

    /**
     * Links view-model LiveData signals to UI actions. Every observer ignores the emitted value
     * and reacts only to the fact that it fired.
     */
    private fun initObserve() {
        // After the keyboard settings close, this puts the show button back, resets the panel and
        // resumes the emulator.
        shareViewModel.liveDataResumeGameAndInitShowBtn.observe(this) {
            binding.btnShow.visibility = View.VISIBLE
            InitshowBtn()
            resumeGame()
        }

        // Reset and save of the key layout both wait for confirmation in a TwoGameDialog, and the
        // listener receives this activity to act on.
        shareViewModel.liveDataKeyboardSettingReset.observe(
            this
        ) {
            TwoGameDialog(
                this,
                "确认恢复回系统默认布局？",
                ResetLayoutClickListener(this)
            )
                .show()
        }

        shareViewModel.liveDataKeyboardSettingSave.observe(
            this
        ) {
            TwoGameDialog(
                this,
                "确认是否保存该布局？",
                SaveLayoutClickListener(this)
            )
                .show()
        }

        // A failed one-key skill clears every skill flag, refreshes the skill-key visibility and
        // pauses the game. Then it offers an open-VIP or a watch-video choice, and each listener
        // gets this controller so it can resume or exit.
        shareViewModel.liveDataActionSkillFail.observe(this) {
            oneKeySkills.clear()
            shareViewModel.updateSkillKeysVisiable()
            pauseGame()
            ConfirmWatchVideoTryVipDialog.show(
                this.supportFragmentManager,
                "开通会员",
                true, ActionSkillFailOpenVip(this),
                "看视频领会员",
                true, ActionSkillFailWatchVideo(this),
                ActionSkillFailCancel(this)
            )
        }
        // Same flow as the skill failure above, but with the golden-finger listener classes.
        shareViewModel.liveDataCheckGoldenFingerFail.observe(this){
            oneKeySkills.clear()
            shareViewModel.updateSkillKeysVisiable()
            pauseGame()
            ConfirmWatchVideoTryVipDialog.show(
                this.supportFragmentManager,
                "开通会员",
                true, GoldenFingerFailOpenVip(this),
                "看视频领会员",
                true, GoldenFingerFailWatchVideo(this),
                GoldenFingerFailCancel(this)
            )
        }

    }

    /**
     * Every control routes to the single onClick below. The golden-finger button starts hidden and
     * appears only after the engine-ready event.
     */
    private fun initView() {

        Log.d("Screen", "屏幕宽度：" + ScreenUtils.getScreenWidth())
        Log.d("Screen", "屏幕高度：" + ScreenUtils.getScreenHeight())
        Log.d("Screen", "应用屏幕的宽度：" + ScreenUtils.getAppScreenWidth())
        Log.d("Screen", "应用屏幕的高度：" + ScreenUtils.getAppScreenHeight())
        Log.d("Screen", "屏幕密度：" + ScreenUtils.getScreenDensity())
        Log.d("Screen", "屏幕密度DPI：" + ScreenUtils.getScreenDensityDpi())

        binding.btnShow.setOnClickListener(this)
        binding.btGameSet.setOnClickListener(this)
        binding.btGameQuickSave.setOnClickListener(this)
        binding.btGameFastFileReading.setOnClickListener(this)
        binding.btSound.setOnClickListener(this)
        binding.btGameSelectLevel.setOnClickListener(this)
        binding.btGameReload.setOnClickListener(this)
        binding.btGameKey.setOnClickListener(this)
        binding.pvPanelview.setOnClickListener(this)
        binding.btGameOut.setOnClickListener(this)
        binding.btGameVibrate.setOnClickListener(this)
        binding.btGameOneClick.setOnClickListener(this)
        binding.btGameSave.setOnClickListener(this)
        binding.btGameGoldenFinger.setOnClickListener(this)
        binding.btGameGoldenFinger.visibility = View.GONE
        binding.viewBg.setOnClickListener(this)
        binding.btGameHide.setOnClickListener(this)
        binding.btGameStop.setOnClickListener(this)

        // The vibration icon reflects the stored preference at startup; onClick flips the
        // preference and the icon together.
        binding.btGameVibrate.setBackgroundResource(if (EmulatorPrefs.isSupportVibration())
            R.drawable.game_vibrator_open_btn
        else
            R.drawable.game_vibrator_close_btn
        )

        InitshowBtn()
    }

    /**
     * 判断游戏是否达到可以广告的时长
     * */
    private fun checkShowRewordVideoAd() {
        // Asks the server for the "vtime" config and compares it with the stored play time in
        // minutes, as accumulated by saveGameDuration. For example, a stored 25 with configValue
        // "20" shows the watch-ad dialog. A request error is ignored, and a configValue that is
        // not numeric makes Integer.parseInt throw.
        if (!loginRervice.isVip()) {
            EasyHttp.get("/mobile/lmconfig/getMobileConfigValue")
                .params("configKey", "vtime")
                .execute(object : SimpleCallBack<ConfigBean?>() {
                    override fun onError(e: ApiException) {
                    }

                    override fun onSuccess(configBean: ConfigBean?) {
                        if (configBean != null) {
                            val gameDuration = getGameDuration()
                            if (gameDuration >= Integer.parseInt(configBean.configValue)) {
                                showConfirmWatchAdDialog()
                            }
                        }
                    }
                })
        }
    }


    /**
     * Requests 10 recommended games for this game id and prepares the keyboard; gameid must be
     * non-null here.
     */
    fun initData() {
        shareViewModel.getRecommendationGames(gameid!!, 10)
        shareViewModel.initKeyboard()
    }

    /**
     * Closing the dialog exits the game, the left button opens the pay page, and the right button
     * requests a reward video whose type grants free game time.
     */
    private fun showConfirmWatchAdDialog() {
        val confirmWatchVideoDialogFragment = ConfirmWatchVideoDialogFragment.newInstance()
        confirmWatchVideoDialogFragment.closeClicks {
            exitGame()
        }
        confirmWatchVideoDialogFragment.leftClicks("免广告", false) {
            mineRouterService.toPayPage("广告弹窗","")
        }
        confirmWatchVideoDialogFragment.rightClicks("观看视频", true) {
            requestRewardAd(RewardAdType.GotGameFreeTime())
        }
        confirmWatchVideoDialogFragment.show(supportFragmentManager, "")
    }

    /**
     * The dialog receives this activity as its controller, since on the non-VIP path nothing else
     * starts the game.
     */
    private fun showOpenVipDialog() {
        val dialogVipRecommend = DialogVipRecommend.newInstance(this)
        dialogVipRecommend.show(supportFragmentManager, "DialogVipRecommend")
    }

    /**
     * Runs on the main thread. It reacts only when the click came from the game mask page, and
     * shows the prompt only when a minutes value is configured. If the value is empty, the
     * formatted text is built but never shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun  onEvent(watchAdGotFreeVip: WatchAdGotFreeVip) {
        if (watchAdGotFreeVip.clickPosition == "游戏遮罩页"){
            val watchAdFreeVipMinues = LmConfiguration.watchAdFreeVipMinues
            val formattedString = "恭喜您获得%s分钟会员".format(watchAdFreeVipMinues)
            if (!TextUtils.isEmpty(watchAdFreeVipMinues)){
                val promptDialog = PromptDialog.newInstance(formattedString)
                promptDialog.show(supportFragmentManager,"")
            }
        }
    }

    /**
     * Delivered on the posting thread. The event's click position is carried into the TryVip
     * reward type, so the reward listener knows where the request started.
     */
    @Subscribe
    fun onEvent(watchVideoAdTryVipEvent: WatchVideoAdTryVipEvent) {
        requestRewardAd(RewardAdType.TryVip(watchVideoAdTryVipEvent.clickPosition))
    }
    /**
     * Starts auto-archiving for the current rom or stops it; romname must be non-null when it is
     * switched on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenAutoArchiveEvent) {
        if (event.isAutoArchive) {
            shareViewModel.startAtuoArchive(romname!!)
        } else {
            shareViewModel.stopAtuoArchive()
        }
    }
    /**
     * Engine callbacks delivered on the posting thread; only events with code 0 do anything. 998
     * marks the engine as ready, 18 applies a pending level selection, and 2 is only logged.
     */
    @Subscribe
    fun onEvent(startEvent: StartEvent) {
        Log.d(
            "StartEvent",
            "code=" + startEvent.code + "------------消息11111=" + startEvent.msg + "opr_type=" + startEvent.opr_type
        )
        if (startEvent.opr_type == 998 && startEvent.code == 0) {
            //初始引擎完毕通知
            //出现金手指按钮
            isInit = true
            // This subscriber has no main-thread mode, so view changes are posted to the UI
            // thread. They show the golden-finger button and hide the background mask.
            runOnUiThread {
                binding.btGameGoldenFinger.visibility = View.VISIBLE
                binding.viewBg.visibility = View.INVISIBLE
            }

            // Emulator value 0 picks the start state: 139 loads "<rom>_xg/start", and any other
            // value loads "<rom>_xg/start252".
            if (Emulator.getValue(0) == 139) {
                Emulator.load("${romname}_xg/start")
                Log.d("StartEvent", "加载start文件")
            } else {
                Emulator.load("${romname}_xg/start252")
                Log.d("StartEvent", "加载start文件")
            }
            //自动存档判断是否打开
            if (ArchiveManager.isOpenAutoArchive()) {
                // Auto-archive resumes on engine start only when the saved setting has it enabled;
                // role-id polling starts in either case.
                shareViewModel.startAtuoArchive(romname!!)
            }
            shareViewModel.startGetRoleID()
        } else if (startEvent.opr_type == 17 && startEvent.code == 0) {
            // 存档接口回调
        } else if (startEvent.opr_type == 18 && startEvent.code == 0) {
            //选关回调
            Log.d("StartEvent", "选关回调key==$key--------进度值==$press")
            // Applies the level picked on the select-level screen only if both key and press were
            // changed from their initial values.
            if (key != 9567 && press != 9568) {
                Log.d("StartEvent", "key==$key--------进度值==$press")
                Emulator.openCheat(key, press)
            }
        } else if ((startEvent.opr_type == 17 && startEvent.code == 0)) {
        } else if( startEvent.opr_type == 2 && startEvent.code ==0){
            Log.d("garsano","退出软件----------------------------")
        }
    }

    /** 大招回调开关  */
    @Subscribe
    fun onEvent(sendBigMoveEvent: SendBigMoveEvent) {
        Log.d(
            "SendBigMoveEvent", "大招回调：" +
                    "opr_type=" + sendBigMoveEvent.opr_type +
                    "------------" +
                    "code=" + sendBigMoveEvent.code +
                    "------------" +
                    "消息=" + sendBigMoveEvent.msg
        )
        // Only opr_type 80 with code 0 matters; it sets the static isStopOneKey flag to true, and
        // every other event is only logged.
        if (sendBigMoveEvent.opr_type == 80) {
            if (sendBigMoveEvent.code == 0) {
                Log.d("SendBigMoveEvent", "一键技能时间暂停")
                isStopOneKey = true
            }
        }
    }

    //一次按键显示出来
    private fun showBtn() {
        // Toggles the settings fan. The durations rise from 50 to 450 ms, so the nearer buttons
        // arrive first. The key button moves to standard_450 with a 400 ms duration and the exit
        // button to standard_500 with 450 ms. The flag flips after each press, so alternate
        // presses expand and collapse.
        if (ishsow) {
            binding.btGameQuickSave.animate().translationX(resources.getDimension(R.dimen.standard_50))
                .setDuration(50)
            binding.btGameFastFileReading.animate()
                .translationX(resources.getDimension(R.dimen.standard_100)).setDuration(100)
            binding.btGameSave.animate().translationX(resources.getDimension(R.dimen.standard_150))
                .setDuration(150)
            binding.btSound.animate().translationX(resources.getDimension(R.dimen.standard_200))
                .setDuration(200)
            binding.btGameSelectLevel.animate()
                .translationX(resources.getDimension(R.dimen.standard_250))
                .setDuration(250)
            binding.btGameReload.animate()
                .translationX(resources.getDimension(R.dimen.standard_300)).setDuration(300)
            binding.btGameVibrate.animate()
                .translationX(resources.getDimension(R.dimen.standard_350)).setDuration(350)
            binding.btGameKey.animate()
                .translationX(resources.getDimension(R.dimen.standard_450)).setDuration(400)
            binding.btGameOut.animate()
                .translationX(resources.getDimension(R.dimen.standard_500)).setDuration(450)

            ishsow = false
        } else {
            binding.btGameQuickSave.animate().translationX(0f).setDuration(50)
            binding.btGameFastFileReading.animate().translationX(0f).setDuration(100)
            binding.btGameSave.animate().translationX(0f).setDuration(150)
            binding.btSound.animate().translationX(0f).setDuration(200)
            binding.btGameSelectLevel.animate().translationX(0f).setDuration(250)
            binding.btGameReload.animate().translationX(0f).setDuration(300)
            binding.btGameVibrate.animate().translationX(0f).setDuration(350)
            binding.btGameKey.animate().translationX(0f).setDuration(400)
            binding.btGameOut.animate().translationX(0f).setDuration(450)
            ishsow = true
        }
    }

    /**
     * Puts every panel button at standard_0, moves the show button aside by fu_standard_100, and
     * makes the layout visible. It sets ishsow to true, so the next press on the settings button
     * expands the fan.
     */
    fun InitshowBtn() {
        ishsow = true
        binding.btGameSet.animate().translationX(resources.getDimension(R.dimen.standard_0))
            .setDuration(100)
        binding.btGameQuickSave.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btGameFastFileReading.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btGameSave.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btSound.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btGameSelectLevel.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btGameReload.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btGameVibrate.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btGameKey.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btGameOut.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btGameHide.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btGameGoldenFinger.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btGameOneClick.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btGameStop.animate()
            .translationX(resources.getDimension(R.dimen.standard_0)).setDuration(100)
        binding.btnShow.animate()
            .translationX(resources.getDimension(R.dimen.fu_standard_100)).setDuration(100)
        binding.llLayout.visibility = View.VISIBLE
        binding.btGameSet.bringToFront()
    }

    //点击隐藏后，所有控制都中间缩回
    private fun hideBtn() {
        // Moves the main buttons to fu_standard_100 and the golden-finger, one-click and stop
        // buttons to standard_100, and brings the show button back to standard_0. ishsow is set to
        // true, as InitshowBtn does.
        ishsow = true
        binding.btGameSet.animate().translationX(resources.getDimension(R.dimen.fu_standard_100))
            .setDuration(10)
        binding.btGameQuickSave.animate()
            .translationX(resources.getDimension(R.dimen.fu_standard_100)).setDuration(50)
        binding.btGameFastFileReading.animate()
            .translationX(resources.getDimension(R.dimen.fu_standard_100)).setDuration(100)
        binding.btGameSave.animate()
            .translationX(resources.getDimension(R.dimen.fu_standard_100)).setDuration(150)
        binding.btSound.animate()
            .translationX(resources.getDimension(R.dimen.fu_standard_100)).setDuration(200)
        binding.btGameSelectLevel.animate()
            .translationX(resources.getDimension(R.dimen.fu_standard_100)).setDuration(250)
        binding.btGameReload.animate()
            .translationX(resources.getDimension(R.dimen.fu_standard_100)).setDuration(300)
        binding.btGameVibrate.animate()
            .translationX(resources.getDimension(R.dimen.fu_standard_100)).setDuration(350)
        binding.btGameKey.animate()
            .translationX(resources.getDimension(R.dimen.fu_standard_100)).setDuration(400)
        binding.btGameOut.animate()
            .translationX(resources.getDimension(R.dimen.fu_standard_100)).setDuration(450)
        binding.btGameHide.animate()
            .translationX(resources.getDimension(R.dimen.fu_standard_100)).setDuration(100)
        binding.btGameGoldenFinger.animate()
            .translationX(resources.getDimension(R.dimen.standard_100)).setDuration(100)
        binding.btGameOneClick.animate()
            .translationX(resources.getDimension(R.dimen.standard_100)).setDuration(100)

        binding.btGameStop.animate().translationX(resources.getDimension(R.dimen.standard_100))
            .setDuration(100)
        binding.btnShow.animate().translationX(resources.getDimension(R.dimen.standard_0))
            .setDuration(100)
    }


    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            // Debounced by the shared 1000 ms window; it restores the full panel.
            R.id.btn_show -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime >= 1000) {
                    lastClickTime = currentTimeMillis
                    InitshowBtn()
                }
            }

            //设置
            R.id.bt_game_set -> {
                // Expands or collapses the fan, then keeps the settings button drawn above the
                // buttons sliding past it.
                showBtn()
                binding.btGameSet.bringToFront()
            }

            //快速读档
            R.id.bt_game_fast_file_reading -> {
                // The load goes through a relative state name, but the check uses the absolute
                // file. For rom "abc" it checks ".../dranonor/sta/abc/abc_xg/fastSave.sta" and
                // then loads "abc_xg/fastSave", which is the name quick save writes.
                val nowTimeMillis = System.currentTimeMillis()
                if (nowTimeMillis - lastClickTime >= 1000) {
                    lastClickTime = nowTimeMillis
                    //读档的时候先检查有没有档案，没有不给加载
                    val fastSaveGameDir =
                        PathUtils.getExternalAppDocumentsPath() + "/dranonor/sta/" + romname + "/" + romname + "_xg/fastSave.sta"
                    val fileExists = FileUtils.isFileExists(fastSaveGameDir)
                    if (fileExists) {
                        Emulator.load("${romname}_xg/fastSave")
                        ToastUtils.showShort("读档成功")
                    } else {
                        ToastUtils.showShort("没有快速保存的进度")
                    }
                }
            }

            //静音
            R.id.bt_sound -> {
                // Alternates between closeSound and openSound and swaps the icon to match isclose.
                if (!isclose) {
                    Emulator.closeSound()
                    isclose = true
                    binding.btSound.setBackgroundResource(R.drawable.game_turn_on_sound_select)
                } else {
                    Emulator.openSound()
                    isclose = false
                    binding.btSound.setBackgroundResource(R.drawable.game_turn_on_sound)
                }
            }
            //存档
            R.id.bt_game_save -> {
                Log.d("garsano", "存档")
                // Pauses before leaving for the archive screen. Its result code ARCHIVE can
                // trigger an interstitial for non-VIP users.
                pauseGame()
                ARouter.getInstance().build("/archive/GameArchiveActivity")
                    .withString("romname", romname).navigation(this, ARCHIVE)
            }
            //快速存档
            R.id.bt_game_quick_save -> {
                // Writes the fast-save state, resumes the emulator and stores the current time
                // string under "quickSave" in shared preferences.
                val nowTimeMillis = System.currentTimeMillis()
                if (nowTimeMillis - lastClickTime >= 1000) {
                    lastClickTime = nowTimeMillis
                    // 相对路径文件命名
                    val filepath = "${romname}_xg/fastSave"
                    Log.d("garsano", "需要覆盖的相对路径文件命名!!!：$filepath")
                    Emulator.save(filepath)
                    RunEmulatorhelper.resumeEmulator()
                    SPStaticUtils.put("quickSave", TimeUtils.getNowString())
                    ToastUtils.showShort("保存成功")
                }
            }
            //选关
            R.id.bt_game_select_level -> {
                //判断该游戏是否支持选关
                val selLe = judgeLevele()
                // Needs both a cheat entry whose third field is "1" and usable levelinfo. An empty
                // levelinfo passes only when the rom's 252-stage .sta file is missing: "" with the
                // file present shows the toast, "" without it opens the screen, and any other
                // non-empty value opens it.
                if (selLe) {
                    val filepath =
                        PathUtils.getExternalAppDocumentsPath() + "/dranonor/sta/" + Emulator.get252stage(
                            romname
                        ) + ".sta"
                    if (levelinfo != null && levelinfo != "undefined" && levelinfo != "[]"
                        && (levelinfo != "" || !FileUtils.isFileExists(filepath))
                    ) {
                        //选关时暂停游戏
                        pauseGame()
                        ARouter.getInstance().build("/level/SelectLevel")
                            .withString("romname", romname)
                            .withString("levelinfo", levelinfo).navigation(this, SELECT_LEVER)
                    } else {
                        ToastUtils.showShort("当前游戏暂无选关功能")
                    }
                } else {
                    ToastUtils.showShort("当前游戏暂无选关功能")
                }
            }
            //重启游戏
            R.id.bt_game_reload -> {
                // Restart follows the same start-state choice as engine start. For the 252 case,
                // if "<rom>_xg/start252.sta" is missing from the archives path, it sets emulator
                // value 73 to 1 instead of loading.
                if (Emulator.getValue(0) == 139) {
                    Emulator.load("${romname}_xg/start")
                } else {
                    val filepath = "${romname}_xg/start252"
                    if (FileUtils.isFileExists("${GameManager.GetArchivesPath()}$romname/${filepath}.sta")) {
                        Emulator.load(filepath)
                    } else {
                        Emulator.setValue(73, 1)
                    }
                }
            }
            // Pause and resume go through pauseGame and resumeGame, so auto-archive pauses and
            // resumes with the emulator.
            R.id.bt_game_stop -> if (!isstop) {
                pauseGame()
                isstop = true
                binding.btGameStop.setBackgroundResource(R.drawable.game_stop_resume_btn)
                ToastUtils.showShort("游戏已暂停")
            } else {
                resumeGame()
                isstop = false
                binding.btGameStop.setBackgroundResource(R.drawable.game_stop_btn)
                ToastUtils.showShort("游戏已开始")
            }
            //震动
            R.id.bt_game_vibrate -> {
                // Writes the inverted preference; the icon is chosen from the old value, so it
                // shows the new state.
                val isSupportVibration = EmulatorPrefs.isSupportVibration()
                EmulatorPrefs.setSupportVibration(!isSupportVibration)
                binding.btGameVibrate.setBackgroundResource(if (!isSupportVibration) R.drawable.game_vibrator_open_btn else R.drawable.game_vibrator_close_btn)
            }
            // 按键自定义
            R.id.bt_game_key -> {
                // Pauses and collapses the panel before showing the key settings. The resume-game
                // LiveData observer later restores both.
                val nowTimeMillis = System.currentTimeMillis()
                if (nowTimeMillis - lastClickTime >= 1000) {
                    lastClickTime = nowTimeMillis
                    pauseGame()
                    hideBtn()
                    shareViewModel.showKeyboardSettingsPanel()
                }
            }
            //一键技能
            R.id.bt_game_one_click -> {
                // One-key skills need an onekey value other than "undefined", "null" and "[]", a
                // non-empty value, and the macro file "<rom>.txt". The early return skips the
                // fallback toast.
                val nowTimeMillis = System.currentTimeMillis()
                if (nowTimeMillis - lastClickTime >= 1000) {
                    lastClickTime = nowTimeMillis
                    //脚本文件地址
                    val macroDir =
                        PathUtils.getExternalAppDocumentsPath() + "/dranonor/macro/" + romname + ".txt"
                    Log.d("garsano", "一键技能条件判断1：$onekey")
                    Log.d("garsano", "一键技能条件判断6：" + FileUtils.isFileExists(macroDir))
                    if (onekey != "undefined" && onekey != "null" && onekey != "[]") {
                        if (onekey.length > 0 && FileUtils.isFileExists(macroDir)) {
                            pauseGame()
                            ARouter.getInstance().build("/onekey/OneKeyActivity")
                                .withString("gamename", gamename)
                                .withString("onekey", onekey)
                                .navigation(this, ONE_KEY_SKILL)
                            return
                        }
                    }
                    ToastUtils.showShort("当前游戏暂无一键技能功能")
                }
            }
            //退出
            R.id.bt_game_out -> {
                showRecommendDialog()
            }
            //金手指
            R.id.bt_game_golden_finger -> {
                // Golden finger needs the rom's cheat XML file and non-empty cheat info from the
                // engine; that cheat info is passed to the screen as "goldvalue".
                val nowTimeMillis = System.currentTimeMillis()
                if (nowTimeMillis - lastClickTime >= 1000) {
                    lastClickTime = nowTimeMillis
                    Log.d("garsano", "金手指游戏名字：$romname")
                    val filepath =
                        PathUtils.getExternalAppDocumentsPath() + "/dranonor/cheat/" + romname + ".xml"
                    val cheatInfo = Emulator.getCheatInfo()
                    Log.d("garsano", "将要传递进去的金手指数据：$cheatInfo")
                    if (FileUtils.isFileExists(filepath) && cheatInfo != null && cheatInfo.length > 0) {
                        pauseGame()
                        ARouter.getInstance().build("/golden/GoldenFingerActivity")
                            .withString("gamename", gamename)
                            .withString("goldvalue", cheatInfo)
                            .navigation(this, GOLDEN_FINGER)
                        return
                    } else {
                        ToastUtils.showShort("当前游戏暂无金手指功能")
                    }
                }
            }
            //隐藏
            R.id.bt_game_hide -> {
                // Collapses the panel to the edge and brings out the show button.
                hideBtn()
            }
        }
    }

    /**
     * Loads a reward video for a fixed scene id with screen orientation 2. Load errors and result
     * callbacks are ignored, so the user sees nothing unless an ad actually loads.
     */
    fun requestRewardAd(type: RewardAdType) {

        val kSScene = KSSdkInitUtil.createKSSceneBuilder(14825000002L)
            .screenOrientation(2).build()
        val loadManager = KSSdkInitUtil.loadManager

        loadManager.loadRewardVideoAd(kSScene, object : KsLoadManager.RewardVideoAdListener {
            override fun onError(i: Int, s: String) {

            }

            override fun onRewardVideoResult(ksRewardVideoAds: List<KsRewardVideoAd>?) {

            }

            override fun onRewardVideoAdLoad(ksRewardVideoAds: List<KsRewardVideoAd>?) {
                showRewardVideoAd(type, ksRewardVideoAds)
            }
        })
    }

    /**
     * Stops if the activity is finishing or no ad came back, and shows only the first ad in
     * landscape.
     */
    private fun showRewardVideoAd(
        type: RewardAdType,
        ksRewardVideoAds: List<KsRewardVideoAd>?
    ) {
        if (this.isFinishing) {
            return
        }
        if (ksRewardVideoAds == null || ksRewardVideoAds.isEmpty()) {
            return
        }
        val ksRewardVideoAd = ksRewardVideoAds[0]
        // 监听广告互动
        setRewardListener(type, ksRewardVideoAd)
        val videoPlayConfig = KsVideoPlayConfig.Builder()
            .showLandscape(true)
            .build()
        ksRewardVideoAd.showRewardVideoAd(this, videoPlayConfig)
    }

    private fun setRewardListener(
        type: RewardAdType, ksRewardVideoAd: KsRewardVideoAd
    ) {

        // RewardAdInteraction gets the request type, so one listener class can grant free time or
        // VIP trial depending on the request.
        ksRewardVideoAd.setRewardAdInteractionListener(RewardAdInteraction(type, this))


    }

    /**
     * Drops any previous ad, loads an interstitial for another fixed scene id, and shows the first
     * ad as soon as it loads. Errors are ignored.
     */
    fun requestInterstitialAd() {
        mKsInterstitialAd = null

        val kSScene = KSSdkInitUtil.createKSSceneBuilder(14825000010L)
            .screenOrientation(1).build()
        val loadManager = KSSdkInitUtil.loadManager

        loadManager.loadInterstitialAd(
            kSScene, object : KsLoadManager.InterstitialAdListener {
                override fun onError(i: Int, s: String?) {

                }

                override fun onRequestResult(adNumber: Int) {
                }

                override fun onInterstitialAdLoad(ksInterstitialAds: List<KsInterstitialAd>?) {
                    if (ksInterstitialAds != null && ksInterstitialAds.size > 0) {
                        mKsInterstitialAd = ksInterstitialAds[0]
                        val config = KsVideoPlayConfig.Builder().build()
                        if (mKsInterstitialAd != null) {
                            //设置插屏广告的交互监听器
                            mKsInterstitialAd!!.setAdInteractionListener(InterstitialAdInteraction(this@MAME4droid))
                            //展示插屏广告
                            mKsInterstitialAd!!.showInterstitialAd(this@MAME4droid, config)
                        }
                    }
                }
            })
    }

    /**
     * Builds a new exit-recommendation dialog each time and keeps it in exitDialog for later
     * dismissal; gameid must be non-null.
     */
    fun showRecommendDialog(){
         exitDialog = DialogGameExitRecommend.newInstance(gameid!!,this)
        exitDialog!!.show(supportFragmentManager)
    }

    /**
     * Back is consumed so it opens the exit dialog instead of closing the activity; other keys go
     * to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRecommendDialog()
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * On API 23 and above, storage access is a runtime permission. Request code 1 here must match
     * the check in onRequestPermissionsResult. When the permission is already granted, or on older
     * versions, the engine starts directly.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请WRITE_EXTERNAL_STORAGE权限
            if (ActivityCompat.checkSelfPermission(
                    this,
                    WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, arrayOf(WRITE_EXTERNAL_STORAGE), 1)
            } else {
                startEngine()
            }
        } else {
            startEngine()
        }
    }

    /**
     * Resets the session start time, then launches with the native library directory, the install
     * directory, the rom (empty if null) and the injected parameters. The view-model scope ties
     * the launch coroutine to the view model's lifetime.
     */
    private fun startEngine() {
        startTime = System.currentTimeMillis()
        Log.d("garsano", "准备开始游戏")
        Log.d(
            "garsano",
            "获取rom包的安装位置" + installationDIR() + "游戏名字" + romname
        )
        RunEmulatorhelper.launchGame(
            getLibDir(),
            installationDIR(),
            romname ?: "",
            launchParameters,
            cartridgePath,
            shareViewModel.viewModelScope
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // Only request code 1 is handled. A result of 0 equals PERMISSION_GRANTED and starts the
        // engine. A denial shows a toast only when a rationale should be shown, and neither denial
        // case starts the engine.
        val len = permissions.size
        if (requestCode == 1) {
            for (i in 0 until len) {
                val permission = permissions[i]
                if (permission == WRITE_EXTERNAL_STORAGE) {
                    Log.d("mame4m", "WRITE_EXTERNAL_STORAGE : ${grantResults[i]}")
                    if (grantResults[i] == 0) {
                        Log.d("garsano", "执行开始游戏动作")
                        startEngine()
                    } else {
                        val flag = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                        if (flag) {
                            Toast.makeText(this, "请允许存储权限", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    var emuView: View? = null

    /**
     * Inflates the GL layout into the emulator frame only once; emuView stays set afterwards, so
     * later calls return at once.
     */
    fun inflateGameGlView() {
        if (emuView != null) return
        val inflater: LayoutInflater = layoutInflater
        val emuViewLayout = R.layout.emuview_gl_ext
        inflater.inflate(emuViewLayout, binding.EmulatorFrame)
        emuView =  findViewById<View>(R.id.EmulatorViewGL)

    }


    fun installationDIR(): String = mainRervice.getInstallationDIRPath()

    /**
     * Returns the app's native library directory, or a fixed data path if reading the application
     * info throws.
     */
    fun getLibDir(): String {
        var retval: String
        try {
            val info = this.applicationInfo
            retval = info.nativeLibraryDir
        } catch (e: Exception) {
            e.printStackTrace()
            retval = "/data/data/com.dranonor.mame4droid/lib"
        }
        return retval
    }

    /**
     * Logs the change and clears any pending transition animation.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("garsano","onConfigurationChanged-------------------------- $this")
        this.overridePendingTransition(0, 0) //resets the fading transition to nothing
        this.overridePendingTransition(0, 0)
    }


    /**
     * Reuses this activity for a new game. Statics and fields are reloaded from the intent, the
     * mask is shown again, and the same VIP gating as onCreate runs.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("garsano","onNewIntent-------------------------- $this")
        // The comparison must run before romname is overwritten below, so auto-archive stops only
        // when the rom actually changes.
        if (intent.getStringExtra("romname") != romname){
            shareViewModel.stopAtuoArchive()
        }

        // 清除上一局的一键技能数据
        oneKeySkills.clear()
        // Missing romname, layout, onekey and gameDefaultKeyName extras become empty strings,
        // while gamename, levelinfo and gameid may become null.
        romname = intent.getStringExtra("romname") ?: ""
        gamename = intent.getStringExtra("gamename")
        levelinfo = intent.getStringExtra("levelinfo")
        layout = intent.getStringExtra("layout") ?: ""
        onekey = intent.getStringExtra("onekey") ?: ""
        gameDefaultKeyName = intent.getStringExtra("gameDefaultKeyName") ?: ""
        gameid = intent.getStringExtra("gameid")
        res_dir = installationDIR()
        shareViewModel.initKeyMap(onekey,gameDefaultKeyName)
        Log.d("garsano", "传递过来的游戏信息--------- $gamename")

        Log.d("garsano", "传递过来的游戏信息--------- $romname")

        Log.d("garsano", "传递过来的选关信息-------- $levelinfo")

        Log.d("garsano", "传递过来按键布局---------- $layout")

        Log.d("garsano", "传递过来一键技能-----------：$onekey")

        Log.d("garsano", "传递过来游戏id-------------：$gameid")
        // The background mask covers the view until the next engine-ready event hides it.
        binding.viewBg.visibility = View.VISIBLE
        updateMAME4droid()
        startTime = System.currentTimeMillis()
        Log.d("garsano", "开始时间：$startTime")

        if(exitDialog!=null){
            exitDialog!!.dismiss()
        }

        if (!loginRervice.isVip()) {
            isruning = true
            showOpenVipDialog()
            if (appRervice.isMainFlavor()){
                checkShowRewordVideoAd()
            }
        } else {
            startGame()
        }

        Log.d("garsano", "onNewIntent--------------------- 游戏名字：$romname")
    }


    /**
     * Any of the four tool screens returning, whatever its result code, triggers an interstitial
     * request for non-VIP users.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (!loginRervice.isVip()){
            if (requestCode == ARCHIVE || requestCode == SELECT_LEVER || requestCode == ONE_KEY_SKILL|| requestCode == GOLDEN_FINGER){
                requestInterstitialAd()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        Log.d("garsano","onResume -----------------$this")
        // Order matters here. Skill keys are refreshed first; the game resumes only after engine
        // init; sound is closed while a non-VIP session is running; and the stop toggle resets
        // before the emulator resumes.
        shareViewModel.updateSkillKeysVisiable()
        if (isInit) {
            resumeGame()
        }
        if (isruning == true) {
            Emulator.closeSound()
        }
        isstop = false
        binding.btGameStop.setBackgroundResource(R.drawable.game_stop_btn)
        RunEmulatorhelper.resumeEmulator()
        NotificationHelper.removeNotification()
    }

    override fun onPause() {
        Log.d("garsano","onPause -----------------$this")
        super.onPause()
        // Pausing the emulator and auto-archive together keeps auto-archive from running while the
        // activity is hidden.
        RunEmulatorhelper.pauseEmulator()
        shareViewModel.pauseAtuoArchive()
    }

    override fun onStart() {
        Log.d("garsano","onStart----------------- $this")
        super.onStart()
    }

    /**
     * Unregisters from EventBus, restores the static key/press values, turns off AutoSize device
     * sizing, drops the frame's touch listener and closes the keyboard settings panel.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("garsano","执行销毁程序onDestroy---------------------------- $this")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        key = 9567
        press = 9568

        AutoSizeConfig.getInstance().setUseDeviceSize(false)
        val pv = findViewById<View>(R.id.EmulatorFrame)
        if (pv != null) {
            pv.setOnTouchListener(null)
        }

        shareViewModel.keyboardSettingsPanelClickBack()

    }


    private fun judgeLevele(): Boolean {
        // Cheat info is a "|"-separated list of "="-separated entries; trailing empty pieces are
        // dropped. For "a=b=1|c=d=0" the first entry's third field is "1", so the result is true;
        // with no "1" found, or no cheat info, it is false.
        val cheatInfo = Emulator.getCheatInfo()
        if (cheatInfo != null && cheatInfo.length > 0) {
            val cheats = cheatInfo.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in cheats.indices) {
                Log.d("garsano", "需要再次分割的数据：" + cheats[i])
                val dizi = cheats[i].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val dizi3 = dizi[2]
                if (dizi3 == "1") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Adds the minutes since startTime to the stored total. Starting 12 minutes ago with 30 stored
     * saves 42. It does nothing while startTime is zero.
     */
    fun saveGameDuration() {
        if (startTime != 0L){
            val nowTime = System.currentTimeMillis()
            val timeSpan = TimeUtils.getTimeSpan(nowTime, startTime, TimeConstants.MIN)
            val gameDuration = getGameDuration()
            SPUtils.getInstance().put(Confing.GAME_DURATION, timeSpan + gameDuration)
        }
    }

    fun clearGameDuration(){
        SPUtils.getInstance().put(Confing.GAME_DURATION,0L)
    }
    /**
     * Stored total of play minutes, 0 when nothing is saved yet.
     */
    fun getGameDuration(): Long {
        return SPUtils.getInstance().getLong(Confing.GAME_DURATION,0L)
    }

    /**
     * Saves local play time, then posts the session length for this game. Success and error do the
     * same thing: go to the main page when launched from the promotion source, close sound and
     * finish. So the activity stays open until the request completes.
     */
    override fun exitGame() {
        saveGameDuration()
        val nowMillis = System.currentTimeMillis()
        // With no start time, the current time is passed as both ends, so the reported difference
        // covers zero time.
        val timeDiff = TimeUtil.calculateTimeDifference(nowMillis, if (startTime != 0L) startTime else nowMillis)
        startTime = 0
        Log.d("garsano","游戏id："+ gameid)
        Log.d("garsano","时间："+ timeDiff)

        val map: MutableMap<String, String> = HashMap()
        map["gameId"] = gameid.toString()
        map["gameTime"] = timeDiff
        val mJsonObject = JSONObject(map)
        EasyHttp.post("/mobile/gameTimeSummary/saveGameTime")
            .upJson(mJsonObject.toString())
            .accessToken(true)
            .timeStamp(true).execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    if (sourceType == ConstData.TO_MAME4droid_FROM_PromotionActivity){
                        ARouter.getInstance().build("/main/MainPage").navigation()
                    }
                    Emulator.closeSound()
                    finish()
                }

                override fun onSuccess(response: String?) {
                    if (sourceType == ConstData.TO_MAME4droid_FROM_PromotionActivity){
                        ARouter.getInstance().build("/main/MainPage").navigation()
                    }
                    Emulator.closeSound()
                    finish()
                }
            })

    }

    /**
     * Clears the in-memory cache and then goes through the permission check, which leads to
     * startEngine.
     */
    override fun startGame() {
        CacheMemoryUtils.getInstance().clear()
        checkPermission()
    }

    /**
     * Pauses the running game and the auto-archive together; resumeGame below undoes both.
     */
    override fun pauseGame() {
        Emulator.pauseRuningGame()
        shareViewModel.pauseAtuoArchive()
    }

    override fun resumeGame() {
        Emulator.resumeRuningGame()
        shareViewModel.resumeAtuoArchive()
    }
}
