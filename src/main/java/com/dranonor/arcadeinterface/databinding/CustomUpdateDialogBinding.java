/*
 * A view binding for custom_update_dialog: a RelativeLayout root holding a negtive text view, a
 * positive Button and an update_content text view. The inflate overloads create the tree and hand
 * its root to bind. bind requires all three children and throws on the first one missing, so a
 * returned binding never has a null field. The three views are looked up in the order negtive,
 * positive, update_content, and that order decides which id appears in the error when more than
 * one is absent.
 */
package com.dranonor.arcadeinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.arcadeinterface.R;

public final class CustomUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView negtive;

  /**
   * Unlike the other two children, this view must be a Button. The assignment fails with
   * ClassCastException if the view under this id is a different class.
   */
  @NonNull
  public final Button positive;

  @NonNull
  public final TextView updateContent;

  private CustomUpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView negtive,
      @NonNull Button positive, @NonNull TextView updateContent) {
    this.rootView = rootView;
    this.negtive = negtive;
    this.positive = positive;
    this.updateContent = updateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to parent only on request. Passing true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUpdateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id set to the view that was not found. If
    // positive is missing, update_content is never searched.
    missingId: {
      id = R.id.negtive;
      TextView negtive = ViewBindings.findChildViewById(rootView, id);
      if (negtive == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new CustomUpdateDialogBinding((RelativeLayout) rootView, negtive, positive,
          updateContent);
    }
    // The message carries the resource name of the missing id instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
