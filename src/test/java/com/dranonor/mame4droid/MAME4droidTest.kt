/*
 * Runs whole game sessions through MAME4droid: the VIP dialog that starts the engine, recreation
 * with dialogs open, cartridge games, quick save and load, pause and sound, the play-time limit
 * and the exit path. Games come from installedGame and open as GameManager.startGame opens them.
 * Assertions read EngineProbe, Emulator, stored preferences and the requests the test server
 * received, such as the saveGameTime post sent on exit.
 */
package com.dranonor.mame4droid

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.dranonor.main_module.game.GameManager
import com.dranonor.mame4droid.Dialog.ConfirmWatchVideoDialogFragment
import com.dranonor.mame4droid.Dialog.DialogGameExitRecommend
import com.dranonor.mame4droid.gamekeyboard.GameType
import engine.EngineProbe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class MAME4droidTest : GameScreenTest() {

    @Test
    fun nonVipSeesTheVipDialogFirstAndTheEngineStartsTheGame() {
        val activity = openedGame(installedGame(1))
        waitFor { vipDialog(activity)?.dialog?.isShowing == true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_bg)!!.visibility)
        vipDialog(activity)!!.dialog!!.findViewById<TextView>(R.id.start_game)!!.performClick()
        waitFor { activity.findViewById<View>(R.id.view_bg)!!.visibility == View.INVISIBLE }
        assertEquals("stormfist", EngineProbe.game())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bt_game_golden_finger)!!.visibility)
    }

    @Test
    fun backOnTheVipDialogExitsOnceWithNoPlayTime() {
        // startTime is reset, and earlier posts are counted so only new ones are checked.
        MAME4droid.startTime = 0
        val posts = { server.received("/mobile/gameTimeSummary/saveGameTime") }
        val before = posts().size
        val activity = openedGame(installedGame(1))
        waitFor { vipDialog(activity)?.dialog?.isShowing == true }
        val dialog = vipDialog(activity)!!.dialog!!
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        waitFor { activity.isFinishing }
        // The extra half second lets a late or second post arrive; the list must then hold exactly
        // one post, with gameTime "0".
        Thread.sleep(500)
        assertEquals(listOf("0"), posts().drop(before).map { it.params["gameTime"] })
    }

    @Test
    fun aRecreatedGameScreensDialogsStillStartAndExitTheGame() {
        GameManager.startGame(installedGame(1))
        // The controller is kept for recreate(), and game.get() is read again afterwards, since
        // each recreation makes a new activity.
        val game = Robolectric.buildActivity(MAME4droid::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        waitFor { vipDialog(game.get())?.dialog?.isShowing == true }
        game.recreate()
        waitFor { vipDialog(game.get())?.dialog?.isShowing == true }
        vipDialog(game.get())!!.dialog!!.findViewById<TextView>(R.id.start_game)!!.performClick()
        waitFor { game.get().findViewById<View>(R.id.view_bg)!!.visibility == View.INVISIBLE }
        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val exit = { game.get().supportFragmentManager.findFragmentByTag("DialogGameExitRecommend") as DialogGameExitRecommend? }
        waitFor { exit()?.dialog?.isShowing == true }
        game.recreate()
        // After the second recreation the exit dialog must return and reload at least three
        // recommendations before exit_game can finish the screen.
        waitFor { (exit()?.dialog?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) >= 3 }
        exit()!!.dialog!!.findViewById<View>(R.id.exit_game)!!.performClick()
        waitFor { game.get().isFinishing }
    }

    @Test
    fun aCartridgeGameStartsOnItsSystemWithItsOwnKeyboard() {
        val activity = runningGame(installedGame(9))
        assertEquals("nes", EngineProbe.game())
        assertEquals(GameType.FC, activity.shareViewModel.gameKeyboardLayout.gameType)
    }

    @Test
    fun quickSaveThenQuickLoadWritesAndReadsTheStateFileAndReloadGoesBackToTheStart() {
        val activity = runningGame()
        val state = File(PathUtils.getExternalAppDocumentsPath() + "/dranonor/sta/stormfist/stormfist_xg/fastSave.sta")
        assertFalse(state.exists())
        activity.click(R.id.bt_game_quick_save)
        // The quick-save file, absent before, must hold the game name and sit beside a
        // fastSave.bmp.
        assertTrue(state.readText().contains("game=stormfist"))
        assertTrue(File(state.parent, "fastSave.bmp").exists())
        Thread.sleep(1000)
        activity.click(R.id.bt_game_fast_file_reading)
        assertEquals(state.path, EngineProbe.loaded())
        // Reload must load start252.sta from the quick save's folder.
        activity.click(R.id.bt_game_reload)
        assertEquals(state.parent + "/start252.sta", EngineProbe.loaded())
    }

    @Test
    fun pauseAndSoundReachTheEngine() {
        val activity = runningGame()
        activity.click(R.id.bt_game_stop)
        // Two bt_game_stop presses move Emulator.getValue(11) to 1 and back to 0; two bt_sound
        // presses turn the engine's sound off, then on.
        assertEquals(1, Emulator.getValue(11))
        activity.click(R.id.bt_game_stop)
        assertEquals(0, Emulator.getValue(11))
        activity.click(R.id.bt_sound)
        assertFalse(EngineProbe.soundOn())
        activity.click(R.id.bt_sound)
        assertTrue(EngineProbe.soundOn())
    }

    @Test
    fun pastThePlayTimeLimitTheVideoOfferEndsWithoutAnAd() {
        // A stored GAME_DURATION of 30 must bring up the video offer on opening; after right_btn
        // closes it, the value is still 30, so no time is added.
        SPUtils.getInstance().put(Confing.GAME_DURATION, 30L)
        val activity = openedGame(installedGame(1))
        val offer = { activity.supportFragmentManager.fragments.filterIsInstance<ConfirmWatchVideoDialogFragment>().firstOrNull() }
        waitFor { offer()?.dialog?.isShowing == true }
        offer()!!.dialog!!.findViewById<View>(R.id.right_btn)!!.performClick()
        waitFor { offer() == null }
        assertEquals(30L, SPUtils.getInstance().getLong(Confing.GAME_DURATION))
    }

    @Test
    fun backShowsTheServersRecommendationsAndExitPostsTheGameTime() {
        val activity = runningGame()
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = { activity.supportFragmentManager.findFragmentByTag("DialogGameExitRecommend") as DialogGameExitRecommend? }
        waitFor { (dialog()?.dialog?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) >= 3 }
        dialog()!!.dialog!!.findViewById<View>(R.id.exit_game)!!.performClick()
        waitFor { activity.isFinishing }
        // single() requires exactly one time post, whose gameId must match installedGame(1).
        val post = server.received("/mobile/gameTimeSummary/saveGameTime").single()
        assertEquals("1", post.params["gameId"])
    }
}
