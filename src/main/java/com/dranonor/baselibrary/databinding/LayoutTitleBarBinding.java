/*
 * Holds the four views of the title bar. inflate creates the layout without attaching it, then
 * attaches it by hand when asked, and hands the root to bind. bind looks up each child by id in
 * turn. The first id it cannot find is named in a NullPointerException. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.dranonor.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.baselibrary.R;

/**
 * Binds layout_title_bar: back button, left text, title and right text.
 */
public final class LayoutTitleBarBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView btnBack;

    public final TextView leftText;

    public final TextView rightText;

    public final TextView title;

    private LayoutTitleBarBinding(RelativeLayout rootView, ImageView btnBack, TextView leftText,
            TextView rightText, TextView title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.leftText = leftText;
        this.rightText = rightText;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent is allowed only when attachToParent is false.
     */
    public static LayoutTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the title bar's own root and not the parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTitleBarBinding bind(View rootView) {
        // id holds the id being looked up, so a break leaves it set to the missing view's id.
        int id;
        // Any failed lookup breaks out of this labelled block, which skips the constructor and
        // goes to the exception below.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.left_text;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }
            id = R.id.right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new LayoutTitleBarBinding((RelativeLayout) rootView, btnBack, leftText, rightText, title);
        }
        // getResourceName gives the package:id/entry form of the missing id, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
