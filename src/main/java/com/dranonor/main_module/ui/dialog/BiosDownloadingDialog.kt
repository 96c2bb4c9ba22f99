/*
 * A DialogFragment wrapping an AlertDialog that the user cannot dismiss. newInstance builds it,
 * and show(manager) adds it with the class's simple name as its tag.
 */
package com.dranonor.main_module.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shown while the BIOS files download before a game starts; GameManager dismisses it.
 */
class BiosDownloadingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With isCancelable false, back presses and outside taps do nothing, so only code can
        // dismiss the dialog.
        isCancelable = false
        return AlertDialog.Builder(requireActivity()).setMessage("正在更新BIOS文件，请稍候…").create()
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    companion object {
        fun newInstance() = BiosDownloadingDialog()
    }
}
