/*
 * Wraps the root of the voluntarily_fragment layout, a LinearLayout with no child views exposed,
 * so bind does no id lookups and can never report a missing view.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranonor.mame4droid.R;

import java.util.Objects;

public final class VoluntarilyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VoluntarilyFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoluntarilyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoluntarilyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the fragment's own root, which bind needs; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.voluntarily_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoluntarilyFragmentBinding bind(@NonNull View rootView) {
    // A root of any other class fails at the LinearLayout cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new VoluntarilyFragmentBinding((LinearLayout) rootView);
  }
}
