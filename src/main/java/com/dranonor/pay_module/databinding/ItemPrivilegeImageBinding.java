/*
 * Binds the item_privilege_image layout, whose root is itself an ImageView, so no child lookup is
 * needed and image and getRoot return the same view.
 */
package com.dranonor.pay_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranonor.pay_module.R;

public final class ItemPrivilegeImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ItemPrivilegeImageBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_privilege_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegeImageBinding bind(@NonNull View rootView) {
    // No findChildViewById call dereferences rootView here, so this check is what rejects a null
    // root, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new ItemPrivilegeImageBinding((ImageView) rootView, image);
  }
}
