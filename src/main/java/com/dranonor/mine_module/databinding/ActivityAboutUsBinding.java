/*
 * View binding for activity_about_us. inflate builds the layout and passes it to bind, which finds
 * the RecyclerView by ID and wraps it together with the root. A missing view makes bind throw
 * rather than return null.
 */
package com.dranonor.mine_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mine_module.R;

/**
 * Binds activity_about_us: the About us list.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerview;

    private ActivityAboutUsBinding(LinearLayout rootView, RecyclerView recyclerview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding the view by hand has the same effect as
        // attaching. When attachToParent is true, a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutUsBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to one shared error path. The root is
        // cast to LinearLayout, which throws ClassCastException if the layout's root is another
        // type.
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }
            return new ActivityAboutUsBinding((LinearLayout) rootView, recyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
