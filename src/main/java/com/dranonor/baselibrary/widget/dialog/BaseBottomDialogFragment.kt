package com.dranonor.baselibrary.widget.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/**
 * A BaseDialogFragment that sits at the bottom of the screen at full width. A subclass that is a
 * DialogInterface.OnKeyListener gets the dialog's keys.
 */
abstract class BaseBottomDialogFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {

    override fun onStart() {
        gravity = Gravity.BOTTOM
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        if (this is DialogInterface.OnKeyListener) {
            dialog?.setOnKeyListener(this)
        }
    }
}
