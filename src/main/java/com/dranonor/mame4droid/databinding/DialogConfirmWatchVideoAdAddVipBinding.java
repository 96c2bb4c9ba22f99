/*
 * Binds the dialog_confirm_watch_video_ad_add_vip layout, a RelativeLayout root with a close
 * ImageView, a title and two TextView buttons, all four of them required. Inflate passes the new
 * root to bind, which looks the views up in that order and throws naming the first one missing. An
 * instance therefore never holds a null view.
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

import com.dranonor.mame4droid.R;

public final class DialogConfirmWatchVideoAdAddVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btn_close is an ImageView here, while DialogConfirmWatchVideoAdBinding binds the same id as an
   * optional TextView.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  private DialogConfirmWatchVideoAdAddVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView dialogTitle, @NonNull TextView leftBtn,
      @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogTitle = dialogTitle;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmWatchVideoAdAddVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmWatchVideoAdAddVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_confirm_watch_video_ad_add_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWatchVideoAdAddVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // A break leaves id at the lookup that failed: with btn_close and dialog_title present but
    // left_btn absent, right_btn is never looked up and the message names left_btn.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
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

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new DialogConfirmWatchVideoAdAddVipBinding((RelativeLayout) rootView, btnClose,
          dialogTitle, leftBtn, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
