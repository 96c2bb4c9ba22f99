/*
 * Binds the game-card layout, whose root CardView is itself exposed as gameTypeCard, together with
 * a title and a RecyclerView found beneath it. inflate builds the layout and passes the root to
 * bind. bind checks the two children in order and throws a NullPointerException naming the first
 * missing id.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class ItemHomeGameCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView gameTypeCard;

  @NonNull
  public final TextView gameTypeTitle;

  @NonNull
  public final RecyclerView recyclerview;

  private ItemHomeGameCardBinding(@NonNull CardView rootView, @NonNull CardView gameTypeCard,
      @NonNull TextView gameTypeTitle, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.gameTypeCard = gameTypeCard;
    this.gameTypeTitle = gameTypeTitle;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and is added by hand when attachToParent is true,
    // so a null parent works only with false.
    View root = inflater.inflate(R.layout.item_home_game_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than the missing-id error.
      CardView gameTypeCard = (CardView) rootView;

      id = R.id.game_type_title;
      TextView gameTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ItemHomeGameCardBinding((CardView) rootView, gameTypeCard, gameTypeTitle,
          recyclerview);
    }
    // Only the two child lookups can break to here, and id holds whichever one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
