/*
 * Robolectric tests of the login page against the AppTest server. They cover a code login started
 * from the mine tab, a login held back while the agreement is unticked or the code is wrong, and
 * the event a VIP-prompted login posts. The class subscribes itself to EventBus to collect
 * WatchVideoAdTryVipEvent positions. It registers only inside the test that needs them and always
 * unregisters in finally.
 */
package com.dranonor.login_module

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.common.model.Event.WatchVideoAdTryVipEvent
import com.dranonor.login_module.login.LoginActivity
import com.dranonor.mame4droid.service.GameService
import com.dranonor.testsupport.AppTest
import com.dranonor.testsupport.latestToast
import com.dranonor.testsupport.loginService
import com.dranonor.testsupport.logIn
import com.dranonor.testsupport.openMineTab
import com.dranonor.testsupport.settle
import com.dranonor.testsupport.startedActivity
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    /**
     * Filled by onTryVip only while this instance is registered with EventBus.
     */
    private val tryVipEvents = ArrayList<String>()

    @Subscribe
    fun onTryVip(event: WatchVideoAdTryVipEvent) {
        tryVipEvents.add(event.clickPosition)
    }

    @Test
    fun logsInFromTheMineTabWithTheIssuedCode() {
        val mine = openMineTab().requireView()
        mine.findViewById<View>(R.id.btn_login_and_register)!!.performClick()
        val login = startedActivity(LoginActivity::class.java)

        logIn(login, "13800000001")
        // After logIn the test expects a success toast and the send-code button locked in its
        // countdown. It also expects the access token copied into EasyHttp's common headers,
        // GameService started, and the mine tab showing the number instead of the login button.
        assertEquals("登录成功", latestToast())
        settle(1000)
        assertEquals("60 秒", login.binding.bntSendVerificationCode.text.toString())
        assertFalse(login.binding.bntSendVerificationCode.isClickable)
        val service = loginService()
        assertTrue(service.isLogined())
        assertEquals(service.getAccessToken(), EasyHttp.getInstance().commonHeaders.headersMap["accessToken"])
        assertEquals(GameService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        assertEquals("13800000001", mine.findViewById<TextView>(R.id.phone_number)!!.text.toString())
        assertEquals(View.GONE, mine.findViewById<View>(R.id.btn_login_and_register)!!.visibility)
    }

    @Test
    fun loginKeepsThePageOnAnUntickedAgreementOrAWrongCode() {
        ARouter.getInstance().build("/login/LoginPage").navigation()
        val login = startedActivity(LoginActivity::class.java)
        login.binding.loginPhoneNumber.setText("13800000002")
        login.binding.loginPassword.setText("000000")
        // The request count is read first, so the unticked-agreement click can be shown to send
        // nothing.
        val logins = server.received("/mobile/member/loginByPwd").size
        login.binding.bntLogin.performClick()
        settle()
        assertEquals(login.getString(R.string.please_check_greement_first), latestToast())
        assertEquals(logins, server.received("/mobile/member/loginByPwd").size)

        // With the agreement ticked the request goes out, but the wrong code keeps the page open
        // and the user logged out.
        login.binding.checkHaveReadAndAgree.isChecked = true
        login.binding.bntLogin.performClick()
        waitFor { latestToast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertFalse(loginService().isLogined())
    }

    @Test
    fun aVipPromptsLoginPostsItsTryVipEvent() {
        EventBus.getDefault().register(this)
        try {
            // Opening the page with sourceType 1 must make the finished login post exactly one
            // event, whose click position is checked.
            ARouter.getInstance().build("/login/LoginPage").withInt("sourceType", 1).navigation()
            logIn(startedActivity(LoginActivity::class.java), "13800000003")
            assertEquals(listOf("弹框"), tryVipEvents)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
