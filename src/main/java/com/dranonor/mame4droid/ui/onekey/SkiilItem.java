/*
 * Renders one skill tile in the grid of the one-key screen and toggles that skill on or off. The
 * tile's on/off look comes from the shared MAME4droid.oneKeySkills map, keyed by the skill's
 * shortcut, not from the adapter's selection list. A VIP's tap flips the map entry and the tile
 * colours, then calls back so the activity redraws. A non-VIP's tap opens a dialog offering
 * payment or a video trial on the main flavor with trials left; otherwise it opens a plain
 * become-member dialog.
 */
package com.dranonor.mame4droid.ui.onekey;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dranonor.baselibrary.widget.recyclerview.item.SelectItemBaseItem;
import com.dranonor.common.model.Event.WatchVideoAdTryVipEvent;
import com.dranonor.common.model.GameInfos;
import com.dranonor.common.model.routeservice.IAppRouterService;
import com.dranonor.common.model.routeservice.ILoginRouterService;
import com.dranonor.common.model.routeservice.IMineRouterService;
import com.dranonor.mame4droid.Dialog.ConfirmWatchVideoTryVipDialog;
import com.dranonor.mame4droid.MAME4droid;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.databinding.ItemSkiilBinding;
import com.dranonor.mame4droid.views.IsVipDialogView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 技能选择列表
 */

public class SkiilItem extends SelectItemBaseItem {


    GameInfos.GameSkillDTO.GameSkilloBject data;
    OneKeyActivity mActivity;
    ItemSkiilBinding binding;
    /**
     * These services are resolved for each item at construction, and skillcliskMester creates new
     * items on every game switch, so the lookups repeat then.
     */
    ILoginRouterService loginRouterService = (ILoginRouterService) ARouter.getInstance()
            .build("/login/LoginService")
            .navigation();


    IAppRouterService appRervice = (IAppRouterService) ARouter.getInstance()
            .build("/app/AppService")
            .navigation();

    IMineRouterService mineRouterService = (IMineRouterService) ARouter.getInstance()
            .build("/mine/MineService")
            .navigation();

    private OnClickIndex monClickIndex;
    String gamename;




    @Override
    public int getLayout() {
        return R.layout.item_skiil;
    }

    /**
     * gamename is used only to label the pay page opened from the become-member dialog.
     */
    public SkiilItem(String gamename, OneKeyActivity mActivity, GameInfos.GameSkillDTO.GameSkilloBject data, OnClickIndex monClickIndex) {
        this.mActivity = mActivity;
        this.data = data;
        this.monClickIndex=monClickIndex;
        this.gamename=gamename;
    }


    @Override
    public void handleView(ViewDataBinding binding, final int position, List<Boolean> isClicks) {
        super.handleView(binding, position,isClicks);
        ItemSkiilBinding mbinding=(ItemSkiilBinding)binding;
        this.binding=mbinding;
        // The shortcut is also the map key, so two skills with the same shortcut share one on/off
        // state.
        Glide.with(mActivity).load(data.getSkillPicture()).into(mbinding.imSkill);
        mbinding.tvSkillName.setText(data.getSkillName());
        mbinding.tvSkill.setText(data.getSkillShortcut());
        mbinding.tvSkillDirection.setText(data.getSkillKeyValue());
        Boolean Mclis=MAME4droid.oneKeySkills.get(data.getSkillShortcut());
        // A missing entry counts as off, so a skill that was never toggled draws with the off
        // shape and card colour.
        if(Mclis!=null&&Mclis){
            mbinding.llLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.skill_shape));
            mbinding.cvSkill.setCardBackgroundColor(0xff1990F9);
        }else{
            mbinding.llLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.skill_shape_no));
            mbinding.cvSkill.setCardBackgroundColor(0xff333333);
        }
        mbinding.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              List<Boolean> booleanList=new ArrayList<Boolean>(MAME4droid.oneKeySkills.values());
                // VIP status is checked at tap time, so membership gained while the screen is open
                // applies on the next tap without rebuilding the tile.
                if(loginRouterService.isVip()){
                    Boolean cliskMap=MAME4droid.oneKeySkills.get(data.getSkillShortcut());
                    // Flips the entry: on becomes false, and off or absent becomes true. The
                    // colours change in place to match before the activity redraws the grid.
                    if(cliskMap!=null && cliskMap){
                        mbinding.llLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.skill_shape_no));
                        mbinding.cvSkill.setCardBackgroundColor(0xff333333);
                        MAME4droid.oneKeySkills.put(data.getSkillShortcut(),false);
                    }else{
                        mbinding.llLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.skill_shape));
                        mbinding.cvSkill.setCardBackgroundColor(0xff1990F9);
                        MAME4droid.oneKeySkills.put(data.getSkillShortcut(),true);
                    }
                    if (monClickIndex != null) {
                        monClickIndex.onclickCallback(position,isClicks);
                    }
                }else {
                    //非会员：可看视频领会员时弹出领取弹窗，否则提示开通会员
                    if (appRervice.isMainFlavor()&&loginRouterService.hasFreeVipTimes()) {
                        ConfirmWatchVideoTryVipDialog.Companion.show(mActivity.getSupportFragmentManager(), "开通会员", true, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // This payment button passes an ad-dialog source label and an
                                // empty second argument, unlike the fallback dialog, which passes
                                // the game name.
                                mineRouterService.toPayPage("广告弹窗","");
                                return null;
                            }
                        }, "看视频领会员", true, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Logged-in users start the ad flow with an event; others go to
                                // login with sourceType 1, while the activity's own trial button
                                // uses 3.
                                if(loginRouterService.isLogined()){
                                    EventBus.getDefault().post(new WatchVideoAdTryVipEvent("弹框"));
                                }else{
                                    ARouter.getInstance().build("/login/LoginPage")
                                            .withInt("sourceType", 1)
                                            .navigation();
                                }
                                return null;
                            }
                        }, null);

                    } else {
                        // A new dialog is built with the view's context on each tap; cancelling
                        // only logs.
                        IsVipDialogView isVipDialogView = new IsVipDialogView(v.getContext(), new IsVipDialogView.onClickListener() {
                            @Override
                            public void onYesClick() {
                                Log.d("SkiilItem", "成为会员");
                                IMineRouterService mineRouterService = (IMineRouterService) ARouter.getInstance()
                                        .build("/mine/MineService")
                                        .navigation();
                                mineRouterService.toPayPage(gamename,"一键技能");


                            }

                            @Override
                            public void onNoClick() {
                                Log.d("SkiilItem", "取消");
                            }
                        });
                        isVipDialogView.show();
                    }


            }
        }});

    }



    /*选中回调*/
    interface OnClickIndex{
        /**
         * index is the tile's adapter position, and clickposition is the flag list given to
         * handleView.
         */
        void onclickCallback(int index, List<Boolean>clickposition);
    }


}
