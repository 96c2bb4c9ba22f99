/*
 * Shows and dismisses one LoadingDialogFragment on an activity, and both functions find it by the
 * shared tag "loading_dialog".
 */
package com.dranonor.baselibrary.widget.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

fun AppCompatActivity.showLoadingDialog(): LoadingDialogFragment {
    //1.实例化DialogFragment
    val dialog = LoadingDialogFragment.newInstance()

    //2.显示Dialog
    val transaction = supportFragmentManager.beginTransaction()
    val prev = supportFragmentManager.findFragmentByTag("loading_dialog")
    if (prev!=null){
        transaction.remove(prev)
    }
    // Removing the old dialog and adding the new one happen in one back stack entry, so a dialog
    // with the same tag is replaced rather than stacked.
    transaction.addToBackStack(null)
    dialog.show(transaction,"loading_dialog")
    return dialog
}

fun AppCompatActivity.dissmissLoadingDialog(){
    val dialog = supportFragmentManager.findFragmentByTag("loading_dialog")
    // Does nothing when no fragment carries the tag, for example if showLoadingDialog was never
    // called.
    dialog?.let {
        val dialog= it as DialogFragment
        dialog.dismiss()
    }
}
