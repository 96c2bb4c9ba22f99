/*
 * A view binding for activity_game_web. Its FrameLayout root holds a content RelativeLayout, a
 * one_view LinearLayout, a progress bar, start and title text views, and a WebView. The inflate
 * overloads build this tree, attach it to a parent on request, and pass the root to bind. bind
 * resolves the six children in the order they are declared and stops at the first one that is
 * absent, so the exception always reports that id. A returned binding therefore has every public
 * field non-null, and all of them point into the tree that getRoot returns.
 */
package com.dranonor.arcadeinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.arcadeinterface.R;

public final class ActivityGameWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout oneView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field is typed as the platform android.webkit.WebView, so code using it works against that
   * API.
   */
  @NonNull
  public final WebView x5View;

  private ActivityGameWebBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout content,
      @NonNull LinearLayout oneView, @NonNull ProgressBar pbLoading, @NonNull TextView tvStart,
      @NonNull TextView tvTitle, @NonNull WebView x5View) {
    this.rootView = rootView;
    this.content = content;
    this.oneView = oneView;
    this.pbLoading = pbLoading;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.x5View = x5View;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand so the binding wraps the inflated root. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step first stores the id it is about to look up. For example, if content and one_view
    // are found but pb_loading is not, the break leaves id at pb_loading and the later three
    // lookups never run.
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.x5_view;
      WebView x5View = ViewBindings.findChildViewById(rootView, id);
      if (x5View == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityGameWebBinding((FrameLayout) rootView, content, oneView, pbLoading,
          tvStart, tvTitle, x5View);
    }
    // The numeric id is converted to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
