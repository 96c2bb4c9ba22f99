/*
 * A view binding for dialog_splash_ad: a RelativeLayout root containing an ad image and a
 * CountDownView. The inflate overloads create the tree and delegate to bind. bind looks up the
 * image first and the countdown view second, and fails fast on the first one missing, so a
 * returned binding always has both references set and both belong to the tree that getRoot
 * returns.
 */
package com.dranonor.ad_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.ad_module.R;
import com.dranonor.ad_module.ui.CountDownView;

public final class DialogSplashAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final CountDownView countdownView;

  private DialogSplashAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImage,
      @NonNull CountDownView countdownView) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.countdownView = countdownView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the binding root equal to the
    // inflated view. A null parent combined with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so after a break it identifies exactly the view that was
    // not found. If countdown_view is missing, the message reports countdown_view and not
    // ad_image.
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      // The lookup result is assigned straight to the CountDownView type with no explicit cast. A
      // view of some other class under this id throws ClassCastException here.
      CountDownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout as the layout root.
      return new DialogSplashAdBinding((RelativeLayout) rootView, adImage, countdownView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
