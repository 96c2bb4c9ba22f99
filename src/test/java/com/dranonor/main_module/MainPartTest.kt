package com.dranonor.main_module

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.main_module.game.GameManager
import com.dranonor.main_module.utill.SpSettings
import com.dranonor.testsupport.AppTest
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/**
 * Base of the main part's tests: storage is mounted, the local game list starts empty, and the
 * routes of parts not yet in the build ("/mine/MinePage", "/mame4droid/MAME4droid") answer with
 * plain classes, so navigating to them can be seen.
 */
abstract class MainPartTest : AppTest() {
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun prepareMain() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        GameManager.localGamesData = SpSettings.getLocalGames()
        GameManager.isBiosUpdated = false
        routeIfMissing("/mine/MinePage", RouteType.FRAGMENT, androidx.fragment.app.Fragment::class.java)
        routeIfMissing("/mame4droid/MAME4droid", RouteType.ACTIVITY, Activity::class.java)
    }

    @After
    fun closeActivities() {
        started.asReversed().forEach { it.pause().stop().destroy() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun routeIfMissing(path: String, type: RouteType, cls: Class<*>) {
        try {
            LogisticsCenter.completion(ARouter.getInstance().build(path))
        } catch (e: NoRouteFoundException) {
            val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
                .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
            routes[path] = RouteMeta.build(type, cls, path, path.split("/")[1], null, -1, Int.MIN_VALUE)
        }
    }

    /** waitFor with the app's clock running, for animations such as a pager's scroll. */
    fun waitRunning(condition: () -> Boolean) =
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /** The next activity the app started (ARouter starts them from the application). */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Creates and shows the activity the intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()
    }

    fun <T : Activity> open(path: String): T {
        ARouter.getInstance().build(path).navigation()
        return launch(nextStarted())
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the list row that shows the text. */
    fun clickRow(root: View, text: String) {
        generateSequence(findText(root, text) as View?) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
    }
}
