/*
 * Screen for choosing one-key skills. The onekey JSON string is parsed into a list of games that
 * fills a vertical list on the left, and tapping a game rebuilds a three-column grid of that
 * game's skills on the right. Each skill tile reads and toggles its on/off state in the shared
 * MAME4droid.oneKeySkills map. onResume shows or hides the membership button and the
 * watch-video-for-membership button from the login service's VIP and free-trial state. While the
 * activity lives it listens on EventBus for the trial-limit and trial-granted events.
 */
package com.dranonor.mame4droid.ui.onekey;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.dranonor.baselibrary.utils.DensityUtils;
import com.dranonor.baselibrary.widget.recyclerview.SelectItemAdapter;
import com.dranonor.baselibrary.widget.recyclerview.divider.GridDividerItemDecoration;
import com.dranonor.baselibrary.widget.recyclerview.layoutmanager.MyGridLayoutManager;
import com.dranonor.baselibrary.widget.recyclerview.layoutmanager.MyLinearLayoutManager;
import com.dranonor.common.config.LmConfiguration;
import com.dranonor.common.model.Event.TryFreeVipTimesLimit;
import com.dranonor.common.model.Event.WatchAdGotFreeVip;
import com.dranonor.common.model.Event.WatchVideoAdTryVipEvent;
import com.dranonor.common.model.GameInfos;
import com.dranonor.common.model.routeservice.IAppRouterService;
import com.dranonor.common.model.routeservice.ILoginRouterService;
import com.dranonor.common.model.routeservice.IMineRouterService;
import com.dranonor.mame4droid.Dialog.PromptDialog;
import com.dranonor.mame4droid.Emulator;
import com.dranonor.mame4droid.R;
import com.zhouyou.http.EasyHttp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 一键技能
 */
@Route(path = "/onekey/OneKeyActivity")
public class OneKeyActivity extends AppCompatActivity implements CustomAdapt {

    private ImageView btn_back;
    private TextView tv_go_member,btn_try_vip;
    private RecyclerView rvGame;
    private RecyclerView rvSkill;
    private SelectItemAdapter gameAdapter;
    private SelectItemAdapter skillAdapter;

    /**
     * Both router services are looked up once, when the activity object is constructed, and reused
     * by onResume and the click handlers.
     */
    ILoginRouterService loginRouterService = (ILoginRouterService) ARouter.getInstance()
    .build("/login/LoginService")
    .navigation();

