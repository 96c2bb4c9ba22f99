package com.dranonor.testsupport

import android.Manifest
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.mame4droid.Dialog.DialogProtocolReminder
import com.dranonor.mame4droid.R
import com.dranonor.mame4droid.WelcomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Waits for the app's navigation to the ARouter page at path and returns its Intent. */
fun AppTest.waitForPage(path: String): Intent {
    val postcard = ARouter.getInstance().build(path)
    LogisticsCenter.completion(postcard)
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitFor {
        intent = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == postcard.destination.name }
        intent != null
    }
    return intent!!
}

/** The launcher activity started, with its agreement agreed to. */
fun AppTest.welcome(): WelcomeActivity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    waitFor { activity.supportFragmentManager.findFragmentByTag("DialogProtocolReminder") != null }
    val agreement = activity.supportFragmentManager.findFragmentByTag("DialogProtocolReminder") as DialogProtocolReminder
    agreement.dialog!!.findViewById<View>(R.id.btn_agree)!!.performClick()
    return activity
}

/** How many requests to path the server stand-in has had with all the given fields (it counts for the whole run). */
fun AppTest.requests(path: String, vararg fields: Pair<String, String>): Int =
    AppTest.server.received(path).count { r -> fields.all { r.params[it.first] == it.second } }
