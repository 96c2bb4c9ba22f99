/*
 * Binds the item_grid_game layout: a ConstraintLayout root holding a DownloadProgressButton, an
 * icon image and a name text. Inflate creates the tree and calls bind, which resolves the button,
 * icon and name in that order. It returns them with the root, or throws a NullPointerException for
 * the first id not found.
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

public final class ItemGridGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as DownloadProgressButton, so the view with id btnOptGame must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final DownloadProgressButton btnOptGame;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  private ItemGridGameBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemGridGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If this lookup fails, id stays at R.id.btnOptGame and the icon and name are never
      // searched.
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

      return new ItemGridGameBinding((ConstraintLayout) rootView, btnOptGame, gameIcon, gameName);
    }
    // The message carries the full resource name of whichever of the three ids broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
