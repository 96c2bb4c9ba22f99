package com.dranonor.mame4droid

import kotlin.jvm.functions.Function0

class MAME4droidinitObserve43(private val mame4droid: MAME4droid) : Function0<Unit> {
    override fun invoke() {
        // Only resumes the game; same as MAME4droidinitObserve53.
        mame4droid.resumeGame()
    }
}
