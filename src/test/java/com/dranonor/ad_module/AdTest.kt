/*
 * Robolectric tests of the ad module's splash and popup ads, run against the server inherited from
 * AppTest. Each test drives real activities and dialogs, then checks the server's recorded
 * requests, the started activity or the page reached with waitForPage. Click and detail counts are
 * read before an action and compared after it, so earlier requests in the run do not matter.
 * restoreAds runs after every test, so a test that withholds ads does not change the next one.
 */
package com.dranonor.ad_module

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dranonor.ad_module.bean.AdBean
import com.dranonor.ad_module.routeservice.AdRouterService
import com.dranonor.common.model.GameInfos
import com.dranonor.mame4droid.WelcomeActivity
import com.dranonor.statistics_library.StatisticsApi
import com.dranonor.testsupport.AppTest
import com.dranonor.testsupport.requests
import com.dranonor.testsupport.waitForPage
import com.dranonor.testsupport.welcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class AdTest : AppTest() {

    @After
    fun restoreAds() = server.withholdAds(false)

    /**
     * Waits until the welcome activity has added the splash dialog fragment, then returns its
     * dialog window's decor view so tests can find the splash's views.
     */
    private fun splashOf(activity: WelcomeActivity): View {
        waitFor { activity.supportFragmentManager.findFragmentByTag("DialogSplashAd") != null }
        return (activity.supportFragmentManager.findFragmentByTag("DialogSplashAd") as DialogSplashAd).dialog!!.window!!.decorView
    }

    /**
     * Counts recorded ad-statistics requests whose advertisementId matches; tests compare this
     * before and after a click.
     */
    private fun adClicks(id: Int) = requests(StatisticsApi.AD_STATICS, "advertisementId" to "$id")

    /**
     * Counts game-detail requests for one gameId; a jump to a game page is expected to fetch its
     * detail once.
     */
    private fun detailRequests(gameId: Int) = requests("/mobile/game/getGameDetail", "gameId" to "$gameId")

    @Test
    fun serverSplashAdCountsItsSecondsDownToTheMainPage() {
        val activity = welcome()
        val countdown = splashOf(activity).findViewById<TextView>(R.id.countdown_view)!!
        assertEquals("跳过 3", countdown.text.toString())
        // idleFor advances the paused main looper's clock, so the countdown runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
        waitForPage("/main/MainPage")
    }

    /** A tap on the server splash ad's view ends the start on the main page. */
    private fun tapSplash(id: Int) {
        val activity = welcome()
        // id picks which splash view is tapped: the countdown, which skips, or the ad image, which
        // also jumps.
        splashOf(activity).findViewById<View>(id)!!.performClick()
        assertTrue(activity.isFinishing)
        waitForPage("/main/MainPage")
    }

    @Test
    fun skippingTheSplashAdCountsItAndGoesToTheMainPage() {
        // The skip tap is still reported as a click on ad 11.
        val clicks = adClicks(11)
        tapSplash(R.id.countdown_view)
        waitFor { adClicks(11) == clicks + 1 }
    }

    @Test
    fun tappingTheSplashAdGoesToTheMainPageAndMakesItsJump() {
        // Tapping the image jumps to game 1's page, which fetches game 1's detail once more.
        val detailRequests = detailRequests(1)
        tapSplash(R.id.ad_image)
        waitFor { detailRequests(1) == detailRequests + 1 }
        waitForPage("/main/GameDetailPage")
    }

    @Test
    fun withoutAServerAdTheSdksNoAdGoesStraightToTheMainPage() {
        // With no ad from the server, no splash fragment is added and the activity finishes on its
        // own.
        server.withholdAds(true)
        val activity = welcome()
        waitFor { activity.isFinishing }
        assertNull(activity.supportFragmentManager.findFragmentByTag("DialogSplashAd"))
        waitForPage("/main/MainPage")
    }

    @Test
    fun popupAdClosesOrJumpsAsItsPageWants() {
        // A plain AppCompatActivity serves as host, giving the popup a fragment manager without
        // any app page.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fm = host.supportFragmentManager
        val clicks = adClicks(21)
        var ad: AdBean? = null
        // getAdInfo delivers the ad through a callback, so the test waits until ad is set.
        AdRouterService.getAdInfo(2) { ad = it }
        waitFor { ad != null }
        // Shows the popup for the given page type, idles the looper so the fragment transaction
        // commits, and returns the dialog's decor view.
        fun show(typeFrom: Int): View {
            AdRouterService.showAdDialog(typeFrom, ad!!, fm)
            shadowOf(Looper.getMainLooper()).idle()
            return (fm.findFragmentByTag("DialogAd") as DialogAd).dialog!!.window!!.decorView
        }
        // main page: a tap counts the ad and makes its jump (type 1: the pay page)
        show(2).findViewById<View>(R.id.ad_image)!!.performClick()
        waitFor { fm.findFragmentByTag("DialogAd") == null }
        waitFor { adClicks(21) == clicks + 1 }
        waitForPage("/pay/PayPage").let { assertEquals("广告弹窗", it.getStringExtra("mainEnter")) }
        // the close button only closes
        show(2).findViewById<View>(R.id.btn_close)!!.performClick()
        waitFor { fm.findFragmentByTag("DialogAd") == null }
        // pay page: a tap only closes
        show(3).findViewById<View>(R.id.ad_image)!!.performClick()
        waitFor { fm.findFragmentByTag("DialogAd") == null }
        // The count is still one more than at the start, so the pay-page tap reported nothing; no
        // further activity was started either.
        assertEquals(clicks + 1, adClicks(21))
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aRecreatedPopupAdKeepsItsAdAndWhereItWasShown() {
        // The controller is kept so recreate can rebuild the activity.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val clicks = adClicks(21)
        var ad: AdBean? = null
        AdRouterService.getAdInfo(2) { ad = it }
        waitFor { ad != null }
        AdRouterService.showAdDialog(2, ad!!, host.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the popup is restored from saved state, yet its tap must still count ad
        // 21 and open the pay page, so the ad and page type must survive.
        host.recreate()
        val dialog = (host.get().supportFragmentManager.findFragmentByTag("DialogAd") as DialogAd).dialog!!
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.ad_image)!!.performClick()
        waitFor { adClicks(21) == clicks + 1 }
        waitForPage("/pay/PayPage")
    }

    @Test
    fun eachJumpTypeLandsOnItsPage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Builds a bare AdBean holding only the jump type and target and hands it to adJump.
        fun jump(type: Int, param: String) =
            AdRouterService.adJump(AdBean().apply { advJumpType = type; advJumpUrl = param }, host)
        // Type 3 opens the target as a VIEW intent with the URL as data, type 1 opens the pay
        // page, and type 2 reads the target as a game id, opening that game's page after one
        // detail fetch.
        jump(3, "https://example.org/offer")
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("https://example.org/offer"), link.data)
        jump(1, "")
        waitForPage("/pay/PayPage")
        val detailRequests = detailRequests(6)
        jump(2, "6")
        waitForPage("/main/GameDetailPage").let { assertEquals(6, (it.getSerializableExtra("mGameInfos") as GameInfos).gameId) }
        assertEquals(detailRequests + 1, detailRequests(6))
    }
}
