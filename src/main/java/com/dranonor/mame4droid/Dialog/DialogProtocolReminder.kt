/*
 * Shows a full-screen consent dialog whose scrollable text links to the user and privacy agreement
 * pages, and reports the answer through agreeCallback. newInstance makes it uncancelable by back
 * press or outside touch. Only the agree or disagree button closes it, each passing true or false
 * before dismissing.
 */
package com.dranonor.mame4droid.Dialog

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.dranonor.baselibrary.widget.dialog.BaseDialogFragment
import com.dranonor.common.model.routeservice.IMineRouterService
import com.dranonor.mame4droid.databinding.DialogProtocolReminderBinding

class DialogProtocolReminder : BaseDialogFragment<DialogProtocolReminderBinding>() {

    var agreeCallback: ((agreeProtocol: Boolean) -> Unit)? = null
    /**
     * Resolved through ARouter when the dialog object is built; the cast throws if the route
     * yields no IMineRouterService.
     */
    val mineRouterService: IMineRouterService = ARouter.getInstance().build("/mine/MineService").navigation() as IMineRouterService

    override fun initData() {
        binding.content.movementMethod = ScrollingMovementMethod.getInstance()
        // A transparent highlight keeps a tapped link from showing a coloured background.
        binding.content.highlightColor = resources.getColor(android.R.color.transparent)
        // Each setClickSpan applies to the text appended just before it, so only the two bracketed
        // titles are tappable and each opens its own page.
        binding.content.text = SpanUtils.with(binding.content)
            .append("感谢您使用狸猫街机模拟器，为保护您的个人信息安全，在使用狸猫街机模拟器服务前，请仔细阅读并理解")
            .append("《用户协议》").setClickSpan(
                Color.parseColor("#5880FF"),
                false
            ) {
                mineRouterService.toUserProtocolPage()
            }
            .append("和").append("《隐私协议》").setClickSpan(
                Color.parseColor("#5880FF"),
                false
            ) {
                mineRouterService.toPrivacyProtocolPage()
            }
            .append("以了解我们在手机和使用您个人信息时所遵循的条款。")
            .appendLine().appendLine()
            .append("如果您同意，请点击“同意”开始接受我们的服务，我们尽力保护您的个人信息安全")
            .create()


        binding.btnAgree.setOnClickListener {
            // A null callback reports nothing, but the dialog still closes.
            agreeCallback?.invoke(true)
            dismissAllowingStateLoss()
        }

        binding.btnDisagree.setOnClickListener {
            agreeCallback?.invoke(false)
            dismissAllowingStateLoss()
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { window ->
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.CENTER)
        }
    }
    
    companion object {
        @JvmStatic
        fun newInstance(callback: ((agreeProtocol: Boolean) -> Unit)?) = DialogProtocolReminder().apply {
            isCancelable(false)
            isCanceledOnTouchOutside(false)
            agreeCallback = callback
        }
    }
}
