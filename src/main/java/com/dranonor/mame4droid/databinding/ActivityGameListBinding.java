/*
 * Wraps the activity_game_list layout, whose FrameLayout root is exposed both as the root and as
 * llSplash. Its one looked-up child is splash_ad_container, and bind throws when that container is
 * absent.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;

public final class ActivityGameListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout llSplash;

  @NonNull
  public final FrameLayout splashAdContainer;

  private ActivityGameListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llSplash,
      @NonNull FrameLayout splashAdContainer) {
    this.rootView = rootView;
    this.llSplash = llSplash;
    this.splashAdContainer = splashAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does it when attachToParent is true,
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    FrameLayout llSplash = (FrameLayout) rootView;

    int id;
    // Only the container needs a lookup; a break leaves id set to R.id.splash_ad_container for the
    // message below.
    missingId: {
      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      // The root was already cast for llSplash, so this second cast cannot fail.
      return new ActivityGameListBinding((FrameLayout) rootView, llSplash, splashAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
