package com.dranonor.mame4droid.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started after login (AppRouterService.startGameService); it offers no binding.
 */
class GameService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
