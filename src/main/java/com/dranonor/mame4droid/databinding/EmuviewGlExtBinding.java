/*
 * Wraps the emuview_gl_ext layout, whose top view is an EmulatorViewGLExt with no children to look
 * up. bind casts the inflated view once. It stores that one object as both the root and the public
 * field, which keeps the name EmulatorViewGL despite its Ext type.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.views.EmulatorViewGLExt;

public final class EmuviewGlExtBinding implements ViewBinding {
    private final EmulatorViewGLExt rootView;

    /**
     * Holds an EmulatorViewGLExt despite the name; it is the same object getRoot returns.
     */
    public final EmulatorViewGLExt EmulatorViewGL;

    private EmuviewGlExtBinding(EmulatorViewGLExt rootView, EmulatorViewGLExt EmulatorViewGL) {
        this.rootView = rootView;
        this.EmulatorViewGL = EmulatorViewGL;
    }

    @Override
    public EmulatorViewGLExt getRoot() {
        return rootView;
    }

    public static EmuviewGlExtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmuviewGlExtBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the EmulatorViewGLExt itself; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.emuview_gl_ext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmuviewGlExtBinding bind(View rootView) {
        // A null root is rejected before the cast, with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top view is not an EmulatorViewGLExt.
        EmulatorViewGLExt EmulatorViewGL = (EmulatorViewGLExt) rootView;

        return new EmuviewGlExtBinding((EmulatorViewGLExt) rootView, EmulatorViewGL);
    }
}
