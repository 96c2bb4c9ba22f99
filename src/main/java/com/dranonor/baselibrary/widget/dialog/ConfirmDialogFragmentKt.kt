/*
 * Creates a ConfirmDialogFragment, lets the caller configure it through a receiver lambda, and
 * shows it under the tag "confirm_dialog" from either an activity's supportFragmentManager or a
 * fragment's childFragmentManager, returning the dialog so the caller keeps a handle.
 */
package com.dranonor.baselibrary.widget.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.showConfirmDialog(settings:ConfirmDialogFragment.()-> Unit): ConfirmDialogFragment {
    //1.实例化DialogFragment
    val dialog = ConfirmDialogFragment.newInstance()
    // The settings lambda runs before show, so every value it sets is already in place when the
    // dialog appears.
    settings.invoke(dialog)

    //2.显示Dialog
    val transaction = supportFragmentManager.beginTransaction()
    val prev = supportFragmentManager.findFragmentByTag("confirm_dialog")
    if (prev!=null){
        transaction.remove(prev)
    }
    transaction.addToBackStack(null)
    dialog.show(transaction,"confirm_dialog")
    return dialog
}


fun Fragment.showConfirmDialog(settings:ConfirmDialogFragment.()-> Unit): ConfirmDialogFragment {
    //1.实例化DialogFragment
    val dialog = ConfirmDialogFragment.newInstance()
    settings.invoke(dialog)

    //2.显示Dialog
    val transaction = childFragmentManager.beginTransaction()
    val prev = childFragmentManager.findFragmentByTag("confirm_dialog")
    if (prev!=null){
        transaction.remove(prev)
    }
    transaction.addToBackStack(null)
    dialog.show(transaction,"confirm_dialog")
    return dialog
}
