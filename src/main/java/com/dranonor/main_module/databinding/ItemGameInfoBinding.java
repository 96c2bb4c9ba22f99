/*
 * Typed view holder for the item_game_info layout, holding a DownloadProgressButton, a checkbox,
 * and the same icon, describe, label and name views as the detail item. inflate builds the tree
 * and passes the root to bind, which finds all eight children by id. bind returns a holder only if
 * each one exists; otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;
import com.dranonor.main_module.ui.widget.DownloadProgressButton;

public final class ItemGameInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom widget from the ui.widget package; findChildViewById returns it already typed as
   * DownloadProgressButton through its generic result.
   */
  @NonNull
  public final DownloadProgressButton btnOptGame;

  @NonNull
  public final CheckBox deleteGameCheckbox;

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

  private ItemGameInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadProgressButton btnOptGame, @NonNull CheckBox deleteGameCheckbox,
      @NonNull TextView gameDescribe, @NonNull ImageView gameIcon, @NonNull TextView gameLabel1,
      @NonNull TextView gameLabel2, @NonNull TextView gameLabel3, @NonNull TextView gameName) {
    this.rootView = rootView;
    this.btnOptGame = btnOptGame;
    this.deleteGameCheckbox = deleteGameCheckbox;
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
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes a null parent and false, so the view is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root to parent only when attachToParent is true,
    // keeping a single return path into bind.
    View root = inflater.inflate(R.layout.item_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return, so reaching the code after it means a
    // lookup failed and id names that view; for example, if delete_game_checkbox is absent,
    // btnOptGame is found first, then the break fires and the message names delete_game_checkbox.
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

      // The root is the ConstraintLayout at the top of the layout; this cast throws
      // ClassCastException if bind is given any other view type.
      return new ItemGameInfoBinding((ConstraintLayout) rootView, btnOptGame, deleteGameCheckbox,
          gameDescribe, gameIcon, gameLabel1, gameLabel2, gameLabel3, gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
