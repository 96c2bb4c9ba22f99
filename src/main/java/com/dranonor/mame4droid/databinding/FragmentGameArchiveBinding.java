/*
 * Maps the fragment_game_archive layout, a ConstraintLayout with one required RecyclerView child.
 * inflate creates the layout and passes its top view to bind. bind returns a binding only when
 * that child is found, and otherwise throws an error naming its id.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;

public final class FragmentGameArchiveBinding implements ViewBinding {
    /**
     * Returned by getRoot, which is the view a fragment would hand back as its content.
     */
    private final ConstraintLayout rootView;

    /**
     * Never null on a returned binding; bind throws instead when the recyclerview id is absent.
     */
    public final RecyclerView recyclerview;

    private FragmentGameArchiveBinding(ConstraintLayout rootView, RecyclerView recyclerview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentGameArchiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGameArchiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the layout's own top view because attachToRoot is false;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_game_archive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGameArchiveBinding bind(View rootView) {
        // Leaves the block with id naming the first missing required view.
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The cast requires the top view to be a ConstraintLayout, or ClassCastException is
            // thrown.
            return new FragmentGameArchiveBinding((ConstraintLayout) rootView, recyclerview);
        }
        // With a single lookup, the only id this message can name is R.id.recyclerview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
