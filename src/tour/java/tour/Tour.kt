/*
 * Walks through the app from a cold start, one screen after another, with no assertions; a step
 * that opens no new screen ends the walk early. Each step taps a view by id or by its visible
 * text. settle then runs the main looper in 100 ms slices with short real sleeps so that HTTP
 * answers from other threads can land. follow takes the Intent the app started and builds that
 * activity, so screens open in the order the app asks for them. show prints the texts of the
 * screen and of any showing dialog and saves a PNG of the front-most of the two.
 */
package tour

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.dranonor.main_module.game.GameManager
import com.dranonor.mame4droid.R
import com.dranonor.mame4droid.WelcomeActivity
import gameserver.GameServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/**
 * The README's start command: starts the server stand-in, points the app at it, creates App, opens
 * the launcher activity and goes through the first screens as a user would, printing each screen's
 * visible texts and saving a screenshot of each to target/tour/: agreement, splash ad, main page, a game's detail
 * page, its download and the game running on the emulator screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Tour {
    /**
     * Deleted and recreated for each Tour instance, so a run's screenshots replace those of the
     * last run.
     */
    private val out = File("target/tour").apply { deleteRecursively(); mkdirs() }
    /**
     * Counts screenshots taken; show increments it before naming a file, so numbering starts at
     * 01.
     */
    private var shots = 0

    @Test
    fun walk() {
        val server = GameServer.start()
        // Set before getApplication below, which creates the lazily loaded application, so App
        // reads the test server's address when it is created.
        System.setProperty("mame4droid.baseUrl", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        println("server stand-in at ${server.baseUrl()}; App: ${app.javaClass.name}")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

        var activity: Activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The long wait lets the agreement dialog appear before dialogOf looks for it.
        settle(2000)
        show("agreement", activity)
        println("> tap 同意 (agree)")
        dialogOf(activity)!!.dialog!!.findViewById<View>(R.id.btn_agree)!!.performClick()
        settle(1500)
        show("after agreeing", activity)
        // follow returns null when no new screen starts within its wait, which ends the walk early
        // without failing the test.
        val main = follow() ?: return
        tap(main, R.id.btn_close, "close the start-up popup")
        show("main page", main)

        println("> tap the game 丛林之王 on the home page")
        clickText(main.window.decorView, "丛林之王")
        val detail = follow() ?: return
        tap(detail, R.id.btn_download, "tap 获取 (download)")
        show("download agreement", detail)
        tap(detail, R.id.btn_download_protocol, "download (the agreement box is ticked)")
        // Polls up to 100 times with 200 ms of app time each until game id 10 exists locally; once
        // it exists, the remaining iterations do nothing.
        repeat(100) { if (!GameManager.isExistGame(10)) settle(200) }
        show("downloaded", detail)
        tap(detail, R.id.btn_download, "tap 启动 (start)")
        val game = follow(6000) ?: return
        tap(game, R.id.start_game, "start the game from the VIP offer")
        settle(2000)
        show("game running", game)
        server.stop()
    }

    /** Opens the screen the program asked for last, as Android would. */
    private fun follow(settleMillis: Long = 3000): Activity? {
        val intent = waitForNextActivity() ?: return null
        // The activity class comes from the Intent's component, which must be set; asSubclass
        // fails for anything that is not an Activity.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println("> opened ${cls.simpleName}")
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle(settleMillis)
        show(cls.simpleName, activity)
        return activity
    }

    /** Taps the view with this id, on the dialog in front if there is one, else on the screen. */
    private fun tap(activity: Activity, id: Int, what: String) {
        println("> $what")
        (dialogOf(activity)?.dialog?.findViewById(id) ?: activity.findViewById<View>(id))!!.performClick()
        settle(1000)
    }

    private fun clickText(view: View, text: String): Boolean {
        // Only an exact match of the whole text counts. It climbs to the nearest clickable
        // ancestor because rows, not labels, usually take the click. If that click returns false,
        // the depth-first search goes on to later matches.
        if (view is TextView && view.text.toString() == text) {
            var target: View = view
            while (!target.isClickable && target.parent is View) target = target.parent as View
            return target.performClick()
        }
        return view is ViewGroup && (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    }

    private fun waitForNextActivity(): android.content.Intent? {
        // Up to 150 checks with 200 ms of app time between them, about 30 seconds of app time,
        // before it gives up.
        repeat(150) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            settle(200)
        }
        println("(no further screen)")
        return null
    }

    /** Lets the app run for the given time of its clock, with real time for HTTP answers. */
    private fun settle(millis: Long) {
        // Example: settle(250) runs three slices (250, 150 and 50 left), so it advances 300 ms of
        // app clock and sleeps 120 ms of real time.
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(40)
            left -= 100
        }
    }

    private fun dialogOf(activity: Activity): DialogFragment? =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.let { all(it) }
            ?.filterIsInstance<DialogFragment>()?.lastOrNull { it.dialog?.isShowing == true }

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private fun show(name: String, activity: Activity) {
        val dialog = dialogOf(activity)
        val root = dialog?.dialog?.window?.decorView ?: activity.window.decorView
        val title = if (dialog != null) "$name (${activity.javaClass.simpleName} + ${dialog.javaClass.simpleName})" else "$name (${activity.javaClass.simpleName})"
        val texts = mutableListOf<String>()
        // The screen's texts are always collected and a showing dialog's are added after; repeats
        // are dropped when printed.
        collect(activity.window.decorView, texts)
        if (dialog != null) collect(root, texts)
        println("== screen ${shots + 1}: $title")
        texts.distinct().forEach { println("   $it") }
        // Example: the second shot, named "after agreeing", becomes 02-after-agreeing.png, since
        // each run of other characters becomes one hyphen.
        val file = File(out, "%02d-%s.png".format(++shots, name.replace(Regex("[^A-Za-z0-9]+"), "-")))
        shoot(if (dialog != null) root else activity.window.decorView, file)
        println("   screenshot: ${file.path}")
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // Hidden views skip their whole subtree; line breaks are flattened so each text prints on
        // one line.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().replace("\n", " ")
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun shoot(view: View, file: File) {
        // A view not yet laid out has zero size, and createBitmap rejects zero, so each side is at
        // least 1.
        val w = view.width.coerceAtLeast(1)
        val h = view.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
