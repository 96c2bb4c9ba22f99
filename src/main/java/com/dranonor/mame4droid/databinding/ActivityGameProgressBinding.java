/*
 * Gives typed access to five views of the activity_game_progress layout under a ConstraintLayout
 * root. bind stores whatever each id lookup returns, null included, so it never throws for an
 * absent child. Code reading btnBack, llTop, mySave, saveList or vpFragment must check each one
 * for null first.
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
import androidx.viewpager.widget.ViewPager;

import com.dranonor.mame4droid.R;

public final class ActivityGameProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound tree has no btn_back view; each public field below follows the same rule
   * for its own id.
   */
  @Nullable
  public final ImageView btnBack;

  @Nullable
  public final LinearLayout llTop;

  @Nullable
  public final TextView mySave;

  @Nullable
  public final RecyclerView saveList;

  @Nullable
  public final ViewPager vpFragment;

  private ActivityGameProgressBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView btnBack, @Nullable LinearLayout llTop, @Nullable TextView mySave,
      @Nullable RecyclerView saveList, @Nullable ViewPager vpFragment) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llTop = llTop;
    this.mySave = mySave;
    this.saveList = saveList;
    this.vpFragment = vpFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to addView below, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.activity_game_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameProgressBinding bind(@NonNull View rootView) {
    // These views may be absent from some layout variants, so none of them is required.
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    LinearLayout llTop = ViewBindings.findChildViewById(rootView, R.id.ll_top);
    TextView mySave = ViewBindings.findChildViewById(rootView, R.id.my_save);
    RecyclerView saveList = ViewBindings.findChildViewById(rootView, R.id.save_list);
    ViewPager vpFragment = ViewBindings.findChildViewById(rootView, R.id.vp_fragment);

    // Throws ClassCastException if the root is not a ConstraintLayout; null children pass straight
    // to the constructor.
    return new ActivityGameProgressBinding((ConstraintLayout) rootView, btnBack, llTop, mySave,
        saveList, vpFragment);
  }
}
