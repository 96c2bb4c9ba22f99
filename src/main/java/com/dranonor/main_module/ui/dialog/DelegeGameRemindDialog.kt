/*
 * Shows a two-button confirmation dialog for deleting a game, built on the view binding that
 * BaseDialogFragment supplies. Callers attach optional per-button handlers, directly or through
 * chainable setters, before showing it; each button runs its handler if one is set and then closes
 * the dialog.
 */
package com.dranonor.main_module.ui.dialog

import android.view.View
import com.dranonor.baselibrary.widget.dialog.BaseDialogFragment
import com.dranonor.main_module.databinding.DialogDeleteGameRemindBinding

/**
 * 删除游戏提示dialog
 */
class DelegeGameRemindDialog : BaseDialogFragment<DialogDeleteGameRemindBinding>() {

    var leftClickListener: ((View) -> Unit)? = null
    var rightClickListener: ((View) -> Unit)? = null

    /**
     * Handlers are read at click time, so setting them after this runs still takes effect; with a
     * null handler the button only dismisses.
     */
    override fun initData() {
        binding.leftBtn.setOnClickListener {
            leftClickListener?.invoke(it)
            dismiss()
        }
        binding.rightBtn.setOnClickListener {
            rightClickListener?.invoke(it)
            dismiss()
        }
    }

    /**
     * Returns this so both setters can be chained when building the dialog.
     */
    fun setLeftClick(
        leftClickListener: ((View) -> Unit)?
    ): DelegeGameRemindDialog {
        this.leftClickListener = leftClickListener
        return this
    }

    fun setRightClick(
        rightClickListener: ((View) -> Unit)?
    ): DelegeGameRemindDialog {
        this.rightClickListener = rightClickListener
        return this
    }

}
