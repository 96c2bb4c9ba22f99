package com.dranonor.arcadeinterface

import android.app.Activity
import android.content.Context
import android.webkit.WebView

/**
 * The object the web-game page reaches as "GameAndroid" (GameWebActivity hands it to
 * addJavascriptInterface). The program calls only its constructor.
 */
class JsToAndroid(activity: Activity, context: Context, webView: WebView)
