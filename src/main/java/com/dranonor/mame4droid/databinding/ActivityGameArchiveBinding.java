/*
 * Holds typed references to the ConstraintLayout root and seven child views of the
 * activity_game_archive layout, so callers read fields instead of repeating id lookups. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up each child and
 * either builds the holder or throws at the first one that is absent. The constructor is private
 * and only bind calls it, after every null check, so each instance has all seven view fields
 * non-null.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;

public final class ActivityGameArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoArchive;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView buyVip;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView myArchive;

  @NonNull
  public final SwitchCompat switchAutoArchive;

  @NonNull
  public final TextView textAutoSave;

  private ActivityGameArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoArchive, @NonNull ImageView btnBack, @NonNull TextView buyVip,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView myArchive,
      @NonNull SwitchCompat switchAutoArchive, @NonNull TextView textAutoSave) {
    this.rootView = rootView;
    this.autoArchive = autoArchive;
    this.btnBack = btnBack;
    this.buyVip = buyVip;
    this.fragmentContainer = fragmentContainer;
    this.myArchive = myArchive;
    this.switchAutoArchive = switchAutoArchive;
    this.textAutoSave = textAutoSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build params from, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent still supplies layout params while the inflated
    // root, not parent, is returned; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_game_archive, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameArchiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Each lookup stores its id before testing, so a break leaves id naming the first missing
    // view: if auto_archive is found but btn_back is not, the message names btn_back and the later
    // views are never looked up.
    missingId: {
      id = R.id.auto_archive;
      TextView autoArchive = ViewBindings.findChildViewById(rootView, id);
      if (autoArchive == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.buy_vip;
      TextView buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.my_archive;
      TextView myArchive = ViewBindings.findChildViewById(rootView, id);
      if (myArchive == null) {
        break missingId;
      }

      id = R.id.switchAutoArchive;
      SwitchCompat switchAutoArchive = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoArchive == null) {
        break missingId;
      }

      id = R.id.text_auto_save;
      TextView textAutoSave = ViewBindings.findChildViewById(rootView, id);
      if (textAutoSave == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, as for a view inflated
      // from another layout.
      return new ActivityGameArchiveBinding((ConstraintLayout) rootView, autoArchive, btnBack,
          buyVip, fragmentContainer, myArchive, switchAutoArchive, textAutoSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
