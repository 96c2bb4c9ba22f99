/*
 * Screen that lists a game's cheat entries as switch items in a two-column grid, and steers
 * non-members toward paying or watching an ad for temporary membership. onCreate registers with
 * EventBus, injects the route extras, calls Emulator.setPath, then builds the views and the list.
 * initData must run after initview, because it fills the adapter that initRecyclerView creates.
 * The entries are cached in memory under the game name, and each item's toggle callback writes the
 * new switch state back into that cached list. Views that depend on membership are refreshed on
 * every onResume.
 */
package com.dranonor.mame4droid.ui.golden;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dranonor.baselibrary.utils.DensityUtils;
import com.dranonor.baselibrary.widget.recyclerview.SelectItemAdapter;
import com.dranonor.baselibrary.widget.recyclerview.divider.GridDividerItemDecoration;
import com.dranonor.baselibrary.widget.recyclerview.layoutmanager.MyGridLayoutManager;
import com.dranonor.common.config.LmConfiguration;
import com.dranonor.common.model.Event.TryFreeVipTimesLimit;
import com.dranonor.common.model.Event.WatchAdGotFreeVip;
import com.dranonor.common.model.Event.WatchVideoAdTryVipEvent;
import com.dranonor.common.model.routeservice.IAppRouterService;
import com.dranonor.common.model.routeservice.ILoginRouterService;
import com.dranonor.common.model.routeservice.IMineRouterService;
import com.dranonor.mame4droid.Dialog.PromptDialog;
import com.dranonor.mame4droid.Emulator;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.event.GoldenSetEvent;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/golden/GoldenFingerActivity")
public class GoldenFingerActivity extends AppCompatActivity implements CustomAdapt {
    private RecyclerView rvBillList;
    private SelectItemAdapter adapter;

    /**
     * Both services are looked up through ARouter when the activity object is constructed, before
     * onCreate runs.
     */
    ILoginRouterService loginRouterService = (ILoginRouterService) ARouter.getInstance().build("/login/LoginService").navigation();
    IAppRouterService appRervice = (IAppRouterService) ARouter.getInstance().build("/app/AppService").navigation();

    /**
     * Filled from the intent by ARouter.getInstance().inject(this) in onCreate; it also serves as
     * the cache key for this game's entries.
     */
    @Autowired
    public String gamename;
    @Autowired
    public String goldvalue;

    private ImageView btn_back;
    private TextView btn_try_vip;
    private TextView tv_go_member;

