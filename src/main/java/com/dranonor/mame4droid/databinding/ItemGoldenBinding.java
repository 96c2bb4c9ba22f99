/*
 * Declares the data-binding class for the item_golden layout: a LinearLayout, a SwitchCompat and a
 * TextView plus a bindable GoldenItem variable whose setter is abstract. The static inflate and
 * bind methods pass the item_golden layout id to the data binding library, which creates the
 * concrete binding registered for that layout and returns it as this type. Methods without a
 * component argument pass DataBindingUtil's default component.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.ui.golden.GoldenItem;

public abstract class ItemGoldenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final SwitchCompat switchCheck;

  @NonNull
  public final TextView tvName;

  /**
   * Read by getItem; writes come only from the subclass's setItem, so it is null until that is
   * called.
   */
  @Bindable
  protected GoldenItem mItem;

  protected ItemGoldenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout, SwitchCompat switchCheck, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
    this.switchCheck = switchCheck;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable GoldenItem item);

  @Nullable
  public GoldenItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGoldenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoldenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the library so the result is the registered binding. root and attachToRoot
    // behave as in LayoutInflater, so the view is added only when attachToRoot is true.
    return ViewDataBinding.<ItemGoldenBinding>inflateInternal(inflater, R.layout.item_golden, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoldenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoldenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoldenBinding>inflateInternal(inflater, R.layout.item_golden, null, false, component);
  }

  public static ItemGoldenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoldenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library produced a binding for item_golden on this view.
    return (ItemGoldenBinding)bind(component, view, R.layout.item_golden);
  }
}
