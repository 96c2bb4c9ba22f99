/*
 * Binds the view_panl layout, a ConstraintLayout root with three buttons, two SeekBars, four
 * TextViews and a LinearLayout, to typed fields. Either inflate overload inflates
 * R.layout.view_panl and passes the new root to bind, which looks up all ten children by id in a
 * fixed order. If one is absent, bind stops at it and throws a NullPointerException carrying its
 * resource name. Otherwise the private constructor stores every reference, so callers can use each
 * field without null checks.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;

public final class ViewPanlBinding implements ViewBinding {
  /**
   * Held so getRoot returns the very view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPanlBack;

  @NonNull
  public final AppCompatButton btnPanlResetting;

  @NonNull
  public final AppCompatButton btnPanlSave;

  /**
   * Shares the id ll_layout with a child of the main layout; each binding searches only its own
   * root, so the two never mix.
   */
  @NonNull
  public final LinearLayout llLayout;

  /**
   * This binding sets no range, progress or text on the SeekBars or TextViews; it only holds the
   * references.
   */
  @NonNull
  public final SeekBar seekBarAlpha;

  @NonNull
  public final SeekBar seekBarSize;

  @NonNull
  public final TextView tvAlphaSpress;

  @NonNull
  public final TextView tvSizeSpress;

  @NonNull
  public final TextView txtBtnAlpha;

  @NonNull
  public final TextView txtBtnSize;

  /**
   * Private, so the only way in is bind, after every argument has been found.
   */
  private ViewPanlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPanlBack, @NonNull AppCompatButton btnPanlResetting,
      @NonNull AppCompatButton btnPanlSave, @NonNull LinearLayout llLayout,
      @NonNull SeekBar seekBarAlpha, @NonNull SeekBar seekBarSize, @NonNull TextView tvAlphaSpress,
      @NonNull TextView tvSizeSpress, @NonNull TextView txtBtnAlpha, @NonNull TextView txtBtnSize) {
    this.rootView = rootView;
    this.btnPanlBack = btnPanlBack;
    this.btnPanlResetting = btnPanlResetting;
    this.btnPanlSave = btnPanlSave;
    this.llLayout = llLayout;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarSize = seekBarSize;
    this.tvAlphaSpress = tvAlphaSpress;
    this.tvSizeSpress = tvSizeSpress;
    this.txtBtnAlpha = txtBtnAlpha;
    this.txtBtnSize = txtBtnSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPanlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPanlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the new root rather than parent; attachment,
    // if asked for, follows with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_panl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups begin at rootView's children; a root that is not a ViewGroup finds nothing, and the
   * first id, btn_panl_back, is reported.
   */
  @NonNull
  public static ViewPanlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_panl_back;
      AppCompatButton btnPanlBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPanlBack == null) {
        break missingId;
      }

      id = R.id.btn_panl_resetting;
      AppCompatButton btnPanlResetting = ViewBindings.findChildViewById(rootView, id);
      if (btnPanlResetting == null) {
        break missingId;
      }

      id = R.id.btn_panl_save;
      AppCompatButton btnPanlSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPanlSave == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.seekBar_alpha;
      SeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.seekBar_size;
      SeekBar seekBarSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSize == null) {
        break missingId;
      }

      id = R.id.tv_alpha_spress;
      TextView tvAlphaSpress = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaSpress == null) {
        break missingId;
      }

      id = R.id.tv_size_spress;
      TextView tvSizeSpress = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeSpress == null) {
        break missingId;
      }

      id = R.id.txt_btn_alpha;
      TextView txtBtnAlpha = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnAlpha == null) {
        break missingId;
      }

      id = R.id.txt_btn_size;
      TextView txtBtnSize = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnSize == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException after all
      // lookups succeed.
      return new ViewPanlBinding((ConstraintLayout) rootView, btnPanlBack, btnPanlResetting,
          btnPanlSave, llLayout, seekBarAlpha, seekBarSize, tvAlphaSpress, tvSizeSpress,
          txtBtnAlpha, txtBtnSize);
    }
    // For example, if only txt_btn_size is absent, every earlier lookup passes and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
