/*
 * Hosts a WebView that loads weburl with a fixed Referer header. On first launch, while the stored
 * "islogin" flag is still true, oneView also shows a download screen driven by GameWebViewModel.
 * onCreate injects the routed extras, sets up the WebView settings, clients and JavaScript bridge,
 * then wires the observers and asks for storage permission. This means weburl and the clients are
 * ready before initObserve issues any load. Package info is kept in the companion
 * TuiGuanGameInfos, which the tvStart handler reads to find a downloaded zip and open another
 * route. The EventBus handler, onResume and the observers all toggle oneView, and inTuiGuanPage
 * decides whether it stays shown.
 */
package com.dranonor.arcadeinterface

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvishew.xlog.XLog
import com.dranonor.arcadeinterface.databinding.ActivityGameWebBinding
import com.dranonor.arcadeinterface.event.DataLoadingCompletedEvent
import com.dranonor.common.model.GameInfos
import com.dranonor.baselibrary.utils.PermissionUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.jessyan.autosize.internal.CancelAdapt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * CancelAdapt is a marker interface from the autosize library that opts this activity out of its
 * density adaptation.
 */
class GameWebActivity : AppCompatActivity(), CancelAdapt {

    private val TAG = "GameWebActivity"
    private lateinit var context: Context
    /**
     * Set true once package info arrives. After that the EventBus handler no longer hides oneView,
     * while onResume hides it on the first-launch path.
     */
    private var inTuiGuanPage = false
    private var isfinsh = false
    @JvmField
    @Autowired
    var weburl: String? = null

    /**
     * The first access inflates the layout and sets it as the content view, so the first touch of
     * binding, in iniX5Webview, is what installs the UI.
     */
    private val binding: ActivityGameWebBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityGameWebBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    val viewModel by viewModels<GameWebViewModel>()

    @JvmField
    @Autowired
    var fromType = "other"

