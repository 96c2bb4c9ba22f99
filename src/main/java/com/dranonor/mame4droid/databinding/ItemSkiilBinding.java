/*
 * Abstract binding base for item_skiil. It holds six non-null views, one of them a CardView, plus
 * the bindable SkiilItem. ItemSkiilBindingImpl supplies setItem.
 */
package com.dranonor.mame4droid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;

import com.dranonor.baselibrary.databinding.UnboundBinding;
import com.dranonor.mame4droid.ui.onekey.SkiilItem;

/**
 * Data-binding base for item_skiil: one skill's picture, name, key and stick moves.
 */
public abstract class ItemSkiilBinding extends UnboundBinding {
  @NonNull
  public final CardView cvSkill;

  @NonNull
  public final ImageView imSkill;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvSkillDirection;

  @NonNull
  public final TextView tvSkillName;

  @Bindable
  protected SkiilItem mItem;

  /**
   * Parameters are alphabetical by field name, and three of them are TextViews, so the caller's
   * casts must follow this order exactly. The root is passed apart from llLayout even though
   * ItemSkiilBindingImpl gives the same view for both.
   */
  protected ItemSkiilBinding(Object _bindingComponent, View _root,
      CardView cvSkill, ImageView imSkill, LinearLayout llLayout, TextView tvSkill,
      TextView tvSkillDirection, TextView tvSkillName) {
    super(_bindingComponent, _root);
    this.cvSkill = cvSkill;
    this.imSkill = imSkill;
    this.llLayout = llLayout;
    this.tvSkill = tvSkill;
    this.tvSkillDirection = tvSkillDirection;
    this.tvSkillName = tvSkillName;
  }

  public abstract void setItem(@Nullable SkiilItem item);
}
