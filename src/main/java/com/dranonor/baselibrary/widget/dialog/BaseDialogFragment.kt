/*
 * Builds dialog fragments whose content view comes from the binding class given as the subclass's
 * type argument. onCreateDialog inflates that binding by reflection into an AlertDialog, then
 * calls initData, so binding is ready there. The chainable setters store cancel behaviour, which
 * onStart applies to the window with dimming, a transparent background and optional gravity.
 */
package com.dranonor.baselibrary.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    protected lateinit var binding: VB
    /**
     * Kept here and only applied to the dialog in onStart, so it can be set before the dialog
     * exists.
     */
    private var isCanceledOnTouchOutside = true
    /**
     * -1 leaves the window's gravity unchanged; any other value is passed to setGravity in
     * onStart.
     */
    protected var gravity = -1

    open fun isCancelable(cancelable: Boolean): BaseDialogFragment<*> {
        setCancelable(cancelable)
        return this
    }

    open fun isCanceledOnTouchOutside(cancelableOnTouchOutside: Boolean): BaseDialogFragment<*> {
        isCanceledOnTouchOutside = cancelableOnTouchOutside
        return this
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply dialog@{
            window!!.apply {
                val params = attributes
                params.dimAmount = 0.6f
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                params.flags =
                    params.flags or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                attributes = params
                this@dialog.setCancelable(isCancelable)
                this@dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (gravity != -1) {
                    setGravity(gravity)
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val className = javaClass.simpleName
        // The class's simple name replaces the given tag, so a second show of the same class is
        // skipped while one is still in the manager.
        val isAdded = manager.findFragmentByTag(className) != null
        if (!isAdded) {
            super.show(manager, className)
        }
    }

    fun show(manager: FragmentManager) {
        show(manager, "")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // Inflate the binding class given as the subclass's generic type argument
        val type = javaClass.genericSuperclass
        // Holds only when the direct superclass is parameterized; otherwise binding stays
        // uninitialized and the dialog gets no view.
        if (type is ParameterizedType) {
            val binding =
                type.actualTypeArguments[0] as Class<VB>
            val binder =
                binding.getMethod("inflate", LayoutInflater::class.java)
            this.binding = binder.invoke(null, layoutInflater) as VB
            builder.setView(this.binding.root)
        }
        initData()
        return builder.create()
    }

    abstract fun initData()
}
