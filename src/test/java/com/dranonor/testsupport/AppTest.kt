package com.dranonor.testsupport

import android.os.Environment
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import gameserver.GameServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowEnvironment

/**
 * Base of the tests that start the program: the server stand-in runs, the app's base URL points at
 * it before App is created, and the libraries' static state (ARouter, utilcode) follows each new App.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTest {
    companion object {
        val server: GameServer by lazy { GameServer.start() }
    }

    @Before
    fun startApp() {
        System.setProperty("mame4droid.baseUrl", server.baseUrl())
        // as on a device; else the app's storage paths fall back to relative ones (the file system root)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        Utils.init(RuntimeEnvironment.getApplication())
        SPStaticUtils.clear()
    }

    @After
    fun resetRouter() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
