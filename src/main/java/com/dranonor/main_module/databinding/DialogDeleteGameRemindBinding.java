/*
 * Typed view holder for the dialog_delete_game_remind layout. inflate builds the view tree and
 * passes its root to bind, which looks up the title, image and two button views by id. bind either
 * returns a holder with all four views or throws, and callers reach the views through the public
 * final fields and the root through getRoot.
 */
package com.dranonor.main_module.databinding;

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

import com.dranonor.main_module.R;

public final class DialogDeleteGameRemindBinding implements ViewBinding {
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

  private DialogDeleteGameRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogTitle, @NonNull ImageView imageView, @NonNull TextView leftBtn,
      @NonNull TextView rightBtn) {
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
  public static DialogDeleteGameRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteGameRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root takes layout params from parent without being
    // added, then adds it explicitly only when asked.
    View root = inflater.inflate(R.layout.dialog_delete_game_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteGameRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is absent the break leaves id
    // naming the first missing one; for example, if right_btn is missing after dialog_title,
    // imageView and left_btn were found, the message names right_btn.
    missingId: {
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

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogDeleteGameRemindBinding((RelativeLayout) rootView, dialogTitle, imageView,
          leftBtn, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
