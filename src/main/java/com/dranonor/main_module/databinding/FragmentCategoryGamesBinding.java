/*
 * Holds typed references to the views of the fragment_category_games layout, whose root is a
 * SwipeRefreshLayout holding a RecyclerView. Both inflate overloads create the layout unattached,
 * add it to the parent if asked, and pass the root to bind. bind looks up the child by ID and
 * builds the binding. The root also serves as swipeLayout, so both fields point to the same
 * object.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class FragmentCategoryGamesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCategoryGamesBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout swipeLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout root rather than
    // the parent. The addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryGamesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends each failed lookup to one shared error path. After a break, id
    // holds the ID of the view that was not found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to SwipeRefreshLayout and passed twice, as root and as swipeLayout; a
      // root of another type fails here with ClassCastException.
      return new FragmentCategoryGamesBinding((SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView, recyclerView);
    }
    // getResourceName turns the int ID into its full resource name, so the exception names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
