/*
 * Holds typed references to the views of the item_feedback_select_menu layout: a LinearLayout root
 * with a TextView and an ImageView. Callers either inflate the layout through inflate, which
 * delegates to bind, or pass an already inflated view straight to bind. bind looks up each child
 * by id and builds the holder only when both are found.
 */
package com.garsano.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsano.feedback.R;

/**
 * Binds item_feedback_select_menu: a channel row with icon and text.
 */
public final class ItemFeedbackSelectMenuBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView menuContent;

    public final ImageView menuIcon;

    private ItemFeedbackSelectMenuBinding(LinearLayout rootView, TextView menuContent, ImageView menuIcon) {
        this.rootView = rootView;
        this.menuContent = menuContent;
        this.menuIcon = menuIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFeedbackSelectMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFeedbackSelectMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so parent must be non-null
        // whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.item_feedback_select_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFeedbackSelectMenuBinding bind(View rootView) {
        int id;
        // The labelled block lets a failed lookup break out with id still holding the missing
        // view's id. That id becomes the resource name in the exception message.
        missingId: {
            id = R.id.menu_content;
            TextView menuContent = ViewBindings.findChildViewById(rootView, id);
            if (menuContent == null) {
                break missingId;
            }
            id = R.id.menu_icon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }
            return new ItemFeedbackSelectMenuBinding((LinearLayout) rootView, menuContent, menuIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
