/*
 * Shows a membership purchase page: a header with account status, a goods list and payment-method
 * buttons sits above a two-column grid of fixed privilege cards. Tapping pay asks PayViewModel to
 * create an order. The order result arrives through LiveData observers, which load it into a
 * throwaway WebView. That WebView's client hands WeChat or Alipay app links to those apps.
 * Launching an app sets a flag, and the next onResume uses the saved outTradeNo to query the order
 * status once. A true pay status refreshes the account and shows a success dialog, and a
 * RefreshUserinfo event redraws the account header.
 */
package com.dranonor.pay_module.paypage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.elvishew.xlog.XLog
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.ad_module.routeservice.AdRouterService
import com.dranonor.baselibrary.widget.dialog.ConfirmDialogFragment
import com.dranonor.baselibrary.widget.dialog.LoadingDialogFragment
import com.dranonor.common.model.Event.RefreshUserinfo
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.pay_module.R
import com.dranonor.pay_module.adapter.PrivilegeDisplayAdapter
import com.dranonor.pay_module.adapter.VipGoodsAdapter
import com.dranonor.pay_module.databinding.ActivityPayBinding
import com.dranonor.pay_module.databinding.PrivilegeDisplayHeaderBinding
import com.dranonor.pay_module.dialog.PaySuccessDialog
import com.dranonor.pay_module.entity.PrivilegeDisplayEntity
import com.dranonor.pay_module.entity.VipGoods
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/pay/PayPage")
class PayActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any view work; both lazy adapters read it, so neither may be
     * touched earlier.
     */
    private lateinit var binding: ActivityPayBinding

    /**
     * Assigned only as a side effect of the first read of privilegeDisplayAdapter; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var privilegeDisplayHeaderBinding: PrivilegeDisplayHeaderBinding

    /**
     * Creating the adapter also inflates the header against the recycler without attaching it,
     * then adds it as the adapter's header, so the header sits at adapter position 0.
     */
    private val privilegeDisplayAdapter by lazy {
        val privilegeDisplayAdapter = PrivilegeDisplayAdapter()
        privilegeDisplayHeaderBinding =
            PrivilegeDisplayHeaderBinding.inflate(layoutInflater, binding.recyclerview, false)
        privilegeDisplayAdapter.addHeaderView(privilegeDisplayHeaderBinding.root)
        privilegeDisplayAdapter
    }

    private val vipGoodsAdapter by lazy {
        val vipGoodsAdapter = VipGoodsAdapter()
        // Single selection: every item's selected flag is rewritten and the tapped one becomes
        // selectedGoods. Its amount goes on the pay button, e.g. tapping an item with amount 68
        // gives "<pay_now> 68元".
        vipGoodsAdapter.setOnItemClickListener { _, view, position ->
            for (i in 0 until vipGoodsAdapter.data.size) {
                val item = vipGoodsAdapter.data[i]
                if (i == position) {
                    item.selected = true
                    privilegeDisplayHeaderBinding.btnPayNow.text =
                        getString(R.string.pay_now) + " " + item.goodsAmount + "元"
                    selectedGoods = item
                } else {
                    item.selected = false
                }
            }
            // A full refresh is used because every item's flag may have changed.
            vipGoodsAdapter.notifyDataSetChanged()
        }
        vipGoodsAdapter
    }

    /**
     * Null until goods arrive or an item is tapped; the pay button does nothing while it is null.
     */
    private var selectedGoods: VipGoods? = null

    /**
     * Holds the WebView only while loadPayUrl runs; that method clears it again at its end.
     */
    private var webView: WebView? = null

    /**
     * Resolved through ARouter when the activity object is constructed, before onCreate; the cast
     * throws if the route does not yield an ILoginRouterService.
     */
    val loginRervice =
        ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService

    /**
     * Sent as the Referer header on each non-app URL the pay WebView loads.
     */
    private val AY_WX_H5_DOMAIN_URL = "http://h5-pay.example"

    /**
     * -1 until a method is picked; initView clicks the WeChat button, so it is WECHATPAY before
     * the user can pay.
     */
    private var payType = -1
    /**
     * Set when an order result arrives and emptied after onResume queries it once, so later
     * resumes do not query the same order again.
     */
    private var outTradeNo = "" //支付结果查询订单号

    @JvmField
    var mainEnter: String = ""

    @JvmField
    var assistantEnter: String = ""

    val URL_TEST = "https://qr.alipay.com/bax06385q32ssucugqxm00f1"

    val viewModel: PayViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData, which reads the injected entry values.
        ARouter.getInstance().inject(this)
        binding = ActivityPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: initView creates the header through the lazy adapter and sets the default
        // pay method, initData requests data, and initObserve then handles results that write into
        // the header.
        initView()
        initData()
        initObserve()

        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Horizontal spacing for the two-column privilege grid; the parity test assumes the span count
     * of 2 set in initView.
     */
    class MyItemDecorator : RecyclerView.ItemDecoration() {
        val spanCount: Int = 2

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // Position 0 is the adapter header and gets no offset. Other positions alternate: 1,
            // 3, … get left 20dp and right 10dp; 2, 4, … get left 10dp and right 0.
            if (childAdapterPosition != 0) {
                if (childAdapterPosition % spanCount == 1) {
                    outRect.left = SizeUtils.dp2px(20f)
                    outRect.right = SizeUtils.dp2px(10f)
                } else {
                    outRect.left = SizeUtils.dp2px(10f)
                    outRect.right = SizeUtils.dp2px(0f)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the bus stops delivering to this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread because refreshUserInfo writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshUserinfo: RefreshUserinfo) {
        refreshUserInfo()
    }

    fun refreshUserInfo() {
        // Logged-in users see their phone number, others their account.
        privilegeDisplayHeaderBinding.account.text =
            if (loginRervice.isLogined()) loginRervice.getPhoneNum() else loginRervice.getAccount()
        // Expiry text is shown only when logged in and the close-time string is non-empty;
        // otherwise the 未开通会员专属特权 (privileges not activated) label is used.
        if (loginRervice.getVipCloseTime().isNotEmpty() && loginRervice.isLogined()) {
            val vipCloseTime: String = loginRervice.getVipCloseTime()
            // getTimeSpan gives close time minus now in whole days. Above 1825 days (5 × 365) the
            // membership counts as permanent: a close time ten years ahead gives about 3650 and
            // shows 永久会员 (permanent member). Otherwise the date is reformatted as yyyy-MM-dd after
            // 到期时间 (expiry time).
            val date = if (TimeUtils.getTimeSpan(
                    TimeUtils.string2Millis(vipCloseTime),
                    System.currentTimeMillis(),
                    TimeConstants.DAY
                ) > 5 * 365
            ) {
                "永久会员"
            } else {
                "到期时间：${
                    TimeUtils.millis2String(
                        TimeUtils.string2Millis(vipCloseTime),
                        "yyyy-MM-dd"
                    )
                }"
            }
            privilegeDisplayHeaderBinding.termOfValidity.text = date
        } else {
            privilegeDisplayHeaderBinding.termOfValidity.text = "未开通会员专属特权"
        }
    }


    override fun onResume() {
        super.onResume()
        // The flags are set when the WebView client hands a pay link to an external app, so
        // resuming here means the user came back from it.
        if (isCallWechatPay) {
            XLog.d("发起过微信支付，去取下支付结果")
            isCallWechatPay = false
            if (outTradeNo.isNotEmpty()) {
                viewModel.getOrderStatus(outTradeNo)
                // Cleared so a later resume cannot query the same order; both branches share
                // outTradeNo, so whichever runs first consumes it.
                outTradeNo = ""
            }
        }
        if (isCallAlitPay) {
            XLog.d("发起过支付宝支付，去取下支付结果")
            isCallAlitPay = false
            if (outTradeNo.isEmpty().not()) {
                viewModel.getOrderStatus(outTradeNo)
                outTradeNo = ""
            }
        }

    }

    private fun initData() {
        viewModel.statistics(mainEnter, assistantEnter)
        // The results reach the observers that initObserve registers next; LiveData still delivers
        // a value set before the observer attaches.
        viewModel.getGoodsList()
        viewModel.getAd()

        // Fixed privilege cards, each with a title, three newline-separated lines and four
        // drawable ids.
        val data: MutableList<PrivilegeDisplayEntity> = mutableListOf(
            PrivilegeDisplayEntity(
                title = "金手指",
                content = "无敌模式\n无线续命\n无线子弹",
                listOf(
                    R.drawable.goldenfinger1,
                    R.drawable.goldenfinger2,
                    R.drawable.goldenfinger3,
                    R.drawable.goldenfinger4
                )
            ),
            PrivilegeDisplayEntity(
                title = "一键技能",
                content = "一键大招\n快速设置\n领先一步",
                listOf(
                    R.drawable.onekeyskill1,
                    R.drawable.onekeyskill2,
                    R.drawable.onekeyskill3,
                    R.drawable.onekeyskill4
                )
            ),
            PrivilegeDisplayEntity(
                title = "自动存档",
                content = "定时存档\n快速读取\n随时畅玩",
                listOf(
                    R.drawable.autoarchive1,
                    R.drawable.autoarchive2,
                    R.drawable.autoarchive3,
                    R.drawable.autoarchive4
                )
            ),
            PrivilegeDisplayEntity(
                title = "快速选关",
                content = "高效通关\n快速读取\n随时畅玩",
                listOf(
                    R.drawable.quickselect1,
                    R.drawable.quickselect2,
                    R.drawable.quickselect3,
                    R.drawable.quickselect4
                )
            )
        )

        // The adapter already exists from initView, so the header stays at position 0 above these
        // cards.
        privilegeDisplayAdapter.setList(data)

    }

    private fun initObserve() {
        // A null order result means ordering failed; the loading dialog shown by the pay click is
        // dismissed by its tag.
        viewModel.wechatOrderResult.observe(this) {
            if (it != null) {
                // WeChat results are loaded as a URL here, while Alipay results below are loaded
                // as HTML.
                loadPayUrl(it.response, PayViewModel.WECHATPAY)
                outTradeNo = it.outTradeNo
            } else {
                val dialogFragment: DialogFragment? =
                    supportFragmentManager.findFragmentByTag("loading_dialog") as DialogFragment?
                dialogFragment?.dismiss()
            }
        }
        viewModel.aliOrderResult.observe(this) {
            if (it != null) {
                outTradeNo = it.outTradeNo
                loadPayUrl(it.response, PayViewModel.ALIPAY)
            } else {
                val dialogFragment: DialogFragment? =
                    supportFragmentManager.findFragmentByTag("loading_dialog") as DialogFragment?
                dialogFragment?.dismiss()
            }
        }
        viewModel.vipGoods.observe(this) {
            // The first goods becomes the default selection and the pay button shows its amount,
            // e.g. "... 30元". An empty list leaves the page without goods.
            selectedGoods = it.firstOrNull() ?: return@observe
            privilegeDisplayHeaderBinding.btnPayNow.text =
                getString(R.string.pay_now) + " " + selectedGoods?.goodsAmount + "元"
            vipGoodsAdapter.setList(it)
        }
        // Only true triggers anything; the network refresh of login info starts before the success
        // dialog is shown.
        viewModel.payStatus.observe(this) {
            if (it) {
                loginRervice.updateInfoFromNet()
                PaySuccessDialog().show(supportFragmentManager)
            }
        }
        viewModel.adInfo.observe(this) {
            if (it != null) {
                AdRouterService.showAdDialog(3, it, supportFragmentManager)
            }
        }

    }

    /**
     * Set only after the WebView client launches an external pay app; onResume reads and resets
     * them.
     */
    private var isCallWechatPay = false
    private var isCallAlitPay = false


    private fun initView() {
        ImmersionBar.with(this).transparentStatusBar().init()
        // Two columns, matching the span count that MyItemDecorator assumes.
        binding.recyclerview.layoutManager = GridLayoutManager(this, 2)
        // First read of privilegeDisplayAdapter, which inflates the header binding that the
        // following lines use.
        binding.recyclerview.adapter = privilegeDisplayAdapter
        binding.recyclerview.addItemDecoration(MyItemDecorator())
        privilegeDisplayHeaderBinding.btnBack.setOnClickListener(this)
        privilegeDisplayHeaderBinding.alipaySelect.setOnClickListener(this)
        privilegeDisplayHeaderBinding.wechatpaySelect.setOnClickListener(this)
        // Pay taps go through debouncing, so taps within 400 ms of an accepted one are ignored.
        ClickUtils.applyGlobalDebouncing(privilegeDisplayHeaderBinding.btnPayNow, 400L, this)
        // Sets WeChat as the default payment method through onClick.
        privilegeDisplayHeaderBinding.wechatpaySelect.performClick()
        // Needs the header binding created above, so it must stay after the adapter is assigned.
        refreshUserInfo()
        privilegeDisplayHeaderBinding.vipGoodsRecyclerview.adapter = vipGoodsAdapter
        privilegeDisplayHeaderBinding.vipGoodsRecyclerview.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun loadPayUrl(payUrl: String, type: Int) {
        // A new WebView per order; it is not added to any layout here and only follows the pay
        // page until it reaches an app link.
        webView = WebView(this)

        val extraHeaders: MutableMap<String, String> = LinkedHashMap()
        extraHeaders["Referer"] = AY_WX_H5_DOMAIN_URL

        val webSettings = webView?.settings
        webSettings?.let {
            it.javaScriptEnabled = true
            it.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            it.javaScriptEnabled = true
            it.defaultTextEncodingName = "UTF-8"
            it.javaScriptCanOpenWindowsAutomatically = true
            it.domStorageEnabled = true
        }

        webView?.webChromeClient = WebChromeClient()

        // WeChat and Alipay app links are handed to the apps, everything else stays in the WebView
        webView?.webViewClient = object : WebViewClient() {
            // String overload for older platforms; it routes URLs the same way as the request
            // overload below.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                XLog.d("拦截到的url1：$url")
                url?.let {
                    // WeChat pay link: dismiss the loading dialog, open the link with ACTION_VIEW
                    // and mark that WeChat was called, so onResume checks the order.
                    if (it.startsWith("weixin://wap/pay?") == true) {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = Uri.parse(it)
                        val dialogFragment: DialogFragment? =
                            supportFragmentManager.findFragmentByTag("loading_dialog") as DialogFragment?
                        dialogFragment?.dismiss()
                        startActivity(intent)
                        isCallWechatPay = true
                        return true
                    } else if (it.contains("platformapi/startapp") ||
                        it.contains("paygateway") ||
                        it.contains("platformapi/startApp")
                    ) {
                        val dialogFragment: DialogFragment? =
                            supportFragmentManager.findFragmentByTag("loading_dialog") as DialogFragment?
                        dialogFragment?.dismiss()
                        startAlipayActivity(it)
                    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M &&
                        it.contains("platformapi") &&
                        it.contains("startapp")
                    ) {
                        val dialogFragment: DialogFragment? =
                            supportFragmentManager.findFragmentByTag("loading_dialog") as DialogFragment?
                        dialogFragment?.dismiss()
                        startAlipayActivity(it)
                    } else {
                        // Any other URL stays in this WebView, again with the Referer header.
                        view?.loadUrl(it, extraHeaders)
                    }
                }

                // Every path returns true, so the WebView itself never navigates; all loading goes
                // through the explicit calls above.
                return true
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any SSL error cancels the load.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                // Same routing as the string overload, with the URL taken from the request.
                val newUrl = request.url.toString()
                XLog.d("拦截到的url2：$newUrl")
                if (newUrl.startsWith("weixin://wap/pay?")) {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(newUrl)
                    val dialogFragment: DialogFragment? =
                        supportFragmentManager.findFragmentByTag("loading_dialog") as DialogFragment?
                    dialogFragment?.dismiss()
                    startActivity(intent)
                    isCallWechatPay = true
                    return true
                } else if (newUrl.contains("platformapi/startapp") ||
                    newUrl.contains("paygateway") ||
                    newUrl.contains("platformapi/startApp")
                ) {
                    val dialogFragment: DialogFragment? =
                        supportFragmentManager.findFragmentByTag("loading_dialog") as DialogFragment?
                    dialogFragment?.dismiss()
                    startAlipayActivity(newUrl)
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M &&
                    newUrl.contains("platformapi") &&
                    newUrl.contains("startapp")
                ) {
                    val dialogFragment: DialogFragment? =
                        supportFragmentManager.findFragmentByTag("loading_dialog") as DialogFragment?
                    dialogFragment?.dismiss()
                    startAlipayActivity(newUrl)
                } else {
                    view?.loadUrl(newUrl, extraHeaders)
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                XLog.d("开始加载网页$url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }

        // Alipay responses are HTML, loaded with an Alipay base URL so relative links resolve;
        // WeChat responses are URLs loaded with the Referer header.
        if (PayViewModel.Companion.ALIPAY == type) {
            webView?.loadDataWithBaseURL("https://openapi.alipay.com/", payUrl, "text/html", "UTF-8", null)
        } else {
            webView?.loadUrl(payUrl, extraHeaders)
        }

        webView = null
    }


    /**
     * 打开支付宝链接对应的应用页面
     */
    private fun startAlipayActivity(url: String) {
        try {
            // Intent.parseUri accepts intent: scheme links as well as plain URIs. Adding BROWSABLE
            // and clearing the component and selector make the intent resolve by action, data and
            // category rather than by a named target.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            startActivity(intent)
            isCallAlitPay = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAliPayHtml(response: String): String {
        val htmlString =
            "htmlString:<html><head><meta name=\"viewport\" content=\"initial-scale=1.0, " +
                    "maximum-scale=1.0, user-scalable=no\" /><style type=\"text/css\">body {" +
                    "font-size:16px;}</style></head><body>$response</body></html>"
        XLog.i(htmlString)
        return htmlString
    }


    override fun onClick(p: View?) {
        // The clicked view is compared against the header's views.
        when (p) {
            privilegeDisplayHeaderBinding.btnBack -> finish()
            privilegeDisplayHeaderBinding.alipaySelect -> {
                privilegeDisplayHeaderBinding.alipaySelect.isSelected = true
                privilegeDisplayHeaderBinding.wechatpaySelect.isSelected = false
                payType = PayViewModel.ALIPAY
            }

            privilegeDisplayHeaderBinding.wechatpaySelect -> {
                privilegeDisplayHeaderBinding.wechatpaySelect.isSelected = true
                privilegeDisplayHeaderBinding.alipaySelect.isSelected = false
                payType = PayViewModel.WECHATPAY
            }

            privilegeDisplayHeaderBinding.btnPayNow -> {
                if (loginRervice.isLogined()) {
                    // Nothing happens until goods have loaded.
                    selectedGoods?.let {
                        viewModel.pay(it.goodsAmount, payType, it.id)

                        // The dialog is tagged loading_dialog so the order observers and the
                        // WebView client can find and dismiss it; any existing one is removed in
                        // the same transaction.
                        val loadingDialog = LoadingDialogFragment.newInstance()
                        val transaction = supportFragmentManager.beginTransaction()
                        supportFragmentManager.findFragmentByTag("loading_dialog")?.let { old ->
                            transaction.remove(old)
                        }
                        transaction.addToBackStack(null)
                        loadingDialog.show(transaction, "loading_dialog")
                    }
                } else {
                    // Logged-out users get a confirm dialog: 去登录 (log in) routes to the login page
                    // and 取消 (cancel) does nothing more.
                    val confirmDialog = ConfirmDialogFragment.newInstance().apply {
                        isCancelOutside = true
                        title = "当前未登录账号，请先登录"
                        leftClicks("取消", true, block = {

                        })
                        rightClicks(content = "去登录", true, block = {
                            ARouter.getInstance().build("/login/LoginPage").navigation()
                        })
                    }
                    val transaction = supportFragmentManager.beginTransaction()
                    // Any previous confirm dialog is removed first, so only one is shown.
                    supportFragmentManager.findFragmentByTag("confirm_dialog")?.let { old ->
                        transaction.remove(old)
                    }
                    transaction.addToBackStack(null)
                    confirmDialog.show(transaction, "confirm_dialog")
                }

            }
        }
    }


}
