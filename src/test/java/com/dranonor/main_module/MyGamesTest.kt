/*
 * Robolectric tests of a game's path from the home page to My Games. They cover the detail page
 * and its screenshots, the download agreement and its survival across recreation, the ROM
 * download, starting the emulator from My Games, and deleting the game with its files. The helpers
 * chain: openGameFromHomePage clicks the game row and launches its detail page, and openAgreement
 * taps download and waits for the agreement sheet. downloadFromHomePage then confirms the sheet
 * and waits until GameManager reports game 10 present.
 */
package com.dranonor.main_module

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dranonor.main.ui.MyGameFragment
import com.dranonor.main_module.game.GameManager
import com.dranonor.main_module.ui.GameDetailActivity
import com.dranonor.main_module.ui.MainActivity
import com.dranonor.main_module.ui.PictureViewActivity
import com.dranonor.main_module.ui.widget.DownloadProgressButton
import com.dranonor.main_module.utill.SpSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import java.io.File

class MyGamesTest : MainPartTest() {
    private val game = "丛林之王"
    /**
     * A getter, so the path is computed from GameManager on each read rather than when the test
     * instance is built.
     */
    private val rom get() = File(GameManager.GetGameRomSavePath("jungleking.zip"))

    private fun openGameFromHomePage(): Pair<MainActivity, GameDetailActivity> {
        val main = open<MainActivity>("/main/MainPage")
        waitFor { findText(main.window.decorView, game) != null }
        clickRow(main.window.decorView, game)
        return main to launch(nextStarted())
    }

    /** Taps the detail page's download button, which first asks for the download agreement. */
    private fun openAgreement(): Pair<MainActivity, Dialog> {
        val (main, detail) = openGameFromHomePage()
        detail.findViewById<View>(R.id.btn_download)!!.performClick()
        var sheet: DialogFragment? = null
        // Keeps the fragment found by the latest poll and stops only once its dialog is showing.
        waitFor { (detail.supportFragmentManager.findFragmentByTag("DownloadProtocolDialog") as DialogFragment?)?.also { sheet = it }?.dialog?.isShowing == true }
        return main to sheet!!.dialog!!
    }

