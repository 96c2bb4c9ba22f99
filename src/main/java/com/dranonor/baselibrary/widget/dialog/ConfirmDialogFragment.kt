/*
 * Callers set title, isCancelOutside and the two buttons before showing the dialog. onCreateDialog
 * builds an AlertDialog from them. Once the dialog is shown, each stored button gets its own click
 * handler.
 */
package com.dranonor.baselibrary.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A question with two buttons. Each button runs its block and, when asked to, closes the dialog.
 */
class ConfirmDialogFragment : DialogFragment() {
    var isCancelOutside = false
    var title: String = ""
    /**
     * Key is the AlertDialog button constant; the triple holds the label, whether to dismiss, and
     * the action. Setting a side again replaces it.
     */
    private val buttons = HashMap<Int, Triple<String, Boolean, () -> Unit>>()

    fun leftClicks(content: String, isDismiss: Boolean, block: () -> Unit) {
        buttons[DialogInterface.BUTTON_NEGATIVE] = Triple(content, isDismiss, block)
    }

    fun rightClicks(content: String, isDismiss: Boolean, block: () -> Unit) {
        buttons[DialogInterface.BUTTON_POSITIVE] = Triple(content, isDismiss, block)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title and button actions live only in memory, so a recreated dialog without them is closed.
        if (savedInstanceState != null && buttons.isEmpty()) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The buttons get null listeners here; their real handlers are set on show, so a click
        // does not close the dialog unless isDismiss asks for it.
        val dialog = AlertDialog.Builder(requireActivity()).setTitle(title)
            .setNegativeButton(buttons[DialogInterface.BUTTON_NEGATIVE]?.first, null)
            .setPositiveButton(buttons[DialogInterface.BUTTON_POSITIVE]?.first, null)
            .create()
        dialog.setCanceledOnTouchOutside(isCancelOutside)
        // getButton returns buttons only once the dialog is shown, which is why the handlers are
        // attached here.
        dialog.setOnShowListener {
            for ((which, button) in buttons) {
                dialog.getButton(which)?.setOnClickListener {
                    button.third()
                    // The block runs first, then the dialog closes; dismissAllowingStateLoss also
                    // works after state is saved.
                    if (button.second) dismissAllowingStateLoss()
                }
            }
        }
        return dialog
    }

    companion object {
        @JvmStatic
        fun newInstance() = ConfirmDialogFragment()
    }
}
