/*
 * Maps the game_dialog layout's close icon, no and yes buttons and title to typed fields. inflate
 * builds the layout and passes its top view to bind. bind looks up the four children in order and
 * throws at the first missing one, so every field is non-null on a returned binding.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;

public final class GameDialogBinding implements ViewBinding {
    /**
     * The layout's top view; getRoot returns it for use as the dialog content.
     */
    private final RelativeLayout rootView;

    public final ImageView btnClose;

    public final TextView btnNo;

    public final TextView btnYes;

    public final TextView title;

    private GameDialogBinding(RelativeLayout rootView, ImageView btnClose, TextView btnNo,
            TextView btnYes, TextView title) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static GameDialogBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the view is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    public static GameDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the layout's own top view, which bind casts;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.game_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameDialogBinding bind(View rootView) {
        // Leaves the block with id naming the first missing required view.
        int id;
        missingId: {
            // Order is btn_close, btn_no, btn_yes, title; later ids are skipped once one is
            // missing.
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_no;
            TextView btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            TextView btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast requires a RelativeLayout.
            return new GameDialogBinding((RelativeLayout) rootView, btnClose, btnNo, btnYes, title);
        }
        // Example: if btn_close is found but btn_no is not, id is R.id.btn_no and the message
        // names it, even if btn_yes is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
