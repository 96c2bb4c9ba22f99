/*
 * Binds the item_recommendation_page_recently_games layout, whose ConstraintLayout root holds an
 * icon, a title, a moreGames text and a RecyclerView, into final fields. inflate creates the tree
 * and bind resolves the four children by id, either returning a fully filled binding or throwing
 * with the name of the absent view.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class ItemRecommendationPageRecentlyGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView moreGames;

  /**
   * The single list of this item, bound to R.id.recycler_view, unlike the separate grid, list and
   * ad ids of the module games layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private ItemRecommendationPageRecentlyGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView moreGames, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.moreGames = moreGames;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationPageRecentlyGamesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationPageRecentlyGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view; the
    // add is done by hand only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_recommendation_page_recently_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationPageRecentlyGamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run icon, moreGames, recyclerView, title, with id updated before each; a layout
    // lacking only title passes the first three checks and throws naming title.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.more_games;
      TextView moreGames = ViewBindings.findChildViewById(rootView, id);
      if (moreGames == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even after all four children were found.
      return new ItemRecommendationPageRecentlyGamesBinding((ConstraintLayout) rootView, icon,
          moreGames, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
