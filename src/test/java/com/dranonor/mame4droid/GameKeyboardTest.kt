/*
 * Checks the Compose game keyboard of a running MAME4droid screen under Robolectric by feeding it
 * input and reading back what EngineProbe, the view model or a rebuilt activity report. Play input
 * is built as raw single-pointer MotionEvents aimed at a key's centerPoint from shareViewModel's
 * gameKeyboardLayout. Edit-panel buttons are found by their exact text in the merged semantics
 * tree and clicked through their OnClick action. touch and tap both end with settle(), so work
 * posted to the paused main looper runs before any assertion. Layout edits follow one order:
 * bt_game_key, the change, the "保存" tap, then btn_yes in the latest dialog.
 */
package com.dranonor.mame4droid

import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.View
import android.view.MotionEvent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.DialogFragment
import com.dranonor.login_module.LoginManager
import com.dranonor.mame4droid.gamekeyboard.DefaultGameKeyboardLayout
import com.dranonor.mame4droid.gamekeyboard.GameType
import com.dranonor.mame4droid.gamekeyboard.KeyMap
import engine.EngineProbe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Compose game keyboard over the game, as MAME4droid hosts it. */
class GameKeyboardTest : GameScreenTest() {

    private fun MAME4droid.keyboard() = findViewById<ComposeView>(R.id.game_key_board_screen)!!

