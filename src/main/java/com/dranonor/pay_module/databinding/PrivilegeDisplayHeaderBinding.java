/*
 * Binds the privilege_display_header layout, a ConstraintLayout root whose sixteen child views
 * (TextViews, ImageViews, three ConstraintLayouts and one RecyclerView) become public final
 * fields. inflate inflates the tree detached, optionally attaches it, and hands it to bind. bind
 * resolves every child inside one labeled block and calls the private constructor only after all
 * lookups succeed, so no caller receives a partly filled binding; the first missing child ends the
 * search with a NullPointerException naming it.
 */
package com.dranonor.pay_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.pay_module.R;

public final class PrivilegeDisplayHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView aliPay;

  /**
   * Typed as ConstraintLayout, so the matching element in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final ConstraintLayout alipaySelect;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout aya;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final ImageView checkboxAlipay;

  @NonNull
  public final ImageView checkboxWechatpay;

  @NonNull
  public final TextView modeOfPay;

  @NonNull
  public final TextView openViewTip;

  @NonNull
  public final TextView termOfValidity;

  /**
   * The binding only finds this list; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView vipGoodsRecyclerview;

  @NonNull
  public final TextView vipShowTitle;

  @NonNull
  public final TextView wechatPay;

  @NonNull
  public final ConstraintLayout wechatpaySelect;

  /**
   * Private, so instances come only from bind, which passes every view already checked non-null.
   */
  private PrivilegeDisplayHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull TextView aliPay, @NonNull ConstraintLayout alipaySelect,
      @NonNull ImageView avatar, @NonNull ConstraintLayout aya, @NonNull ImageView btnBack,
      @NonNull TextView btnPayNow, @NonNull ImageView checkboxAlipay,
      @NonNull ImageView checkboxWechatpay, @NonNull TextView modeOfPay,
      @NonNull TextView openViewTip, @NonNull TextView termOfValidity,
      @NonNull RecyclerView vipGoodsRecyclerview, @NonNull TextView vipShowTitle,
      @NonNull TextView wechatPay, @NonNull ConstraintLayout wechatpaySelect) {
    this.rootView = rootView;
    this.account = account;
    this.aliPay = aliPay;
    this.alipaySelect = alipaySelect;
    this.avatar = avatar;
    this.aya = aya;
    this.btnBack = btnBack;
    this.btnPayNow = btnPayNow;
    this.checkboxAlipay = checkboxAlipay;
    this.checkboxWechatpay = checkboxWechatpay;
    this.modeOfPay = modeOfPay;
    this.openViewTip = openViewTip;
    this.termOfValidity = termOfValidity;
    this.vipGoodsRecyclerview = vipGoodsRecyclerview;
    this.vipShowTitle = vipShowTitle;
    this.wechatPay = wechatPay;
    this.wechatpaySelect = wechatpaySelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivilegeDisplayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout params from the XML are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivilegeDisplayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached with parent supplied; attachment happens only in the addView branch,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.privilege_display_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegeDisplayHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each find so the code after
    // the block can report it.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns the view as the caller's type, so a
      // view of another class under this id fails with ClassCastException when it is assigned.
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.ali_pay;
      TextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.alipay_select;
      ConstraintLayout alipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (alipaySelect == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Each later step repeats the pattern of setting id, looking up and breaking on null; for
      // example, if btn_back is absent, id holds R.id.btn_back and btn_pay_now onwards are never
      // searched.
      id = R.id.aya;
      ConstraintLayout aya = ViewBindings.findChildViewById(rootView, id);
      if (aya == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      TextView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.checkbox_alipay;
      ImageView checkboxAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAlipay == null) {
        break missingId;
      }

      id = R.id.checkbox_wechatpay;
      ImageView checkboxWechatpay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWechatpay == null) {
        break missingId;
      }

      id = R.id.mode_of_pay;
      TextView modeOfPay = ViewBindings.findChildViewById(rootView, id);
      if (modeOfPay == null) {
        break missingId;
      }

      id = R.id.open_view_tip;
      TextView openViewTip = ViewBindings.findChildViewById(rootView, id);
      if (openViewTip == null) {
        break missingId;
      }

      id = R.id.term_of_validity;
      TextView termOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (termOfValidity == null) {
        break missingId;
      }

      id = R.id.vip_goods_recyclerview;
      RecyclerView vipGoodsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (vipGoodsRecyclerview == null) {
        break missingId;
      }

      id = R.id.vip_show_title;
      TextView vipShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipShowTitle == null) {
        break missingId;
      }

      id = R.id.wechat_pay;
      TextView wechatPay = ViewBindings.findChildViewById(rootView, id);
      if (wechatPay == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all sixteen fields are non-null.
      id = R.id.wechatpay_select;
      ConstraintLayout wechatpaySelect = ViewBindings.findChildViewById(rootView, id);
      if (wechatpaySelect == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new PrivilegeDisplayHeaderBinding((ConstraintLayout) rootView, account, aliPay,
          alipaySelect, avatar, aya, btnBack, btnPayNow, checkboxAlipay, checkboxWechatpay,
          modeOfPay, openViewTip, termOfValidity, vipGoodsRecyclerview, vipShowTitle, wechatPay,
          wechatpaySelect);
    }
    // getResourceName gives the id's full name, so the message reads as Missing required view with
    // ID: followed by package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
