/*
 * Binds activity_main: a LinearLayout root holding a PageNavigationView bottom bar and a
 * ViewPager2 content area. inflate creates the tree and hands it to bind. bind finds both children
 * by id and throws a NullPointerException naming the first missing one.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import com.dranonor.main_module.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageNavigationView bottomView;

  @NonNull
  public final ViewPager2 contentView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull PageNavigationView bottomView, @NonNull ViewPager2 contentView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only provides layout params. addView then
    // attaches it when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves the missing view's id in it. For
      // example, with bottom_view absent the message names bottom_view, and content_view is never
      // looked up.
      id = R.id.bottom_view;
      PageNavigationView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_view;
      ViewPager2 contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
