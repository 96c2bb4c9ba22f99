/*
 * Login screen where a phone number and verification code are submitted through loginVm. Its
 * LiveData drives the code button's countdown text and reports the login outcome. ARouter injects
 * the launcher's sourceType extra, and after a successful login that value picks which
 * WatchVideoAdTryVipEvent label is posted on EventBus before the screen closes. initView must run
 * before any click, since it creates loginVm and attaches the listeners.
 */
package com.dranonor.login_module.login

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.baselibrary.widget.ui.BaseVmActivity
import com.dranonor.common.model.Event.WatchVideoAdTryVipEvent
import com.dranonor.login_module.R
import com.dranonor.login_module.databinding.ActivityLoginBinding
import com.dranonor.network_library.api.bean.LoginResultBean
import org.greenrobot.eventbus.EventBus

@Route(path = "/login/LoginPage")
class LoginActivity : BaseVmActivity<LoginViewModel, ActivityLoginBinding>(),
    View.OnClickListener {
    /**
     * Values a caller may pass as the sourceType extra; each one picks the label of the event
     * posted after a successful login.
     */
    companion object {
        /** 观看广告试用会员确认弹框 */
        const val CONFIRM_WATCH_AD_TRY_VIP_DIALOG = 1

        /** 从开通会员遮罩页跳转登录页 */
        const val OPEN_VIP_MASK_DIALOG = 2

        /** 从一键技能页跳转登录页 */
        const val ONE_KEY_SKILL = 3

        /** 从金手指页跳转登录页 */
        const val GOLDEN_FINGER = 4

        /** 从选关页跳转登录页 */
        const val SELECT_LEVEL = 5
    }

    /**
     * Exposed as a plain field so the ARouter injector can assign it from the intent; it stays -1
     * when no extra is given, and then no event is posted on success.
     */
    @JvmField
    var sourceType = -1
    override fun setVmFactory(): ViewModelProvider.Factory {
        // Each call builds a new factory around a fresh LoginRepository.
        return LoginVmFactory(LoginRepository())
    }

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().init()

        binding.apply {
            bntLogin.setOnClickListener(this@LoginActivity)
            bntSendVerificationCode.setOnClickListener(this@LoginActivity)
            btnBack.setOnClickListener(this@LoginActivity)


            goPrivacyProtocol.setOnClickListener(this@LoginActivity)
            goUserProtocol.setOnClickListener(this@LoginActivity)
            goDisclaimersLeft.setOnClickListener(this@LoginActivity)
            goDisclaimersRight.setOnClickListener(this@LoginActivity)
        }

        // This reference is obtained without the custom factory and is kept apart from viewModel,
        // which handles the agreement links below.
        loginVm = ViewModelProvider(this).get(
            LoginViewModel::class.java
        )

        // The string is either a status word or the remaining seconds: "start" disables the
        // button, values such as "59" then show as "59 秒", and "end" re-enables it and restores
        // its label.
        loginVm.verificationCode.observe(
            this
        ) { s ->
            if (s != null) {
                when (s) {
                    "err" -> {
                        ToastUtils.showLong("发送验证码失败")
                        return@observe
                    }
                    "start" -> {
                        binding.bntSendVerificationCode.isClickable = false
                        ToastUtils.showLong("发送验证码成功")
                        return@observe
                    }
                    "end" -> {
                        binding.bntSendVerificationCode.isClickable = true
                        binding.bntSendVerificationCode.setText(R.string.send_verification_code)
                        return@observe
                    }
                }
            }
            // Reached only for values other than the three status words.
            binding.bntSendVerificationCode.text = "$s 秒"
        }

        loginVm.loginResult.observe(
            this
        ) { loginBean: LoginResultBean ->
            if (loginBean.isSuccess()) {
                // For example, sourceType 4 posts the event labelled with the golden finger page
                // text; a value outside 1 to 5 posts nothing.
                when (sourceType) {
                    CONFIRM_WATCH_AD_TRY_VIP_DIALOG ->
                        EventBus.getDefault().post(WatchVideoAdTryVipEvent("弹框"))

                    OPEN_VIP_MASK_DIALOG ->
                        EventBus.getDefault().post(WatchVideoAdTryVipEvent("游戏遮罩页"))

                    ONE_KEY_SKILL ->
                        EventBus.getDefault().post(WatchVideoAdTryVipEvent("一键技能页"))

                    GOLDEN_FINGER ->
                        EventBus.getDefault().post(WatchVideoAdTryVipEvent("金手指页"))

                    SELECT_LEVEL ->
                        EventBus.getDefault().post(WatchVideoAdTryVipEvent("选关页"))
                }
                // The screen still shows the server message below after finish(), so it appears on
                // both success and failure.
                finish()
            }
            ToastUtils.showLong(loginBean.msg)
        }
    }

    /**
     * lateinit, so it must be assigned in initView before onClick reads it.
     */
    private lateinit var loginVm: LoginViewModel
    override fun onClick(v: View?) {
        // Runs on every click, before the clicked view is matched, including back and the
        // agreement links.
        loginVm.getGamePackageInfo()
        binding.apply {
            when (v) {
                //登录和注册
                bntLogin -> {
                    // Only login is gated by the agreement checkbox; sending a code needs no
                    // consent here.
                    if (!checkHaveReadAndAgree.isChecked) {
                        ToastUtils.showLong(R.string.please_check_greement_first)
                        return
                    }
                    val phoneNumber = loginPhoneNumber.text.toString().trim()
                    // The password field carries the verification code; both inputs are trimmed.
                    val verificationCode = loginPassword.text.toString().trim()
                    loginVm.loginOrRegister(phoneNumber, verificationCode)
                }
                //发送验证码
                bntSendVerificationCode -> {
                    // Unlike login, this passes the phone number untrimmed.
                    loginVm.getVerificationCode(binding.loginPhoneNumber.text.toString())
                }
                btnBack -> {
                    finish()
                }

                //跳转到隐私协议
                goPrivacyProtocol -> {
                    viewModel.toPrivacyProtocolPage()
                }
                //跳转到用户服务协议
                goUserProtocol -> {
                    viewModel.toUserProtocolPage()
                }
                //跳转到特别声明 - 左
                goDisclaimersLeft -> {
                    viewModel.toDisclaimerslPage()
                }
                //跳转到特别声明 - 右
                goDisclaimersRight -> {
                    viewModel.toDisclaimerslPage()
                }
            }
        }
    }

}
