/*
 * Binds activity_emulator_selector to a LinearLayout root with a back ImageView and a RecyclerView
 * list. bind checks btn_back first, then emulator_list, and builds the binding only when both are
 * found; otherwise it throws, naming the first missing id.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class ActivityEmulatorSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView emulatorList;

  private ActivityEmulatorSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull RecyclerView emulatorList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emulatorList = emulatorList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmulatorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmulatorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent only supplies layout params. It is added to parent
    // afterwards when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_emulator_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmulatorSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search under rootView; a null result breaks out of the block with id naming the
      // missing view.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emulator_list;
      RecyclerView emulatorList = ViewBindings.findChildViewById(rootView, id);
      if (emulatorList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or a ClassCastException follows.
      return new ActivityEmulatorSelectorBinding((LinearLayout) rootView, btnBack, emulatorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
