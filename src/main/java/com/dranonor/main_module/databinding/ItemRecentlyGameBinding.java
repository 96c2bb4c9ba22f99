/*
 * Binds a game tile layout holding an action button, an icon and a name. inflate builds it from
 * R.layout.item_recently_game and hands the root to bind. bind looks up the three children in
 * order and builds the binding, or throws a NullPointerException naming the first absent id.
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
import com.dranonor.main_module.ui.widget.DownloadProgressButton;

public final class ItemRecentlyGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the same R.id.btnOptGame id and typed as the same DownloadProgressButton as the
   * button in ItemMainGameBinding.
   */
  @NonNull
  public final DownloadProgressButton btnOptGame;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  private ItemRecentlyGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadProgressButton btnOptGame, @NonNull ImageView gameIcon,
      @NonNull TextView gameName) {
    this.rootView = rootView;
    this.btnOptGame = btnOptGame;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; addView below does that when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recently_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyGameBinding bind(@NonNull View rootView) {
    // On a break, id is the first missing child; e.g. if game_name is absent, btnOptGame and
    // game_icon were already found.
    int id;
    missingId: {
      id = R.id.btnOptGame;
      DownloadProgressButton btnOptGame = ViewBindings.findChildViewById(rootView, id);
      if (btnOptGame == null) {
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

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ItemRecentlyGameBinding((ConstraintLayout) rootView, btnOptGame, gameIcon,
          gameName);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
