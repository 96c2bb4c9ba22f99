/*
 * Holds typed references to the item_add_archive layout: an ImageView, a TextView and the
 * ConstraintLayout root. bind finds the two children by id and reuses the root view itself as
 * llLayout, so rootView and llLayout always refer to the same object.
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

public final class ItemAddArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImg;

  /**
   * Same object as rootView; it is taken from the root, not searched for by id.
   */
  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final TextView tvAddss;

  private ItemAddArchiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImg,
      @NonNull ConstraintLayout llLayout, @NonNull TextView tvAddss) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.llLayout = llLayout;
    this.tvAddss = tvAddss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the layout parameters; the
    // add below is explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddArchiveBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any missing child breaks out to the throw, which names the id in effect at that break.
    missingId: {
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps the add_img value. This line runs only after add_img
      // was found, so a later failure always overwrites id before breaking.
      ConstraintLayout llLayout = (ConstraintLayout) rootView;

      id = R.id.tv_addss;
      TextView tvAddss = ViewBindings.findChildViewById(rootView, id);
      if (tvAddss == null) {
        break missingId;
      }

      return new ItemAddArchiveBinding((ConstraintLayout) rootView, addImg, llLayout, tvAddss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
