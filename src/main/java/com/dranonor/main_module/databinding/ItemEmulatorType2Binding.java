/*
 * Binds the item_emulator_type2 layout: a ConstraintLayout root with a brief text, an image and a
 * name text. Inflate creates the views and calls bind, which looks the three up in the order
 * brief, image, name. It returns a binding holding them with the root, or throws naming the first
 * id not found.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class ItemEmulatorType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emulatorBrief;

  @NonNull
  public final ImageView emulatorImage;

  @NonNull
  public final TextView emulatorName;

  private ItemEmulatorType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emulatorBrief, @NonNull ImageView emulatorImage,
      @NonNull TextView emulatorName) {
    this.rootView = rootView;
    this.emulatorBrief = emulatorBrief;
    this.emulatorImage = emulatorImage;
    this.emulatorName = emulatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmulatorType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmulatorType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to that
    // parent while still returning the root itself.
    View root = inflater.inflate(R.layout.item_emulator_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmulatorType2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so on a break it holds the view that was missing. With
    // emulator_image absent, the brief is found, then the block is left with id at
    // R.id.emulator_image and the name is never searched.
    missingId: {
      id = R.id.emulator_brief;
      TextView emulatorBrief = ViewBindings.findChildViewById(rootView, id);
      if (emulatorBrief == null) {
        break missingId;
      }

      id = R.id.emulator_image;
      ImageView emulatorImage = ViewBindings.findChildViewById(rootView, id);
      if (emulatorImage == null) {
        break missingId;
      }

      id = R.id.emulator_name;
      TextView emulatorName = ViewBindings.findChildViewById(rootView, id);
      if (emulatorName == null) {
        break missingId;
      }

      return new ItemEmulatorType2Binding((ConstraintLayout) rootView, emulatorBrief, emulatorImage,
          emulatorName);
    }
    // Only reached after a break; when all three views are found, the method returns from inside
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
