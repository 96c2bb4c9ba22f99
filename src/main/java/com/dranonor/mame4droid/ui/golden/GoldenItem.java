/*
 * Grid item that shows one cheat entry with a switch and gates its toggle on membership. On bind,
 * it sets the switch from the entry's "0"/"1" state while no listener is attached, then attaches a
 * listener. For a member, a toggle calls Emulator.openCheat with the entry key and reports the new
 * state through OnCheck, which the activity uses to update its cached list. For a non-member, the
 * switch is forced back off and a dialog offers payment, or an ad when the main flavor still has
 * free tries.
 */
package com.dranonor.mame4droid.ui.golden;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranonor.baselibrary.widget.recyclerview.item.SelectItemBaseItem;
import com.dranonor.common.model.Event.WatchVideoAdTryVipEvent;
import com.dranonor.common.model.routeservice.IAppRouterService;
import com.dranonor.common.model.routeservice.ILoginRouterService;
import com.dranonor.common.model.routeservice.IMineRouterService;
import com.dranonor.mame4droid.Dialog.ConfirmWatchVideoTryVipDialog;
import com.dranonor.mame4droid.Emulator;
import com.dranonor.mame4droid.databinding.ItemGoldenBinding;
import com.dranonor.mame4droid.views.IsVipDialogView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class GoldenItem extends SelectItemBaseItem {

    /**
     * Each item looks up its own service instances through ARouter when it is constructed.
     */
    ILoginRouterService loginRouterService = (ILoginRouterService) ARouter.getInstance().build("/login/LoginService").navigation();
    IMineRouterService mineRouterService = (IMineRouterService) ARouter.getInstance().build("/mine/MineService").navigation();
    IAppRouterService appRervice = (IAppRouterService) ARouter.getInstance().build("/app/AppService").navigation();

    GoldenFingerActivity mActivity;

    String gamename;
    /**
     * Its key is parsed with Integer.valueOf on every toggle, so a non-numeric key throws
     * NumberFormatException there.
     */
    GoldenData data;

    OnCheck mOnCheck;

    /**
     * Holds the binding from the most recent handleView call.
     */
    ItemGoldenBinding binding;

    public GoldenItem(GoldenFingerActivity activity, String gamename, GoldenData data, OnCheck onCheck) {
        this.mActivity = activity;
        this.gamename = gamename;
        this.data = data;
        this.mOnCheck = onCheck;
    }


    @Override
    public int getLayout() {
        return com.dranonor.mame4droid.R.layout.item_golden;
    }

    @Override
    public void handleView(ViewDataBinding viewDataBinding, final int position, List<Boolean> payLoads) {
        super.handleView(viewDataBinding, position, payLoads);
        binding = (ItemGoldenBinding) viewDataBinding;
        // Detaching first keeps the setChecked calls below from firing the previous listener,
        // which would call openCheat and the callback during a plain rebind.
        binding.switchCheck.setOnCheckedChangeListener(null);
        binding.tvName.setText(data.chineseName);
        // A status other than "0" or "1" leaves the switch as the recycled view last showed it.
        if (data.switchStatus.equals("0")) {
            binding.switchCheck.setChecked(false);
        } else if (data.switchStatus.equals("1")) {
            binding.switchCheck.setChecked(true);
        }
        binding.switchCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (loginRouterService.isVip()) {
                    if (isChecked) {
                        Log.d("garsano", "点击了开：" + Integer.valueOf(data.key));
                        // The on and off branches both call openCheat with the key and 2; only the
                        // status reported to mOnCheck differs, 1 for on and 0 for off.
                        Emulator.openCheat(Integer.valueOf(data.key), 2);
                        if (mOnCheck != null) {
                            // position is the one captured when this item was bound.
                            mOnCheck.onCheckCallback(position, 1);
                        }
                    } else {
                        Log.d("garsano", "点击了关：" + Integer.valueOf(data.key));
                        Emulator.openCheat(Integer.valueOf(data.key), 2);
                        if (mOnCheck != null) {
                            mOnCheck.onCheckCallback(position, 0);
                        }
                    }

                } else {
                    Log.d("GoldenItem", "不是会员");
                    // The listener is removed before unchecking and then reattached, so forcing
                    // the switch back off does not re-enter this method.
                    compoundButton.setOnCheckedChangeListener(null);
                    compoundButton.setChecked(false);
                    compoundButton.setOnCheckedChangeListener(this);
                    // The ad offer appears only in the main flavor while free tries remain;
                    // otherwise the member dialog is shown.
                    if (appRervice.isMainFlavor() && loginRouterService.hasFreeVipTimes()) {
                        ConfirmWatchVideoTryVipDialog.Companion.show(
                                mActivity.getSupportFragmentManager(),
                                "开通会员", true, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // The first button opens the pay page with the dialog's
                                        // source label and no game name.
                                        mineRouterService.toPayPage("广告弹窗", "");
                                        return null;
                                    }
                                }, "看视频领会员", true, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // A logged-in user's ad request is posted tagged with the
                                        // dialog label; otherwise the login page opens with
                                        // sourceType 1.
                                        if (loginRouterService.isLogined()) {
                                            EventBus.getDefault().post(new WatchVideoAdTryVipEvent("弹框"));
                                        } else {
                                            ARouter.getInstance().build("/login/LoginPage").withInt("sourceType", 1).navigation();
                                        }
                                        return null;
                                    }
                                }, null
                        );
                    } else {
                        new IsVipDialogView(compoundButton.getContext(), new IsVipDialogView.onClickListener() {
                            @Override
                            public void onYesClick() {
                                Log.d("garsano", "成为会员");
                                IMineRouterService service = (IMineRouterService) ARouter.getInstance().build("/mine/MineService").navigation();
                                // Confirming opens the pay page for this game with the same page
                                // label the activity uses.
                                service.toPayPage(gamename, "金手指");
                            }

                            @Override
                            public void onNoClick() {
                                Log.d("garsano", "取消");
                            }
                        }).show();
                    }

                }
            }
        });
    }

    /**
     * Reports the bound position and the new state, 1 for on and 0 for off, back to the list
     * owner.
     */
    interface OnCheck {
        void onCheckCallback(int postion, int status);
    }

}
