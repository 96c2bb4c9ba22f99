/*
 * Binds the game-tag layout: a LinearLayout root holding an image and a name. inflate creates the
 * view and delegates to bind. bind finds the image, then the name, and fails with a
 * NullPointerException naming the first missing id. The root itself also serves as gameTypeLabel.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class ItemHomeGameTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameName;

  /**
   * Same object as rootView, taken from the root rather than looked up by id.
   */
  @NonNull
  public final LinearLayout gameTypeLabel;

  private ItemHomeGameTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameImage,
      @NonNull TextView gameName, @NonNull LinearLayout gameTypeLabel) {
    this.rootView = rootView;
    this.gameImage = gameImage;
    this.gameName = gameName;
    this.gameTypeLabel = gameTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_game_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameImage;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // This cast runs only after both children are found, so a missing child is reported first;
      // otherwise a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout gameTypeLabel = (LinearLayout) rootView;

      return new ItemHomeGameTagBinding((LinearLayout) rootView, gameImage, gameName,
          gameTypeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
