/*
 * Provides extension functions that build, configure and show ConfirmWatchVideoDialogFragment from
 * either an activity or a fragment. Each variant keeps at most one copy under the tag
 * "confirm_dialog" in its own fragment manager.
 */
@file:JvmName("ConfirmWatchVideoDialogFragmentKt")

package com.dranonor.mame4droid.Dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.showConfirmWatchVideoDialog(
    settings: ConfirmWatchVideoDialogFragment.() -> Unit
): ConfirmWatchVideoDialogFragment {
    //此处一定要注意使用getFragmentManager()还是getSupportFragmentManager()
    val instance = ConfirmWatchVideoDialogFragment.newInstance()
    // The settings lambda runs before show, so callbacks are in place when init reads them.
    settings.invoke(instance)
    val ft = supportFragmentManager.beginTransaction()
    val prev = supportFragmentManager.findFragmentByTag("confirm_dialog")
    if (prev != null) {
        // Removing the earlier dialog in the same transaction keeps only one copy under this tag.
        ft.remove(prev)
    }
    // With a back-stack entry, a back press pops the transaction and removes the dialog.
    ft.addToBackStack(null)
    instance.show(ft, "confirm_dialog")
    return instance
}

fun Fragment.showConfirmWatchVideoDialog(
    settings: ConfirmWatchVideoDialogFragment.() -> Unit
): ConfirmWatchVideoDialogFragment {
    //此处一定要注意使用getFragmentManager()还是getSupportFragmentManager()
    val instance = ConfirmWatchVideoDialogFragment.newInstance()
    settings.invoke(instance)
    // The child manager scopes the tag lookup to this fragment, so dialogs from other fragments
    // are not replaced.
    val ft = childFragmentManager.beginTransaction()
    val prev = childFragmentManager.findFragmentByTag("confirm_dialog")
    if (prev != null) {
        ft.remove(prev)
    }
    ft.addToBackStack(null)
    instance.show(ft, "confirm_dialog")
    return instance
}
