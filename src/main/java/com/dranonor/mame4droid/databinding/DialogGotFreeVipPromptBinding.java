/*
 * Maps the two required children of the dialog_got_free_vip_prompt layout, confirm and title, to
 * fields. inflate builds the layout and passes its top view to bind. bind throws when either child
 * is missing, naming the first one not found.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;

public final class DialogGotFreeVipPromptBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView confirm;

    public final TextView title;

    private DialogGotFreeVipPromptBinding(RelativeLayout rootView, TextView confirm,
            TextView title) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogGotFreeVipPromptBinding inflate(LayoutInflater inflater) {
        // A null parent means the view is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static DialogGotFreeVipPromptBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the layout's own top view, which bind expects;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_got_free_vip_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGotFreeVipPromptBinding bind(View rootView) {
        // Leaves the block with id naming the first missing required view.
        int id;
        missingId: {
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Runs only when both views were found; the cast requires the top view to be a
            // RelativeLayout.
            return new DialogGotFreeVipPromptBinding((RelativeLayout) rootView, confirm, title);
        }
        // Example: if confirm is absent, id is still R.id.confirm and title is never looked up, so
        // the message names confirm even when title is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
