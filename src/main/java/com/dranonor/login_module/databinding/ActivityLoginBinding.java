/*
 * Binds the activity_login layout to typed view fields. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an existing root to bind. bind looks up each child
 * view by id in a fixed order, and the private constructor then stores all of them together with
 * the root. If any lookup fails, bind throws instead of returning a partial binding, so every
 * field of a returned object refers to a real view.
 */
package com.dranonor.login_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.login_module.R;

/**
 * Immutable after construction: all fields are final and are filled only by bind through the
 * private constructor.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the passed root to
   * ConstraintLayout, so the layout must have one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below matches one id in activity_login and is non-null in any instance,
   * since bind refuses to construct when a lookup returns null.
   */
  @NonNull
  public final TextView bntLogin;

  @NonNull
  public final TextView bntSendVerificationCode;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CheckBox checkHaveReadAndAgree;

  @NonNull
  public final TextView goDisclaimersLeft;

  @NonNull
  public final TextView goDisclaimersRight;

  @NonNull
  public final TextView goPrivacyProtocol;

  @NonNull
  public final TextView goUserProtocol;

  @NonNull
  public final TextView haveReadAndAgree;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  @NonNull
  public final ImageView limiaoLogo;

  /**
   * A ConstraintLayout found inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout loginHeader;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final ImageView loginPasswordIcon;

  @NonNull
  public final ImageView loginPhoneIcon;

  @NonNull
  public final EditText loginPhoneNumber;

  @NonNull
  public final TextView noRegistedTip;

  @NonNull
  public final TextView textJi;

  @NonNull
  public final TextView textYu;

  @NonNull
  public final TextView welcomToLimiaoRoom;

  /**
   * Only stores references; every lookup and null check happens in bind before this runs.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bntLogin,
      @NonNull TextView bntSendVerificationCode, @NonNull ImageView btnBack,
      @NonNull CheckBox checkHaveReadAndAgree, @NonNull TextView goDisclaimersLeft,
      @NonNull TextView goDisclaimersRight, @NonNull TextView goPrivacyProtocol,
      @NonNull TextView goUserProtocol, @NonNull TextView haveReadAndAgree,
      @NonNull LinearLayout layoutPassword, @NonNull LinearLayout layoutPhoneNumber,
      @NonNull ImageView limiaoLogo, @NonNull ConstraintLayout loginHeader,
      @NonNull EditText loginPassword, @NonNull ImageView loginPasswordIcon,
      @NonNull ImageView loginPhoneIcon, @NonNull EditText loginPhoneNumber,
      @NonNull TextView noRegistedTip, @NonNull TextView textJi, @NonNull TextView textYu,
      @NonNull TextView welcomToLimiaoRoom) {
    this.rootView = rootView;
    this.bntLogin = bntLogin;
    this.bntSendVerificationCode = bntSendVerificationCode;
    this.btnBack = btnBack;
    this.checkHaveReadAndAgree = checkHaveReadAndAgree;
    this.goDisclaimersLeft = goDisclaimersLeft;
    this.goDisclaimersRight = goDisclaimersRight;
    this.goPrivacyProtocol = goPrivacyProtocol;
    this.goUserProtocol = goUserProtocol;
    this.haveReadAndAgree = haveReadAndAgree;
    this.layoutPassword = layoutPassword;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.limiaoLogo = limiaoLogo;
    this.loginHeader = loginHeader;
    this.loginPassword = loginPassword;
    this.loginPasswordIcon = loginPasswordIcon;
    this.loginPhoneIcon = loginPhoneIcon;
    this.loginPhoneNumber = loginPhoneNumber;
    this.noRegistedTip = noRegistedTip;
    this.textJi = textJi;
    this.textYu = textYu;
    this.welcomToLimiaoRoom = welcomToLimiaoRoom;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root is created detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the new root rather
    // than the parent; passing parent still lets its layout params apply before addView adds the
    // root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Looks up every required child in declaration order and builds the binding, or throws
   * NullPointerException naming the first id that cannot be found.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any null lookup breaks out of this block and skips the return, falling through to the error
    // path below.
    missingId: {
      // findChildViewById returns null when no view under rootView has this id; each check that
      // follows uses the same break.
      id = R.id.bnt_login;
      TextView bntLogin = ViewBindings.findChildViewById(rootView, id);
      if (bntLogin == null) {
        break missingId;
      }

      id = R.id.bnt_send_verification_code;
      TextView bntSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (bntSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.check_have_read_and_agree;
      CheckBox checkHaveReadAndAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkHaveReadAndAgree == null) {
        break missingId;
      }

      id = R.id.go_disclaimers_left;
      TextView goDisclaimersLeft = ViewBindings.findChildViewById(rootView, id);
      if (goDisclaimersLeft == null) {
        break missingId;
      }

      id = R.id.go_disclaimers_right;
      TextView goDisclaimersRight = ViewBindings.findChildViewById(rootView, id);
      if (goDisclaimersRight == null) {
        break missingId;
      }

      id = R.id.go_privacy_protocol;
      TextView goPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (goPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.go_user_protocol;
      TextView goUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (goUserProtocol == null) {
        break missingId;
      }

      id = R.id.have_read_and_agree;
      TextView haveReadAndAgree = ViewBindings.findChildViewById(rootView, id);
      if (haveReadAndAgree == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_phone_number;
      LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.limiao_logo;
      ImageView limiaoLogo = ViewBindings.findChildViewById(rootView, id);
      if (limiaoLogo == null) {
        break missingId;
      }

      id = R.id.login_header;
      ConstraintLayout loginHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginHeader == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_icon;
      ImageView loginPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordIcon == null) {
        break missingId;
      }

      id = R.id.login_phone_icon;
      ImageView loginPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneIcon == null) {
        break missingId;
      }

      id = R.id.login_phone_number;
      EditText loginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.no_registed_tip;
      TextView noRegistedTip = ViewBindings.findChildViewById(rootView, id);
      if (noRegistedTip == null) {
        break missingId;
      }

      id = R.id.text_ji;
      TextView textJi = ViewBindings.findChildViewById(rootView, id);
      if (textJi == null) {
        break missingId;
      }

      id = R.id.text_yu;
      TextView textYu = ViewBindings.findChildViewById(rootView, id);
      if (textYu == null) {
        break missingId;
      }

      id = R.id.welcom_to_limiao_room;
      TextView welcomToLimiaoRoom = ViewBindings.findChildViewById(rootView, id);
      if (welcomToLimiaoRoom == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bntLogin,
          bntSendVerificationCode, btnBack, checkHaveReadAndAgree, goDisclaimersLeft,
          goDisclaimersRight, goPrivacyProtocol, goUserProtocol, haveReadAndAgree, layoutPassword,
          layoutPhoneNumber, limiaoLogo, loginHeader, loginPassword, loginPasswordIcon,
          loginPhoneIcon, loginPhoneNumber, noRegistedTip, textJi, textYu, welcomToLimiaoRoom);
    }
    // Turns the failing id into its resource name; for example, if bnt_login and
    // bnt_send_verification_code are found but btn_back is not, id holds R.id.btn_back and the
    // name ends in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name so the missing view can be traced in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
