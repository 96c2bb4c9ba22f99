/*
 * Holds typed references to the views of the game_screen_dialog layout: a RelativeLayout root, a
 * close ImageView, two arrow ImageViews, a ViewPager2 and two TextViews. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every child by id in a fixed order and
 * constructs the object only when all six are found. The fields are final, so a binding stays tied
 * to the one tree it was built from.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dranonor.mame4droid.R;

public final class GameScreenDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imTowardLeft;

  @NonNull
  public final ImageView imTowardRight;

  @NonNull
  public final ViewPager2 screenMainVp;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvScreenType;

  private GameScreenDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView imTowardLeft, @NonNull ImageView imTowardRight,
      @NonNull ViewPager2 screenMainVp, @NonNull TextView title, @NonNull TextView tvScreenType) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imTowardLeft = imTowardLeft;
    this.imTowardRight = imTowardRight;
    this.screenMainVp = screenMainVp;
    this.title = title;
    this.tvScreenType = tvScreenType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it, while attaching is
    // deferred to the explicit add below.
    View root = inflater.inflate(R.layout.game_screen_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; the one-argument overload passes
      // null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameScreenDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block, skipping the return and falling through to the
    // throw. Lookups stop at the first missing view, so only that one is named even if later ones
    // are also absent.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.im_toward_left;
      ImageView imTowardLeft = ViewBindings.findChildViewById(rootView, id);
      if (imTowardLeft == null) {
        break missingId;
      }

      id = R.id.im_toward_right;
      ImageView imTowardRight = ViewBindings.findChildViewById(rootView, id);
      if (imTowardRight == null) {
        break missingId;
      }

      id = R.id.screen_main_vp;
      ViewPager2 screenMainVp = ViewBindings.findChildViewById(rootView, id);
      if (screenMainVp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_screen_type;
      TextView tvScreenType = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenType == null) {
        break missingId;
      }

      return new GameScreenDialogBinding((RelativeLayout) rootView, btnClose, imTowardLeft,
          imTowardRight, screenMainVp, title, tvScreenType);
    }
    // Reached only through a break, when id still holds the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
