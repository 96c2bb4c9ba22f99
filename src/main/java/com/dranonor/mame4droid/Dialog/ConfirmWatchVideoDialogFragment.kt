/*
 * Shows a confirmation dialog for watching a video, with an optional title and optional left,
 * right and close actions. The caller registers callbacks through leftClicks, rightClicks and
 * closeClicks before the view is created. onCreateView then inflates the layout and calls init,
 * which attaches those callbacks to the buttons. Each time the dialog resumes, it closes itself if
 * the login service reports that the user is a VIP.
 */
package com.dranonor.mame4droid.Dialog

import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.mame4droid.R

/**
 * 描述: 自定义的对话框（左右好）
 */
class ConfirmWatchVideoDialogFragment : DialogFragment() {

    var title: String? = null
    private var titleTv: TextView? = null

    var message: String? = null
    private var messageTv: TextView? = null

    var leftValue: String? = null
    private var leftButton: TextView? = null

    var rightValue: String? = null
    private var rightButton: TextView? = null

    private var closeButton: TextView? = null

    var cancelOutside: Boolean = true

    var leftButtonDismissAfterClick: Boolean = true
    var rightButtonDismissAfterClick: Boolean = true

    private var leftClicks: (() -> Unit)? = null
    private var rightClicks: (() -> Unit)? = null

    private var closeClicks: (() -> Unit)? = null

    /**
     * The service is looked up by route path when the fragment is constructed, so the route must
     * already be registered. The cast throws if navigation yields null or another type.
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

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateView and init, so whatever cancelOutside was, the dialog
        // finally cannot be cancelled by back press or by an outside touch.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_confirm_watch_video_ad, container)
        titleTv = view.findViewById<View>(R.id.dialog_title) as TextView?
        leftButton = view.findViewById<View>(R.id.left_btn) as TextView?
        rightButton = view.findViewById<View>(R.id.right_btn) as TextView?
        closeButton = view.findViewById<View>(R.id.btn_close) as TextView?
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the inflated layout's own shape show instead of the
        // theme's dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        // init reads the fields that the click-setters fill, so those setters must be called
        // before the fragment's view is created.
        init()
        return view
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so a user who becomes a VIP elsewhere sees the dialog
        // close when they return.
        if(loginRouterService.isVip()){
            //是会员
            dismissAllowingStateLoss()
        }
    }

    private fun init() {
        // This value holds only until onStart resets it to false.
        dialog?.setCancelable(cancelOutside)
        title?.let {
            titleTv?.visibility = View.VISIBLE
            titleTv?.text = this.title
        }
        // The left button is shown only when a callback was registered; without one, its
        // visibility is whatever the layout declares.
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
        // Unlike the left button, visibility is not changed here, so the layout decides whether
        // the right button shows.
        rightClicks?.also { onClick ->
            rightButton?.text = this.rightValue
            rightButton?.setOnClickListener {
                onClick.invoke()
                if (rightButtonDismissAfterClick) {
                    dismissAllowingStateLoss()
                }
            }
        }
        // The close button gets a listener only when a callback was given; its callback runs
        // first, then the dialog dismisses.
        closeClicks?.also { onClick ->
            closeButton?.setOnClickListener {
                onClick.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * For example, leftClicks("Later", false) { log() } runs log() on tap and keeps the dialog
     * open.
     */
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

    fun closeClicks(
        callback: () -> Unit) {
        closeClicks = callback
    }

    companion object {
        fun newInstance(): ConfirmWatchVideoDialogFragment {
             return ConfirmWatchVideoDialogFragment()
        }
    }
}
