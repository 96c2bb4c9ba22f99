/*
 * Wraps the emuview_sw layout, whose only view is an EmulatorViewSW that serves as its own root.
 * inflate builds the layout and bind casts the top view. Both the root and the public field point
 * to that one object.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.views.EmulatorViewSW;

public final class EmuviewSwBinding implements ViewBinding {
    private final EmulatorViewSW rootView;

    /**
     * Same object as getRoot; both come from a single cast in bind.
     */
    public final EmulatorViewSW EmulatorViewSW;

    private EmuviewSwBinding(EmulatorViewSW rootView, EmulatorViewSW EmulatorViewSW) {
        this.rootView = rootView;
        this.EmulatorViewSW = EmulatorViewSW;
    }

    @Override
    public EmulatorViewSW getRoot() {
        return rootView;
    }

    public static EmuviewSwBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmuviewSwBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the EmulatorViewSW itself rather than parent;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.emuview_sw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmuviewSwBinding bind(View rootView) {
        // Fails on null before the cast, with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top view is of another type.
        EmulatorViewSW EmulatorViewSW = (EmulatorViewSW) rootView;

        return new EmuviewSwBinding((EmulatorViewSW) rootView, EmulatorViewSW);
    }
}
