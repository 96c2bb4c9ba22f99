/*
 * Dialog fragment showing a fixed success title and thanks message with one OK button. The
 * button's null listener just dismisses the dialog, and show(manager) adds it under a fixed tag.
 */
package com.garsano.feedback.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garsano.feedback.R

/**
 * Tells the user the feedback was sent.
 */
class FeedbackSuccessDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.feedback_success)
            .setMessage(R.string.feedback_success_thanks)
            .setPositiveButton(R.string.feedback_success_ok, null)
            .create()

    fun show(manager: FragmentManager) {
        show(manager, "FeedbackSuccessDialog")
    }
}
