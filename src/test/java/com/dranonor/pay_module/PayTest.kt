/*
 * Tests the VIP pay page: its goods list and selection, the login prompt when paying logged out,
 * and that an order gives VIP only once the server marks it paid. openPayPage reaches the page
 * through the Mine router service and waits until the goods have loaded. orderAndHandOver presses
 * pay and catches the WebView that the order is loaded into, using the OrderWebView shadow. It
 * then plays the page's redirect to the WeChat scheme. The page checks the order status when it
 * resumes, so the test pauses and resumes the controller after each hand-over.
 */
package com.dranonor.pay_module

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.baselibrary.widget.dialog.ConfirmDialogFragment
import com.dranonor.common.model.routeservice.IMineRouterService
import com.dranonor.login_module.login.LoginActivity
import com.dranonor.pay_module.adapter.PrivilegeDisplayAdapter
import com.dranonor.pay_module.adapter.VipGoodsAdapter
import com.dranonor.pay_module.paypage.PayActivity
import com.dranonor.testsupport.AppTest
import com.dranonor.testsupport.logIn
import com.dranonor.testsupport.loginService
import com.dranonor.testsupport.openMineTab
import com.dranonor.testsupport.settle
import com.dranonor.testsupport.startedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

class PayTest : AppTest() {
    /** Keeps the WebView the pay page loads an order into (the page keeps no reference). */
    @Implements(WebView::class)
    class OrderWebView : ShadowWebView() {
        /**
         * The real WebView this shadow belongs to, injected by Robolectric.
         */
        @RealObject
        private lateinit var real: WebView

        @Implementation
        public override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
            // The shadow's own loadUrl runs first, so its recording of the URL still happens; only
            // then is the view stored in the shared field.
            super.loadUrl(url, additionalHttpHeaders)
            last = real
        }

        companion object {
            var last: WebView? = null
        }
    }

    /**
     * The cast holds only while the goods list uses VipGoodsAdapter; the adapter's data is read on
     * each call, so later calls see selection changes.
     */
    private fun goodsOf(pay: PayActivity) =
        (pay.findViewById<RecyclerView>(R.id.vip_goods_recyclerview)!!.adapter as VipGoodsAdapter).data

    private fun openPayPage(): ActivityController<PayActivity> {
        (ARouter.getInstance().build("/mine/MineService").navigation() as IMineRouterService).toPayPage("个人中心", "")
        // toPayPage only starts the activity; the Intent is taken from the application's started
        // queue and built into a controller, so the test can later pause and resume the page.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(PayActivity::class.java, intent).setup().also { page ->
            waitFor { goodsOf(page.get()).isNotEmpty() }
            settle()
        }
    }

    /** Orders with the pay button; the order's page then hands the WeChat link to the outside app. */
    private fun orderAndHandOver(pay: PayActivity): String {
        // The order count before the click is the index at which the new order number is read
        // below.
        val orders = server.orders().size
        // Cleared so that the wait below only ends on the WebView this click loads.
        OrderWebView.last = null
        pay.findViewById<View>(R.id.btn_pay_now)!!.performClick()
        waitFor { OrderWebView.last != null }
        settle()
        val no = server.orders()[orders]
        val webView = OrderWebView.last!!
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=$no")
        assertEquals("weixin", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data?.scheme)
        return no
    }

    @Test
    fun thePayPageListsTheGoodsWithTheFirstSelected() {
        openMineTab().requireView().findViewById<View>(R.id.ad_image)!!.performClick()
        settle()
        val pay = startedActivity(PayActivity::class.java)
        waitFor { goodsOf(pay).isNotEmpty() }
        settle()
        // On opening, the page saves a summary with its entry point; the last save must carry the
        // source the Mine tab's banner passed.
        assertEquals("个人中心", server.received("/mobile/vipPageSummary/save").last().params()["mainEnter"])
        assertEquals(listOf("年卡会员", "月卡会员", "永久会员"), goodsOf(pay).map { it.goodsName })
        // On load only the first item is selected and the button shows its price, 98.0; tapping
        // the second row moves both the selection and the price, to 18.0.
        assertEquals(listOf(true, false, false), goodsOf(pay).map { it.selected })
        val payNow = pay.findViewById<TextView>(R.id.btn_pay_now)!!
        assertEquals("立即支付 98.0元", payNow.text.toString())
        pay.findViewById<RecyclerView>(R.id.vip_goods_recyclerview)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("立即支付 18.0元", payNow.text.toString())
        assertEquals(listOf(false, true, false), goodsOf(pay).map { it.selected })
        val privileges = pay.findViewById<RecyclerView>(R.id.recyclerview)!!.adapter as PrivilegeDisplayAdapter
        assertEquals(listOf("金手指", "一键技能", "自动存档", "快速选关"), privileges.data.map { it.title })
    }

    @Test
    fun payingLoggedOutOffersTheLoginPage() {
        val pay = openPayPage().get()
        val orders = server.orders().size
        pay.findViewById<View>(R.id.btn_pay_now)!!.performClick()
        settle()
        val confirm = pay.supportFragmentManager.findFragmentByTag("confirm_dialog") as ConfirmDialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        startedActivity(LoginActivity::class.java)
        // Paying while logged out creates no order; the confirm only leads to the login page.
        assertEquals(orders, server.orders().size)
    }

    @Test
    @Config(shadows = [OrderWebView::class])
    fun anOrderStaysUnpaidUnlessTheServerMarksItPaid() {
        ARouter.getInstance().build("/login/LoginPage").navigation()
        logIn(startedActivity(LoginActivity::class.java), "13800000021")
        val page = openPayPage()
        val pay = page.get()

        // Status queries are counted before paying, so the wait below ends on exactly the query
        // that the resume triggers.
        val queries = server.received("/mobile/order/getUserOrderStatus").size
        orderAndHandOver(pay)
        assertNotEquals("", server.received("/mobile/pay/weChatPay/v1").last().params()["vipPageId"])
        // Pausing and resuming makes the page query the order status once; since the order is
        // unpaid, neither the success dialog nor VIP may follow.
        page.pause().resume()
        waitFor { server.received("/mobile/order/getUserOrderStatus").size == queries + 1 }
        settle()
        assertNull(pay.supportFragmentManager.findFragmentByTag("PaySuccessDialog"))
        assertFalse(loginService().isVip())

        // A second order is marked paid on the server before the page resumes. The same kind of
        // status query then yields the success dialog, VIP status and an expiry text.
        server.markOrderPaid(orderAndHandOver(pay))
        page.pause().resume()
        waitFor { pay.supportFragmentManager.findFragmentByTag("PaySuccessDialog") != null && loginService().isVip() }
        waitFor { pay.findViewById<TextView>(R.id.term_of_validity)!!.text.startsWith("到期时间：") }
    }
}
