/*
 * Gives the about-us header item typed access to its back button and version text. inflate creates
 * the view tree from the layout and passes its root to bind. bind resolves the two children by id,
 * back button first. It returns a holder only if both are found, and otherwise throws
 * NullPointerException with the missing view's resource name. The LinearLayout root is what
 * getRoot hands back, for example as an item view.
 */
package com.dranonor.mine_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mine_module.R;

/**
 * Binds item_about_us_header: back button and version.
 */
public final class ItemAboutUsHeaderBinding implements ViewBinding {
    /**
     * Obtained by casting the view given to bind; a root of another type throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageView btnBack;

    public final TextView versionCode;

    private ItemAboutUsHeaderBinding(LinearLayout rootView, ImageView btnBack, TextView versionCode) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.versionCode = versionCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAboutUsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then calls addView only when attachToParent is true. A null
     * parent is acceptable only in the false case.
     */
    public static ItemAboutUsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_about_us_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAboutUsHeaderBinding bind(View rootView) {
        int id;
        // If btn_back is missing, version_code is never looked up and the message names btn_back.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.version_code;
            TextView versionCode = ViewBindings.findChildViewById(rootView, id);
            if (versionCode == null) {
                break missingId;
            }
            return new ItemAboutUsHeaderBinding((LinearLayout) rootView, btnBack, versionCode);
        }
        // Reached only through a break, when id still holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
