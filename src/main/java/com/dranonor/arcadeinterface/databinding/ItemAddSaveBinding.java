/*
 * An abstract data-binding base for the item_add_save layout. It holds an image, a
 * ConstraintLayout and a text view, plus a bindable AddSaveItem. The static inflate and bind
 * methods go through ViewDataBinding, which consults the module mappers. For this layout that
 * mapper checks the view tag and creates ItemAddSaveBindingImpl, which supplies setItem. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one explicitly.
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
import com.dranonor.arcadeinterface.ui.progressarc.AddSaveItem;

public abstract class ItemAddSaveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final TextView tvAddss;

  /**
   * This is read by getItem and written by the subclass through setItem. It is null until an item
   * is set.
   */
  @Bindable
  protected AddSaveItem mItem;

  protected ItemAddSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, ConstraintLayout llLayout, TextView tvAddss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.llLayout = llLayout;
    this.tvAddss = tvAddss;
  }

  /**
   * This is abstract here, so storing the item and refreshing the bound views is left to the
   * generated subclass.
   */
  public abstract void setItem(@Nullable AddSaveItem item);

  @Nullable
  public AddSaveItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAddSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched once per call and passed on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_add_save and resolves the binding through the mapper
    // chain. Only a root tagged for the layout-land variant yields a binding, and any other tag
    // throws IllegalArgumentException.
    return ViewDataBinding.<ItemAddSaveBinding>inflateInternal(inflater, R.layout.item_add_save, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the overload with a root, but with no parent and nothing attached.
    return ViewDataBinding.<ItemAddSaveBinding>inflateInternal(inflater, R.layout.item_add_save, null, false, component);
  }

  /**
   * No inflation happens here. The view must already be an inflated item_add_save root that
   * carries its data-binding tag.
   */
  public static ItemAddSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the mapper returned a binding for this layout.
    return (ItemAddSaveBinding)bind(component, view, R.layout.item_add_save);
  }
}
