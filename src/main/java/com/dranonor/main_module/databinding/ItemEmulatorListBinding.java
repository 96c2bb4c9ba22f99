/*
 * Binds the item_emulator_list layout, a ConstraintLayout root with one required RecyclerView.
 * Either inflate overload builds the tree and calls bind, which returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class ItemEmulatorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emulatorList;

  private ItemEmulatorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emulatorList) {
    this.rootView = rootView;
    this.emulatorList = emulatorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmulatorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmulatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emulator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmulatorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a break always leaves id at R.id.emulator_list.
    missingId: {
      id = R.id.emulator_list;
      RecyclerView emulatorList = ViewBindings.findChildViewById(rootView, id);
      if (emulatorList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ItemEmulatorListBinding((ConstraintLayout) rootView, emulatorList);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view can be
    // read off the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
