/*
 * Shows the account cancellation notice and, once the user confirms in a dialog, asks the login
 * service to cancel the account, logs out and closes the screen. onCreate inflates the binding,
 * then initView sets up the status bar, title bar and notice text and makes the activity the apply
 * button's click handler. The login service is fetched through ARouter when the activity object is
 * constructed, before onCreate runs, and the cast fails if navigation does not return an
 * ILoginRouterService.
 */
package com.dranonor.mine_module.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.baselibrary.widget.dialog.ConfirmDialogFragment
import com.dranonor.baselibrary.widget.titlebar.TitleBarConfig
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.mine_module.R
import com.dranonor.mine_module.databinding.ActivityAccountCancelBinding

@Route(path = "/mine/AccountCancelPage")
class AccountCancelActivity : AppCompatActivity(), View.OnClickListener {
    val loginRervice: ILoginRouterService =
        ARouter.getInstance().build("/login/LoginService").navigation()
                as ILoginRouterService
    private lateinit var binding: ActivityAccountCancelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lateinit, so it must be assigned here before initView and initTitleBar
        // read it.
        binding = ActivityAccountCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initObserve()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
        initTitleBar()
        // Each SpanUtils setter styles the line appended just before it, so the heading is large,
        // bold and black and the four numbered lines are gray.
        binding.content.text = SpanUtils.with(binding.content)
            .appendLine("注销说明").setFontSize(25,true).setForegroundColor(getColor(R.color.black)).setBold()
            .appendLine()
            .appendLine("1、账号申请注销后无法撤销，历史数据将清空无法恢复;").setForegroundColor(getColor(R.color.base_text_gray66))
            .appendLine("2、如用户是会员状态则会清空所有会员信息;").setForegroundColor(getColor(R.color.base_text_gray66))
            .appendLine("3、提交注销账号后我们将在48小时内清理数据。").setForegroundColor(getColor(R.color.base_text_gray66))
           .appendLine("4、数据未清理完成前当前账号无法再重新注册。").setForegroundColor(getColor(R.color.base_text_gray66))
            .create()
        binding.btnApplyAccountCancellation.setOnClickListener(this)
    }

    private fun initTitleBar() {
        binding.titleBar.setConfig(
            TitleBarConfig.Builder()
                .apply {
                    showBackBtn = true
                    showLeftText = false
                    showTitle = true
                    titleText = getString(R.string.account_cancellation)
                }
                .build(),
        )

        // Only index 0 closes the screen; every other index the title bar reports is ignored.
        binding.titleBar.setListener { i ->
            if (i == 0) {
                finish()
            }
        }
    }


    override fun onClick(v: View?) {
        // The activity handles clicks only for this button, so a reference comparison is enough to
        // pick it out.
        if (v==binding.btnApplyAccountCancellation){
            val dialog = ConfirmDialogFragment.newInstance()
                .apply {
                    isCancelOutside = true
                    title = "我已查看说明，确认注销"
                    leftClicks("取消", true) {}
                    // The cancel request, logout and finish run in this order, and only after the
                    // user taps the confirm button.
                    rightClicks("注销", true) {
                       loginRervice.accountCancel()
                        loginRervice.logOut()
                        this@AccountCancelActivity.finish()
                    }
                }
            // Drop any confirm dialog that is still attached before showing a new one
            val transaction = this.supportFragmentManager.beginTransaction()
            val previous: Fragment? = this.supportFragmentManager.findFragmentByTag("confirm_dialog")
            if (previous != null) {
                transaction.remove(previous)
            }
            // The dialog is shown through a back-stack transaction, so popping the back stack also
            // removes it.
            transaction.addToBackStack(null)
            dialog.show(transaction, "confirm_dialog")
        }
    }

    fun initObserve() {

    }
}
