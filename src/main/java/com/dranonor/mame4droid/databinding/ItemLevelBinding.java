/*
 * Abstract binding base for item_level. It holds the three non-null views handed in by its
 * constructor and the bindable item field. ItemLevelBindingImpl fills these and supplies setItem.
 */
package com.dranonor.mame4droid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dranonor.baselibrary.databinding.UnboundBinding;
import com.dranonor.mame4droid.ui.level.LevelItem;

/**
 * Data-binding base for item_level: one stage's picture and name.
 */
public abstract class ItemLevelBinding extends UnboundBinding {
  @NonNull
  public final ImageView imLevelPic;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvLevelNum;

  @Bindable
  protected LevelItem mItem;

  /**
   * The root and llLayout arrive as separate arguments, although ItemLevelBindingImpl passes the
   * same view for both.
   */
  protected ItemLevelBinding(Object _bindingComponent, View _root,
      ImageView imLevelPic, LinearLayout llLayout, TextView tvLevelNum) {
    super(_bindingComponent, _root);
    this.imLevelPic = imLevelPic;
    this.llLayout = llLayout;
    this.tvLevelNum = tvLevelNum;
  }

  public abstract void setItem(@Nullable LevelItem item);
}
