/*
 * Wraps the Mine fragment's layout, whose single required child is the RecyclerView. inflate
 * builds the view tree and passes its root to bind. bind looks up the list by id and either
 * returns a holder whose root is the FrameLayout or throws with the missing id's resource name.
 */
package com.dranonor.mine_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mine_module.R;

/**
 * Binds fragment_mine: the Mine list.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Cast from the view given to bind; a root that is not a FrameLayout fails there.
     */
    private final FrameLayout rootView;

    public final RecyclerView recyclerview;

    private FragmentMineBinding(FrameLayout rootView, RecyclerView recyclerview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the root is added to parent after inflation, so parent must not be
     * null in that case.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMineBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerview;
            // If the tree has no child with this id, the break skips the constructor and the
            // exception below is thrown.
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }
            return new FragmentMineBinding((FrameLayout) rootView, recyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
