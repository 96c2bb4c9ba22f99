/*
 * Binds the netplayview layout: a ScrollView root holding three buttons and a LinearLayout, all
 * fetched by bind from the inflated root. The inflate overloads inflate R.layout.netplayview and
 * pass the root to bind. bind checks the four children in order and throws a NullPointerException
 * naming the first missing id; otherwise it builds the binding through the private constructor.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;

public final class NetplayviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button DisconnectBtn;

  @NonNull
  public final Button JoinPeerGameBtn;

  @NonNull
  public final Button StartGameBtn;

  @NonNull
  public final LinearLayout netplayLayout;

  /**
   * The same object as rootView: the layout's root carries this id, so bind takes it from the root
   * instead of searching for it.
   */
  @NonNull
  public final ScrollView netplayView;

  private NetplayviewBinding(@NonNull ScrollView rootView, @NonNull Button DisconnectBtn,
      @NonNull Button JoinPeerGameBtn, @NonNull Button StartGameBtn,
      @NonNull LinearLayout netplayLayout, @NonNull ScrollView netplayView) {
    this.rootView = rootView;
    this.DisconnectBtn = DisconnectBtn;
    this.JoinPeerGameBtn = JoinPeerGameBtn;
    this.StartGameBtn = StartGameBtn;
    this.netplayLayout = netplayLayout;
    this.netplayView = netplayView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NetplayviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetplayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new ScrollView, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.netplayview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetplayviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.DisconnectBtn;
      Button DisconnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (DisconnectBtn == null) {
        break missingId;
      }

      id = R.id.JoinPeerGameBtn;
      Button JoinPeerGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (JoinPeerGameBtn == null) {
        break missingId;
      }

      id = R.id.StartGameBtn;
      Button StartGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (StartGameBtn == null) {
        break missingId;
      }

      id = R.id.netplay_layout;
      LinearLayout netplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (netplayLayout == null) {
        break missingId;
      }

      // There is no lookup here because child searches start below the root and could never find
      // the root's own id; the cast ties this field to the root type.
      ScrollView netplayView = (ScrollView) rootView;

      return new NetplayviewBinding((ScrollView) rootView, DisconnectBtn, JoinPeerGameBtn,
          StartGameBtn, netplayLayout, netplayView);
    }
    // id holds the id that failed; for example, it is StartGameBtn if both earlier buttons were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
