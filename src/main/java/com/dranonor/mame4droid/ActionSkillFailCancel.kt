package com.dranonor.mame4droid


class ActionSkillFailCancel(private val mame4droid: MAME4droid) : Function0<Unit> {
    override fun invoke() {
        // Only resumes the game; same as GoldenFingerFailCancel.
        mame4droid.resumeGame()
    }
}
