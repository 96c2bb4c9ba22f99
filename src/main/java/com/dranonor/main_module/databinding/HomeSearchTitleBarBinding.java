/*
 * Binds the home_search_title_bar layout: a LinearLayout root holding a back image, a search text
 * button, a search edit field, a search image and a view held only as a plain View. Inflate
 * creates the tree and passes its root to bind. Bind resolves the five children in the order
 * btn_back, btn_search, game_search_edit, image_search, toolbar, then either builds the binding or
 * throws for the first one missing.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class HomeSearchTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText gameSearchEdit;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Typed as a plain View, so any view class with the toolbar id satisfies the lookup; callers
   * need a cast for type-specific calls.
   */
  @NonNull
  public final View toolbar;

  private HomeSearchTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSearch, @NonNull EditText gameSearchEdit, @NonNull ImageView imageSearch,
      @NonNull View toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.gameSearchEdit = gameSearchEdit;
    this.imageSearch = imageSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout's own root. It
    // is then added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_search_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. If game_search_edit is absent, id is left at
    // R.id.game_search_edit when the block is left, and the two views already found are dropped.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.game_search_edit;
      EditText gameSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (gameSearchEdit == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HomeSearchTitleBarBinding((LinearLayout) rootView, btnBack, btnSearch,
          gameSearchEdit, imageSearch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
