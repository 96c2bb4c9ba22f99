/*
 * Binds the test layout, whose root is a FrameLayout and whose children are not held. inflate
 * creates the root and adds it to a parent when asked, and bind wraps it.
 */
package com.dranonor.login_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranonor.login_module.R;

import java.util.Objects;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only for layout params and attaches manually below, so root is the inflated
    // view, not the parent.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is that a root was supplied; the cast then requires a
    // FrameLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new TestBinding((FrameLayout) rootView);
  }
}
