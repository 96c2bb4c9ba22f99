package com.dranonor.mame4droid

import android.Manifest
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.game.GameManager
import com.dranonor.mame4droid.Dialog.DialogGameExitRecommend
import com.dranonor.mame4droid.Dialog.DialogVipRecommend
import com.dranonor.testsupport.AppTest
import com.google.gson.JsonParser
import engine.EngineProbe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URL

@Config(qualifiers = "land")
class MAME4droidTest : AppTest() {

    @Before
    fun storage() {
        Emulator.isEmulating = false // a new process: each test's app has its own storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The game's detail from the server, its ROM zip downloaded and installed as the main module does. */
    private fun installedGame(gameId: Int): GameInfos {
        val json = URL(server.baseUrl() + "mobile/game/getGameDetail?gameId=$gameId").readText()
        val game = GsonUtils.fromJson(JsonParser.parseString(json).asJsonObject["data"].toString(), GameInfos::class.java)
        val zip = File(GameManager.GetTemporaryPath() + GameManager.GetGameZipName(game.gameRoom!!))
        zip.parentFile!!.mkdirs()
        URL(game.gameRoom).openStream().use { input -> zip.outputStream().use { input.copyTo(it) } }
        assertTrue(GameManager.UnzipAndMoveGameFiles(game))
        return game
    }

    /** GameManager.startGame's route, opened as the program opens it. */
    private fun openedGame(gameId: Int = 1): MAME4droid {
        GameManager.startGame(installedGame(gameId))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(MAME4droid::class.java, intent).setup().get()
    }

    private fun vipDialog(activity: MAME4droid) =
        activity.supportFragmentManager.findFragmentByTag("DialogVipRecommend") as DialogVipRecommend?

    /** A non-VIP player starts the game from the VIP dialog; the bar shows once the engine is ready. */
    private fun runningGame(): MAME4droid {
        val activity = openedGame()
        waitFor { vipDialog(activity)?.dialog?.isShowing == true }
        vipDialog(activity)!!.dialog!!.findViewById<TextView>(R.id.start_game)!!.performClick()
        waitFor { activity.findViewById<View>(R.id.view_bg)!!.visibility == View.INVISIBLE }
        return activity
    }

    private fun MAME4droid.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun nonVipSeesTheVipDialogFirstAndTheEngineStartsTheGame() {
        val activity = openedGame()
        waitFor { vipDialog(activity)?.dialog?.isShowing == true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_bg)!!.visibility)
        vipDialog(activity)!!.dialog!!.findViewById<TextView>(R.id.start_game)!!.performClick()
        waitFor { activity.findViewById<View>(R.id.view_bg)!!.visibility == View.INVISIBLE }
        assertEquals("stormfist", EngineProbe.game())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bt_game_golden_finger)!!.visibility)
    }

    @Test
    fun quickSaveThenQuickLoadWritesAndReadsTheStateFile() {
        val activity = runningGame()
        val state = File(PathUtils.getExternalAppDocumentsPath() + "/dranonor/sta/stormfist/stormfist_xg/fastSave.sta")
        assertFalse(state.exists())
        activity.click(R.id.bt_game_quick_save)
        assertTrue(state.readText().contains("game=stormfist"))
        Thread.sleep(1000)
        activity.click(R.id.bt_game_fast_file_reading)
        assertEquals(state.path, EngineProbe.loaded())
    }

    @Test
    fun pauseAndSoundReachTheEngine() {
        val activity = runningGame()
        activity.click(R.id.bt_game_stop)
        assertEquals(1, Emulator.getValue(11))
        activity.click(R.id.bt_game_stop)
        assertEquals(0, Emulator.getValue(11))
        activity.click(R.id.bt_sound)
        assertFalse(EngineProbe.soundOn())
        activity.click(R.id.bt_sound)
        assertTrue(EngineProbe.soundOn())
    }

    @Test
    fun backShowsTheServersRecommendationsAndExitPostsTheGameTime() {
        val activity = runningGame()
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = { activity.supportFragmentManager.findFragmentByTag("DialogGameExitRecommend") as DialogGameExitRecommend? }
        waitFor { (dialog()?.dialog?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) >= 3 }
        dialog()!!.dialog!!.findViewById<View>(R.id.exit_game)!!.performClick()
        waitFor { activity.isFinishing }
        val post = server.received("/mobile/gameTimeSummary/saveGameTime").single()
        assertEquals("1", post.params["gameId"])
    }
}
