/*
 * Gives typed access to five views of the activity_select_level layout, including the level_list
 * RecyclerView, under a ConstraintLayout root. bind stores each lookup result as it is returned,
 * so btnBack, levelList, llTop, mySave and watchVideoGetVip may each be null and must be checked.
 * An absent child never makes bind throw, but a root of another type does.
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

public final class ActivitySelectLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ImageView btnBack;

  /**
   * Null when the bound tree has no level_list; the other public fields follow the same rule for
   * their ids.
   */
  @Nullable
  public final RecyclerView levelList;

  @Nullable
  public final LinearLayout llTop;

  @Nullable
  public final TextView mySave;

  @Nullable
  public final TextView watchVideoGetVip;

  private ActivitySelectLevelBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView btnBack, @Nullable RecyclerView levelList, @Nullable LinearLayout llTop,
      @Nullable TextView mySave, @Nullable TextView watchVideoGetVip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.levelList = levelList;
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
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below, where a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.activity_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLevelBinding bind(@NonNull View rootView) {
    // These views may be absent from some layout variants, so none of them is required.
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    RecyclerView levelList = ViewBindings.findChildViewById(rootView, R.id.level_list);
    LinearLayout llTop = ViewBindings.findChildViewById(rootView, R.id.ll_top);
    TextView mySave = ViewBindings.findChildViewById(rootView, R.id.my_save);
    // A watch_video_get_vip view that is not a TextView fails this implicit cast with
    // ClassCastException.
    TextView watchVideoGetVip = ViewBindings.findChildViewById(rootView, R.id.watch_video_get_vip);

    // Throws ClassCastException if rootView is not a ConstraintLayout.
    return new ActivitySelectLevelBinding((ConstraintLayout) rootView, btnBack, levelList, llTop,
        mySave, watchVideoGetVip);
  }
}
