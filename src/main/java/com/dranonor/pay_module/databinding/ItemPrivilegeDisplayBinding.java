/*
 * Binds the item_privilege_display layout, a ConstraintLayout holding a title and a description
 * TextView and a nested RecyclerView named gameList. inflate inflates detached, optionally adds to
 * the parent, then calls bind; bind resolves the three children in a fixed order and builds the
 * binding only when all of them exist.
 */
package com.dranonor.pay_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.pay_module.R;

public final class ItemPrivilegeDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView describe;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final TextView title;

  private ItemPrivilegeDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView describe, @NonNull RecyclerView gameList, @NonNull TextView title) {
    this.rootView = rootView;
    this.describe = describe;
    this.gameList = gameList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegeDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params be resolved, while false leaves attachment to the
    // addView branch; that branch needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_privilege_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegeDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run describe, game_list, title; the first that returns null jumps out, so only
      // that one is reported even if later ones are absent too.
      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.game_list;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPrivilegeDisplayBinding((ConstraintLayout) rootView, describe, gameList,
          title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
