/*
 * Gives the account-cancellation screen typed, non-null references to its title bar, explanation
 * text and apply button, so callers need no findViewById. The inflate methods build the view tree
 * from the layout and hand the root to bind. bind looks up each required child by id in a fixed
 * order. It either constructs the holder or throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a binding exists only when all
 * three children were present.
 */
package com.dranonor.mine_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dranonor.baselibrary.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mine_module.R;

/**
 * Binds activity_account_cancel: title bar, explanation and the apply button.
 */
public final class ActivityAccountCancelBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so a layout whose root is another type
     * fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView btnApplyAccountCancellation;

    public final TextView content;

    public final TitleBar titleBar;

    private ActivityAccountCancelBinding(LinearLayout rootView, TextView btnApplyAccountCancellation, TextView content, TitleBar titleBar) {
        this.rootView = rootView;
        this.btnApplyAccountCancellation = btnApplyAccountCancellation;
        this.content = content;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is neither attached to a container nor
     * given layout params from one.
     */
    public static ActivityAccountCancelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccountCancelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching is done by addView below. A
        // non-null parent still lets the inflater build layout params for the root. With
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccountCancelBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before testing the result, so a break leaves id holding
        // the id of the first missing view.
        missingId: {
            id = R.id.btn_apply_account_cancellation;
            TextView btnApplyAccountCancellation = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyAccountCancellation == null) {
                break missingId;
            }
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            return new ActivityAccountCancelBinding((LinearLayout) rootView, btnApplyAccountCancellation, content, titleBar);
        }
        // getResourceName turns the int id into its package:type/name form, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
