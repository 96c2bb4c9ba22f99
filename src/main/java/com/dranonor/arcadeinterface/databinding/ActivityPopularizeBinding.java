/*
 * Holds the views of activity_popularize. inflate builds the layout and passes its root to bind,
 * which finds each required child by id and builds the binding. If any child is missing, bind
 * throws. The root must be a FrameLayout, because bind casts it to one.
 */
package com.dranonor.arcadeinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.arcadeinterface.R;

public final class ActivityPopularizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout oneView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  private ActivityPopularizeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout oneView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.oneView = oneView;
    this.pbLoading = pbLoading;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of the parent, and still uses the
    // parent for layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_popularize, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularizeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a failed lookup the code below the block can name
    // that view.
    int id;
    // Each failed lookup breaks out of this labelled block, so only a complete set of views
    // reaches the constructor.
    missingId: {
      id = R.id.one_view;
      LinearLayout oneView = ViewBindings.findChildViewById(rootView, id);
      if (oneView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPopularizeBinding((FrameLayout) rootView, oneView, pbLoading, tvStart,
          tvTitle);
    }
    // Turns the id into its resource name, in the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
