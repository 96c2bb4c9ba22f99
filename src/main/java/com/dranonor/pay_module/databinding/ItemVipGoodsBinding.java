/*
 * Binds the item_vip_goods layout, a ConstraintLayout card with title, price, original price,
 * currency symbol and label TextViews. bind looks up the five TextViews in order and stops at the
 * first absent one, throwing with its resource name; the root itself fills vipCardYear. inflate
 * only produces the view tree and hands it to bind.
 */
package com.dranonor.pay_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.pay_module.R;

public final class ItemVipGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsLabel;

  @NonNull
  public final TextView vipCardMoneySymbol;

  @NonNull
  public final TextView vipCardOriginalPrice;

  @NonNull
  public final TextView vipCardPrice;

  @NonNull
  public final TextView vipCardTitle;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout vipCardYear;

  private ItemVipGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goodsLabel,
      @NonNull TextView vipCardMoneySymbol, @NonNull TextView vipCardOriginalPrice,
      @NonNull TextView vipCardPrice, @NonNull TextView vipCardTitle,
      @NonNull ConstraintLayout vipCardYear) {
    this.rootView = rootView;
    this.goodsLabel = goodsLabel;
    this.vipCardMoneySymbol = vipCardMoneySymbol;
    this.vipCardOriginalPrice = vipCardOriginalPrice;
    this.vipCardPrice = vipCardPrice;
    this.vipCardTitle = vipCardTitle;
    this.vipCardYear = vipCardYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one attachment path; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id first, so if the lookup returns null the break leaves id naming
      // the view to report; for example, a missing vip_card_price means vip_card_title is never
      // searched.
      id = R.id.goods_label;
      TextView goodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodsLabel == null) {
        break missingId;
      }

      id = R.id.vip_card_money_symbol;
      TextView vipCardMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (vipCardMoneySymbol == null) {
        break missingId;
      }

      id = R.id.vip_card_original_price;
      TextView vipCardOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipCardOriginalPrice == null) {
        break missingId;
      }

      id = R.id.vip_card_price;
      TextView vipCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipCardPrice == null) {
        break missingId;
      }

      id = R.id.vip_card_title;
      TextView vipCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipCardTitle == null) {
        break missingId;
      }

      // This field gets no lookup: it takes the root, which must be a ConstraintLayout or the cast
      // throws.
      ConstraintLayout vipCardYear = (ConstraintLayout) rootView;

      return new ItemVipGoodsBinding((ConstraintLayout) rootView, goodsLabel, vipCardMoneySymbol,
          vipCardOriginalPrice, vipCardPrice, vipCardTitle, vipCardYear);
    }
    // Only reached through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
