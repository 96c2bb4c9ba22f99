/*
 * Wraps the emuview_gl layout, whose top view is itself an EmulatorViewGL, so there are no
 * children to look up. inflate builds the layout and bind casts the top view. Both the root and
 * the public field refer to that same object.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.views.EmulatorViewGL;

public final class EmuviewGlBinding implements ViewBinding {
    private final EmulatorViewGL rootView;

    /**
     * The same object getRoot returns; both come from one cast of the inflated view.
     */
    public final EmulatorViewGL EmulatorViewGL;

    private EmuviewGlBinding(EmulatorViewGL rootView, EmulatorViewGL EmulatorViewGL) {
        this.rootView = rootView;
        this.EmulatorViewGL = EmulatorViewGL;
    }

    @Override
    public EmulatorViewGL getRoot() {
        return rootView;
    }

    public static EmuviewGlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmuviewGlBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the EmulatorViewGL itself, so the cast in
        // bind applies to it and not to parent.
        View root = inflater.inflate(R.layout.emuview_gl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmuviewGlBinding bind(View rootView) {
        // Rejects null up front, since a null root has nothing to cast and no children to search.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top view is not an EmulatorViewGL.
        EmulatorViewGL EmulatorViewGL = (EmulatorViewGL) rootView;

        return new EmuviewGlBinding((EmulatorViewGL) rootView, EmulatorViewGL);
    }
}
