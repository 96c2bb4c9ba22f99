/*
 * Binds the dialog_download_protocol layout to typed fields under a LinearLayout root: a
 * DownloadProgressButton, a TextView named btnGoProtol, two CheckBoxes, and the game's icon, name,
 * description and label container. inflate creates the tree and passes it to bind. bind checks the
 * eight children in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.dranonor.main_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranonor.main_module.ui.widget.DownloadProgressButton;

import com.dranonor.main_module.R;

public final class DialogDownloadProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DownloadProgressButton btnDownloadProtocol;

  @NonNull
  public final TextView btnGoProtol;

  @NonNull
  public final CheckBox checkAgreed;

  @NonNull
  public final CheckBox checkNoReminding;

  @NonNull
  public final TextView gameDescribe;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout labelContainer;

  /**
   * Private, so every instance comes from bind with all eight views already found.
   */
  private DialogDownloadProtocolBinding(@NonNull LinearLayout rootView, @NonNull DownloadProgressButton btnDownloadProtocol, @NonNull TextView btnGoProtol, @NonNull CheckBox checkAgreed, @NonNull CheckBox checkNoReminding, @NonNull TextView gameDescribe, @NonNull ImageView gameIcon, @NonNull TextView gameName, @NonNull LinearLayout labelContainer) {
    this.rootView = rootView;
    this.btnDownloadProtocol = btnDownloadProtocol;
    this.btnGoProtol = btnGoProtol;
    this.checkAgreed = checkAgreed;
    this.checkNoReminding = checkNoReminding;
    this.gameDescribe = gameDescribe;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.labelContainer = labelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent: no attachment and no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by addView only when asked lets parent provide layout
    // params while bind sees the layout's own root; true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_download_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProtocolBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id
    // identifies that view.
    int id;
    missingId: {
      id = R.id.btn_download_protocol;
      DownloadProgressButton btnDownloadProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadProtocol == null) {
        break missingId;
      }

      id = R.id.btn_go_protol;
      TextView btnGoProtol = ViewBindings.findChildViewById(rootView, id);
      if (btnGoProtol == null) {
        break missingId;
      }

      // Both CheckBoxes are required; a layout lacking either one fails binding rather than
      // leaving the field null.
      id = R.id.check_agreed;
      CheckBox checkAgreed = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreed == null) {
        break missingId;
      }

      id = R.id.check_no_reminding;
      CheckBox checkNoReminding = ViewBindings.findChildViewById(rootView, id);
      if (checkNoReminding == null) {
        break missingId;
      }

      id = R.id.game_describe;
      TextView gameDescribe = ViewBindings.findChildViewById(rootView, id);
      if (gameDescribe == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.label_container;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new DialogDownloadProtocolBinding((LinearLayout) rootView, btnDownloadProtocol, btnGoProtol, checkAgreed, checkNoReminding, gameDescribe, gameIcon, gameName, labelContainer);
    }
    // Example: if btn_go_protol is missing, the first lookup succeeded, id is R.id.btn_go_protol,
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
