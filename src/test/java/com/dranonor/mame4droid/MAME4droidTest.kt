package com.dranonor.mame4droid

import android.Manifest
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.game.GameManager
import com.dranonor.mame4droid.Dialog.DialogVipRecommend
import com.dranonor.testsupport.AppTest
import com.google.gson.JsonParser
import engine.EngineProbe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

class MAME4droidTest : AppTest() {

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
    private fun startedGame(game: GameInfos): MAME4droid {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        GameManager.startGame(game)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(MAME4droid::class.java, intent).setup().get()
    }

    private fun vipDialog(activity: MAME4droid) =
        activity.supportFragmentManager.findFragmentByTag("DialogVipRecommend") as DialogVipRecommend?

    @Test
    fun nonVipSeesTheVipDialogAndStartsTheGameFromIt() {
        val activity = startedGame(installedGame(1))
        waitFor { vipDialog(activity)?.dialog?.isShowing == true }
        assertEquals(null, EngineProbe.game())
        vipDialog(activity)!!.dialog!!.findViewById<TextView>(R.id.start_game)!!.performClick()
        waitFor { activity.findViewById<View>(R.id.view_bg)!!.visibility == View.INVISIBLE }
        assertEquals("stormfist", EngineProbe.game())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bt_game_golden_finger)!!.visibility)
    }
}
