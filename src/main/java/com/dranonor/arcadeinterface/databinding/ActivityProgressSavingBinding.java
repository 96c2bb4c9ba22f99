/*
 * A view binding for activity_progress_saving, whose ConstraintLayout root may contain a back
 * button, a top LinearLayout, a my_save text view and a RecyclerView. inflate creates the tree and
 * delegates to bind. Unlike the bindings that require their views, bind stores each lookup result
 * as it comes back, null or not, and never throws over a missing child. Callers must therefore
 * null-check all four public fields before using them.
 */
package com.dranonor.arcadeinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.arcadeinterface.R;

public final class ActivityProgressSavingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is null when the inflated layout variant has no btn_back view. The other three fields
   * follow the same rule.
   */
  @Nullable
  public final ImageView btnBack;

  @Nullable
  public final LinearLayout llTop;

  @Nullable
  public final TextView mySave;

  @Nullable
  public final RecyclerView saveList;

  private ActivityProgressSavingBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView btnBack, @Nullable LinearLayout llTop, @Nullable TextView mySave,
      @Nullable RecyclerView saveList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llTop = llTop;
    this.mySave = mySave;
    this.saveList = saveList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent together with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_progress_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressSavingBinding bind(@NonNull View rootView) {
    // These views are optional in some layout variants, so a missing one stays null.
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);

    LinearLayout llTop = ViewBindings.findChildViewById(rootView, R.id.ll_top);

    TextView mySave = ViewBindings.findChildViewById(rootView, R.id.my_save);

    RecyclerView saveList = ViewBindings.findChildViewById(rootView, R.id.save_list);

    // Only the root cast can fail here: a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new ActivityProgressSavingBinding((ConstraintLayout) rootView, btnBack, llTop, mySave,
        saveList);
  }
}
