/*
 * Binds a game list row with an action button, a delete checkbox, a description, an icon, a name
 * and a label container. inflate builds the row from R.layout.item_main_game and passes its root
 * to bind. bind finds the six children in a fixed order and creates the binding only if all of
 * them exist; otherwise it throws a NullPointerException naming the first one missing. The root
 * must be a ConstraintLayout.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;
import com.dranonor.main_module.ui.widget.DownloadProgressButton;

public final class ItemMainGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadProgressButton btnOptGame;

  @NonNull
  public final CheckBox deleteGameCheckbox;

  @NonNull
  public final TextView gameDescribe;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout labelContainer;

  private ItemMainGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadProgressButton btnOptGame, @NonNull CheckBox deleteGameCheckbox,
      @NonNull TextView gameDescribe, @NonNull ImageView gameIcon, @NonNull TextView gameName,
      @NonNull LinearLayout labelContainer) {
    this.rootView = rootView;
    this.btnOptGame = btnOptGame;
    this.deleteGameCheckbox = deleteGameCheckbox;
    this.gameDescribe = gameDescribe;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.labelContainer = labelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below covers attachToParent, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGameBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it holds the failing id; e.g. it is R.id.game_icon
    // when the icon is absent after the button, checkbox and description were found.
    int id;
    missingId: {
      id = R.id.btnOptGame;
      DownloadProgressButton btnOptGame = ViewBindings.findChildViewById(rootView, id);
      if (btnOptGame == null) {
        break missingId;
      }

      id = R.id.delete_game_checkbox;
      CheckBox deleteGameCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deleteGameCheckbox == null) {
        break missingId;
      }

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

      // The cast happens last, after all six lookups succeed, so a root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new ItemMainGameBinding((ConstraintLayout) rootView, btnOptGame, deleteGameCheckbox,
          gameDescribe, gameIcon, gameName, labelContainer);
    }
    // Only a break from the block above reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
