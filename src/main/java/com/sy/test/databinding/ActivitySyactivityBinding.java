/*
 * Holds typed references to the activity_syactivity layout's views: a LinearLayout root holding a
 * Button and an EditText. inflate inflates the layout unattached, adds it to parent itself when
 * asked, and then calls bind. bind finds each required child by id and throws NullPointerException
 * naming the first one missing.
 */
package com.sy.test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.test.R;

public final class ActivitySyactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDown;

  @NonNull
  public final EditText etUrl;

  private ActivitySyactivityBinding(@NonNull LinearLayout rootView, @NonNull Button btDown,
      @NonNull EditText etUrl) {
    this.rootView = rootView;
    this.btDown = btDown;
    this.etUrl = etUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the view is added with addView
    // afterwards.
    View root = inflater.inflate(R.layout.activity_syactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyactivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_down;
      Button btDown = ViewBindings.findChildViewById(rootView, id);
      if (btDown == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new ActivitySyactivityBinding((LinearLayout) rootView, btDown, etUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
