/*
 * Holds typed references to the item_archive layout: one ImageView, five TextViews and the
 * ConstraintLayout root, which doubles as llLayout. The inflate methods create the tree and pass
 * it to bind. bind resolves the children by id in declaration order and constructs the binding
 * only when every lookup succeeds. Otherwise it throws with the name of the first id that was not
 * found.
 */
package com.dranonor.mame4droid.databinding;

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

import com.dranonor.mame4droid.R;

public final class ItemArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImg;

  /**
   * The root view itself, not a separately found child, so getRoot and llLayout return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReading;

  private ItemArchiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImg,
      @NonNull ConstraintLayout llLayout, @NonNull TextView tvAddTime,
      @NonNull TextView tvAddTitle, @NonNull TextView tvCover, @NonNull TextView tvDelete,
      @NonNull TextView tvReading) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.llLayout = llLayout;
    this.tvAddTime = tvAddTime;
    this.tvAddTitle = tvAddTitle;
    this.tvCover = tvCover;
    this.tvDelete = tvDelete;
    this.tvReading = tvReading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to here. The add below happens
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Example: with tv_cover missing, add_img, tv_add_time and tv_add_title succeed, then id is
    // set to tv_cover. The break skips the return and the message names tv_cover; tv_delete and
    // tv_reading are never searched.
    missingId: {
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      // The root is taken as llLayout without a lookup, so this step cannot hit the missing-view
      // path. A root that is not a ConstraintLayout fails with a ClassCastException instead.
      ConstraintLayout llLayout = (ConstraintLayout) rootView;

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_reading;
      TextView tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      return new ItemArchiveBinding((ConstraintLayout) rootView, addImg, llLayout, tvAddTime,
          tvAddTitle, tvCover, tvDelete, tvReading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
