/*
 * Maps the views of the dialog_game_screen_size_seletor layout to typed fields. Both inflate
 * overloads inflate the layout and hand its top view to bind. bind looks up six children in a
 * fixed order and throws at the first one missing, so a binding exists only when every field is
 * non-null. The fields are final and set once in the private constructor, so instances come only
 * from inflate or bind.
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

public final class DialogGameScreenSizeSeletorBinding implements ViewBinding {
    /**
     * Same object getRoot returns; the cast in bind fixes its type as RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any widget with the banner id satisfies the lookup.
     */
    public final View banner;

    public final ImageView btnClose;

    public final ImageView imTowardLeft;

    public final ImageView imTowardRight;

    public final TextView title;

    public final TextView tvScreenType;

    private DialogGameScreenSizeSeletorBinding(RelativeLayout rootView, View banner,
            ImageView btnClose, ImageView imTowardLeft, ImageView imTowardRight, TextView title,
            TextView tvScreenType) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnClose = btnClose;
        this.imTowardLeft = imTowardLeft;
        this.imTowardRight = imTowardRight;
        this.title = title;
        this.tvScreenType = tvScreenType;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogGameScreenSizeSeletorBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the result is unattached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static DialogGameScreenSizeSeletorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so it returns the inflated view itself, not parent, before bind
        // runs. If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_game_screen_size_seletor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGameScreenSizeSeletorBinding bind(View rootView) {
        // Leaves the block with id naming the first missing required view.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are absent the error reports the
            // earliest in this sequence.
            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.im_toward_left;
            ImageView imTowardLeft = ViewBindings.findChildViewById(rootView, id);
            if (imTowardLeft == null) {
                break missingId;
            }

            id = R.id.im_toward_right;
            ImageView imTowardRight = ViewBindings.findChildViewById(rootView, id);
            if (imTowardRight == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_screen_type;
            TextView tvScreenType = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenType == null) {
                break missingId;
            }

            // Reached only when all six lookups return non-null; the cast fails with
            // ClassCastException if the top view is another type.
            return new DialogGameScreenSizeSeletorBinding((RelativeLayout) rootView, banner,
                    btnClose, imTowardLeft, imTowardRight, title, tvScreenType);
        }
        // Example: if banner and btn_close are found but im_toward_left is not, id holds
        // R.id.im_toward_left here, and the remaining three ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
