package com.dranonor.main_module

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import java.time.Duration

/**
 * Base of the main part's tests: the local game list starts empty.
 */
abstract class MainPartTest : AppTest() {
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun prepareMain() {
        GameManager.localGamesData = SpSettings.getLocalGames()
        GameManager.isBiosUpdated = false
    }

    @After
    fun closeActivities() {
        started.asReversed().forEach { it.pause().stop().destroy() }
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
