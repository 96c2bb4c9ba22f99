/*
 * Shows a VIP-trial variant of the watch-video dialog, with left and right action buttons and an
 * image close button. Callbacks are stored through leftClicks, rightClicks and closeClicks, and
 * init wires them when the view is created. The companion show method bundles that setup with a
 * transaction that replaces any earlier copy. As in the plain dialog, each resume closes the
 * dialog for a VIP user. Unlike the plain dialog, the close button works even without a callback.
 */
package com.dranonor.mame4droid.Dialog

import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.mame4droid.R

/**
 * 描述: 自定义的对话框（左右好）: 看视频 体验VIP
 */
class ConfirmWatchVideoTryVipDialog : DialogFragment() {

    var title: String? = null
    private var titleTv: TextView? = null

    var message: String? = null
    private var messageTv: TextView? = null

    var leftValue: String? = null
    private var leftButton: TextView? = null

    var rightValue: String? = null
    private var rightButton: TextView? = null

    private var closeButton: ImageView? = null

    var cancelOutside: Boolean = true

    var leftButtonDismissAfterClick: Boolean = true
    var rightButtonDismissAfterClick: Boolean = true

    private var leftClicks: (() -> Unit)? = null
    private var rightClicks: (() -> Unit)? = null

    private var closeClicks: (() -> Unit)? = null

    /**
     * Resolved by route path when the object is constructed; the cast throws if the route yields
     * null or a non-matching type.
     */
    val loginRouterService: ILoginRouterService =
        ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_Material_Dialog_Alert
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs after onCreateView, so the cancelOutside value applied in init is overwritten and the
     * dialog stays non-cancellable.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain a view with id btn_close that is an ImageView, or the cast here
        // throws.
        val view = inflater.inflate(R.layout.dialog_confirm_watch_video_ad_add_vip, container)
        titleTv = view.findViewById<View>(R.id.dialog_title) as TextView?
        leftButton = view.findViewById<View>(R.id.left_btn) as TextView?
        rightButton = view.findViewById<View>(R.id.right_btn) as TextView?
        closeButton = view.findViewById<View>(R.id.btn_close) as ImageView?
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        // Callbacks must already be stored, since init only reads them once at this point.
        init()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Because dismissal allows state loss, it still proceeds if the host has already saved its
        // state.
        if(loginRouterService.isVip()){
            //是会员
            dismissAllowingStateLoss()
        }
    }

    private fun init() {
        // This only has an effect until onStart sets cancellable to false.
        dialog?.setCancelable(cancelOutside)
        title?.let {
            titleTv?.visibility = View.VISIBLE
            titleTv?.text = this.title
        }
        leftClicks?.also { onClick ->
            leftButton?.text = leftValue
            leftButton?.visibility = View.VISIBLE
            leftButton?.setOnClickListener {
                onClick.invoke()
                if (leftButtonDismissAfterClick) {
                    dismissAllowingStateLoss()
                }
            }
        }
        // The right button's visibility is not set here, so it depends on the layout; its text is
        // the key from rightClicks.
        rightClicks?.also { onClick ->
            rightButton?.text = this.rightValue
            rightButton?.setOnClickListener {
                onClick.invoke()
                if (rightButtonDismissAfterClick) {
                    dismissAllowingStateLoss()
                }
            }
        }
        // The close listener is always set, even when closeClicks is null. It dismisses first and
        // then invokes the callback, if there is one.
        closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
            closeClicks?.invoke()
        }
    }

    fun leftClicks(
        key: String = "取消",
        dismissAfterClick: Boolean = true,
        callback: () -> Unit) {
        leftValue = key
        leftButtonDismissAfterClick = dismissAfterClick
        leftClicks = callback
    }

    fun rightClicks(
        key: String = "确定",
        dismissAfterClick: Boolean = true,
        callback: () -> Unit) {
        rightValue = key
        rightButtonDismissAfterClick = dismissAfterClick
        rightClicks = callback
    }

    /**
     * This takes a nullable callback, so show can pass null and the close button still dismisses
     * the dialog.
     */
    fun closeClicks(
        callback: (() -> Unit)?
    ) {
        closeClicks = callback
    }

    companion object {

        fun newInstance(): ConfirmWatchVideoTryVipDialog {
             return ConfirmWatchVideoTryVipDialog()
        }

        /**
         * Builds a dialog, registers the given keys, dismiss flags and callbacks, then shows it on
         * the caller's manager; the created dialog is not returned.
         */
        fun show(
            fragmentManager: FragmentManager,
            leftKey: String,
            leftDismissAfterClick: Boolean,
            leftCallback: () -> Unit,
            rightKey: String,
            rightDismissAfterClick: Boolean,
            rightCallback: () -> Unit,
            closeCallback: (() -> Unit)?
        ){
            // The callbacks are applied before show, so init finds them when the view is created.
            val dialog = ConfirmWatchVideoTryVipDialog.newInstance()
                .apply {
                    leftClicks(leftKey, leftDismissAfterClick, leftCallback)
                    rightClicks(rightKey, rightDismissAfterClick, rightCallback)
                    closeClicks(closeCallback)
                }
            //此处一定要注意使用getFragmentManager()还是getSupportFragmentManager()
            val ft = fragmentManager.beginTransaction()
            // Any earlier dialog under this tag is removed in the same transaction, so at most one
            // copy stays in this manager.
            val prev = fragmentManager.findFragmentByTag("ConfirmWatchVideoTryVipDialog")
            if (prev != null) {
                ft.remove(prev)
            }
            // With a back-stack entry, a back press reverses the transaction and removes the
            // dialog.
            ft.addToBackStack(null)
            dialog.show(ft, "ConfirmWatchVideoTryVipDialog")
        }


    }
}
