/*
 * Shows a web page whose URL and title arrive as route extras. onCreate inflates the layout,
 * injects the extras and sets up the title bar, then configures WebView settings and both clients
 * before loading the URL. The page client keeps http and https links in place and hands other
 * schemes to other apps. It pushes the user's info into each finished page through CallJs, and
 * retries after five seconds when a load reported an error. The chrome client answers script
 * dialogs and file choosers itself without showing any UI.
 */
package com.dranonor.mine_module.webview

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

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.baselibrary.widget.titlebar.TitleBarConfig
import com.dranonor.mine_module.databinding.ActivityWebviewBinding

import java.util.HashMap

@Route(path = "/mine/WebviewPage")
class WebviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebviewBinding

    private val TAG = "WebviewActivity";
    /**
     * Filled from the "weburl" extra during ARouter injection, and must be non-null by the time
     * onCreate loads it.
     */
    @JvmField
    @Autowired(name = "weburl")
    var weburl: String? = null

    @JvmField
    @Autowired(name = "titleName")
    var titleName: String? = null

    /**
     * True while the current load has seen no error. onReceivedError clears it, and onPageFinished
     * sets it back after scheduling a retry.
     */
    private var isWebViewloadError = true
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection comes before initView and the WebView setup, since both read the injected
        // titleName and weburl.
        ARouter.getInstance().inject(this)
        initView()
        ImmersionBar.with(this).transparentStatusBar().init()

        // Settings and clients are installed before loadUrl so the first request already uses
        // them.
        iniX5Webview(weburl)
        var additionalHttpHeaders: MutableMap<Any, Any> = HashMap<Any, Any>()

        binding.webview.loadUrl(weburl!!)
    }

    private fun initView() {
        initTitleBar()
    }
    private fun initTitleBar() {
        binding.titleBar.setConfig(TitleBarConfig.Builder().apply {
            this.showBackBtn = true
            this.showLeftText = false
            this.showTitle = true
            // With no titleName, the builder's own title text is kept.
            this@WebviewActivity.titleName?.let { this.titleText = it }
        }.build())
        // Only index 0, the back button, is handled; other indices are ignored.
        binding.titleBar.setListener { btnIndex ->
            when (btnIndex) {
                0 -> {
                    finish();
                }
            }
        }
    }


    private fun iniX5Webview(url: String?) {
        // JavaScript must stay enabled for CallJs to call the page's init function after each
        // load.
        binding.webview.getSettings().setJavaScriptEnabled(true) // 打开 JavaScript 支持
        binding.webview.getSettings().setSupportZoom(true)
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        binding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true) // 支持通过 JavaScript 打开新窗口
        binding.webview.getSettings().setLoadWithOverviewMode(true) // 缩放至屏幕的大小
        // File-scheme pages may not read other file URLs or other origins, even though general
        // file access is allowed below.
        binding.webview.getSettings().setAllowFileAccessFromFileURLs(false)
        binding.webview.getSettings().setAllowUniversalAccessFromFileURLs(false)
        binding.webview.getSettings().setDatabaseEnabled(true) // 打开
        binding.webview.getSettings().setAllowFileAccess(true)
        binding.webview.getSettings().setDomStorageEnabled(true)
        // An HTTPS page may still load some HTTP subresources under WebView's compatibility rules.
        binding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Calls the static setWebContentsDebuggingEnabled(true) through reflection with a
                // null receiver; any exception is swallowed so setup continues.
                val clazz = Class.forName("android.webkit.WebView")
                val method =
                    clazz.getMethod("setWebContentsDebuggingEnabled", Boolean::class.javaPrimitiveType)
                if (method != null) {
                    method.isAccessible = true
                    method.invoke(null, true)
                }
            } catch (e: Exception) {
            }
        }
        initWebViewClient()
        initWebChromeClient()
        binding.webview.setFitsSystemWindows(true)
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Clearing the cache, disk files included, makes each activity start fetch resources
        // afresh despite LOAD_DEFAULT.
        binding.webview.clearCache(true);
        binding.webview.setInitialScale(100)
    }
    private fun initWebViewClient() {
        var webViewClient = object : WebViewClient() {

            // Only URLs starting with lowercase http: or https: return false and load in place.
            // Any other scheme, such as tel:123, is offered to other apps as ACTION_VIEW. If no
            // app can open it, the exception is dropped. True is returned either way, so the
            // WebView never loads it.
            override fun shouldOverrideUrlLoading(webView: WebView?, str: String): Boolean {
                XLog.d("拦截到的url：${str}")

                if (!str.startsWith("http:")  && !str.startsWith("https:")){
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(str))
                        startActivity(intent)
                    } catch (ignored: Exception) {

                    }

                    return true
                }
                return false
            }



            override fun onReceivedSslError(
                webview: WebView,
                sslErrorHandler: SslErrorHandler,
                sslError: SslError
            ) {
                // Cancelling aborts the load of a page with a certificate error instead of
                // proceeding.
                sslErrorHandler.cancel()
            }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                return super.shouldInterceptRequest(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                XLog.d("开始加载网页" + url)
            }

            override fun onPageFinished(webView: WebView, str: String?) {
                super.onPageFinished(webView, str)
                // Runs on every finished load, including failed loads and retries, so the page
                // receives user info each time.
                CallJs.initUserInfo(webView)
                if (isWebViewloadError) {
                    XLog.d("正确加载" + str)
                } else {
                    XLog.d("错误加载" + str)
                    isWebViewloadError = true
                    // The flag is reset before the retry so a later successful finish logs as
                    // correct. A load that keeps failing retries every five seconds.
                    webView.postDelayed({ webView.reload() }, 5000)
                }

            }

            override fun onReceivedError(
                webView: WebView?,
                i: Int,
                str: String?,
                str2: String?
            ) {
                // Clearing the flag here makes the next onPageFinished schedule the retry.
                isWebViewloadError = false
                super.onReceivedError(webView, i, str, str2)
            }

        }
        binding.webview.setWebViewClient(webViewClient)

    }
    private fun initWebChromeClient(){
        binding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onJsAlert(
                webView: WebView?,
                str: String?,
                str2: String?,
                jsResult: JsResult
            ): Boolean {
                // Alerts are confirmed silently with no dialog; returning true tells the WebView
                // the dialog was handled.
                jsResult.confirm()
                return true
            }

            override fun onJsConfirm(
                webView: WebView?,
                str: String?,
                str2: String?,
                jsResult: JsResult
            ): Boolean {
                // Each confirm() call in the page gets false, with no dialog shown.
                jsResult.cancel()
                return true
            }

            override fun onJsPrompt(
                webView: WebView?,
                str: String?,
                str2: String?,
                str3: String?,
                jsPromptResult: JsPromptResult
            ): Boolean {
                // Each prompt() call gets null.
                jsPromptResult.cancel()
                return true
            }

            override fun onJsBeforeUnload(
                webView: WebView?,
                str: String?,
                str2: String?,
                jsResult: JsResult
            ): Boolean {
                // Leaving the page is always allowed without asking.
                jsResult.confirm()
                return true
            }

            override fun onProgressChanged(webView: WebView, i: Int) {
                Log.d(TAG, "onProgressChanged, newProgress:$i, view:$webView")
            }

            override fun onShowFileChooser(
                webView: WebView?,
                valueCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Reporting null means no file was chosen, so file inputs stay empty.
                valueCallback?.onReceiveValue(null)
                return true
            }

            // The callback is never invoked, so location requests from the page get no answer.
            override fun onGeolocationPermissionsShowPrompt(
                s: String?,
                callback: GeolocationPermissions.Callback?
            ) {
            }
        })
    }
}
