package com.dranonor.testsupport

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.login_module.login.LoginActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Helpers of the login, Mine, pay and feedback tests. */

fun loginService() = ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService

/** Lets posted work, layout passes and short delays (click debouncing) run. */
fun settle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Text of the last toast (utilcode's ToastUtils shows it in a view of its own). */
fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The Mine tab as MainPageAdapter gets it, hosted in a plain activity. */
fun openMineTab(): Fragment {
    val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val mine = ARouter.getInstance().build("/mine/MinePage").navigation() as Fragment
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
    settle()
    return mine
}

/** Launches the next activity the program started, which must be of the given class. */
fun <T : Activity> startedActivity(cls: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(cls.name, intent.component?.className)
    return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
}

/** Clicks the row of the list under root that shows text. */
fun clickRow(root: View, text: String) {
    settle()
    val found = ArrayList<View>()
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    var row = found.first()
    while (row.parent !is RecyclerView) row = row.parent as View
    row.performClick()
    settle()
}

/** Logs in on the login page with the code the stand-in issues; the page closes. */
fun AppTest.logIn(login: LoginActivity, phone: String) {
    login.binding.loginPhoneNumber.setText(phone)
    login.binding.bntSendVerificationCode.performClick()
    waitFor { !login.binding.bntSendVerificationCode.isClickable }
    login.binding.loginPassword.setText(AppTest.server.smsCode(phone))
    login.binding.checkHaveReadAndAgree.isChecked = true
    login.binding.bntLogin.performClick()
    waitFor { login.isFinishing }
}