    IAppRouterService appRervice = (IAppRouterService) ARouter.getInstance()
    .build("/app/AppService")
    .navigation();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Injection runs before onekey and gamename are logged and parsed.
        ARouter.getInstance().inject(this);
        Log.d("OneKeyActivity", "传递过来一键技能："+onekey);
        Log.d("OneKeyActivity", "游戏名字："+gamename);
        Emulator.setPath();
        // The order matters: initview creates gameAdapter and skillAdapter, and initData fills
        // them.
        initview();
        initData();
        //页面在需要EventBus通信的页面注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }



    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //通过视频广告领取会员次数受限则修改按钮颜色（置灰）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TryFreeVipTimesLimit event) {
        // Selected is the greyed-out look; onResume sets it again from hasFreeVipTimes.
        btn_try_vip.setSelected(true);
    }

    //通过视频广告领取会员成功拉起弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WatchAdGotFreeVip event) {
        String freeVipMinues = LmConfiguration.INSTANCE.getWatchAdFreeVipMinues();
        // The message is built even when the configured minutes are empty, but the dialog is shown
        // only for a non-empty value.
        String text = String.format("恭喜您获得%s分钟会员",freeVipMinues);
        if (!TextUtils.isEmpty(freeVipMinues)) {
            PromptDialog.Companion.newInstance(text).show(getSupportFragmentManager(),"");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //是否展示开通会员按钮
        int visible = loginRouterService.isVip()? View.GONE : View.VISIBLE;
        tv_go_member.setVisibility(visible);
        //是否展示文字按钮
        btn_try_vip.setVisibility(appRervice.isMainFlavor()&&!loginRouterService.isVip() ? View.VISIBLE : View.GONE);
        //判断观看视频免费领取会员机会是否用完
        btn_try_vip.setSelected(!loginRouterService.hasFreeVipTimes());
    }

    /**
     * Read after injection: onekey is the JSON array parsed in initData, and gamename goes to the
     * skill items and the pay page.
     */
    public String onekey;
    public String gamename;

    public void  initview(){
         btn_back=findViewById(R.id.btn_back);
         btn_back.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                  OneKeyActivity.this.finish();

             }
         });
        tv_go_member = findViewById(R.id.my_save);
        btn_try_vip = findViewById(R.id.watch_video_get_vip);
        tv_go_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMineRouterService mineRouterService = (IMineRouterService) ARouter.getInstance()
                        .build("/mine/MineService")
                        .navigation();
                mineRouterService.toPayPage(gamename,"一键技能");

            }
        });
        btn_try_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked before login, so a user with no trials left gets the toast
                // instead of being sent to the login page.
                if(loginRouterService.hasFreeVipTimes()==false){
                    ToastUtils.showLong("观看次数已达上限");
                    return;
                }
                if(loginRouterService.isLogined()){
                    EventBus.getDefault().post(new WatchVideoAdTryVipEvent("一键技能页"));
                }else{
                    ARouter.getInstance().build("/login/LoginPage")
                            .withInt("sourceType", 3).navigation();
                }
            }
        });
        initGameList();
        initSkillList();


    }
    /**
     * Only ever passed to skillAdapter; skill tiles take their colours from
     * MAME4droid.oneKeySkills rather than from these flags.
     */
    List<Boolean> skillclisklist=new ArrayList<>();
    public void initData(){
        // One flag per game, with the first set true so the first game starts selected and its
        // skills are shown.
        List<Boolean> clisklist=new ArrayList<>();
        Type listType = new TypeToken<List<GameInfos.GameSkillDTO>>(){}.getType();
        List<GameInfos.GameSkillDTO> onekeyList=GsonUtils.fromJson(onekey,listType);
        // Needs at least one game, because the first game's skills fill the grid before any row is
        // built.
        skillcliskMester(onekeyList.get(0).getGameSkill());
        for (int i=0;i<onekeyList.size();i++){
            if(i==0){
               clisklist.add(i,true);
            }else{
                clisklist.add(i,false);
            }
            // Each callback captures onekeyList, so it can fetch the tapped game's skills by
            // index.
            final GameItem item = new GameItem(this, onekeyList.get(i), new GameItem.OnClickIndex() {
                @Override
                public void onclickCallback(final int index,List<Boolean> clickposition) {
                    // Only the tapped index stays true: with three games, tapping index 2 leaves
                    // [false, false, true]. clisklist is then passed to the adapter again and the
                    // grid is rebuilt for that game.
                    for (int j = 0; j < clickposition.size(); j++) {
                        if(j==index){
                            clickposition.set(j,true);
                        }else{
                            clickposition.set(j,false);
                        }
                    }
                    gameAdapter.setIsClicks(clisklist);
                    gameAdapter.notifyDataSetChanged();
                    List<GameInfos.GameSkillDTO.GameSkilloBject> gameSkilloBject=onekeyList.get(index).getGameSkill();
                 //更新右侧

                    skillcliskMester(gameSkilloBject);


                }
            });
            gameAdapter.addItem(item);

        }
        // The flags are set after all rows are added, so every position has a flag before the
        // redraw.
        gameAdapter.setIsClicks(clisklist);
        gameAdapter.notifyDataSetChanged();


    }

    /**
     * @Description 更新技能列表
     **/
    public void skillcliskMester(List<GameInfos.GameSkillDTO.GameSkilloBject> mskillList){
        // Old tiles are removed first, so switching games replaces the grid instead of appending
        // to it.
        skillAdapter.clearItems();

        for (int k = 0; k < mskillList.size(); k++) {
            SkiilItem item = new SkiilItem(gamename,OneKeyActivity.this,mskillList.get(k), new SkiilItem.OnClickIndex() {
                @Override
                public void onclickCallback(final int index,List<Boolean> clickposition) {
                    skillAdapter.setIsClicks(skillclisklist);
                    skillAdapter.notifyDataSetChanged();

                }
            });
            skillAdapter.addItem(item);
        }
        skillAdapter.setIsClicks(skillclisklist);
        skillAdapter.notifyDataSetChanged();
    }

    public void initGameList(){


        rvGame=findViewById(R.id.game_list);
        gameAdapter=new SelectItemAdapter();
        rvGame.setLayoutManager(new MyLinearLayoutManager(EasyHttp.getContext()));
        rvGame.setNestedScrollingEnabled(false);
        rvGame.setAdapter(gameAdapter);


    }

    public void initSkillList(){

        rvSkill= findViewById(R.id.skill_list);
        skillAdapter=new SelectItemAdapter();


        // Three skills per row; the divider receives the same 10 dp value, converted to pixels,
        // for both of its arguments.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 3);
        int padding= DensityUtils.dip2px(this,10);
        rvSkill.addItemDecoration(new GridDividerItemDecoration(padding,padding));
        rvSkill.setLayoutManager(gridLayoutManager);
        rvSkill.setNestedScrollingEnabled(false);
        rvSkill.setAdapter(skillAdapter);


    }

    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth is false, AutoSize scales this screen so that its height spans 440
        // dp on any device.
        return 440f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
