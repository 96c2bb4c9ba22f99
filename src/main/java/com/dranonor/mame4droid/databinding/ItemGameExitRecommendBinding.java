/*
 * Holds typed references to the item_game_exit_recommend layout: an ImageView, a TextView and a
 * LinearLayout under a ConstraintLayout root. Both inflate overloads build the tree and pass it to
 * bind. bind finds game_image, game_name and label_container in that order and constructs the
 * binding only when all three exist. On the first missing view it throws a NullPointerException
 * naming that view's resource id.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;

public final class ItemGameExitRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameName;

  /**
   * A child found by id, not the root, so its absence makes bind throw.
   */
  @NonNull
  public final LinearLayout labelContainer;

  private ItemGameExitRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameImage, @NonNull TextView gameName,
      @NonNull LinearLayout labelContainer) {
    this.rootView = rootView;
    this.gameImage = gameImage;
    this.gameName = gameName;
    this.labelContainer = labelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameExitRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done just below when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_game_exit_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameExitRecommendBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A break here skips the return. For example, if label_container is missing, id already holds
    // its value and the throw names it, even though game_image and game_name were found.
    missingId: {
      id = R.id.game_image;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.label_container;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type fails with a
      // ClassCastException rather than the missing-view error.
      return new ItemGameExitRecommendBinding((ConstraintLayout) rootView, gameImage, gameName,
          labelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