    /**
     * True means no error has been seen for the current load. onReceivedError clears it, and
     * onPageFinished sets it back and schedules a reload.
     */
    private var isWebViewloadError = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The insets listener keeps the left, right and bottom system insets but zeroes the top
        // one, so content draws under the transparent status bar. For example, insets (0, 63, 0,
        // 126) become (0, 0, 0, 126).
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            val decorView = window.decorView
            decorView.setOnApplyWindowInsetsListener { v, insets ->
                var defaultInsets = v.onApplyWindowInsets(insets)
                defaultInsets = defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.systemWindowInsetLeft, 0,
                    defaultInsets.systemWindowInsetRight, defaultInsets.systemWindowInsetBottom
                )
                defaultInsets
            }
            ViewCompat.requestApplyInsets(decorView)
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }
        // EventBus throws if a subscriber is registered twice, so registration is guarded.
        // onDestroy mirrors the check when unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = this
        // Injection must come before initObserve, which loads weburl.
        ARouter.getInstance().inject(this)
        Log.d(TAG, "传递过来的链接地址:" + weburl)
        // Must run before initObserve because it attaches the clients and settings that the load
        // calls there rely on.
        iniX5Webview(weburl)
        initView()
        initObserve()
        requestPhoneStoragePermission()
    }

    private fun initView() {
        // The handler takes the text between the last slash and the last dot of gameRoom, so
        // "/a/b/kof97.zip" gives "kof97". It then requires "<app
        // documents>/dranonor/roms/kof97.zip" to exist before routing.
        binding.tvStart.setOnClickListener(
            View.OnClickListener {
                // 进入MAME4DROID  然后加载游戏
                var gameRomPath = TuiGuanGameInfos.gameRoom?.substring(
                    TuiGuanGameInfos.gameRoom.lastIndexOf("/") + 1,
                    TuiGuanGameInfos.gameRoom.lastIndexOf(".")
                )
                // An empty base name, or a null gameRoom that makes the substring null, ends the
                // click with a toast.
                if (TuiGuanGameInfos == null || gameRomPath == null || gameRomPath.length <= 0 || gameRomPath == "") {
                    ToastUtils.showShort("未识别到游戏文件，请重新下载");
                    return@OnClickListener
                }
                var path = PathUtils.getExternalAppDocumentsPath() + "/dranonor/roms/" + gameRomPath + ".zip"
                if (!FileUtils.isFileExists(path)) {
                    ToastUtils.showShort("未识别到游戏文件，请重新下载");
                    return@OnClickListener
                }
                // The route carries the ROM base name, the default key layout and gameSkill
                // serialized to JSON. "levelinfo" is passed as a literal.
                ARouter.getInstance()
                    .build("/mame4droid/MAME4droid")
                    .withString("gamename",gameRomPath)
                    .withString("levelinfo", "levelinfo")
                    .withString("layout", TuiGuanGameInfos.gameDefaultKey)
                    .withString("onekey", GsonUtils.toJson(TuiGuanGameInfos.gameSkill))
                    .navigation()
                // Clearing islogin makes later launches take the non-first-launch paths in
                // initObserve and onResume.
                SPStaticUtils.put("islogin",false);
                binding.oneView.visibility = View.GONE
            })
    }

    /**
     * Events may be posted from any thread, so the view change is moved to the main dispatcher.
     * oneView is hidden only when the event reports completion and package info has not arrived.
     */
    @Subscribe
    fun onEvent(event: DataLoadingCompletedEvent) {
        if (event.isfinsh) {
            GlobalScope.launch(context = Dispatchers.Main) {
                if (!inTuiGuanPage) {
                    binding.oneView.visibility = View.GONE
                }
            }
        }
    }

    private fun initObserve() {
        // 首次登入显示 loading布局
        if (SPStaticUtils.getBoolean("islogin", true)) {
            // Only while islogin is true (its default when unset) does this call
            // getGamePackageInfo and observe the two LiveData results.
            viewModel.getGamePackageInfo()
            // 获取包信息回调
            viewModel.mGameInfos.observe(this, Observer {
                // A null result or a gameId of -1 is the failure case. islogin is cleared, the
                // splash background shows, and the page loads without the download screen.
                if (it == null || it.gameId == -1) {
                    Log.d("webgame", "包信息获取失败------------------")
                    // 再次登入不显示loading
                    SPStaticUtils.put("islogin",false);
                    binding.oneView.setBackgroundResource(R.drawable.ui_main_splash)
                    binding.oneView.visibility = View.VISIBLE
                    binding.tvTitle.visibility
                    binding.content.visibility
                    binding.tvStart.visibility = View.GONE
                    binding.x5View.visibility = View.VISIBLE
                    val map = mutableMapOf<String, String>()
                    map["Referer"] = "https://www.gamesite.example/"
                    // This branch returns before TuiGuanGameInfos is assigned, so the companion
                    // keeps its previous value.
                    binding.x5View.loadUrl(weburl!!, map)
                    return@Observer
                }else{
                    Log.d("webgame", "包信息获取成功------------------")
                }
                // On success, oneView stays visible with title and content. The info is shared
                // through the companion for the tvStart handler, and its game id is persisted
                // under "tui_guan_gameid".
                inTuiGuanPage = true
                isfinsh = true
                binding.oneView.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.VISIBLE
                binding.content.visibility = View.VISIBLE
                TuiGuanGameInfos = it
                SPStaticUtils.put("tui_guan_gameid", it.gameId);
                val map = mutableMapOf<String, String>()
                map["Referer"] = "https://www.gamesite.example/"
                binding.x5View.loadUrl(weburl!!, map)
            })
            // State strings drive the screen. "Downloading" updates the bar and hides tvStart,
            // "Succeed" shows tvStart, and "Failed" hides oneView. Any other state changes
            // nothing.
            viewModel.mdownLoadStatus.observe(this, Observer {
                when (it.state) {
                    "Downloading" -> {
                        Log.d("webgame", "下载进度-----------反馈:" + it.state)
                        binding.tvTitle.text = "资源加载中请稍后..."
                        binding.pbLoading.setProgress(it.progress)
                        binding.tvStart.visibility = View.GONE
                    }
                    "Succeed" -> {
                        Log.d("webgame", "下载成功-----------反馈")
                        binding.tvTitle.text = "加载完成"
                        binding.pbLoading.setProgress(it.progress)
                        binding.tvStart.visibility = View.VISIBLE
                    }
                    "Failed" -> {
                        Log.d("webgame", "下载失败-----------反馈")
                        binding.tvTitle.text = "加载失败"
                        binding.tvStart.visibility = View.GONE
                        binding.oneView.visibility = View.GONE
                    }
                }
            })
        }
    // 不是第一次登入
        else
        {
            // Later launches skip the view model and show the WebView over the splash background
            // directly.
            Log.d("webgame", "已经不是第一次登入app了")
            // 再次登入不显示loading
            binding.oneView.setBackgroundResource(R.drawable.ui_main_splash)
            binding.oneView.visibility = View.VISIBLE
            binding.tvTitle.visibility
            binding.content.visibility
            binding.tvStart.visibility = View.GONE
            binding.x5View.visibility = View.VISIBLE
            val map = mutableMapOf<String, String>()
            map["Referer"] = "https://www.gamesite.example/"
            binding.x5View.loadUrl(weburl!!, map)
        }
    }

    override fun onResume() {
        super.onResume()
        // When islogin is false, the WebView is just made visible. On the first-launch path,
        // resuming after package info arrived hides oneView instead. Once tvStart has been
        // clicked, islogin is false, so the first branch applies.
        if ((!SPStaticUtils.getBoolean("islogin",true))){
            Log.d("webgame", "不是第一次执行onResume")
            // 再次登入不显示loading
            binding.x5View.visibility = View.VISIBLE
        }else if (inTuiGuanPage){
            Log.d("webgame", "处在推广页面直接隐藏推广页面")
            binding.oneView.visibility = View.GONE
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun iniX5Webview(url: String?) {
        val webSettings = binding.x5View.settings
        // JavaScript and DOM and database storage are on. Pages loaded from file URLs cannot read
        // other files or other origins, and mixed content loads in compatibility mode.
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)


        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        //设置混合加载模式
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //Webview调试模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Looks up and invokes the static setWebContentsDebuggingEnabled(true)
                // reflectively. Any lookup or call failure is swallowed so setup continues.
                val setWebContentsDebuggingEnabled = Class.forName("android.webkit.WebView").getMethod("setWebContentsDebuggingEnabled", Boolean::class.java)
                if(setWebContentsDebuggingEnabled != null) {
                    setWebContentsDebuggingEnabled.isAccessible = true
                    setWebContentsDebuggingEnabled.invoke(null, true)
                }
            } catch (e: Exception) {
            }
        }
        // The clients and the JavaScript bridge are attached here, before any loadUrl, which
        // initObserve issues later.
        initWebViewClient()
        initWebChromeClient()
        initJavaScriptInterface()
        binding.x5View.fitsSystemWindows = true
        binding.x5View.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Passing true also deletes cached disk files, so each activity start fetches resources
        // fresh.
        binding.x5View.clearCache(true)
        // 100 sets the initial zoom to 100 percent.
        binding.x5View.setInitialScale(100)
    }


    private fun initWebViewClient() {
        val webViewClient: WebViewClient = object : WebViewClient() {
            // Schemes other than http and https, such as a custom app scheme, are handed to any
            // activity that handles ACTION_VIEW, and the WebView does not navigate. If no activity
            // can take it, the exception is logged. Returning false lets the WebView load http and
            // https itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                XLog.d("拦截到的url：$url")
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        Log.e(TAG, " Exception is ==== >>> $e")
                    }
                    return true
                }
                return false
            }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                return super.shouldInterceptRequest(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                XLog.d("开始加载网页$url")
            }

            // If no error was seen, the load is just logged. After an error, the flag is reset and
            // the same view reloads after 5000 ms, which repeats every 5 seconds while the page
            // keeps failing.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (isWebViewloadError) {
                    XLog.d("正确加载$url")
                } else {
                    XLog.d("错误加载$url")
                    isWebViewloadError = true
                    view?.postDelayed({ view.reload() }, 5 * 1000L)
                }
            }

            override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
            ) {
                // Clearing the flag lets the following onPageFinished schedule the retry.
                isWebViewloadError = false
                super.onReceivedError(view, errorCode, description, failingUrl)
            }


            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling makes the WebView abort any page with a certificate error rather than
                // proceed.
                handler?.cancel()
            }

        }
        binding.x5View.webViewClient = webViewClient
    }

    private fun initWebChromeClient() {
        // 控制进度
        val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                Log.d(TAG, "onProgressChanged, newProgress:$newProgress, view:$view")
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                // 视情况是否需要进行拒绝或是允许？
            }

            // Alert and before-unload dialogs are confirmed without UI, while confirm and prompt
            // are cancelled, so page scripts get false and null from them.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                result?.confirm()
                return true // false,H5页面会弹出默认的弹出层
            }

            override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean { // 离开H5时
                result?.confirm()
                return true
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean { // conform信息回调
                result?.cancel()
                return true
            }

            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
                result?.cancel()
                return true
            }

            // Passing null ends the request at once with no files, which lets the page open a
            // chooser again later.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                filePathCallback?.onReceiveValue(null)
                return true
            }


        }
        binding.x5View.webChromeClient = mWebChromeClient
    }

    override fun onBackPressed() {
        // Back walks the WebView history first and finishes the activity only when there is
        // nothing to go back to.
        if (binding.x5View.canGoBack()) {
            binding.x5View.goBack()
            return
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Unregisters the EventBus subscriber and destroys the WebView before super.onDestroy
        // runs.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (binding.x5View != null) {
            binding.x5View.destroy()
        }
        super.onDestroy()
    }

    @SuppressLint("JavascriptInterface")
    private fun initJavaScriptInterface() {
        // Page scripts reach a JsToAndroid object as the global "GameAndroid". It is given this
        // activity, the same context and the WebView.
        binding.x5View.addJavascriptInterface(JsToAndroid(this, context, binding.x5View), "GameAndroid");
    }

    /**
     * Public with a single View parameter, the signature an XML onClick attribute calls. It routes
     * without extras.
     */
    fun jumpOnClick(v: View) {
        ARouter.getInstance().build("/mame4droid/MAME4droid").navigation()
    }

    /**
     * 申请手机存储权限
     */
    private fun requestPhoneStoragePermission() {
        // Passes request code 1 and iRequestPermission as the callback. onRequestPermissionsResult
        // hands the result back to PermissionUtil.
        PermissionUtil.newInstance().requestPermissions(this, PermissionUtil.FILE_PERMISSIONS, 1, iRequestPermission)
    }


    /**
     * Initialized during construction, so it is set before onCreate calls
     * requestPhoneStoragePermission. Success does nothing, and failure shows a long toast.
     */
    private val iRequestPermission = object : PermissionUtil.IRequestPermission {
        override fun onSuccess() {}

        override fun onFailed(permission: String?) {
            ToastUtils.showLong("请授予读写权限")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtil.newInstance().handlePermissionResult(this, requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * Shared across instances and kept for the life of the process. initObserve replaces it on
         * a successful fetch, and the tvStart handler reads gameRoom, gameDefaultKey and gameSkill
         * from it.
         */
        var TuiGuanGameInfos: GameInfos = GameInfos()
    }
}
