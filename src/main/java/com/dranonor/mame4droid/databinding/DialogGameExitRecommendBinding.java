/*
 * Maps the views of the dialog_game_exit_recommend layout to typed fields, so callers don't have
 * to look them up one by one. Both inflate overloads build the layout and pass its top view to
 * bind. bind checks that the four required children exist and stops at the first one that is
 * absent. The fields are set once in the private constructor, so instances come only from inflate
 * or bind.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;

public final class DialogGameExitRecommendBinding implements ViewBinding {
    /**
     * The layout's top view; getRoot returns this same object for the caller to show or attach.
     */
    private final RelativeLayout rootView;

    public final TextView exitGame;

    public final RecyclerView recyclerView;

    public final TextView resumeGame;

    public final TextView title;

    private DialogGameExitRecommendBinding(RelativeLayout rootView, TextView exitGame,
            RecyclerView recyclerView, TextView resumeGame, TextView title) {
        this.rootView = rootView;
        this.exitGame = exitGame;
        this.recyclerView = recyclerView;
        this.resumeGame = resumeGame;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogGameExitRecommendBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static DialogGameExitRecommendBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own top view rather than
        // parent, which bind needs; a non-null parent still supplies layout params. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_game_exit_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGameExitRecommendBinding bind(View rootView) {
        // Leaves the block with id naming the first missing required view.
        int id;
        missingId: {
            id = R.id.exit_game;
            TextView exitGame = ViewBindings.findChildViewById(rootView, id);
            if (exitGame == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.resume_game;
            TextView resumeGame = ViewBindings.findChildViewById(rootView, id);
            if (resumeGame == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new DialogGameExitRecommendBinding((RelativeLayout) rootView, exitGame,
                    recyclerView, resumeGame, title);
        }
        // Example: if exit_game is found but recycler_view is not, id still holds
        // R.id.recycler_view, so the message names that entry and resume_game and title are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
