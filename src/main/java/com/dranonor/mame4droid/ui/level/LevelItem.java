/*
 * Shows one checkpoint of a game as a grid cell and starts that checkpoint when it is tapped.
 * handleView fills the name and picture from the bound data and attaches one click listener to the
 * whole cell. On a tap, a VIP user gets the stage loaded, the chosen key and checkpoint values
 * written to static fields, and the screen closed. Other users get one of two dialogs: an offer to
 * pay or watch a video, or a plain prompt to become a member. The router services are looked up by
 * path when each item is constructed.
 */
package com.dranonor.mame4droid.ui.level;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dranonor.baselibrary.widget.recyclerview.item.BaseDataItem;
import com.dranonor.common.model.Event.WatchVideoAdTryVipEvent;
import com.dranonor.common.model.GameInfos;
import com.dranonor.common.model.routeservice.IAppRouterService;
import com.dranonor.common.model.routeservice.ILoginRouterService;
import com.dranonor.common.model.routeservice.IMineRouterService;
import com.dranonor.mame4droid.Dialog.ConfirmWatchVideoTryVipDialog;
import com.dranonor.mame4droid.Emulator;
import com.dranonor.mame4droid.MAME4droid;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.databinding.ItemLevelBinding;
import com.dranonor.mame4droid.views.IsVipDialogView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance is bound to one GameCheckPointDTO through setData before it is added to the
 * adapter.
 */
public class LevelItem extends BaseDataItem<GameInfos.GameCheckPointDTO> {

    /**
     * Kept from the latest handleView call so the click listener can reach the views.
     */
    ItemLevelBinding binding;
    String gamename;
    SelectLevelActivity mActivity;
    String selectKey;

    /**
     * Each service field is resolved through ARouter when the item is created; loginRervice and
     * loginRouterService are built from the same path.
     */
    ILoginRouterService loginRervice = (ILoginRouterService) ARouter.getInstance().build(
            "/login/LoginService")
            .navigation();

    IAppRouterService appRervice = (IAppRouterService) ARouter.getInstance().build(
            "/app/AppService")
            .navigation();


    ILoginRouterService loginRouterService = (ILoginRouterService) ARouter.getInstance().build(
            "/login/LoginService")
            .navigation();

    IMineRouterService mineRouterService = (IMineRouterService) ARouter.getInstance().build(
            "/mine/MineService").navigation();

    /**
     * selectKey stays a string here and is parsed only on click, so it must hold an integer; the
     * default "100" becomes 100.
     */
    public LevelItem(String gamename, SelectLevelActivity mActivity,String selectKey) {
        this.gamename = gamename;
        this.mActivity = mActivity;
        this.selectKey = selectKey;
    }

    @Override
    public int getLayout() {
        return R.layout.item_level;
    }

    @Override
    public void handleView(ViewDataBinding binding) {
        super.handleView(binding);
        this.binding = (ItemLevelBinding) binding;

        this.binding.tvLevelNum.setText(data.getCheckpointName());

        Glide.with(mActivity).load(data.getCheckpointPicture()).into(this.binding.imLevelPic);

        // The listener reads isVip at tap time, so a membership bought after binding takes effect
        // without rebinding.
        this.binding.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (loginRervice.isVip()) {
                    // The stage comes from the activity's static romname, not from the gamename
                    // field, although the activity passes the same value to both.
                    Emulator.load(Emulator.get252stage(SelectLevelActivity.romname));
                    MAME4droid.key = Integer.parseInt(selectKey);
                    // getConfigName must also be an integer string; a config name of "3" sets
                    // press to 3 before the activity finishes.
                    MAME4droid.press = Integer.parseInt(data.getConfigName());
                    mActivity.finish();
                } else {
                    // The video-trial dialog needs both the main flavor and remaining free trial
                    // times; failing either falls through to the plain membership prompt.
                    if (appRervice.isMainFlavor() && loginRouterService.hasFreeVipTimes()) {
                        ConfirmWatchVideoTryVipDialog.Companion.show(mActivity.getSupportFragmentManager(),
                                "开通会员", true, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // 开通会员
                                        mineRouterService.toPayPage("广告弹窗", "");
                                        return null;
                                    }
                                }, "看视频领会员", true, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // 看视频领会员
                                        if (loginRouterService.isLogined()) {
                                            // The video itself is left to whichever subscriber
                                            // handles WatchVideoAdTryVipEvent.
                                            EventBus.getDefault().post(new WatchVideoAdTryVipEvent("弹框"));
                                        } else {
                                            // sourceType 1 marks a login started from this dialog,
                                            // unlike the 5 used by the screen's own try button.
                                            ARouter.getInstance().build("/login/LoginPage")
                                                    .withInt("sourceType", 1)
                                                    .navigation();
                                        }
                                        return null;
                                    }
                                }, null);

                    } else {
                        IsVipDialogView dialogView = new IsVipDialogView(v.getContext(), new IsVipDialogView.onClickListener() {
                            @Override
                            public void onYesClick() {
                                Log.d("garsano","成为会员");
                                IMineRouterService mineServiceProvider = (IMineRouterService) ARouter.getInstance().build(
                                        "/mine/MineService").navigation();
                                // The pay page gets this item's game name and a source label,
                                // while the other dialog passes a fixed label and an empty second
                                // argument.
                                mineServiceProvider.toPayPage(gamename,"选关");
                            }

                            @Override
                            public void onNoClick() {
                                Log.d("garsano","取消");
                            }
                        });
                        dialogView.show();
                    }

                }
            }
        });
    }
}
