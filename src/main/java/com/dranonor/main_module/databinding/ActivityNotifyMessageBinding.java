/*
 * Wraps the inflated activity_notify_message tree in typed fields for its root and three children.
 * inflate has only the parent-less form. bind either fills every field or throws a
 * NullPointerException naming the first child id it cannot find.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

/**
 * Binds activity_notify_message: back button and the pull-to-refresh message list.
 */
public final class ActivityNotifyMessageBinding implements ViewBinding {
    /**
     * The fields carry no nullability annotations, but bind only ever passes non-null views to the
     * private constructor.
     */
    private final LinearLayout rootView;

    public final ImageView btnBack;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeLayout;

    private ActivityNotifyMessageBinding(LinearLayout rootView, ImageView btnBack, RecyclerView recyclerView,
            SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNotifyMessageBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root is returned unattached and without a
        // container's layout params.
        return bind(inflater.inflate(R.layout.activity_notify_message, null, false));
    }

    public static ActivityNotifyMessageBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run btn_back, recycler_view, then swipe_layout; id tracks the current one,
            // so a break reports exactly the view that was missing.
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout.
            return new ActivityNotifyMessageBinding((LinearLayout) rootView, btnBack, recyclerView, swipeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
