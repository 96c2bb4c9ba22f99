/*
 * Drives the Mine tab end to end against the test server: logging out, cancelling the account, and
 * the About Us page's update check and privacy agreement. A test that needs a user first logs in
 * through the real login page with logInAs. It then opens the tab in a host activity and clicks
 * rows and confirm dialogs. Finally it checks both the views and the requests the server received.
 * The confirm dialog is looked up by its tag in the FragmentManager that showed it, so confirm
 * must get the fragment's child manager or the activity's own manager.
 */
package com.dranonor.mine_module

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.dranonor.baselibrary.widget.dialog.ConfirmDialogFragment
import com.dranonor.login_module.login.LoginActivity
import com.dranonor.mine_module.routeservice.MineRouterService
import com.dranonor.mine_module.ui.AboutUsActivity
import com.dranonor.mine_module.ui.AccountCancelActivity
import com.dranonor.mine_module.webview.WebviewActivity
import com.dranonor.testsupport.AppTest
import com.dranonor.testsupport.clickRow
import com.dranonor.testsupport.latestToast
import com.dranonor.testsupport.logIn
import com.dranonor.testsupport.loginService
import com.dranonor.testsupport.openMineTab
import com.dranonor.testsupport.settle
import com.dranonor.testsupport.startedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class MineTest : AppTest() {

    private fun logInAs(phone: String) {
        // Navigating to the login route only records a started Intent; startedActivity then builds
        // the activity from it so logIn can fill in the form.
        ARouter.getInstance().build("/login/LoginPage").navigation()
        logIn(startedActivity(LoginActivity::class.java), phone)
    }

    private fun confirm(manager: FragmentManager) {
        // The cast fails unless a ConfirmDialogFragment with this tag is in the manager; settling
        // afterwards lets the positive button's handler and its posted work run.
        val dialog = (manager.findFragmentByTag("confirm_dialog") as ConfirmDialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun logOutReturnsToTheDeviceUser() {
        logInAs("13800000011")
        val mine = openMineTab()
        // Device logins are counted before logging out because the server keeps requests for the
        // whole run, so only the increase of one belongs to this test.
        val devices = server.received("/mobile/member/loginByUserCode").size
        mine.requireView().findViewById<View>(R.id.quick)!!.performClick()
        settle()
        confirm(mine.childFragmentManager)
        // Logging out is followed by a new device login whose answer arrives on another thread, so
        // the test polls until user info is stored again.
        waitFor { loginService().getUserInfoToJson() != null }
        assertFalse(loginService().isLogined())
        assertEquals(devices + 1, server.received("/mobile/member/loginByUserCode").size)
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.btn_login_and_register)!!.visibility)
    }

    @Test
    fun accountCancellationCallsTheServerAndLogsOut() {
        logInAs("13800000012")
        assertTrue(server.hasAccount("13800000012"))
        clickRow(openMineTab().requireView(), "账号注销")
        val page = startedActivity(AccountCancelActivity::class.java)
        page.findViewById<View>(R.id.btn_apply_account_cancellation)!!.performClick()
        settle()
        confirm(page.supportFragmentManager)
        // The cancel page is already finishing right after the confirm, before the server has
        // removed the account.
        assertTrue(page.isFinishing)
        waitFor { !server.hasAccount("13800000012") }
        assertFalse(loginService().isLogined())
    }

    @Test
    fun aboutUsChecksForUpdatesAndOpensTheAgreements() {
        clickRow(openMineTab().requireView(), "关于我们")
        val about = startedActivity(AboutUsActivity::class.java)
        val page = about.window.decorView
        assertEquals(AppUtils.getAppVersionName(), page.findViewById<TextView>(R.id.version_code)!!.text.toString())
        clickRow(page, "版本更新")
        waitFor { latestToast() == "当前已是最新版本" }

        // A version code one above the app's own makes the same row show an update dialog instead
        // of the toast; finally restores version 1 so later tests in the run see no update.
        server.offerVersion(AppUtils.getAppVersionCode() + 1)
        try {
            clickRow(page, "版本更新")
            waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        } finally {
            server.offerVersion(1)
        }

        clickRow(page, "隐私政策")
        val webView = startedActivity(WebviewActivity::class.java).findViewById<WebView>(R.id.webview)!!
        val url = MineRouterService.api + "/lmAgreement/getAgreementHtml?agreementType=1&channelSignId=1"
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Finishing the page load by hand makes the page's WebViewClient inject the user info
        // script, which the last assertion checks by its prefix.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.startsWith("javascript:init_user_info('"))
    }
}
