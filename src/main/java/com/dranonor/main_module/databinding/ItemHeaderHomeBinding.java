/*
 * Binds the item_header_home layout: a ConstraintLayout root with a Banner, a search text, a tag
 * RecyclerView, a CardView, a search image and a Layer. Inflate builds the tree and passes its
 * root to bind. Bind looks the six up in field order and either builds the binding or throws a
 * NullPointerException naming the first id that is missing. getRoot returns the ConstraintLayout
 * root.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;
import com.youth.banner.Banner;

public final class ItemHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * A TextView here, while home_search_title_bar binds its game_search_edit as an EditText; each
   * binding types the view from its own layout.
   */
  @NonNull
  public final TextView gameSearchEdit;

  @NonNull
  public final RecyclerView gameTags;

  @NonNull
  public final CardView gameTypeEnter;

  @NonNull
  public final ImageView homeSearchLabel;

  /**
   * Layer is a ConstraintLayout helper; it is found by id like any child and must exist for bind
   * to succeed.
   */
  @NonNull
  public final Layer layerSearch;

  private ItemHeaderHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TextView gameSearchEdit, @NonNull RecyclerView gameTags,
      @NonNull CardView gameTypeEnter, @NonNull ImageView homeSearchLabel,
      @NonNull Layer layerSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.gameSearchEdit = gameSearchEdit;
    this.gameTags = gameTags;
    this.gameTypeEnter = gameTypeEnter;
    this.homeSearchLabel = homeSearchLabel;
    this.layerSearch = layerSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the inflated root. A true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its search, so on a break id names the missing view. With
    // game_type_enter absent, the banner, search text and tags are found, then the block is left
    // with id at R.id.game_type_enter.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.game_search_edit;
      TextView gameSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (gameSearchEdit == null) {
        break missingId;
      }

      id = R.id.gameTags;
      RecyclerView gameTags = ViewBindings.findChildViewById(rootView, id);
      if (gameTags == null) {
        break missingId;
      }

      id = R.id.game_type_enter;
      CardView gameTypeEnter = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeEnter == null) {
        break missingId;
      }

      id = R.id.home_search_label;
      ImageView homeSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchLabel == null) {
        break missingId;
      }

      id = R.id.layer_search;
      Layer layerSearch = ViewBindings.findChildViewById(rootView, id);
      if (layerSearch == null) {
        break missingId;
      }

      return new ItemHeaderHomeBinding((ConstraintLayout) rootView, banner, gameSearchEdit,
          gameTags, gameTypeEnter, homeSearchLabel, layerSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
