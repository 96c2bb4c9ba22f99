package com.dranonor.mame4droid

import android.Manifest
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dranonor.common.model.GameInfos
import com.dranonor.login_module.LoginManager
import com.dranonor.login_module.bean.UserInfo
import com.dranonor.main_module.game.GameManager
import com.dranonor.mame4droid.Dialog.DialogVipRecommend
import com.dranonor.testsupport.AppTest
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URL

/** Base of the game screen's tests: a game from the server stand-in, installed and opened as the program does. */
@Config(qualifiers = "land")
abstract class GameScreenTest : AppTest() {

    @Before
    fun storage() {
        Emulator.isEmulating = false // a new process: each test's app has its own storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The game's detail from the server, its ROM zip downloaded and installed as the main module does. */
    fun installedGame(gameId: Int): GameInfos {
        val json = URL(server.baseUrl() + "mobile/game/getGameDetail?gameId=$gameId").readText()
        val game = GsonUtils.fromJson(JsonParser.parseString(json).asJsonObject["data"].toString(), GameInfos::class.java)
        val zip = File(GameManager.GetTemporaryPath() + GameManager.GetGameZipName(game.gameRoom!!))
        zip.parentFile!!.mkdirs()
        URL(game.gameRoom).openStream().use { input -> zip.outputStream().use { input.copyTo(it) } }
        assertTrue(GameManager.UnzipAndMoveGameFiles(game))
        return game
    }

    /** GameManager.startGame's route, opened as the program opens it. */
    fun openedGame(game: GameInfos): MAME4droid {
        GameManager.startGame(game)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(MAME4droid::class.java, intent).setup().get()
    }

    fun vipDialog(activity: MAME4droid) =
        activity.supportFragmentManager.findFragmentByTag("DialogVipRecommend") as DialogVipRecommend?

    /** A non-VIP player starts the game from the VIP dialog; the bar shows once the engine is ready. */
    fun runningGame(game: GameInfos = installedGame(1)): MAME4droid {
        val activity = openedGame(game)
        waitFor { vipDialog(activity)?.dialog?.isShowing == true }
        vipDialog(activity)!!.dialog!!.findViewById<TextView>(R.id.start_game)!!.performClick()
        waitFor { activity.findViewById<View>(R.id.view_bg)!!.visibility == View.INVISIBLE }
        return activity
    }

    /** Signs in an account (made VIP by the server stand-in if asked) and stores its user as the login module does. */
    fun signedIn(vip: Boolean, account: String = "13900000001") {
        fun login(): String {
            URL(server.baseUrl() + "mobile/member/getUserSMS?account=$account").readText()
            return URL(server.baseUrl() + "mobile/member/loginByPwd?account=$account&userSMS=${server.smsCode(account)}&userCode=test").readText()
        }
        login()
        if (vip) server.makeVip(account)
        LoginManager.updateUserInfo(GsonUtils.fromJson(JsonParser.parseString(login()).asJsonObject["data"].toString(), UserInfo::class.java))
    }

    fun MAME4droid.click(id: Int) = findViewById<View>(id)!!.performClick()
}
