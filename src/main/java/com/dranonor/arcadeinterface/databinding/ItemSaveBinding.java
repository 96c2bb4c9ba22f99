/*
 * Declares the typed view fields and the bindable SaveItem of the item_save layout, leaving
 * setItem to the concrete binding. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.item_save. The short forms supply
 * DataBindingUtil.getDefaultComponent as the component. The view fields are final and assigned
 * once in the constructor, so a binding instance stays tied to the views it was built with.
 */
package com.dranonor.arcadeinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranonor.arcadeinterface.R;
import com.dranonor.arcadeinterface.ui.progressarc.SaveItem;

public abstract class ItemSaveBinding extends ViewDataBinding {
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
   * Receives the views already cast by the subclass. The parameter order here differs from the
   * slot order in the concrete mapping, so both sides must be changed together.
   */
  protected ItemSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, ConstraintLayout llLayout, TextView tvAddTime, TextView tvAddTitle,
      TextView tvCover, TextView tvDelete, TextView tvReading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.llLayout = llLayout;
    this.tvAddTime = tvAddTime;
    this.tvAddTitle = tvAddTitle;
    this.tvCover = tvCover;
    this.tvDelete = tvDelete;
    this.tvReading = tvReading;
  }

  public abstract void setItem(@Nullable SaveItem item);

  /**
   * Returns whatever setItem last stored, or null before any item is set.
   */
  @Nullable
  public SaveItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSaveBinding>inflateInternal(inflater, R.layout.item_save, root, attachToRoot, component);
  }

  /**
   * With a null parent and no attaching, the inflated view comes back unattached, and layout
   * attributes on its root are ignored because no parent generates layout params.
   */
  @NonNull
  public static ItemSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSaveBinding>inflateInternal(inflater, R.layout.item_save, null, false, component);
  }

  /**
   * Wraps a view that is already inflated.
   */
  public static ItemSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSaveBinding)bind(component, view, R.layout.item_save);
  }
}
