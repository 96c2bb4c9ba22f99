/*
 * Shows a short message dialog whose confirm button dismisses it. The message travels in the
 * fragment arguments, so it survives re-creation. show sets DialogFragment's shown flags by
 * reflection, then adds the fragment with a commit that tolerates state loss.
 */
package com.dranonor.mame4droid.Dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dranonor.baselibrary.widget.dialog.BaseDialogFragment
import com.dranonor.mame4droid.databinding.DialogGotFreeVipPromptBinding

class PromptDialog(): BaseDialogFragment<DialogGotFreeVipPromptBinding>() {
    /**
     * Read on first use. requireArguments throws when the dialog was built without arguments, and
     * the non-null assertion throws when the key is absent, so instances should come from the
     * String constructor or newInstance.
     */
    val promptMessage: String by lazy { requireArguments().getString("promptMessage")!! }

    constructor(promptMessage: String) : this() {
        arguments = Bundle().apply { putString("promptMessage", promptMessage) }
    }

    companion object {
        @JvmStatic
        fun newInstance(promptMessage: String) = PromptDialog(promptMessage)
    }

    override fun initData() {

        binding.apply {
            title.text = promptMessage
            confirm?.setOnClickListener { dismissAllowingStateLoss() }
        }

    }

    // Sets DialogFragment's private shown state so the dialog can be added with commitAllowingStateLoss
    override fun show(manager: FragmentManager, tag: String?) {
        // A second call on a dialog that is already added returns without adding it again.
        if (this.isAdded) {
            return;
        }

        try {
            val field1 = DialogFragment::class.java.getDeclaredField("mDismissed");
            field1.isAccessible = true;
            field1.setBoolean(this, false);
        } catch (e: Exception) {
            e.printStackTrace();
        }

        try {
            val field2 = DialogFragment::class.java.getDeclaredField("mShownByMe");
            field2.isAccessible = true;
            field2.setBoolean(this, true);
        } catch (e: Exception) {
            e.printStackTrace();
        }

        val ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
