/*
 * Wraps the tag_text layout, whose root is a single TextView, with no child lookups; the binding
 * only exposes that TextView through getRoot.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranonor.main_module.R;

public final class TagTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TagTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params; the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.tag_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagTextBinding bind(@NonNull View rootView) {
    // With no child lookups this check is the only null guard; a root that is not a TextView fails
    // with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TagTextBinding((TextView) rootView);
  }
}
