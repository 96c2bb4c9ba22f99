/*
 * Splash-screen ad dialog that fills the screen, shows an ad image and counts down before moving
 * on to the main page. initData starts the countdown from the ad's own duration. When the
 * countdown ends or the image is tapped, the main route is opened and the hosting activity is
 * finished. Tapping the countdown only calls the optional skip callback and leaves navigation to
 * whoever supplied it.
 */
package com.dranonor.ad_module

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.ad_module.bean.AdBean
import com.dranonor.ad_module.databinding.DialogSplashAdBinding
import com.dranonor.ad_module.routeservice.AdRouterService
import com.dranonor.ad_module.ui.CountDownView
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.baselibrary.widget.dialog.BaseDialogFragment

class DialogSplashAd() :
    BaseDialogFragment<DialogSplashAdBinding>(), View.OnClickListener {
    // The ad is kept in the arguments, so a re-created dialog shows it again. The callbacks
    // cannot be kept: after a re-creation, skip waits for the countdown.
    val adInfo: AdBean by lazy { requireArguments().getSerializable("adInfo") as AdBean }
    var clickSkip: (() -> Unit)? = null
    var clickAd: (() -> Unit)? = null

    /**
     * With the no-argument constructor alone, no arguments are set, and requireArguments would
     * throw when adInfo is read.
     */
    constructor(adInfo: AdBean, clickSkip: (() -> Unit)? = null, clickAd: (() -> Unit)? = null) : this() {
        arguments = Bundle().apply { putSerializable("adInfo", adInfo) }
        this.clickSkip = clickSkip
        this.clickAd = clickAd
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        val window = dialog?.window
        if (window != null) {
            // Gravity is set by changing the attributes object in place, before setLayout makes
            // the window full-screen.
            window.attributes.gravity = Gravity.BOTTOM

            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        GlideInstance.glidecenterCrop(adInfo.advImg, binding!!.adImage)
    }

    override fun initData() {
        binding?.countdownView?.setOnClickListener(this)
        binding?.adImage?.setOnClickListener(this)
        binding?.countdownView?.setCountDownTimerListener(object :
            CountDownView.CountDownTimerListener {
            override fun onStartCount() {
            }

            override fun onFinishCount() {
                toMainActivity()
                requireActivity().finish()
            }
        })
        // advIndexTime is in seconds; for example, 5 gives 5000 ms.
        binding?.countdownView?.start(adInfo.advIndexTime * 1000L)

    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.countdownView?.cancel()
    }

    private fun toMainActivity() {
        ARouter.getInstance().build("/main/MainPage").navigation()
        requireActivity().overridePendingTransition(0, 0)
    }

    /**
     * On an image tap the main page is opened before the ad's jump, then the activity is finished,
     * and only after that does clickAd run.
     */
    override fun onClick(v: View?) {
        if (v == binding?.countdownView) {
            clickSkip?.invoke()
        } else if (v == binding?.adImage) {
            toMainActivity()
            AdRouterService.adJump(adInfo, requireActivity())
            requireActivity().finish()
            clickAd?.invoke()
        }
    }
}
