/*
 * Abstract binding base for item_save_press. It keeps the seven non-null views given to its
 * constructor and a bindable SaveItem, and leaves storing the item to ItemSavePressBindingImpl.
 */
package com.dranonor.mame4droid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.dranonor.baselibrary.databinding.UnboundBinding;
import com.dranonor.mame4droid.ui.progress.SaveItem;

/**
 * Data-binding base for item_save_press: one save's picture, title and time with its cover, load
 * and delete actions.
 */
public abstract class ItemSavePressBinding extends UnboundBinding {
  @NonNull
  public final ImageView addImg;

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

  @Bindable
  protected SaveItem mItem;

  /**
   * Parameters are in alphabetical order of field name. Five of them are TextViews, so swapping
   * two of those still compiles but binds the wrong view.
   */
  protected ItemSavePressBinding(Object _bindingComponent, View _root,
      ImageView addImg, ConstraintLayout llLayout, TextView tvAddTime, TextView tvAddTitle,
      TextView tvCover, TextView tvDelete, TextView tvReading) {
    super(_bindingComponent, _root);
    this.addImg = addImg;
    this.llLayout = llLayout;
    this.tvAddTime = tvAddTime;
    this.tvAddTitle = tvAddTitle;
    this.tvCover = tvCover;
    this.tvDelete = tvDelete;
    this.tvReading = tvReading;
  }

  public abstract void setItem(@Nullable SaveItem item);
}
