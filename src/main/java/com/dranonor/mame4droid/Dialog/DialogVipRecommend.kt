/*
 * Shows a full-screen dialog offering a VIP purchase, a free VIP trial by watching a video ad, or
 * starting the game, on behalf of the IGameController that hosts it. It subscribes to EventBus
 * from onCreate until onDestroy and switches AutoSize to device size over the same span. On each
 * resume it refreshes the ad button's state from the remaining free trials. If the user is already
 * VIP, it starts the game and closes itself. The back key asks the controller to exit the game
 * instead of dismissing the dialog.
 */
package com.dranonor.mame4droid.Dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.baselibrary.widget.dialog.BaseDialogFragment
import com.dranonor.common.model.Event.TryFreeVipTimesLimit
import com.dranonor.common.model.Event.WatchVideoAdTryVipEvent
import com.dranonor.common.model.routeservice.IAppRouterService
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.common.model.routeservice.IMineRouterService
import com.dranonor.mame4droid.MAME4droid
import com.dranonor.mame4droid.databinding.DialogVipRecommendBinding
import com.dranonor.mame4droid.inf.IGameController
import me.jessyan.autosize.AutoSizeConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * VIP推荐
 */
class DialogVipRecommend : BaseDialogFragment<DialogVipRecommendBinding>(), View.OnClickListener, DialogInterface.OnKeyListener {

    var mGameController: IGameController? = null

    /**
     * All three router services are resolved through ARouter when the dialog object is built, and
     * each cast throws if its route gives no matching service.
     */
    val loginRouterService: ILoginRouterService = ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService
    val mineRouterService: IMineRouterService = ARouter.getInstance().build("/mine/MineService").navigation() as IMineRouterService
    val appRervice: IAppRouterService = ARouter.getInstance().build("/app/AppService").navigation() as IAppRouterService

    override fun initData() {
        binding.apply {
            openVip.setOnClickListener(this@DialogVipRecommend)
            startGame.setOnClickListener(this@DialogVipRecommend)
            watchVideoGetVip.setOnClickListener(this@DialogVipRecommend)
            // The video-ad button shows only in the main flavor, and only for a user who is not
            // VIP.
            watchVideoGetVip.visibility = if (appRervice.isMainFlavor()) {
                if (loginRouterService.isVip()) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Selected means no free trials remain; onEvent sets the same state when the limit event
        // arrives.
        binding.watchVideoGetVip.isSelected = !loginRouterService.hasFreeVipTimes()

        // Because this runs on every resume, a user who holds VIP when the dialog returns to the
        // front goes straight into the game.
        if(loginRouterService.isVip()) {
            mGameController?.startGame()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A re-created dialog takes the game screen that hosts it as its controller.
        mGameController = mGameController ?: activity as? IGameController
        AutoSizeConfig.getInstance().isUseDeviceSize = true

        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AutoSizeConfig.getInstance().isUseDeviceSize = false
        // Clears MAME4droid.isruning whenever the dialog is destroyed, whichever button closed it.
        MAME4droid.isruning = false

        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()

        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        dialog?.window?.run {
            attributes.gravity = Gravity.BOTTOM
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        // Set in onStart so the back key reaches onKey, which consumes it.
        dialog?.setOnKeyListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TryFreeVipTimesLimit) {
        binding.watchVideoGetVip.isSelected = true
    }

    override fun onClick(v: View?) {
        binding.run {
            when(v) {
                openVip -> {
                    mineRouterService.toPayPage("广告弹窗", "")
                }
                startGame -> {
                    mGameController?.startGame()
                    dismissAllowingStateLoss()
                }
                watchVideoGetVip -> {
                    // With no free trials left it shows a toast and leaves onClick without posting
                    // the event or opening login.
                    if(!loginRouterService.hasFreeVipTimes()) {
                        ToastUtils.showLong("观看次数已达上限")
                        return
                    }

                    if(loginRouterService.isLogined()) {
                        // A logged-in user's request goes out as an event tagged with its source;
                        // a guest is sent to the login page instead.
                        EventBus.getDefault().post(WatchVideoAdTryVipEvent("游戏遮罩页"))
                    } else {
                        ARouter.getInstance().build("/login/LoginPage").withInt("sourceType", 1).navigation()
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(gameController: IGameController) = DialogVipRecommend().apply {
            mGameController = gameController
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Both the down and up events are consumed, but only the up event calls exitGame, so
            // one press exits once.
            if (event?.action == KeyEvent.ACTION_UP) mGameController?.exitGame()
            return true
        }
        return false
    }

}
