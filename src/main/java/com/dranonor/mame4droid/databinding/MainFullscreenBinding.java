/*
 * Binds the main_fullscreen layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up the input view and the operation-button view by id and wraps them together
 * with the root. The root view itself serves as EmulatorFrame, so EmulatorFrame and getRoot return
 * the same FrameLayout. bind throws NullPointerException naming the first required child it cannot
 * find.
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
import com.dranonor.mame4droid.gameview.GameOperationView;
import com.dranonor.mame4droid.views.InputView;

public final class MainFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout EmulatorFrame;

  @NonNull
  public final InputView InputView;

  @NonNull
  public final GameOperationView layoutBntView;

  private MainFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout EmulatorFrame, @NonNull InputView InputView,
      @NonNull GameOperationView layoutBntView) {
    this.rootView = rootView;
    this.EmulatorFrame = EmulatorFrame;
    this.InputView = InputView;
    this.layoutBntView = layoutBntView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so when attachToParent is true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFullscreenBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it below.
    int id;
    missingId: {
      // The root is cast directly, so a root that is not a FrameLayout fails here with
      // ClassCastException before any child lookup runs.
      FrameLayout EmulatorFrame = (FrameLayout) rootView;

      // id is assigned before each lookup so that, on a break, it still holds the id of the view
      // that was not found.
      id = R.id.InputView;
      InputView InputView = ViewBindings.findChildViewById(rootView, id);
      if (InputView == null) {
        break missingId;
      }

      id = R.id.layout_bnt_view;
      GameOperationView layoutBntView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBntView == null) {
        break missingId;
      }

      return new MainFullscreenBinding((FrameLayout) rootView, EmulatorFrame, InputView,
          layoutBntView);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
