/*
 * Binds the bottom tab item, whose views are inflated straight into a caller's container rather
 * than under a root of their own. inflate adds the icon, label and message badge to parent and
 * then binds parent itself, so getRoot returns that container. bind accepts any view and throws a
 * NullPointerException naming the first missing id.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

import java.util.Objects;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

public final class ItemMainBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final RoundMessageView messages;

  private ItemMainBottomBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull RoundMessageView messages) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.messages = messages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views become its children; a null parent fails
    // here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the views to parent directly.
    inflater.inflate(R.layout.item_main_bottom, parent);
    // Lookups run under parent, so if it already holds views with these ids, the search may return
    // those instead of the new ones.
    return bind(parent);
  }

  @NonNull
  public static ItemMainBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      return new ItemMainBottomBinding(rootView, icon, label, messages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
