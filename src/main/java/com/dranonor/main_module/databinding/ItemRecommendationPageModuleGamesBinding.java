/*
 * Binds the item_recommendation_page_module_games layout, a LinearLayout root holding two
 * ImageViews, three RecyclerViews, two TextViews and the deviderLine view, into one object with a
 * final field per child. The inflate overloads build the view tree and hand it to bind, which
 * resolves every child by id in a fixed order before calling the private constructor. Callers keep
 * the binding and read the public fields instead of repeating lookups, and getRoot returns the
 * LinearLayout to place on screen or in a list.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class ItemRecommendationPageModuleGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImageview;

  @NonNull
  public final RecyclerView adRecyclerView;

  /**
   * deviderLine is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View deviderLine;

  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView moreGames;

  private ItemRecommendationPageModuleGamesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adImageview, @NonNull RecyclerView adRecyclerView,
      @NonNull View deviderLine, @NonNull RecyclerView gridRecyclerView, @NonNull ImageView icon,
      @NonNull RecyclerView listRecyclerView, @NonNull TextView moduleName,
      @NonNull TextView moreGames) {
    this.rootView = rootView;
    this.adImageview = adImageview;
    this.adRecyclerView = adRecyclerView;
    this.deviderLine = deviderLine;
    this.gridRecyclerView = gridRecyclerView;
    this.icon = icon;
    this.listRecyclerView = listRecyclerView;
    this.moduleName = moduleName;
    this.moreGames = moreGames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationPageModuleGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationPageModuleGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false even when attachToParent is true, because the parent only
    // supplies layout params here and the add happens on the next lines; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_recommendation_page_module_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationPageModuleGamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before the lookup, so after a break id holds the first missing
    // view's id; in this order, if icon and moreGames are both absent, the message names icon.
    missingId: {
      id = R.id.ad_imageview;
      ImageView adImageview = ViewBindings.findChildViewById(rootView, id);
      if (adImageview == null) {
        break missingId;
      }

      id = R.id.ad_recycler_view;
      RecyclerView adRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adRecyclerView == null) {
        break missingId;
      }

      id = R.id.devider_line;
      View deviderLine = ViewBindings.findChildViewById(rootView, id);
      if (deviderLine == null) {
        break missingId;
      }

      id = R.id.grid_recycler_view;
      RecyclerView gridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.module_name;
      TextView moduleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.more_games;
      TextView moreGames = ViewBindings.findChildViewById(rootView, id);
      if (moreGames == null) {
        break missingId;
      }

      return new ItemRecommendationPageModuleGamesBinding((LinearLayout) rootView, adImageview,
          adRecyclerView, deviderLine, gridRecyclerView, icon, listRecyclerView, moduleName,
          moreGames);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
