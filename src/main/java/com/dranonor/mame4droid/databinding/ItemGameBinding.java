/*
 * Declares the data-binding class for the item_game layout, exposing an ImageView, the
 * LinearLayout root and a TextView together with a bindable GameItem variable. Creation goes
 * through the static inflate and bind methods, which hand the layout id to the data binding
 * library. The library returns the subclass registered for this layout, and that subclass supplies
 * setItem. Overloads without a component use DataBindingUtil's default one.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.ui.onekey.GameItem;

public abstract class ItemGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imGame;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvGameName;

  /**
   * Read by getItem and written only by the subclass's setItem, so it is null until an item is
   * set.
   */
  @Bindable
  protected GameItem mItem;

  protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imGame, LinearLayout llLayout, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imGame = imGame;
    this.llLayout = llLayout;
    this.tvGameName = tvGameName;
  }

  public abstract void setItem(@Nullable GameItem item);

  @Nullable
  public GameItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater semantics: the parent is used for layout
    // parameters, and the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is created detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, component);
  }

  public static ItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameBinding)bind(component, view, R.layout.item_game);
  }
}
