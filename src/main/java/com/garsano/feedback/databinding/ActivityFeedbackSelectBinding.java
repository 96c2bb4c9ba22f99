/*
 * Gives the feedback channel screen typed access to its list and title bar. inflate creates the
 * layout and passes its root to bind. bind looks up the RecyclerView first, then the title bar. It
 * returns the holder only when both are present; otherwise it throws with the resource name of the
 * first missing one. getRoot returns the LinearLayout root for use as the content view.
 */
package com.garsano.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dranonor.baselibrary.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsano.feedback.R;

/**
 * Binds activity_feedback_select: title bar and the channel list.
 */
public final class ActivityFeedbackSelectBinding implements ViewBinding {
    /**
     * Cast from the view given to bind; the layout root must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final RecyclerView recyclerview;

    public final TitleBar titleBar;

    private ActivityFeedbackSelectBinding(LinearLayout rootView, RecyclerView recyclerview, TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView here rather than by the inflater; with attachToParent true a
     * null parent throws NullPointerException.
     */
    public static ActivityFeedbackSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackSelectBinding bind(View rootView) {
        int id;
        // If both views are absent, only recyclerview is reported, because its lookup runs first
        // and breaks out.
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            return new ActivityFeedbackSelectBinding((LinearLayout) rootView, recyclerview, titleBar);
        }
        // id still holds the failed lookup's id when control reaches here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
