/*
 * Wraps the fragment_image layout, exposing only its RelativeLayout root with no child fields.
 * bind rejects null and casts the top view.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dranonor.mame4droid.R;

public final class FragmentImageBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private FragmentImageBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's root rather than parent; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentImageBinding bind(View rootView) {
        // Rejects null explicitly, since no child lookup would otherwise fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the top view is not a RelativeLayout.
        return new FragmentImageBinding((RelativeLayout) rootView);
    }
}
