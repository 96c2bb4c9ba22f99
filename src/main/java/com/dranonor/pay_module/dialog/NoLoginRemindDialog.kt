/*
 * Dialog with two buttons; each one runs its optional click callback and then dismisses the
 * dialog. Callbacks can be set through the properties or the chainable setters. The listeners read
 * the fields at click time, so setting a callback any time before the click is enough.
 */
package com.dranonor.pay_module.dialog

import android.view.View

import com.dranonor.baselibrary.widget.dialog.BaseDialogFragment
import com.dranonor.pay_module.databinding.NoLoginRemindBinding

class NoLoginRemindDialog : BaseDialogFragment<NoLoginRemindBinding>() {
    var leftClickListener: ((view: View) -> Unit)? = null
    var rightClickListener: ((view: View) -> Unit)? = null

    override fun initData() {
        binding.leftBtn.setOnClickListener {
            // A null callback still dismisses the dialog.
            leftClickListener?.invoke(it)
            dismiss()
        }
        binding.rightBtn.setOnClickListener {
            rightClickListener?.invoke(it)
            dismiss()
        }
    }

    fun setLeftClick(leftClickListener: ((view: View) -> Unit)?): NoLoginRemindDialog {
        this.leftClickListener = leftClickListener
        return this
    }

    fun setRightClick(rightClickListener: ((view: View) -> Unit)?): NoLoginRemindDialog {
        this.rightClickListener = rightClickListener
        return this
    }
}
