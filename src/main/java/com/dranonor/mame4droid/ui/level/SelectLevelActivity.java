/*
 * Runs the level-selection screen, which lists a game's checkpoints in a three-column grid and
 * offers membership or a video trial. onCreate fills romname and levelinfo from the intent and
 * sets the emulator path. It then builds the views and adapter. Next it picks selectKey from the
 * cheat string, turns the levelinfo JSON into LevelItems, and registers for EventBus events.
 * onResume and two event handlers keep the membership and trial buttons in step with the login
 * service. The static romname and selectKey are shared with LevelItem.
 */
package com.dranonor.mame4droid.ui.level;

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
import com.dranonor.baselibrary.widget.recyclerview.MultiTypeAdapter;
import com.dranonor.baselibrary.widget.recyclerview.divider.GridDividerItemDecoration;
import com.dranonor.baselibrary.widget.recyclerview.layoutmanager.MyGridLayoutManager;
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

import java.lang.reflect.Type;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/level/SelectLevel")
public class SelectLevelActivity extends AppCompatActivity implements CustomAdapt {

    /**
     * Static, written by the route injector and read by LevelItem when a cell is tapped.
     */
    public static String romname;
    /**
     * JSON array of checkpoint objects; the literal "levelinfo" or an empty string means there are
     * none.
     */
    public String levelinfo;

    private ImageView btn_back;
    private TextView tv_go_member;
    private TextView btn_try_vip;
    private RecyclerView rvBillList;
    private MultiTypeAdapter adapter;
    /**
     * initData overwrites this only when a cheat entry matches, so because it is static, a key
     * chosen on an earlier visit outlives that visit.
     */
    public static String selectKey = "100";

    ILoginRouterService loginRouterService = (ILoginRouterService) ARouter.getInstance().build(
                    "/login/LoginService")
            .navigation();

    IAppRouterService appRervice = (IAppRouterService) ARouter.getInstance().build(
            "/app/AppService")
            .navigation();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // This must come before initData, which reads the injected levelinfo and romname.
        ARouter.getInstance().inject(this);
        Emulator.setPath();

        // initview creates the adapter, which initData fills, so this order is required.
        initview();
        initData();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Marks the trial button as exhausted, the same selected state onResume sets when no free
     * times remain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TryFreeVipTimesLimit event) {
        btn_try_vip.setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so the buttons reflect login, pay or ad results after the
        // user returns. The try-VIP one is hidden on other flavors and both for VIP users.
        tv_go_member.setVisibility(loginRouterService.isVip() ? View.GONE : View.VISIBLE);
        if (!appRervice.isMainFlavor() || loginRouterService.isVip()) {
            btn_try_vip.setVisibility(View.GONE);
        } else {
            btn_try_vip.setVisibility(View.VISIBLE);
        }
        // Selected means no free trial times are left; the click handler makes the same check
        // itself.
        btn_try_vip.setSelected(!loginRouterService.hasFreeVipTimes());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WatchAdGotFreeVip event) {
        // The reward dialog appears only when the configured minutes string is non-empty, although
        // the text is formatted first in every case.
        String limitTimes = LmConfiguration.INSTANCE.getWatchAdFreeVipMinues();
        String tips = String.format("恭喜您获得%s分钟会员", limitTimes);
        if (!TextUtils.isEmpty(limitTimes)) {
            PromptDialog dialog = PromptDialog.Companion.newInstance(tips);
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    public void initview() {
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectLevelActivity.this.finish();
            }
        });
        tv_go_member = (TextView) findViewById(R.id.my_save);
        btn_try_vip = (TextView) findViewById(R.id.watch_video_get_vip);
        tv_go_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMineRouterService mineServiceProvider = (IMineRouterService) ARouter.getInstance().build(
                        "/mine/MineService").navigation();
                mineServiceProvider.toPayPage(romname, "选关");
            }
        });
        btn_try_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With free times left, a logged-in user triggers the video event; otherwise the
                // login page opens with sourceType 5. With none left, only a toast appears.
                if (loginRouterService.hasFreeVipTimes()) {
                    if (loginRouterService.isLogined()) {
                        EventBus.getDefault().post(new WatchVideoAdTryVipEvent("选关页"));
                    } else {
                        ARouter.getInstance().build("/login/LoginPage")
                                .withInt("sourceType", 5)
                                .navigation();
                    }
                } else {
                    ToastUtils.showLong("观看次数已达上限");
                }
            }
        });
        initRecyclerView();
    }

    public void initData() {
        String checkCodes = Emulator.getCheatInfo();
        Log.d("garsano", "金手指数据：" + checkCodes);

        // 条目以"|"分隔，字段以"="分隔；取第一个第三个字段为"1"的条目的第一个字段
        if(checkCodes != null && checkCodes.length() > 0)
        {
            // The pipe is escaped because split takes a regex. For "5=a=0|7=b=1", the second entry
            // matches and selectKey becomes "7".
            String[] infos = checkCodes.split("\\|");
            for (int i = 0;i<infos.length;i++)
            {
                Log.d("garsano", "需要再次分割的数据：" + infos[i]);
                String[] infodatas = infos[i].split("=");
                if(infodatas[2].equals("1"))
                {
                    selectKey = infodatas[0];
                    // Stopping here keeps the first match, even if later entries also have "1".
                    break;
                }
            }
        }
        Log.d("SelectLevel", "选关信息：" + levelinfo);

        // The TypeToken keeps the List element type so Gson builds GameCheckPointDTO objects, not
        // generic maps.
        Type type = new TypeToken<List<GameInfos.GameCheckPointDTO>>() {}.getType();
        if(!levelinfo.equals("levelinfo") && levelinfo.length() > 0)
        {
            List<GameInfos.GameCheckPointDTO> itemData = GsonUtils.fromJson(levelinfo,type);
            Log.d("SelectLevel", "转换后的集合数据" + itemData);
            for (int i = 0;i < itemData.size(); i++)
            {
                // Every item gets the same romname and the selectKey chosen above.
                LevelItem item = new LevelItem(romname,SelectLevelActivity.this,selectKey);
                item.setData(itemData.get(i));
                adapter.addItem(item);
            }
            // The adapter is refreshed once, after all items are added.
            adapter.notifyDataSetChanged();
        }
    }

    //初始化recyclerView
    public void initRecyclerView() {
        rvBillList = (RecyclerView) findViewById(R.id.level_list);
        adapter = new MultiTypeAdapter();
        // Three columns, with 20 dp converted to pixels and used for both horizontal and vertical
        // spacing.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this,3);
        int drawablePix = DensityUtils.dip2px(SelectLevelActivity.this, 20);
        rvBillList.addItemDecoration(new GridDividerItemDecoration(drawablePix, drawablePix));
        rvBillList.setLayoutManager(layoutManager);
        // With nested scrolling off, the list scrolls only on its own and does not drive any
        // parent's nested scrolling.
        rvBillList.setNestedScrollingEnabled(false);
        rvBillList.setAdapter(adapter);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 440;
    }
}
