/*
 * Binds the dialog_confirm_watch_video_ad layout, a RelativeLayout root with a title, two TextView
 * buttons and a video ImageView that must all exist, plus a close TextView that may be absent.
 * bind looks up the close view first without checking it, then looks up the four required views in
 * order and throws naming the first one missing. btnClose is the only view field that can be null.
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

public final class DialogConfirmWatchVideoAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the bound tree has no btn_close; callers must check it, unlike the four required
   * fields.
   */
  @Nullable
  public final TextView btnClose;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final ImageView videoIcon;

  private DialogConfirmWatchVideoAdBinding(@NonNull RelativeLayout rootView,
      @Nullable TextView btnClose, @NonNull TextView dialogTitle, @NonNull TextView leftBtn,
      @NonNull TextView rightBtn, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogTitle = dialogTitle;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmWatchVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmWatchVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_confirm_watch_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWatchVideoAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    // The close button is optional; the remaining views are required.
    TextView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);

    int id;
    // btnClose was fetched before this block, so its absence cannot cause a break; only the four
    // lookups inside set id and can end the block early. For example, a missing video_icon after
    // three found views makes the message name video_icon.
    missingId: {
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

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new DialogConfirmWatchVideoAdBinding((RelativeLayout) rootView, btnClose, dialogTitle,
          leftBtn, rightBtn, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
