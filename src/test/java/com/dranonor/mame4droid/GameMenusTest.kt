/*
 * Opens the save, cheat, stage and one-key screens from a running game and checks their effect on
 * files in the game's save folder, on EngineProbe and on shared flags. Each screen is reached by
 * clicking its game-screen button and taking the activity that click launched, and list rows come
 * through row(), which lays the list out first. VIP paths use vipGame(), which skips the VIP
 * dialog, while non-VIP paths use runningGame() and expect the VIP offer.
 */
package com.dranonor.mame4droid

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.dranonor.mame4droid.ui.archive.ArchiveManager
import com.dranonor.mame4droid.ui.archive.GameArchiveActivity
import com.dranonor.mame4droid.ui.golden.GoldenFingerActivity
import com.dranonor.mame4droid.ui.level.SelectLevelActivity
import com.dranonor.mame4droid.ui.onekey.OneKeyActivity
import com.dranonor.testsupport.settle
import com.dranonor.testsupport.startedActivity
import engine.EngineProbe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The save, cheat, stage and one-key screens, each opened from its button on the game screen. */
class GameMenusTest : GameScreenTest() {

    /**
     * A getter, so the path is rebuilt on each use.
     */
    private val states get() = File(PathUtils.getExternalAppDocumentsPath() + "/dranonor/sta/stormfist")

    /**
     * The VIP account differs from signedIn's default one.
     */
    private fun vipGame(): MAME4droid {
        signedIn(vip = true, account = "13900000031")
        val activity = openedGame(installedGame(1))
        waitFor { activity.findViewById<View>(R.id.view_bg)!!.visibility == View.INVISIBLE }
        return activity
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not laid out, so settle runs first and
     * !! fails for a row still missing.
     */
    private fun RecyclerView.row(position: Int): View {
        settle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The save screen after one save made from its add row. */
    private fun archiveWithASave(): RecyclerView {
        // Row 0 is the add row; one click makes a save, after which the list holds two items.
        runningGame().click(R.id.bt_game_save)
        val archive = startedActivity(GameArchiveActivity::class.java)
        val list = archive.myArchiveFragment.binding.recyclerview
        list.row(0).performClick()
        waitFor { list.adapter!!.itemCount == 2 }
        return list
    }

    @Test
    fun aSaveShowsInTheListAndLoadsBackThroughTheEngine() {
        val list = archiveWithASave()
        val row = list.row(1)
        assertEquals("存档1", row.findViewById<TextView>(R.id.tv_add_title)!!.text)
        // single throws unless exactly one .sta exists, and its image must share its base name.
        val state = states.listFiles()!!.single { it.name.endsWith(".sta") }
        assertTrue(File(state.path.removeSuffix(".sta") + ".bmp").exists())
        row.findViewById<View>(R.id.tv_reading)!!.performClick()
        // tv_reading must make the engine load exactly that state file.
        assertEquals(state.path, EngineProbe.loaded())
    }

    @Test
    fun deleteRemovesTheSaveAfterTheConfirmation() {
        val list = archiveWithASave()
        list.row(1).findViewById<View>(R.id.tv_delete)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes)!!.performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        // none { isFile } lets folders remain but requires both the state and its image to be
        // gone.
        assertTrue(states.listFiles()!!.none { it.isFile })
    }

    @Test
    fun aRecreatedSaveScreenStillListsTheGamesSaves() {
        runningGame().click(R.id.bt_game_save)
        // The controller is kept so the screen can be recreated.
        val archive = Robolectric.buildActivity(GameArchiveActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { settle() }
        val list = archive.get().myArchiveFragment.binding.recyclerview
        list.row(0).performClick()
        waitFor { list.adapter!!.itemCount == 2 }
        // The recreated fragment must list the save again.
        val recreated = archive.recreate().get().myArchiveFragment.binding.recyclerview
        waitFor { recreated.adapter!!.itemCount == 2 }
        assertEquals("存档1", recreated.row(1).findViewById<TextView>(R.id.tv_add_title)!!.text)
    }

    @Test
    fun aVipsAutoSaveSwitchStartsTheGamesAutoSaving() {
        val game = vipGame()
        game.click(R.id.bt_game_save)
        startedActivity(GameArchiveActivity::class.java).findViewById<SwitchCompat>(R.id.switchAutoArchive)!!.performClick()
        // Both the stored switch and the running game's view model must show auto saving on.
        assertTrue(ArchiveManager.isOpenAutoArchive())
        assertTrue(game.shareViewModel.isAutoArchiveJobStarted)
    }

    @Test
    fun aVipSwitchesACheatOnAndTheEngineRunsIt() {
        vipGame().click(R.id.bt_game_golden_finger)
        val golden = startedActivity(GoldenFingerActivity::class.java)
        golden.findViewById<RecyclerView>(R.id.golden_list)!!.row(0).findViewById<SwitchCompat>(R.id.switch_check)!!.performClick()
        // Turning row 0 on must make EngineProbe.cheat(0) report 0; for a non-VIP it stays -1.
        assertEquals(0, EngineProbe.cheat(0))
    }

    @Test
    fun aNonVipGetsTheVipOfferInsteadOfTheCheat() {
        runningGame().click(R.id.bt_game_golden_finger)
        val golden = startedActivity(GoldenFingerActivity::class.java)
        val switch = golden.findViewById<RecyclerView>(R.id.golden_list)!!.row(0).findViewById<SwitchCompat>(R.id.switch_check)!!
        switch.performClick()
        settle()
        val offer = golden.supportFragmentManager.findFragmentByTag("ConfirmWatchVideoTryVipDialog") as DialogFragment
        assertTrue(offer.dialog!!.isShowing)
        // The switch must fall back to off while the offer shows.
        assertFalse(switch.isChecked)
        assertEquals(-1, EngineProbe.cheat(0))
    }

    @Test
    fun aChosenStageLoadsWithItsValue() {
        vipGame().click(R.id.bt_game_select_level)
        val level = startedActivity(SelectLevelActivity::class.java)
        level.findViewById<RecyclerView>(R.id.level_list)!!.row(1).performClick()
        // Waits for cheat(1) to reach 20, then expects start252.sta from the stormfist_xg folder
        // loaded and the stage screen closing.
        waitFor { EngineProbe.cheat(1) == 20 }
        assertEquals(states.path + "/stormfist_xg/start252.sta", EngineProbe.loaded())
        assertTrue(level.isFinishing)
    }

    @Test
    fun aSkillSwitchedOnIsKeptForTheGameAndTheScreen() {
        val game = vipGame()
        game.click(R.id.bt_game_one_click)
        startedActivity(OneKeyActivity::class.java).findViewById<RecyclerView>(R.id.skill_list)!!.row(1).performClick()
        // Row 1 sets S2 in the companion map the keyboard reads for skill keys.
        assertEquals(true, MAME4droid.oneKeySkills["S2"])
        Thread.sleep(1000) // the button ignores a second press within a second
        game.click(R.id.bt_game_one_click)
        val card = startedActivity(OneKeyActivity::class.java).findViewById<RecyclerView>(R.id.skill_list)!!.row(1)
            .findViewById<CardView>(R.id.cv_skill)!!
        // The chosen skill's card must show this color when the screen opens anew; toInt() is
        // needed because the literal is a Long beyond Int range.
        assertEquals(0xff1990F9.toInt(), card.cardBackgroundColor.defaultColor)
    }
}
