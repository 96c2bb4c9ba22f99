/*
 * Full-screen dimmed dialog that shows one ad image and routes taps on it. newInstance stores the
 * display type and the ad bean in the arguments. onStart sizes the window and the image from the
 * screen metrics, then loads the image. onClick decides by type whether to record a statistic,
 * follow the ad's jump, or just close.
 */
package com.dranonor.ad_module

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.dranonor.ad_module.bean.AdBean
import com.dranonor.ad_module.databinding.DialogAdBinding
import com.dranonor.ad_module.routeservice.AdRouterService
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.baselibrary.widget.dialog.BaseDialogFragment
import com.dranonor.statistics_library.StatisticsManager

class DialogAd : BaseDialogFragment<DialogAdBinding>(), View.OnClickListener {
    /**
     * newInstance puts both in the arguments, so a re-created dialog has them too.
     */
    val adData: AdBean by lazy { requireArguments().getSerializable("adData") as AdBean }
    val typeFrom: Int by lazy { requireArguments().getInt("typeFrom") }

    override fun initData() {
        binding?.btnClose?.setOnClickListener(this)
        binding?.adImage?.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window!!
            val params = window.attributes
            params.dimAmount = 0.6f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            //由窗口绘制系统栏背景
            params.flags =
                params.flags or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            val metrics = DisplayMetrics()
            // The window is stretched to the full screen size here, and the ad image then gets two
            // thirds of that width.
            activity?.windowManager?.defaultDisplay!!.getMetrics(metrics)
            //指定设置对话框宽高
            dialog.window?.setLayout(
                (metrics.widthPixels * 1).toInt(),
                (metrics.heightPixels * 1).toInt()
            )
            //明确设置参数
            window.attributes = params
            var lp = binding!!.adImage.layoutParams;
            lp.width = (metrics.widthPixels / 3) * 2;
            // Keeps the ad's aspect ratio: on a 1080-pixel-wide screen the width is 360*2 = 720,
            // so a 600x300 ad gets a height of 300*720/600 = 360. adData.width must not be zero.
            lp.height = adData.height * lp.width / adData.width
            binding!!.adImage.layoutParams = lp;
            dialog.setCancelable(isCancelable())
            //dialog背景透明显示
            window.setBackgroundDrawable(ColorDrawable(0))
            //Dialog位置摆放
            if (gravity != -1) {
                window.setGravity(gravity)
            }
            GlideInstance.glidecenterCrop(adData.advImg, binding!!.adImage)
        }
    }

    /**
     * The close button only dismisses. An image tap records a statistic for type 2 and only
     * dismisses for type 3; for every other type it follows the ad's jump before dismissing.
     */
    override fun onClick(v: View?) {
        if (v == binding?.btnClose) {
            dismiss()
        } else if (v == binding?.adImage) {
            if (typeFrom == 2) {
                StatisticsManager.adStatistics(adData.id);
            }
            if (typeFrom == 3) {
                dismiss()
            } else {
                AdRouterService.adJump(adData, requireActivity())
                dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(typeFrom: Int, adData: AdBean): DialogAd {
            val ad = DialogAd()
            ad.arguments = Bundle().apply {
                putInt("typeFrom", typeFrom)
                putSerializable("adData", adData)
            }
            return ad;
        }
    }

}
