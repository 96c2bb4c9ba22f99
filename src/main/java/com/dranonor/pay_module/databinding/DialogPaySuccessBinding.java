/*
 * Binds the dialog_pay_success layout, whose RelativeLayout root must contain an ImageView, and
 * exposes it as paySuccessImage. inflate builds the view tree and delegates to bind, which looks
 * the image up once and throws if it is missing.
 */
package com.dranonor.pay_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.pay_module.R;

public final class DialogPaySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView paySuccessImage;

  private DialogPaySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView paySuccessImage) {
    this.rootView = rootView;
    this.paySuccessImage = paySuccessImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here; the explicit addView below attaches only when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay_success_image;
      ImageView paySuccessImage = ViewBindings.findChildViewById(rootView, id);
      // A missing image leaves the block with id still set to its resource id, which the error
      // message reports by name.
      if (paySuccessImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogPaySuccessBinding((RelativeLayout) rootView, paySuccessImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
