/*
 * A dialog listener whose Yes button resets the keyboard layout through the activity's
 * shareViewModel; No and Close do nothing.
 */
package com.dranonor.mame4droid

import com.dranonor.mame4droid.views.TwoGameDialog

class ResetLayoutClickListener(private val mame4droid: MAME4droid):TwoGameDialog.onClickListener {

    override fun onYesClick() {
        mame4droid.shareViewModel.resetKeyboardLayout()
    }

    override fun onNoClick() {
    }

    override fun onCloseClick() {
    }
}
