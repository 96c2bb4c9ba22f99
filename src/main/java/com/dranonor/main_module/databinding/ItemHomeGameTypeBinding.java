/*
 * Binds a layout that shows four slots, each made of an image, a name and a label container,
 * numbered 1 to 4 in the field names. inflate creates the layout from R.layout.item_home_game_type
 * and hands the root to bind. bind looks up all twelve children in a fixed order: images first,
 * then names, then labels. It creates the binding only when every one of them exists. The first
 * absent view stops the search and its resource name goes into a NullPointerException, so views
 * later in the order are never checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class ItemHomeGameTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameImage1;

  @NonNull
  public final ImageView gameImage2;

  @NonNull
  public final ImageView gameImage3;

  @NonNull
  public final ImageView gameImage4;

  @NonNull
  public final TextView gameName1;

  @NonNull
  public final TextView gameName2;

  @NonNull
  public final TextView gameName3;

  @NonNull
  public final TextView gameName4;

  @NonNull
  public final LinearLayout gameTypeLabel1;

  @NonNull
  public final LinearLayout gameTypeLabel2;

  @NonNull
  public final LinearLayout gameTypeLabel3;

  @NonNull
  public final LinearLayout gameTypeLabel4;

  private ItemHomeGameTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameImage1, @NonNull ImageView gameImage2, @NonNull ImageView gameImage3,
      @NonNull ImageView gameImage4, @NonNull TextView gameName1, @NonNull TextView gameName2,
      @NonNull TextView gameName3, @NonNull TextView gameName4,
      @NonNull LinearLayout gameTypeLabel1, @NonNull LinearLayout gameTypeLabel2,
      @NonNull LinearLayout gameTypeLabel3, @NonNull LinearLayout gameTypeLabel4) {
    this.rootView = rootView;
    this.gameImage1 = gameImage1;
    this.gameImage2 = gameImage2;
    this.gameImage3 = gameImage3;
    this.gameImage4 = gameImage4;
    this.gameName1 = gameName1;
    this.gameName2 = gameName2;
    this.gameName3 = gameName3;
    this.gameName4 = gameName4;
    this.gameTypeLabel1 = gameTypeLabel1;
    this.gameTypeLabel2 = gameTypeLabel2;
    this.gameTypeLabel3 = gameTypeLabel3;
    this.gameTypeLabel4 = gameTypeLabel4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching happens only through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameTypeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the view that was missing; e.g. if
    // gameName2 is absent, id is R.id.gameName2 and all four images have already been found.
    int id;
    missingId: {
      id = R.id.gameImage1;
      ImageView gameImage1 = ViewBindings.findChildViewById(rootView, id);
      if (gameImage1 == null) {
        break missingId;
      }

      id = R.id.gameImage2;
      ImageView gameImage2 = ViewBindings.findChildViewById(rootView, id);
      if (gameImage2 == null) {
        break missingId;
      }

      id = R.id.gameImage3;
      ImageView gameImage3 = ViewBindings.findChildViewById(rootView, id);
      if (gameImage3 == null) {
        break missingId;
      }

      id = R.id.gameImage4;
      ImageView gameImage4 = ViewBindings.findChildViewById(rootView, id);
      if (gameImage4 == null) {
        break missingId;
      }

      id = R.id.gameName1;
      TextView gameName1 = ViewBindings.findChildViewById(rootView, id);
      if (gameName1 == null) {
        break missingId;
      }

      id = R.id.gameName2;
      TextView gameName2 = ViewBindings.findChildViewById(rootView, id);
      if (gameName2 == null) {
        break missingId;
      }

      id = R.id.gameName3;
      TextView gameName3 = ViewBindings.findChildViewById(rootView, id);
      if (gameName3 == null) {
        break missingId;
      }

      id = R.id.gameName4;
      TextView gameName4 = ViewBindings.findChildViewById(rootView, id);
      if (gameName4 == null) {
        break missingId;
      }

      id = R.id.game_type_label1;
      LinearLayout gameTypeLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeLabel1 == null) {
        break missingId;
      }

      id = R.id.game_type_label2;
      LinearLayout gameTypeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeLabel2 == null) {
        break missingId;
      }

      // The third label's id is game_type_label_3, with an underscore before the digit that labels
      // 1, 2 and 4 lack; the field name gameTypeLabel3 does not show it, so the layout id must
      // keep this spelling.
      id = R.id.game_type_label_3;
      LinearLayout gameTypeLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeLabel3 == null) {
        break missingId;
      }

      id = R.id.game_type_label4;
      LinearLayout gameTypeLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeLabel4 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly; swapping two views of
      // the same type would still compile but would put them in the wrong slot.
      return new ItemHomeGameTypeBinding((ConstraintLayout) rootView, gameImage1, gameImage2,
          gameImage3, gameImage4, gameName1, gameName2, gameName3, gameName4, gameTypeLabel1,
          gameTypeLabel2, gameTypeLabel3, gameTypeLabel4);
    }
    // Reached only through a break, when id holds the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
