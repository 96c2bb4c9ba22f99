/*
 * Binds the item_game_screenshort layout, whose root is itself the single ImageView. There are no
 * children to look up, so no id can be reported missing.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranonor.main_module.R;

public final class ItemGameScreenshortBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView; both names refer to the one ImageView.
   */
  @NonNull
  public final ImageView imageScreenshot;

  private ItemGameScreenshortBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageScreenshot) {
    this.rootView = rootView;
    this.imageScreenshot = imageScreenshot;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameScreenshortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameScreenshortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_screenshort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameScreenshortBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of a by-id search. The only other failure is the
    // cast below, when the root is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageScreenshot = (ImageView) rootView;

    return new ItemGameScreenshortBinding((ImageView) rootView, imageScreenshot);
  }
}
