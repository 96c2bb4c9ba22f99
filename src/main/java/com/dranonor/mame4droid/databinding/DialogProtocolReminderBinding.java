/*
 * Maps the dialog_protocol_reminder layout's agree and disagree buttons, content text and title to
 * typed fields. inflate creates the layout and passes its top view to bind. bind looks up four
 * children in order and throws at the first that is missing, so all fields are non-null on any
 * binding it returns.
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

public final class DialogProtocolReminderBinding implements ViewBinding {
    /**
     * Returned by getRoot; the caller uses this object as the dialog's content view.
     */
    private final RelativeLayout rootView;

    public final TextView btnAgree;

    public final TextView btnDisagree;

    public final TextView content;

    public final TextView title;

    private DialogProtocolReminderBinding(RelativeLayout rootView, TextView btnAgree,
            TextView btnDisagree, TextView content, TextView title) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.content = content;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogProtocolReminderBinding inflate(LayoutInflater inflater) {
        // Inflates against no parent, leaving the view detached with no container layout params.
        return inflate(inflater, null, false);
    }

    public static DialogProtocolReminderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout's own top view because attachToRoot is false; a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_protocol_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogProtocolReminderBinding bind(View rootView) {
        // Leaves the block with id naming the first missing required view.
        int id;
        missingId: {
            // Search order is btn_agree, btn_disagree, content, title; the first miss ends the
            // block, so later ids are left unchecked.
            id = R.id.btn_agree;
            TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_disagree;
            TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
            if (btnDisagree == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reached after all four lookups succeed; throws ClassCastException if the top
            // view isn't a RelativeLayout.
            return new DialogProtocolReminderBinding((RelativeLayout) rootView, btnAgree,
                    btnDisagree, content, title);
        }
        // Example: if btn_agree and btn_disagree exist but content does not, id is R.id.content
        // and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