    /**
     * Moves the paused main looper's clock on by 50 ms and runs each task due by then, so
     * recompositions and short delayed posts from the last input finish first.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Each event has one pointer, no meta state and equal down and event times; the IntOffset is
     * passed as view-local pixels, which is how layout centerPoint values are used here.
     */
    private fun ComposeView.touch(action: Int, at: IntOffset) {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x.toFloat(), at.y.toFloat(), 0))
        settle()
    }

    /**
     * With merging on, text merged into a clickable parent is found on that parent. first returns
     * the first node whose Text holds exactly this string and throws when none does, so a bare
     * call also asserts that a label is on screen.
     */
    private fun ComposeView.node(text: String): SemanticsNode =
        (getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }

    /**
     * Runs the click action directly, so position and hit testing play no part; config[...] throws
     * if the node has no OnClick.
     */
    private fun ComposeView.tap(text: String) {
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Reads the current layout on each call; first throws when no key has this keyContent, as for
     * a skill key before it is made visible.
     */
    private fun MAME4droid.key(content: String) = shareViewModel.gameKeyboardLayout.keyButtons.first { it.keyContent == content }

    @Test
    fun pressingAndReleasingAButtonSetsAndClearsItsBitAtTheEngine() {
        val activity = runningGame()
        val a = activity.key("A")
        activity.keyboard().touch(MotionEvent.ACTION_DOWN, a.centerPoint)
        assertEquals(KeyMap.A_VALUE, EngineProbe.pad(0))
        activity.keyboard().touch(MotionEvent.ACTION_UP, a.centerPoint)
        assertEquals(0, EngineProbe.pad(0))
    }

    @Test
    fun draggingTheJoystickRightSendsRight() {
        val activity = runningGame()
        val center = activity.shareViewModel.gameKeyboardLayout.joystick.centerPoint
        activity.keyboard().touch(MotionEvent.ACTION_DOWN, center)
        activity.keyboard().touch(MotionEvent.ACTION_MOVE, IntOffset(center.x + 60, center.y))
        assertEquals(KeyMap.RIGHT_VALUE, EngineProbe.pad(0))
        activity.keyboard().touch(MotionEvent.ACTION_UP, IntOffset(center.x + 60, center.y))
        assertEquals(0, EngineProbe.pad(0))
    }

    @Test
    fun aKeyMovedScaledAndSavedKeepsItsPlaceAtTheNextStart() {
        val game = installedGame(1)
        val activity = runningGame(game)
        val a = activity.key("A")
        activity.click(R.id.bt_game_key)
        settle()
        activity.keyboard().touch(MotionEvent.ACTION_DOWN, a.centerPoint)
        activity.keyboard().touch(MotionEvent.ACTION_MOVE, IntOffset(a.centerPoint.x - 40, a.centerPoint.y - 30))
        activity.keyboard().touch(MotionEvent.ACTION_UP, IntOffset(a.centerPoint.x - 40, a.centerPoint.y - 30))
        activity.keyboard().tap("大小")
        activity.keyboard().node("按钮大小")
        val slider = (activity.keyboard().getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.contains(SemanticsActions.SetProgress) }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(1.2f)
        activity.keyboard().tap("保存")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes)!!.performClick()
        settle()

        // A second activity built from the same intent reads the saved layout at setup, with no
        // VIP dialog step.
        val next = Robolectric.buildActivity(MAME4droid::class.java, activity.intent).setup().get()
        val moved = next.key("A")
        assertEquals(IntOffset(a.centerPoint.x - 40, a.centerPoint.y - 30), moved.centerPoint)
        assertEquals(1.2f, moved.sizeScale, 0.001f)
    }

    @Test
    fun resetRestoresTheDefaultLayout() {
        val activity = runningGame()
        val default = DefaultGameKeyboardLayout.getDefaultGameKeyboardLayout(GameType.街机, "A,B,C,D")
        activity.click(R.id.bt_game_key)
        settle()
        // keyMove shifts A by 50 px on x through the view model; the assertNotEquals proves the
        // layout changed before the reset.
        activity.shareViewModel.keyMove(activity.key("A").keyUUID, 50f, 0f)
        assertNotEquals(default.keyButtons.first { it.keyContent == "A" }.centerPoint, activity.key("A").centerPoint)
        activity.keyboard().tap("重置")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes)!!.performClick()
        settle()
        // Whole lists are compared, so every key must be back in its default place and in the
        // default's order.
        assertEquals(default.keyButtons.map { it.centerPoint }, activity.shareViewModel.gameKeyboardLayout.keyButtons.map { it.centerPoint })
    }

    @Test
    fun aOneKeySkillPlaysItsMacroForAVip() {
        signedIn(vip = true)
        val activity = openedGame(installedGame(1))
        waitFor { activity.findViewById<View>(R.id.view_bg)!!.visibility == View.INVISIBLE }
        // S1 joins the layout only after oneKeySkills holds it and updateSkillKeysVisiable runs;
        // key("S1") would throw before that.
        MAME4droid.oneKeySkills["S1"] = true
        activity.shareViewModel.updateSkillKeysVisiable()
        settle()
        val s1 = activity.key("S1")
        // The loop below treats each padLog() call as returning entries since the last call, so
        // this discarded call drops earlier ones.
        EngineProbe.padLog()
        activity.keyboard().touch(MotionEvent.ACTION_DOWN, s1.centerPoint)
        activity.keyboard().touch(MotionEvent.ACTION_UP, s1.centerPoint)
        val log = mutableListOf<Int>()
        waitFor { log += EngineProbe.padLog().toList(); log.size >= 6 }
        val down = KeyMap.DOWN_VALUE
        // Exact list equality also fails if the last batch brings more than six entries.
        assertEquals(listOf(down, 0, down or KeyMap.RIGHT_VALUE, 0, KeyMap.A_VALUE, 0), log)
    }

    @Test
    fun aNonVipSkillPressOffersVipAndItsVideoEndsWithoutAnAd() {
        signedIn(vip = false)
        val activity = runningGame()
        MAME4droid.oneKeySkills["S1"] = true
        activity.shareViewModel.updateSkillKeysVisiable()
        settle()
        val s1 = activity.key("S1")
        activity.keyboard().touch(MotionEvent.ACTION_DOWN, s1.centerPoint)
        activity.keyboard().touch(MotionEvent.ACTION_UP, s1.centerPoint)
        // The cast fails unless a non-VIP press opened the offer under this tag.
        val offer = activity.supportFragmentManager.findFragmentByTag("ConfirmWatchVideoTryVipDialog") as DialogFragment
        assertEquals(1, Emulator.getValue(11))
        offer.dialog!!.findViewById<View>(R.id.right_btn)!!.performClick()
        settle()
        assertTrue(server.received("/mobile/memeber/addUserVip").isEmpty())
        assertFalse(LoginManager.isVip())
    }

    @Test
    fun theComboPanelBuildsAComboKeyFromSubKeys() {
        val activity = runningGame()
        activity.click(R.id.bt_game_key)
        settle()
        // node() takes the first match, so these taps rely on the panel's "A" and "B" being found
        // before any other node with that text.
        activity.keyboard().tap("组合键")
        activity.keyboard().tap("A")
        activity.keyboard().tap("B")
        activity.keyboard().tap("确认")
        activity.keyboard().tap("保存")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes)!!.performClick()
        settle()
        val z1 = activity.key("Z1")
        activity.keyboard().touch(MotionEvent.ACTION_DOWN, z1.centerPoint)
        assertEquals(KeyMap.A_VALUE or KeyMap.B_VALUE, EngineProbe.pad(0))
        activity.keyboard().touch(MotionEvent.ACTION_UP, z1.centerPoint)
        assertEquals(0, EngineProbe.pad(0))
    }

    @Test
    fun aTurboKeyLeavesNothingPressedWhenReleased() {
        val activity = runningGame()
        val a = activity.key("A")
        activity.click(R.id.bt_game_key)
        settle()
        activity.keyboard().touch(MotionEvent.ACTION_DOWN, a.centerPoint)
        activity.keyboard().touch(MotionEvent.ACTION_UP, a.centerPoint)
        activity.keyboard().tap("连发")
        activity.keyboard().tap("保存")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes)!!.performClick()
        settle()
        activity.keyboard().touch(MotionEvent.ACTION_DOWN, a.centerPoint)
        // The hold lasts 100 ms of real time; the wait on the job under "A" ensures no repeat can
        // set the bit after the check, and !! fails if no job started.
        Thread.sleep(100)
        activity.keyboard().touch(MotionEvent.ACTION_UP, a.centerPoint)
        waitFor { activity.shareViewModel.mapContinuousClickJob["A"]!!.isCompleted }
        assertEquals(0, EngineProbe.pad(0))
    }

    @Test
    fun keysVibrateOnlyOnceThePlayerSwitchedVibrationOn() {
        val activity = runningGame()
        val vibrator = shadowOf(activity.getSystemService(Vibrator::class.java))
        val a = activity.key("A")
        activity.keyboard().touch(MotionEvent.ACTION_DOWN, a.centerPoint)
        activity.keyboard().touch(MotionEvent.ACTION_UP, a.centerPoint)
        Thread.sleep(100)
        // Vibration starts off, so a full press must not vibrate.
        assertFalse(vibrator.isVibrating)
        activity.click(R.id.bt_game_vibrate)
        activity.keyboard().touch(MotionEvent.ACTION_DOWN, a.centerPoint)
        // The press is never released; only the start of a vibration is awaited.
        waitFor { vibrator.isVibrating }
    }
}
