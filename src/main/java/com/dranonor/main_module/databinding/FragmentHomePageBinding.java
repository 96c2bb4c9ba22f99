/*
 * Binds the fragment_home_page layout: a FrameLayout root with a message button, an ad image, a
 * header, a ViewPager2 and a RoundMessageView badge. inflate creates the root unattached, adds it
 * to the parent on request and passes it to bind. bind finds each child by ID in a fixed order and
 * stops at the first one missing. The header is wrapped by ItemHeaderHomeBinding.bind, so
 * homeHeader exposes that nested binding rather than a plain View.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

import com.dranonor.main_module.R;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnMessage;

  @NonNull
  public final ImageView homeAd;

  /**
   * Nested binding for the header. Its children are reached through it, as HomePageFragment does
   * with homeHeader.gameSearchEdit and homeHeader.gameTags.
   */
  @NonNull
  public final ItemHeaderHomeBinding homeHeader;

  @NonNull
  public final ViewPager2 homePager;

  @NonNull
  public final RoundMessageView messageBadge;

  private FragmentHomePageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnMessage, @NonNull ImageView homeAd, @NonNull ItemHeaderHomeBinding homeHeader, @NonNull ViewPager2 homePager, @NonNull RoundMessageView messageBadge) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.homeAd = homeAd;
    this.homeHeader = homeHeader;
    this.homePager = homePager;
    this.messageBadge = messageBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching it, so inflate always returns the layout root;
    // attaching is done by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_message, home_ad, home_header, home_pager, message_badge. id is
    // overwritten before each one, so after a break it names the first view not found, and later
    // views are never looked up.
    missingId: {
      id = R.id.btn_message;
      FrameLayout btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.home_ad;
      ImageView homeAd = ViewBindings.findChildViewById(rootView, id);
      if (homeAd == null) {
        break missingId;
      }

      id = R.id.home_header;
      // The header is found as a plain View first. Only once it exists is it handed to
      // ItemHeaderHomeBinding.bind on the next step.
      View homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }
      ItemHeaderHomeBinding binding_homeHeader = ItemHeaderHomeBinding.bind(homeHeader);

      id = R.id.home_pager;
      ViewPager2 homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.message_badge;
      RoundMessageView messageBadge = ViewBindings.findChildViewById(rootView, id);
      if (messageBadge == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails here with
      // ClassCastException.
      return new FragmentHomePageBinding((FrameLayout) rootView, btnMessage, homeAd, binding_homeHeader, homePager, messageBadge);
    }
    // The message carries the resource name of the first missing ID, taken from the last value
    // written to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
