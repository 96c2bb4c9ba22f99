/*
 * Gives typed access to five views of the activity_golden_finger layout, among them the
 * golden_list RecyclerView, under a ConstraintLayout root. bind keeps each lookup result as it is
 * returned, so btnBack, goldenList, llTop, mySave and watchVideoGetVip may each be null and must
 * be checked before use. A missing child never makes bind throw, but a root that is not a
 * ConstraintLayout does.
 */
package com.dranonor.mame4droid.databinding;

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

import com.dranonor.mame4droid.R;

public final class ActivityGoldenFingerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound tree lacks btn_back; the other public fields are null under the same
   * condition for their ids.
   */
  @Nullable
  public final ImageView btnBack;

  @Nullable
  public final RecyclerView goldenList;

  @Nullable
  public final LinearLayout llTop;

  @Nullable
  public final TextView mySave;

  @Nullable
  public final TextView watchVideoGetVip;

  private ActivityGoldenFingerBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView btnBack, @Nullable RecyclerView goldenList, @Nullable LinearLayout llTop,
      @Nullable TextView mySave, @Nullable TextView watchVideoGetVip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.goldenList = goldenList;
    this.llTop = llTop;
    this.mySave = mySave;
    this.watchVideoGetVip = watchVideoGetVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldenFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldenFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below, where a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.activity_golden_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldenFingerBinding bind(@NonNull View rootView) {
    // These views may be absent from some layout variants, so none of them is required.
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    // The assignment casts the generic lookup result, so a golden_list view that is not a
    // RecyclerView throws ClassCastException instead of yielding null.
    RecyclerView goldenList = ViewBindings.findChildViewById(rootView, R.id.golden_list);
    LinearLayout llTop = ViewBindings.findChildViewById(rootView, R.id.ll_top);
    TextView mySave = ViewBindings.findChildViewById(rootView, R.id.my_save);
    TextView watchVideoGetVip = ViewBindings.findChildViewById(rootView, R.id.watch_video_get_vip);

    return new ActivityGoldenFingerBinding((ConstraintLayout) rootView, btnBack, goldenList,
        llTop, mySave, watchVideoGetVip);
  }
}