    /**
     * On a cache miss, initData replaces this with the list Emulator returns.
     */
    private List<GoldenData> mGoldenDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_finger);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //注入路由参数
        ARouter.getInstance().inject(this);
        //获取目录信息
        Emulator.setPath();


        // gamename and goldvalue already hold the injected extras here; in this class goldvalue is
        // only logged.
        Log.d("garsano", "游戏名字：" + gamename);
        Log.d("garsano", "金手指数据：" + goldvalue);

        //初始化控件
        initview();

        //初始化数据
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to, and holding on to, a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe
    public void onEvent(GoldenSetEvent event) {
    }

    /**
     * Selects the try button, the same state onResume sets when no free tries remain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TryFreeVipTimesLimit event) {
        btn_try_vip.setSelected(true);

    }

    /**
     * The dialog appears only when a minute count is configured; for example, "30" yields a
     * message granting 30 minutes of membership.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WatchAdGotFreeVip bean) {
        String min = LmConfiguration.INSTANCE.getWatchAdFreeVipMinues();
        String hint = String.format("恭喜您获得%s分钟会员", min);
        if (!TextUtils.isEmpty(min)) {
            PromptDialog.Companion.newInstance(hint)
                    .show(getSupportFragmentManager(), "");
        }

    }


    /**
     * 初始化控件
     */
    public void initview() {
        // initview must run before onResume, which reads tv_go_member, btn_try_vip and adapter.
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_go_member = findViewById(R.id.my_save);
        btn_try_vip = findViewById(R.id.watch_video_get_vip);
        tv_go_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMineRouterService service = (IMineRouterService) ARouter.getInstance().build("/mine/MineService").navigation();
                service.toPayPage(gamename, "金手指");
            }
        });
        btn_try_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The free-tries check comes before the login check, so a user with no tries left
                // gets the toast even when logged out.
                if (!loginRouterService.hasFreeVipTimes()) {
                    ToastUtils.showLong("观看次数已达上限");
                    return;
                }
                if (loginRouterService.isLogined()) {
                    // A logged-in user's request is posted as an event tagged with this page's
                    // label; a logged-out user is sent to the login page instead.
                    EventBus.getDefault().post(new WatchVideoAdTryVipEvent("金手指页"));
                } else {
                    // When logged out, this opens the login page with sourceType 4 (this page)
                    // instead of posting the ad event.
                    ARouter.getInstance().build("/login/LoginPage").withInt("sourceType", 4).navigation();
                }
            }
        });

        // Creates the adapter that initData and onResume use.
        this.initRecyclerView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Non-members see the membership link, members do not. The try button shows only in the
        // main flavor for non-members and is selected once free tries run out. Example: a
        // non-member in the main flavor with zero tries sees both views, with the try button
        // selected.
        tv_go_member.setVisibility(loginRouterService.isVip() ? View.GONE : View.VISIBLE);
        btn_try_vip.setVisibility(appRervice.isMainFlavor() && !loginRouterService.isVip() ? View.VISIBLE : View.GONE);
        btn_try_vip.setSelected(!loginRouterService.hasFreeVipTimes());
        // Rebinding every item re-reads each entry's switchStatus after returning to this screen.
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        //缓存数据
        List<GoldenData> obj = (List<GoldenData>) CacheMemoryUtils.getInstance().get(gamename);
        Log.d("garsano", "缓存内容：" + obj);
        // On a cache miss, all entries are loaded from Emulator, stored under gamename and read
        // back. Otherwise the cached list is reused, including switch states that the item
        // callbacks wrote into it.
        if (obj == null || obj.size() < 0) {
            mGoldenDataList.clear();
            mGoldenDataList = Emulator.getAllGoldenData();
            CacheMemoryUtils.getInstance().put(gamename, mGoldenDataList);
            obj = (List<GoldenData>) CacheMemoryUtils.getInstance().get(gamename);
        } else {
            Log.d("garsano", "缓存内容为空-----------------------------------");
        }
        // Items are added in list order to a fresh adapter, so an item's position equals its
        // entry's index in the cached list; the callback depends on this when it calls
        // go.get(postion).
        for (int i = 0; i < obj.size(); i++) {


            GoldenItem item = new GoldenItem(GoldenFingerActivity.this,
                    gamename, obj.get(i), new GoldenItem.OnCheck() {
                @Override
                public void onCheckCallback(int postion, int status) {
                    // The list is re-read from the cache on each toggle. Example: turning on the
                    // third switch gives postion 2 and status 1, so entry 2's switchStatus becomes
                    // "1" and the list is stored again.
                    List<GoldenData> go = (List<GoldenData>) CacheMemoryUtils.getInstance().get(gamename);
                    Log.d("GoldenItem", "从内存中获取数据" + go);

                    GoldenData goldenData = go.get(postion);

                    goldenData.switchStatus = status + "";
                    CacheMemoryUtils.getInstance().put(gamename, go);
                    // The rebind redraws every switch from the updated states.
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.addItem(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化recycleview
     */
    public void initRecyclerView() {
        rvBillList = (RecyclerView) findViewById(R.id.golden_list);
        adapter = new SelectItemAdapter();
        // Two columns per row.
        final MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 2);

        // 20dp is converted to pixels once, and the same value is passed for both spacing
        // arguments of the divider.
        int spaceSize = DensityUtils.dip2px(this, 20);
        rvBillList.addItemDecoration(new GridDividerItemDecoration(spaceSize, spaceSize));

        rvBillList.setLayoutManager(layoutManager);
        rvBillList.setNestedScrollingEnabled(false);
        rvBillList.setAdapter(adapter);
    }


    /**
     * AutoSize scales this screen from its height rather than its width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * 返回我需要的高
     */
    @Override
    public float getSizeInDp() {
        return 440;
    }
}
