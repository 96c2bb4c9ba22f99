package com.dranonor.mame4droid


class GoldenFingerFailCancel(private val mame4droid: MAME4droid) : Function0<Unit> {
    override fun invoke() {
        // Only resumes the game; same as ActionSkillFailCancel.
        mame4droid.resumeGame()
    }
}
