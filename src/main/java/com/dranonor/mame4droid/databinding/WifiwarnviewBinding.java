/*
 * Binds the wifiwarnview layout, a LinearLayout root holding one CheckBox, so callers can read or
 * set that box through a field. Both inflate overloads inflate R.layout.wifiwarnview and pass the
 * root to bind. bind finds the CheckBox by id and throws a NullPointerException naming
 * dontbotherCBox when it is absent.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;

public final class WifiwarnviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so a view of another class under this id makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final CheckBox dontbotherCBox;

  private WifiwarnviewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox dontbotherCBox) {
    this.rootView = rootView;
    this.dontbotherCBox = dontbotherCBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiwarnviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiwarnviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because attachToRoot is false; addView below then attaches it
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wifiwarnview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiwarnviewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.dontbotherCBox;
      CheckBox dontbotherCBox = ViewBindings.findChildViewById(rootView, id);
      if (dontbotherCBox == null) {
        break missingId;
      }

      return new WifiwarnviewBinding((LinearLayout) rootView, dontbotherCBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
