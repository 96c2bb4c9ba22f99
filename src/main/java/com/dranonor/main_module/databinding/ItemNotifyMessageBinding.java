/*
 * Binds a notification message row with an icon, a title, content, a creation time and a divider
 * line. inflate creates it from R.layout.item_notify_message and passes the root to bind. bind
 * requires all five children, checks them in a fixed order and reports the first missing id in a
 * NullPointerException. Each field is final and set once by the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.main_module.R;

public final class ItemNotifyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any kind with this id satisfies the lookup.
   */
  @NonNull
  public final View deviderLine;

  @NonNull
  public final TextView messageContent;

  /**
   * Found by R.id.message_createtime, so renaming either the field's id in the layout or the
   * lookup alone breaks binding.
   */
  @NonNull
  public final TextView messageCreatetime;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageTitle;

  private ItemNotifyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View deviderLine, @NonNull TextView messageContent,
      @NonNull TextView messageCreatetime, @NonNull ImageView messageIcon,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.deviderLine = deviderLine;
    this.messageContent = messageContent;
    this.messageCreatetime = messageCreatetime;
    this.messageIcon = messageIcon;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so only addView below attaches the root, and that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notify_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifyMessageBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can name it; e.g. with message_title missing,
    // the other four were already found and id is R.id.message_title.
    int id;
    missingId: {
      id = R.id.devider_line;
      View deviderLine = ViewBindings.findChildViewById(rootView, id);
      if (deviderLine == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_createtime;
      TextView messageCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (messageCreatetime == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a different root type throws ClassCastException instead of the
      // missing-id error.
      return new ItemNotifyMessageBinding((ConstraintLayout) rootView, deviderLine, messageContent,
          messageCreatetime, messageIcon, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
