/*
 * Binds the views of the main layout to typed fields, so callers reach each child without doing
 * their own lookups. Either inflate overload inflates R.layout.main and hands the new root to
 * bind. bind fetches the twenty-five required children by id, checks that each is present, and
 * passes them with the root to the private constructor. A binding is built only when every child
 * is found, so every public field is non-null once bind returns; a missing child ends in a
 * NullPointerException that names its id.
 */
package com.dranonor.mame4droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.gameview.CustomPanelView;
import com.dranonor.mame4droid.views.GameBtn;

/**
 * 主屏幕布局
 */
public final class MainBinding implements ViewBinding {
  /**
   * The view handed to bind, kept so getRoot returns that same instance; bind casts it to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field, it is assigned once in the constructor and is never null after bind
   * succeeds.
   */
  @NonNull
  public final FrameLayout EmulatorFrame;

  /**
   * Three children (this one, btGameFullScreen and btGameStart) are typed as GameBtn rather than
   * AppCompatButton, so the layout must declare them with that class or the matching assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final GameBtn btGameCoinOperated;

  @NonNull
  public final AppCompatButton btGameFastFileReading;

  @NonNull
  public final GameBtn btGameFullScreen;

  @NonNull
  public final AppCompatButton btGameGoldenFinger;

  @NonNull
  public final AppCompatButton btGameHide;

  @NonNull
  public final AppCompatButton btGameKey;

  @NonNull
  public final AppCompatButton btGameOneClick;

  @NonNull
  public final AppCompatButton btGameOut;

  @NonNull
  public final AppCompatButton btGameQuickSave;

  @NonNull
  public final AppCompatButton btGameReload;

  @NonNull
  public final AppCompatButton btGameSave;

  @NonNull
  public final AppCompatButton btGameSelectLevel;

  @NonNull
  public final AppCompatButton btGameSet;

  @NonNull
  public final GameBtn btGameStart;

  @NonNull
  public final AppCompatButton btGameStop;

  @NonNull
  public final AppCompatButton btGameVibrate;

  @NonNull
  public final AppCompatButton btSound;

  @NonNull
  public final AppCompatButton btnShow;

  @NonNull
  public final ComposeView gameKeyBoardScreen;

  @NonNull
  public final ConstraintLayout llBottomBtnGroup;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llTopBtnGroup;

  @NonNull
  public final CustomPanelView pvPanelview;

  /**
   * Typed as plain View, so a view of any class with the id view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, which has already found every argument; it stores
   * each reference without further checks.
   */
  private MainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout EmulatorFrame,
      @NonNull GameBtn btGameCoinOperated, @NonNull AppCompatButton btGameFastFileReading,
      @NonNull GameBtn btGameFullScreen, @NonNull AppCompatButton btGameGoldenFinger,
      @NonNull AppCompatButton btGameHide, @NonNull AppCompatButton btGameKey,
      @NonNull AppCompatButton btGameOneClick, @NonNull AppCompatButton btGameOut,
      @NonNull AppCompatButton btGameQuickSave, @NonNull AppCompatButton btGameReload,
      @NonNull AppCompatButton btGameSave, @NonNull AppCompatButton btGameSelectLevel,
      @NonNull AppCompatButton btGameSet, @NonNull GameBtn btGameStart,
      @NonNull AppCompatButton btGameStop, @NonNull AppCompatButton btGameVibrate,
      @NonNull AppCompatButton btSound, @NonNull AppCompatButton btnShow,
      @NonNull ComposeView gameKeyBoardScreen, @NonNull ConstraintLayout llBottomBtnGroup,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llTopBtnGroup,
      @NonNull CustomPanelView pvPanelview, @NonNull View viewBg) {
    this.rootView = rootView;
    this.EmulatorFrame = EmulatorFrame;
    this.btGameCoinOperated = btGameCoinOperated;
    this.btGameFastFileReading = btGameFastFileReading;
    this.btGameFullScreen = btGameFullScreen;
    this.btGameGoldenFinger = btGameGoldenFinger;
    this.btGameHide = btGameHide;
    this.btGameKey = btGameKey;
    this.btGameOneClick = btGameOneClick;
    this.btGameOut = btGameOut;
    this.btGameQuickSave = btGameQuickSave;
    this.btGameReload = btGameReload;
    this.btGameSave = btGameSave;
    this.btGameSelectLevel = btGameSelectLevel;
    this.btGameSet = btGameSet;
    this.btGameStart = btGameStart;
    this.btGameStop = btGameStop;
    this.btGameVibrate = btGameVibrate;
    this.btSound = btSound;
    this.btnShow = btnShow;
    this.gameKeyBoardScreen = gameKeyBoardScreen;
    this.llBottomBtnGroup = llBottomBtnGroup;
    this.llLayout = llLayout;
    this.llTopBtnGroup = llTopBtnGroup;
    this.pvPanelview = pvPanelview;
    this.viewBg = viewBg;
  }

  /**
   * Returns the root that bind received, narrowed to FrameLayout to match the cast made there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so layout params on the root element are not applied and the
   * caller must add the root to a container itself.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so LayoutInflater returns the new layout root rather than
   * parent, which is what bind expects; a given parent still supplies the layout params.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.main, parent, false);
    // Attachment happens here instead, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order, EmulatorFrame first and view_bg last. Lookups start from
   * rootView's children, so the root's own id is never matched, and a root that is not a ViewGroup
   * finds nothing. If two views share an id, the first one found in child order is taken.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below, with id still
    // holding the id that failed; only a full pass reaches the return.
    missingId: {
      id = R.id.EmulatorFrame;
      FrameLayout EmulatorFrame = ViewBindings.findChildViewById(rootView, id);
      if (EmulatorFrame == null) {
        break missingId;
      }

      id = R.id.bt_game_coin_operated;
      // A view found under this id but of another class makes this assignment throw
      // ClassCastException rather than the missing-view error; the same holds for every typed
      // lookup below.
      GameBtn btGameCoinOperated = ViewBindings.findChildViewById(rootView, id);
      if (btGameCoinOperated == null) {
        break missingId;
      }

      id = R.id.bt_game_fast_file_reading;
      AppCompatButton btGameFastFileReading = ViewBindings.findChildViewById(rootView, id);
      if (btGameFastFileReading == null) {
        break missingId;
      }

      id = R.id.bt_game_full_screen;
      GameBtn btGameFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btGameFullScreen == null) {
        break missingId;
      }

      id = R.id.bt_game_golden_finger;
      AppCompatButton btGameGoldenFinger = ViewBindings.findChildViewById(rootView, id);
      if (btGameGoldenFinger == null) {
        break missingId;
      }

      id = R.id.bt_game_hide;
      AppCompatButton btGameHide = ViewBindings.findChildViewById(rootView, id);
      if (btGameHide == null) {
        break missingId;
      }

      id = R.id.bt_game_key;
      AppCompatButton btGameKey = ViewBindings.findChildViewById(rootView, id);
      if (btGameKey == null) {
        break missingId;
      }

      id = R.id.bt_game_one_click;
      AppCompatButton btGameOneClick = ViewBindings.findChildViewById(rootView, id);
      if (btGameOneClick == null) {
        break missingId;
      }

      id = R.id.bt_game_out;
      AppCompatButton btGameOut = ViewBindings.findChildViewById(rootView, id);
      if (btGameOut == null) {
        break missingId;
      }

      id = R.id.bt_game_quick_save;
      AppCompatButton btGameQuickSave = ViewBindings.findChildViewById(rootView, id);
      if (btGameQuickSave == null) {
        break missingId;
      }

      id = R.id.bt_game_reload;
      AppCompatButton btGameReload = ViewBindings.findChildViewById(rootView, id);
      if (btGameReload == null) {
        break missingId;
      }

      id = R.id.bt_game_save;
      AppCompatButton btGameSave = ViewBindings.findChildViewById(rootView, id);
      if (btGameSave == null) {
        break missingId;
      }

      id = R.id.bt_game_select_level;
      AppCompatButton btGameSelectLevel = ViewBindings.findChildViewById(rootView, id);
      if (btGameSelectLevel == null) {
        break missingId;
      }

      id = R.id.bt_game_set;
      AppCompatButton btGameSet = ViewBindings.findChildViewById(rootView, id);
      if (btGameSet == null) {
        break missingId;
      }

      id = R.id.bt_game_start;
      GameBtn btGameStart = ViewBindings.findChildViewById(rootView, id);
      if (btGameStart == null) {
        break missingId;
      }

      id = R.id.bt_game_stop;
      AppCompatButton btGameStop = ViewBindings.findChildViewById(rootView, id);
      if (btGameStop == null) {
        break missingId;
      }

      id = R.id.bt_game_vibrate;
      AppCompatButton btGameVibrate = ViewBindings.findChildViewById(rootView, id);
      if (btGameVibrate == null) {
        break missingId;
      }

      id = R.id.bt_sound;
      AppCompatButton btSound = ViewBindings.findChildViewById(rootView, id);
      if (btSound == null) {
        break missingId;
      }

      id = R.id.btn_show;
      AppCompatButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.game_key_board_screen;
      ComposeView gameKeyBoardScreen = ViewBindings.findChildViewById(rootView, id);
      if (gameKeyBoardScreen == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn_group;
      ConstraintLayout llBottomBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnGroup == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_btn_group;
      LinearLayout llTopBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTopBtnGroup == null) {
        break missingId;
      }

      id = R.id.pv_panelview;
      CustomPanelView pvPanelview = ViewBindings.findChildViewById(rootView, id);
      if (pvPanelview == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: a root of another type fails here even when every
      // child was found.
      return new MainBinding((FrameLayout) rootView, EmulatorFrame, btGameCoinOperated,
          btGameFastFileReading, btGameFullScreen, btGameGoldenFinger, btGameHide, btGameKey,
          btGameOneClick, btGameOut, btGameQuickSave, btGameReload, btGameSave, btGameSelectLevel,
          btGameSet, btGameStart, btGameStop, btGameVibrate, btSound, btnShow, gameKeyBoardScreen,
          llBottomBtnGroup, llLayout, llTopBtnGroup, pvPanelview, viewBg);
    }
    // Reached only through break. getResourceName turns the int into a package:type/entry name, so
    // a missing view_bg gives a message ending in :id/view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
