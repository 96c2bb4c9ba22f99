/*
 * Holds typed references to the views of the search-history header layout so callers reach them
 * without repeated lookups. A binding is made in one of two ways: inflate creates the layout from
 * R.layout.item_header_search_history and hands the new root to bind, or bind is called directly
 * on a view tree that already exists. bind looks up each required child in a fixed order and
 * builds the binding only when all of them are found. The first missing child stops the search
 * with a NullPointerException naming its resource id. The nested title bar is wrapped in its own
 * HomeSearchTitleBarBinding.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.baselibrary.widget.flowlayout.TagFlowLayout;
import com.dranonor.main_module.R;

public final class ItemHeaderSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout cvGame;

  @NonNull
  public final TextView deleteHistory;

  /**
   * Binding for the included title bar rather than a plain view, so that bar's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final HomeSearchTitleBarBinding homeSearchTitle;

  @NonNull
  public final TextView noSearchHistory;

  @NonNull
  public final TagFlowLayout searchHistory;

  @NonNull
  public final TextView searchHistoryTitle;

  @NonNull
  public final TextView topSearchTitle;

  private ItemHeaderSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout cvGame,
      @NonNull TextView deleteHistory, @NonNull HomeSearchTitleBarBinding homeSearchTitle,
      @NonNull TextView noSearchHistory, @NonNull TagFlowLayout searchHistory,
      @NonNull TextView searchHistoryTitle, @NonNull TextView topSearchTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cvGame = cvGame;
    this.deleteHistory = deleteHistory;
    this.homeSearchTitle = homeSearchTitle;
    this.noSearchHistory = noSearchHistory;
    this.searchHistory = searchHistory;
    this.searchHistoryTitle = searchHistoryTitle;
    this.topSearchTitle = topSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by hand below, and that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSearchHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cv_game;
      ConstraintLayout cvGame = ViewBindings.findChildViewById(rootView, id);
      if (cvGame == null) {
        break missingId;
      }

      id = R.id.delete_history;
      TextView deleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory == null) {
        break missingId;
      }

      id = R.id.home_search_title;
      View homeSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchTitle == null) {
        break missingId;
      }
      // If the nested bind fails, it throws from inside that call with that layout's missing id,
      // not through the label below.
      HomeSearchTitleBarBinding binding_homeSearchTitle = HomeSearchTitleBarBinding.bind(homeSearchTitle);

      id = R.id.no_search_history;
      TextView noSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (noSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_history;
      TagFlowLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_history_title;
      TextView searchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.top_search_title;
      TextView topSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (topSearchTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHeaderSearchHistoryBinding((ConstraintLayout) rootView, adContainer, cvGame,
          deleteHistory, binding_homeSearchTitle, noSearchHistory, searchHistory,
          searchHistoryTitle, topSearchTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
