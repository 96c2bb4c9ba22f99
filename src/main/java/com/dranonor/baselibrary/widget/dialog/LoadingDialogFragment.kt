/*
 * A DialogFragment with no title that shows the dialog_loading layout on a transparent window
 * background, created through newInstance.
 */
package com.dranonor.baselibrary.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dranonor.baselibrary.R

class LoadingDialogFragment : DialogFragment(){

    companion object{
        fun newInstance(): LoadingDialogFragment {
            return LoadingDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call sits in onCreate because setStyle only takes effect before the dialog is
        // created.
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_Material_Dialog_Alert
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_loading,container)
        //设置无标题的Dialog
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog already exists here because DialogFragment builds it before onCreateView, and
        // the transparent background leaves only the layout's own drawing visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        return rootView
    }

}
