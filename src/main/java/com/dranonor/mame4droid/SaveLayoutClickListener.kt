/*
 * A dialog listener whose Yes button hides the keyboard settings panel, saves the layout, re-runs
 * InitshowBtn and resumes the game, in that order. No and Close do nothing.
 */
package com.dranonor.mame4droid

import com.dranonor.mame4droid.views.TwoGameDialog

class SaveLayoutClickListener(private val mame4droid: MAME4droid) : TwoGameDialog.onClickListener {
    override fun onYesClick() {
        mame4droid.shareViewModel.setKeyboardSettingsPanelVisiable(false)
        mame4droid.shareViewModel.saveKeyboardLayout()
        mame4droid.InitshowBtn()
        mame4droid.resumeGame()
    }

    override fun onNoClick() {
    }

    override fun onCloseClick() {
    }
}
