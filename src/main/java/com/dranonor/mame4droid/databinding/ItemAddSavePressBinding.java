/*
 * Declares the data-binding class for the item_add_save_press layout: three view fields plus a
 * bindable AddSaveItem variable whose setter is left to a concrete subclass. All static inflate
 * and bind methods go through the data binding library, which builds or takes the view tree and
 * returns the binding registered for this layout as this type. Overloads without a component
 * argument fill in DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.ui.progress.AddSaveItem;

public abstract class ItemAddSavePressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final TextView tvAddss;

  /**
   * Backing value for the layout's item variable. getItem reads it and only the subclass's setItem
   * writes it, so it stays null until set.
   */
  @Bindable
  protected AddSaveItem mItem;

  protected ItemAddSavePressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, ConstraintLayout llLayout, TextView tvAddss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.llLayout = llLayout;
    this.tvAddss = tvAddss;
  }

  public abstract void setItem(@Nullable AddSaveItem item);

  @Nullable
  public AddSaveItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAddSavePressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddSavePressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddSavePressBinding>inflateInternal(inflater, R.layout.item_add_save_press, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddSavePressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddSavePressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddSavePressBinding>inflateInternal(inflater, R.layout.item_add_save_press, null, false, component);
  }

  public static ItemAddSavePressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddSavePressBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding registered for this layout id and creates it on view; the
    // cast relies on that binding extending this class.
    return (ItemAddSavePressBinding)bind(component, view, R.layout.item_add_save_press);
  }
}
