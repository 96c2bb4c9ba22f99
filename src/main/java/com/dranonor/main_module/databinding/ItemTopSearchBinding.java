/*
 * Binds the item_top_search layout, a ConstraintLayout root with a gameName text, a number text
 * and a numberBackground image, into final fields. bind resolves the three children in that order
 * and throws NullPointerException naming the first absent id, so a returned binding has no null
 * field.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class ItemTopSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView numberBackground;

  private ItemTopSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gameName,
      @NonNull TextView number, @NonNull ImageView numberBackground) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.number = number;
    this.numberBackground = numberBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; the add happens below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the layout has number but lacks number_background, gameName and number resolve, the third
    // check breaks out, and the exception names number_background.
    missingId: {
      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_background;
      ImageView numberBackground = ViewBindings.findChildViewById(rootView, id);
      if (numberBackground == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException here
      // instead of the missing-view exception.
      return new ItemTopSearchBinding((ConstraintLayout) rootView, gameName, number,
          numberBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
