/*
 * Checks the first-start promotion path. While the test server promotes this app, the launcher
 * (after its agreement) must hand over to the promotion page. That page pages a three-image
 * banner, downloads and unpacks its game, records it locally and finally launches it in the
 * emulator page. Statistics requests are counted before the flow and compared after, since the
 * server keeps them for the whole run.
 */
package com.dranonor.promotion_module

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dranonor.main_module.game.GameManager
import com.dranonor.promotion_module.databinding.ActivityPromotionBinding
import com.dranonor.promotion_module.ui.firstpagepromotion.PromotionActivity
import com.dranonor.statistics_library.StatisticsApi
import com.dranonor.testsupport.AppTest
import com.dranonor.testsupport.requests
import com.dranonor.testsupport.waitForPage
import com.dranonor.testsupport.welcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PromotionActivityTest : AppTest() {

    @After
    fun endPromotion() = server.promote(null)

    @Test
    fun firstStartShowsThePromotionDownloadsItsGameAndStartsIt() {
        server.promote(AppUtils.getAppName())
        // Taken before the flow so that only the increase of one is credited to this test.
        val feedback = requests(StatisticsApi.SAVE_GAME_DOWNLOAD, "gameId" to "1")
        val starts = requests(StatisticsApi.PROMOTION_STATICS, "type" to "startButtonNum")
        val welcome = welcome()
        val page = Robolectric.buildActivity(PromotionActivity::class.java, waitForPage("/promotion/PromotionPage")).setup().get()
        assertTrue(welcome.isFinishing)
        val binding = ActivityPromotionBinding.bind(page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))

        // the banner of the promotion's three images, paged by the arrows
        assertEquals(3, binding.banner.realCount)
        // The banner's current item need not be zero, so paging is checked relative to it: next
        // adds one, and previous returns to the starting item.
        val first = binding.banner.currentItem
        binding.arrowNext.performClick()
        assertEquals(first + 1, binding.banner.currentItem)
        binding.arrowPrev.performClick()
        assertEquals(first, binding.banner.currentItem)

        // the game downloads, unpacks and is kept in the local list
        waitFor { binding.startGame.visibility == View.VISIBLE }
        // The ROM file name is the last path segment of the game's room URL; the download must put
        // that file under the documents path's roms folder.
        val rom = page.TuiGuanGameInfos!!.gameInfo.gameRoom.substringAfterLast("/")
        assertTrue(FileUtils.isFileExists("${PathUtils.getExternalAppDocumentsPath()}/dranonor/roms/$rom"))
        assertTrue(GameManager.getLocalGames().any { it.gameId == 1 })
        assertTrue(SPStaticUtils.getBoolean("PROMOTION_INTO"))
        waitFor { requests(StatisticsApi.SAVE_GAME_DOWNLOAD, "gameId" to "1") == feedback + 1 }

        binding.startGame.performClick()
        assertTrue(page.isFinishing)
        waitForPage("/mame4droid/MAME4droid").let {
            // The emulator page must be started for game id 1 with sourceType 1; the default 0 is
            // only returned when the extra is missing.
            assertEquals(1, it.getIntExtra("sourceType", 0))
            assertEquals("1", it.getStringExtra("gameid"))
        }
        waitFor { requests(StatisticsApi.PROMOTION_STATICS, "type" to "startButtonNum") == starts + 1 }
    }
}
