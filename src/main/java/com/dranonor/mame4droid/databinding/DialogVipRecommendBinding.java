/*
 * Maps the dialog_vip_recommend layout's views to typed fields. Unlike the other dialog bindings
 * here, it requires only three of its seven views. inflate builds the layout and passes its top
 * view to bind. bind accepts a null result for centerGuideline, goldenfinger, select and title,
 * and throws only when openVip, startGame or watchVideoGetVip is missing. Callers must null-check
 * the four optional fields before using them.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;

public final class DialogVipRecommendBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * May be null when the layout has no center_guideline child, since bind does not reject a
     * missing one.
     */
    public final Guideline centerGuideline;

    /**
     * May be null; bind stores whatever the lookup returns for goldenfinger.
     */
    public final ImageView goldenfinger;

    public final TextView openVip;

    /**
     * May be null; the lookup for select has no check.
     */
    public final ImageView select;

    public final TextView startGame;

    /**
     * An ImageView here, unlike the TextView title in the other dialog bindings, and may be null.
     */
    public final ImageView title;

    public final TextView watchVideoGetVip;

    private DialogVipRecommendBinding(RelativeLayout rootView, Guideline centerGuideline,
            ImageView goldenfinger, TextView openVip, ImageView select, TextView startGame,
            ImageView title, TextView watchVideoGetVip) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.goldenfinger = goldenfinger;
        this.openVip = openVip;
        this.select = select;
        this.startGame = startGame;
        this.title = title;
        this.watchVideoGetVip = watchVideoGetVip;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogVipRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogVipRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's top view; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_vip_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogVipRecommendBinding bind(View rootView) {
        // Leaves the block with id naming the first missing required view;
        // centerGuideline, goldenfinger, select and title may be absent.
        int id;
        missingId: {
            // id is overwritten by every lookup, but only a required miss breaks out, so it always
            // names a required view when the block is left.
            id = R.id.center_guideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);

            id = R.id.goldenfinger;
            ImageView goldenfinger = ViewBindings.findChildViewById(rootView, id);

            id = R.id.open_vip;
            TextView openVip = ViewBindings.findChildViewById(rootView, id);
            // Example: if goldenfinger is missing but open_vip is present, execution continues; if
            // open_vip is missing, id is R.id.open_vip and the error names it.
            if (openVip == null) {
                break missingId;
            }

            id = R.id.select;
            ImageView select = ViewBindings.findChildViewById(rootView, id);

            id = R.id.start_game;
            TextView startGame = ViewBindings.findChildViewById(rootView, id);
            if (startGame == null) {
                break missingId;
            }

            id = R.id.title;
            ImageView title = ViewBindings.findChildViewById(rootView, id);

            id = R.id.watch_video_get_vip;
            TextView watchVideoGetVip = ViewBindings.findChildViewById(rootView, id);
            if (watchVideoGetVip == null) {
                break missingId;
            }

            // The optional fields go into the constructor as found, null included; the root cast
            // requires a RelativeLayout.
            return new DialogVipRecommendBinding((RelativeLayout) rootView, centerGuideline,
                    goldenfinger, openVip, select, startGame, title, watchVideoGetVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
