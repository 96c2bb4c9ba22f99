/*
 * Boots the app under Robolectric and follows WelcomeActivity through its agreement dialog.
 * Agreeing, with storage granted or denied, must lead to the splash ad after the expected server
 * requests; declining must finish the screen; the splash must survive recreation. Dialogs are
 * found by fragment tag once waitFor sees them added.
 */
package com.dranonor.mame4droid

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.ad_module.DialogSplashAd
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.mame4droid.Dialog.DialogProtocolReminder
import com.dranonor.testsupport.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WelcomeActivityTest : AppTest() {

    private fun agreementOf(activity: WelcomeActivity) =
        activity.supportFragmentManager.findFragmentByTag("DialogProtocolReminder") as DialogProtocolReminder

    @Test
    fun appBootsAndWelcomeShowsTheAgreement() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertTrue(ARouter.getInstance().build("/login/LoginService").navigation() is ILoginRouterService)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.findFragmentByTag("DialogProtocolReminder") != null }
        assertTrue(agreementOf(activity).dialog!!.isShowing)
    }

    @Test
    fun agreeingGoesOnToTheServersSplashAd() {
        // With storage granted up front, agreeing goes on without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.findFragmentByTag("DialogProtocolReminder") != null }
        agreementOf(activity).dialog!!.findViewById<TextView>(R.id.btn_agree)!!.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("DialogSplashAd") != null }
        // Both the version check and the game package request must reach the server before the
        // splash shows.
        assertTrue(server.received("/mobile/lmVersion/getUpdateVersionRegisterChannelCode").isNotEmpty())
        assertTrue(server.received("/mobile/game/getGamePackageAndImgInfo").isNotEmpty())
        assertTrue((activity.supportFragmentManager.findFragmentByTag("DialogSplashAd") as DialogSplashAd).dialog!!.isShowing)
    }

    @Test
    fun denyingStorageStillGoesOnToTheSplashAd() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.findFragmentByTag("DialogProtocolReminder") != null }
        agreementOf(activity).dialog!!.findViewById<TextView>(R.id.btn_agree)!!.performClick()
        // The shadow only records the request, so the test waits for it and then answers with code
        // 1 and a denial itself.
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor { activity.supportFragmentManager.findFragmentByTag("DialogSplashAd") != null }
    }

    @Test
    fun theSplashAdComesBackWithItsAdWhenTheScreenIsRecreated() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("DialogProtocolReminder") != null }
        agreementOf(controller.get()).dialog!!.findViewById<TextView>(R.id.btn_agree)!!.performClick()
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("DialogSplashAd") != null }
        // After recreation the splash must be restored with its ad, its countdown text reading
        // exactly "跳过 3".
        controller.recreate()
        val splash = controller.get().supportFragmentManager.findFragmentByTag("DialogSplashAd") as DialogSplashAd
        assertEquals("跳过 3", splash.dialog!!.findViewById<TextView>(R.id.countdown_view)!!.text.toString())
    }

    @Test
    fun decliningFinishes() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.findFragmentByTag("DialogProtocolReminder") != null }
        assertFalse(activity.isFinishing)
        agreementOf(activity).dialog!!.findViewById<TextView>(R.id.btn_disagree)!!.performClick()
        // No wait is needed: the disagree click must finish the screen at once.
        assertTrue(activity.isFinishing)
    }
}
