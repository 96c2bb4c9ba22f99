/*
 * Robolectric tests of the main screen built on MainPartTest's helpers. They cover the start-up
 * login and popup ad, the bottom tabs, the home rows built from server data, the more-games lists
 * with paging, search and the exit sheet. Each test opens the main page through ARouter with open,
 * then follows each activity the app starts by launching the intent nextStarted returns. Lists are
 * mostly checked through their adapters' data. Rows that must be clicked are found by their shown
 * text.
 */
package com.dranonor.main_module

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dranonor.ad_module.DialogAd
import com.dranonor.common.model.GameInfos
import com.dranonor.main.ui.MyGameFragment
import com.dranonor.main_module.adapter.entity.RecommendationEmulatorEntity
import com.dranonor.main_module.adapter.entity.RecommendationPageBannerEntity
import com.dranonor.main_module.adapter.entity.RecommendationPageModuleGamesEntity
import com.dranonor.main_module.adapter.entity.RecommendationPageRecentlyGamesEntity
import com.dranonor.main_module.home.CategoryGamesFragment
import com.dranonor.main_module.home.RecommendationFragment
import com.dranonor.main_module.ui.EmulatorSelectActivity
import com.dranonor.main_module.ui.HomeSearchActivity
import com.dranonor.main_module.ui.MainActivity
import com.dranonor.main_module.ui.MoreGameActivity
import com.dranonor.main_module.ui.dialog.RecommendationDialogWhenExit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainScreenTest : MainPartTest() {

    /**
     * Waits for a resumed RecommendationFragment, then returns the first one in the manager; tests
     * read its binding only after this.
     */
    private fun recommendation(main: MainActivity): RecommendationFragment {
        waitFor { main.supportFragmentManager.fragments.any { it is RecommendationFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.filterIsInstance<RecommendationFragment>().first()
    }

    /**
     * The home list's adapter data holds one entity per row, in order: banner, emulator entries,
     * recent games, then one module per later row.
     */
    private fun rowsOf(fragment: RecommendationFragment) = (fragment.binding.recyclerView.adapter as BaseBinderAdapter).data

    /**
     * This private listOf applies only to a MoreGameActivity argument. Calls with strings still
     * resolve to the standard listOf, since the member is not applicable to them.
     */
    private fun listOf(more: MoreGameActivity): BaseQuickAdapter<*, *> {
        val fragment = more.supportFragmentManager.findFragmentById(R.id.fragment_container) as CategoryGamesFragment
        return fragment.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
    }

    @Test
    fun startLogsInShowsThePopupAdAndTabsSwitchPages() {
        // The login count is read before opening, so the wait below proves that opening the main
        // page sends a new login.
        val logins = server.received("/mobile/member/loginByUserCode").size
        val main = open<MainActivity>("/main/MainPage")
        waitFor { server.received("/mobile/member/loginByUserCode").size > logins }
        waitFor { main.supportFragmentManager.fragments.any { it is DialogAd } }
        val pager = main.findViewById<ViewPager2>(R.id.content_view)!!
        // The tab buttons are the children of bottom_view's first child, and clicking child n
        // selects pager page n.
        val tabs = main.findViewById<ViewGroup>(R.id.bottom_view)!!.getChildAt(0) as ViewGroup
        assertEquals(listOf("首页", "游戏", "我的"), texts(tabs))
        tabs.getChildAt(1).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is MyGameFragment && it.isResumed } }
        assertEquals(1, pager.currentItem)
        tabs.getChildAt(2).performClick()
        assertEquals(2, pager.currentItem)
        tabs.getChildAt(0).performClick()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun homePageRowsComeFromTheServer() {
        val main = open<MainActivity>("/main/MainPage")
        val rows = rowsOf(recommendation(main))
        // The server data gives three banners, the emulator entries, six recent games and two
        // modules.
        assertEquals(3, (rows[0] as RecommendationPageBannerEntity).bannerListBeans.size)
        assertEquals(listOf("街机", "FC", "更多"), (rows[1] as RecommendationEmulatorEntity).emulators.map { it.simulatorName })
        assertEquals(6, (rows[2] as RecommendationPageRecentlyGamesEntity).gameInfos.size)
        assertEquals(listOf("热门推荐", "经典怀旧"), rows.drop(3).map { (it as RecommendationPageModuleGamesEntity).gameModularListBean.modularTitle })
        assertTrue(texts(main.window.decorView).containsAll(listOf("推荐", "格斗", "射击", "动作", "最近上线", "丛林之王")))
    }

    @Test
    fun recentGamesListPagesOnScroll() {
        val main = open<MainActivity>("/main/MainPage")
        recommendation(main)
        main.findViewById<View>(R.id.more_games)!!.performClick()
        val more = launch<MoreGameActivity>(nextStarted())
        assertEquals("最近上线", more.findViewById<TextView>(R.id.title)!!.text)
        val list = listOf(more)
        // The first page holds 10 games; scrolling to the last item loads the next page, bringing
        // the total to 14.
        waitFor { list.data.size == 10 }
        val recycler = more.findViewById<RecyclerView>(R.id.recycler_view)!!
        recycler.scrollToPosition(list.itemCount - 1)
        waitFor { list.data.size == 14 }
    }

    @Test
    fun eachListOpensFromItsButtonWithTheServersGames() {
        val main = open<MainActivity>("/main/MainPage")
        val rows = recommendation(main).binding.recyclerView
        // Row 3 is the first module row; it must be scrolled into view and bound before its more
        // button can be found.
        rows.scrollToPosition(3)
        waitFor { rows.findViewHolderForAdapterPosition(3) != null }
        rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.more_games)!!.performClick()
        val module = launch<MoreGameActivity>(nextStarted())
        assertEquals("热门推荐", module.findViewById<TextView>(R.id.title)!!.text)
        waitFor { listOf(module).data.size == 10 }
        // Scrolling back lays out the emulator row again, so its more entry can be clicked by
        // text.
        rows.scrollToPosition(0)
        waitFor { findText(main.window.decorView, "更多") != null }
        clickRow(main.window.decorView, "更多")
        val emulators = launch<EmulatorSelectActivity>(nextStarted())
        // The selector lists each emulator's name followed by its description; picking one opens
        // its games, three for this emulator.
        assertEquals(listOf("街机", "街机游戏", "FC", "卡带游戏"), texts(emulators.findViewById(R.id.emulator_list)!!))
        clickRow(emulators.window.decorView, "FC")
        val fc = launch<MoreGameActivity>(nextStarted())
        waitFor { listOf(fc).data.size == 3 }
        // A category label on the home page switches the pager to that category's fragment;
        // waitRunning keeps the clock moving so the page scroll finishes.
        clickRow(main.window.decorView, "动作")
        waitRunning { main.supportFragmentManager.fragments.any { it is CategoryGamesFragment && it.isResumed } }
        val category = main.supportFragmentManager.fragments.filterIsInstance<CategoryGamesFragment>().first { it.isResumed }
        waitFor { (category.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size == 5 }
    }

    @Test
    fun searchByNameFindsTheMatchingGames() {
        val main = open<MainActivity>("/main/MainPage")
        recommendation(main)
        main.findViewById<View>(R.id.game_search_edit)!!.performClick()
        val search = launch<HomeSearchActivity>(nextStarted())
        search.findViewById<EditText>(R.id.game_search_edit)!!.setText("龙")
        search.findViewById<View>(R.id.btn_search)!!.performClick()
        val result = launch<MoreGameActivity>(nextStarted())
        val list = listOf(result)
        // The search result must hold exactly one game.
        waitFor { list.data.isNotEmpty() }
        assertEquals(listOf("龙腿传说"), list.data.map { (it as GameInfos).gameName })
    }

    @Test
    fun backOpensTheExitSheetWithRecommendedGames() {
        val main = open<MainActivity>("/main/MainPage")
        // Back on the main page opens the exit sheet, which must show a recommended game once its
        // data has loaded.
        main.onBackPressed()
        waitFor { main.supportFragmentManager.findFragmentByTag("RecommendationDialogWhenExit") != null }
        val sheet = main.supportFragmentManager.findFragmentByTag("RecommendationDialogWhenExit") as RecommendationDialogWhenExit
        waitFor { sheet.dialog?.isShowing == true && texts(sheet.dialog!!.window!!.decorView).contains("丛林之王") }
    }
}
