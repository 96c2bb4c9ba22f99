/*
 * Binds the no_login_remind layout, a RelativeLayout containing a title TextView, an ImageView and
 * two TextViews used as left and right buttons. Either inflate path ends in bind, which resolves
 * the four children in declaration order and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.dranonor.pay_module.databinding;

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

import com.dranonor.pay_module.R;

public final class NoLoginRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  private NoLoginRemindBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogTitle,
      @NonNull ImageView imageView, @NonNull TextView leftBtn, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.imageView = imageView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoLoginRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoLoginRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; the addView branch attaches it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.no_login_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoLoginRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is dialog_title, imageView, left_btn, right_btn; for example, if left_btn is
      // absent the search stops there and right_btn is never looked up.
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type in the layout throws
      // ClassCastException.
      return new NoLoginRemindBinding((RelativeLayout) rootView, dialogTitle, imageView, leftBtn,
          rightBtn);
    }
    // Reached only by a break, with id set to the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