    @Test
    fun theAgreementKeepsItsGameWhenTheDetailPageIsRecreated() {
        val main = open<MainActivity>("/main/MainPage")
        waitFor { findText(main.window.decorView, game) != null }
        clickRow(main.window.decorView, game)
        // The detail activity is built directly so its controller can recreate it; the restored
        // agreement sheet must still show the game's name.
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, nextStarted()).setup()
        detail.get().findViewById<View>(R.id.btn_download)!!.performClick()
        waitFor { detail.get().supportFragmentManager.findFragmentByTag("DownloadProtocolDialog") != null }
        detail.recreate()
        val sheet = detail.get().supportFragmentManager.findFragmentByTag("DownloadProtocolDialog") as DialogFragment
        assertEquals(game, sheet.dialog!!.findViewById<TextView>(R.id.game_name)!!.text)
        // Built outside launch, this activity is not in MainPartTest's list, so the test tears it
        // down itself.
        detail.pause().stop().destroy()
    }

    private fun downloadFromHomePage(): MainActivity {
        val (main, agreement) = openAgreement()
        agreement.findViewById<View>(R.id.btn_download_protocol)!!.performClick()
        // The wait limit is raised to 20000 because the download must finish first.
        waitFor(20000) { GameManager.isExistGame(10) }
        return main
    }

    /** utilcode's ToastUtils shows its text in its own view. */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text

    /**
     * Switches to the second tab, waits for My Games to resume and list the game, and returns its
     * view.
     */
    private fun myGames(main: MainActivity): View {
        (main.findViewById<ViewGroup>(R.id.bottom_view)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is MyGameFragment && it.isResumed } }
        val page = main.supportFragmentManager.fragments.filterIsInstance<MyGameFragment>().first().requireView()
        waitFor { findText(page, game) != null }
        return page
    }

    @Test
    fun detailPageShowsTheGameAndOpensItsPictures() {
        val detail = openGameFromHomePage().second
        assertTrue(texts(detail.window.decorView).containsAll(
            listOf(game, "丛林闯关", "闯关", "双人", "穿越丛林救出伙伴。", "A 攻击，B 跳跃，C 道具", "游戏截图")))
        val shots = detail.findViewById<RecyclerView>(R.id.game_screenshot_recyclerview)!!
        assertEquals(2, shots.adapter!!.itemCount)
        shots.getChildAt(0).performClick()
        val pictures = launch<PictureViewActivity>(nextStarted())
        assertEquals(2, pictures.findViewById<RecyclerView>(R.id.picture_list)!!.adapter!!.itemCount)
    }

    @Test
    fun aDownloadedGameShowsInMyGamesAndStartsTheEmulator() {
        val downloadPosts = server.received("/mobile/gameDwonload/saveMyLocalGame").size
        val startPosts = server.received("/mobile/gameStart/saveGameStart").size
        val (main, agreement) = openAgreement()
        // The box starts ticked. The first click unticks it, so the download is refused with a
        // toast, and the second click ticks it again.
        val agreed = agreement.findViewById<CheckBox>(R.id.check_agreed)!!
        agreed.performClick()
        agreement.findViewById<View>(R.id.btn_download_protocol)!!.performClick()
        assertEquals("请先勾选同意用户下载协议", toast())
        agreed.performClick()
        agreement.findViewById<View>(R.id.btn_download_protocol)!!.performClick()
        waitFor(20000) { GameManager.isExistGame(10) }
        assertTrue(rom.exists())
        // After an agreed download the agreement sheet is marked not to be shown again.
        assertFalse(SpSettings.isRemindGameDownloadProtocolDialog())
        // One download is expected to produce two save-local-game posts.
        waitFor { server.received("/mobile/gameDwonload/saveMyLocalGame").size == downloadPosts + 2 }
        val button = myGames(main).findViewById<DownloadProgressButton>(R.id.btnOptGame)!!
        // The My Games button must be in the installed state. Tapping it starts the emulator with
        // the game's id, ROM name and type, puts neogeo.zip in the ROM folder and sends one
        // game-start post.
        assertEquals(DownloadProgressButton.STATE_INSTALLed, button.state)
        button.performClick()
        val emulator = nextStarted()
        assertEquals("10", emulator.getStringExtra("gameid"))
        assertEquals("jungleking", emulator.getStringExtra("romname"))
        assertEquals("街机", emulator.getStringExtra("gameType"))
        assertTrue(File(GameManager.GetRomSavePath(), "neogeo.zip").exists())
        waitFor { server.received("/mobile/gameStart/saveGameStart").size == startPosts + 1 }
    }

    @Test
    fun deletingNeedsASelectionThenRemovesTheGameAndItsFiles() {
        val main = downloadFromHomePage()
        val archives = File(GameManager.GetArchivesPath(), "jungleking")
        assertTrue(rom.exists() && archives.exists())
        val page = myGames(main)
        page.findViewById<View>(R.id.btn_manage)!!.performClick()
        // With nothing selected, delete only shows a toast. After the game's box is ticked, delete
        // opens a confirm dialog in MyGameFragment's child fragment manager. Its positive button
        // removes the ROM, the archives folder and the list entry.
        page.findViewById<View>(R.id.delete_layout)!!.performClick()
        assertEquals("一个游戏都没有选择", toast())
        page.findViewById<CheckBox>(R.id.delete_game_checkbox)!!.performClick()
        page.findViewById<View>(R.id.delete_layout)!!.performClick()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MyGameFragment>().first()
        var confirm: DialogFragment? = null
        waitFor { (fragment.childFragmentManager.findFragmentByTag("confirm_dialog") as DialogFragment?)?.also { confirm = it }?.dialog?.isShowing == true }
        (confirm!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !rom.exists() && !archives.exists() }
        assertFalse(GameManager.isExistGame(10))
        assertEquals(null, findText(page, game))
    }
}
