/*
 * Binds the activity_game_detail layout to typed fields under a LinearLayout root: a title bar,
 * the game's icon, name, description and labels, text content sections, a screenshot list and a
 * DownloadProgressButton. Both inflate paths end in bind. bind looks up the ten children in a
 * fixed order and either returns a fully filled binding or throws an exception naming the first id
 * it could not find.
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
import com.dranonor.baselibrary.widget.titlebar.TitleBar;
import com.dranonor.main_module.ui.widget.DownloadProgressButton;

import com.dranonor.main_module.R;

public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DownloadProgressButton btnDownload;

  @NonNull
  public final TextView gameDescribe;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameIntrodutionContent;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameOperationsContent;

  @NonNull
  public final RecyclerView gameScreenshotRecyclerview;

  @NonNull
  public final TextView gameScreenshotTitle;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor is private; instances come only from bind, which passes views already checked
   * non-null.
   */
  private ActivityGameDetailBinding(@NonNull LinearLayout rootView, @NonNull DownloadProgressButton btnDownload, @NonNull TextView gameDescribe, @NonNull ImageView gameIcon, @NonNull TextView gameIntrodutionContent, @NonNull TextView gameName, @NonNull TextView gameOperationsContent, @NonNull RecyclerView gameScreenshotRecyclerview, @NonNull TextView gameScreenshotTitle, @NonNull LinearLayout labelContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.gameDescribe = gameDescribe;
    this.gameIcon = gameIcon;
    this.gameIntrodutionContent = gameIntrodutionContent;
    this.gameName = gameName;
    this.gameOperationsContent = gameOperationsContent;
    this.gameScreenshotRecyclerview = gameScreenshotRecyclerview;
    this.gameScreenshotTitle = gameScreenshotTitle;
    this.labelContainer = labelContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached with addView only when asked; passing true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Lookups run in this order; when several views are missing, only the first one found absent
      // is reported.
      id = R.id.btn_download;
      // findChildViewById returns null when no view with that id exists under the root.
      DownloadProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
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

      id = R.id.game_introdution_content;
      TextView gameIntrodutionContent = ViewBindings.findChildViewById(rootView, id);
      if (gameIntrodutionContent == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_operations_content;
      TextView gameOperationsContent = ViewBindings.findChildViewById(rootView, id);
      if (gameOperationsContent == null) {
        break missingId;
      }

      id = R.id.game_screenshot_recyclerview;
      RecyclerView gameScreenshotRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gameScreenshotRecyclerview == null) {
        break missingId;
      }

      id = R.id.game_screenshot_title;
      TextView gameScreenshotTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameScreenshotTitle == null) {
        break missingId;
      }

      id = R.id.label_container;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityGameDetailBinding((LinearLayout) rootView, btnDownload, gameDescribe, gameIcon, gameIntrodutionContent, gameName, gameOperationsContent, gameScreenshotRecyclerview, gameScreenshotTitle, labelContainer, titleBar);
    }
    // Example: if game_icon is missing, btn_download and game_describe were found, id equals
    // R.id.game_icon, and getResourceName gives the text that follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
