/*
 * Typed view holder for the item_detail_game layout. inflate creates the view tree and hands the
 * root to bind, which resolves the description, icon, three label and name views by id in a fixed
 * order. bind returns a holder only when every one of these is present; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ItemDetailGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView, since bind fills both from the root it
   * is passed.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView gameDescribe;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameLabel1;

  @NonNull
  public final TextView gameLabel2;

  @NonNull
  public final TextView gameLabel3;

  @NonNull
  public final TextView gameName;

  private ItemDetailGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView gameDescribe,
      @NonNull ImageView gameIcon, @NonNull TextView gameLabel1, @NonNull TextView gameLabel2,
      @NonNull TextView gameLabel3, @NonNull TextView gameName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.gameDescribe = gameDescribe;
    this.gameIcon = gameIcon;
    this.gameLabel1 = gameLabel1;
    this.gameLabel2 = gameLabel2;
    this.gameLabel3 = gameLabel3;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent only supplies layout params;
    // with the one-argument inflate, parent is null and the view stays detached.
    View root = inflater.inflate(R.layout.item_detail_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as constraintLayout, so no id lookup is made for it; this cast
      // throws ClassCastException before any missing-id check runs if the root is not a
      // ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in the order describe, icon, label1, label2, label3, name, and each sets id
      // first, so after a break id holds the first view not found; for example, it holds
      // game_label2 when describe, icon and label1 exist but label2 does not.
      id = R.id.game_describe;
      TextView gameDescribe = ViewBindings.findChildViewById(rootView, id);
      if (gameDescribe == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_label1;
      TextView gameLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (gameLabel1 == null) {
        break missingId;
      }

      id = R.id.game_label2;
      TextView gameLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (gameLabel2 == null) {
        break missingId;
      }

      id = R.id.game_label3;
      TextView gameLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (gameLabel3 == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      return new ItemDetailGameBinding((ConstraintLayout) rootView, constraintLayout, gameDescribe,
          gameIcon, gameLabel1, gameLabel2, gameLabel3, gameName);
    }
    // getResourceName turns the saved numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
