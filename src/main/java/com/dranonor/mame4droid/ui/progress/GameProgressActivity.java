/*
 * Shows the saved states of the ROM named by romname in a two-column grid: an add cell at index 0,
 * a quick-save cell at index 1 when its file exists, then one cell per entry listed in the ROM's
 * save directory. Tapping add makes a save through Emulator with a timestamp as its name. When the
 * directory is at the limit (10 for VIP, 3 otherwise), deleteProgress saves and then drops the
 * last cell's files. A StartEvent with opr_type 17 and code 0 rebuilds the list. The static fields
 * and the "number" preference are shared with SaveItem.
 */
package com.dranonor.mame4droid.ui.progress;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dranonor.baselibrary.utils.BaseFileUtils;
import com.dranonor.baselibrary.utils.DensityUtils;
import com.dranonor.baselibrary.widget.recyclerview.SelectItemAdapter;
import com.dranonor.baselibrary.widget.recyclerview.divider.GridDividerItemDecoration;
import com.dranonor.baselibrary.widget.recyclerview.layoutmanager.MyGridLayoutManager;
import com.dranonor.common.model.routeservice.ILoginRouterService;
import com.dranonor.common.utils.FilePathUtils;
import com.dranonor.mame4droid.Emulator;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.RunEmulatorhelper;
import com.dranonor.mame4droid.event.StartEvent;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameProgressActivity extends Activity implements CustomAdapt {
    /**
     * Public so each SaveItem can remove itself and redraw the list after deleting its files.
     */
    public SelectItemAdapter adapter;
    private MyGridLayoutManager mMyGridLayoutManager;
    private RecyclerView rvBillList;
    private ImageView btn_back;
    /**
     * SaveItem writes the overwritten save's time here, and the new time into fugaitime, just
     * before it asks the emulator to overwrite a normal save.
     */
    public static String needFugaitime = "";
    public static String fugaitime= "";
    /**
     * Static, so SaveItem reads it through the class name. The value is whatever the most recent
     * injection set, and a later instance replaces it for all of them.
     */
    public static String romname;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_game_progress);
        // Injection must run before savePath is built. Otherwise romname keeps its earlier static
        // value, or is null, which string concatenation turns into the path segment "null".
        ARouter.getInstance().inject(this);
        Log.d("garsano","游戏路径文件夹"+romname);
        Emulator.setPath();

        // For romname "kof97" this is "<app documents>/dranonor/sta/kof97". It is a directory
        // holding .sta save files and their .bmp thumbnails.
        final String savePath = PathUtils.getExternalAppDocumentsPath()+"/dranonor/sta/"+romname;
        Log.d("garsano","游戏进度保存路径="+savePath);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvBillList = findViewById(R.id.save_list);
        adapter = new SelectItemAdapter();
        AddSaveItem mAddSaveItem = new AddSaveItem(new AddSaveItem.AddInterface() {
            @Override
            public void add() {
                List<File> files = BaseFileUtils.listFileSortByModifyTime(savePath);
                // The VIP flag comes from the login service looked up through ARouter. Example: a
                // non-VIP user with 3 listed entries reaches deleteProgress, which replaces the
                // last save instead of adding one, and then sees the limit toast.
                if(((ILoginRouterService)ARouter.getInstance().build("/login/LoginService").navigation()).isVip()){
                    //会员模式
                    if(files.size()>= 10){
                        deleteProgress();
                        ToastUtils.showShort("会员存储已达到上限");
                    }else{
                        addProgress(savePath);
                    }
                }else{
                    if(files.size()>=3){
                        Log.d("garsano","存储数量"+SPStaticUtils.getInt("number",0));
                        deleteProgress();
                        ToastUtils.showShort("非会员存档已经到达上限，开通会员可享受更多存储");

                    }else{
                        Log.d("garsano","存储数量"+SPStaticUtils.getInt("number",0));
                        addProgress(savePath);
                    }

                }
            }
        });
        // Added first so it stays at index 0. The quick-save cell is inserted at index 1 and
        // ordinary saves are appended after it.
        adapter.addItem(mAddSaveItem);
        // Without the directory, only the add cell is shown.
        if(FileUtils.isDir(savePath)){
            //存在这个文件
            //先判断是否存在快速保存文件
            if(FileUtils.isFileExists(FilePathUtils.getStaPath(romname,1))) {
                //存在快速保存文件
                Log.d("garsano", "快速保存文件存在");
                // A first argument of -1 is what SaveItem checks to treat a cell as the quick
                // save. Ordinary saves receive the file count instead.
                SaveGameProgress progress = new SaveGameProgress(-1, "fastSave", "fastSave");
                SaveItem fastSaveItem = new SaveItem(GameProgressActivity.this, progress);
                adapter.addItem(fastSaveItem,1);
            }else{
                Log.d("garsano", "快速保存文件不存在--------");
            }
            List<File> files = BaseFileUtils.listFileSortByModifyTime(savePath);
            for (int i=0;i<files.size();i++){
                // The last four characters are dropped to remove the extension, so "save.sta"
                // becomes "save". A file name shorter than four characters would throw
                // StringIndexOutOfBoundsException.
                SaveGameProgress progress = new SaveGameProgress(files.size(), files.get(i).getName().substring(0,files.get(i).getName().length()-4), files.get(i).getName());
                SaveItem mSaveItem = new SaveItem(GameProgressActivity.this, progress);
                // Cells are appended in the order BaseFileUtils returns the files.
                adapter.addItem(mSaveItem);
            }
        }else{
            Log.d("garsano", "游戏路径保存路径-------不存在");
        }
        // Two columns with 20 dp gaps both ways. Nested scrolling is off so an outer scroll
        // container does not fight the list.
        mMyGridLayoutManager = new MyGridLayoutManager(this, 2);
        int space = DensityUtils.dip2px(this, 20);
        rvBillList.addItemDecoration(new GridDividerItemDecoration(space, space));
        rvBillList.setLayoutManager(mMyGridLayoutManager);
        rvBillList.setNestedScrollingEnabled(false);
        rvBillList.setAdapter(adapter);

    }
    /**
     * Uses the current time string both as the save name and as the .sta file name. It asks
     * Emulator to save, resumes the emulator, waits, and then checks that "<savePath>/<time>.sta"
     * exists. Only then does it insert a cell, redraw, and raise the "number" preference by one.
     * deleteProgress reads the adapter size to learn whether this insertion happened.
     */
    public void addProgress(String savePath){
        //新增一个item
        //通知模拟器进行进度存储
        String saveTime = TimeUtils.getNowString();
        Emulator.save(saveTime);
        RunEmulatorhelper.INSTANCE.resumeEmulator();
        String shortFilePath = PathUtils.getExternalAppDocumentsPath()+"/dranonor/sta/"+romname+"/"+saveTime+".sta";
        //停留0.5秒再开始下一步
        try {
            // The sleep blocks the calling thread, which is the main thread when reached from a
            // tap. If the emulator has not written the file within 0.5 s, the check below fails
            // and the failure toast is shown.
            Thread.sleep(500);
            Log.d("garsano","文件路径："+shortFilePath);
            boolean fileExists = FileUtils.isFileExists(shortFilePath);
            if (fileExists){
                List<File> files = BaseFileUtils.listFileSortByModifyTime(savePath);
                final int saveNumber = files.size();
                Log.d("garsano","保存文件数量："+saveNumber);
                SaveGameProgress progress = new SaveGameProgress(files.size(), saveTime, saveTime);
                SaveItem mSaveItem = new SaveItem(GameProgressActivity.this, progress);
                // The new cell goes directly under the fixed cells: index 2 when a quick save
                // exists, otherwise index 1.
                if(FileUtils.isFileExists(FilePathUtils.getStaPath(romname,1))){
                    //快速保存文件存在的情况
                    adapter.addItem(mSaveItem,2);
                }else{
                    adapter.addItem(mSaveItem,1);
                }

                adapter.notifyDataSetChanged();
                // This counter is only logged by this class and lowered again whenever a save is
                // deleted.
                int number = SPStaticUtils.getInt("number",0);
                int newNuber = number+1;
                SPStaticUtils.put("number",newNuber);

            }else{
                ToastUtils.showShort("添加进度失败");
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the last adapter cell as the save to replace and builds its .sta and .bmp paths from
     * its saveTime. Callers reach this method only when the directory listing is at the limit.
     */
    public void deleteProgress(){

        SaveItem deleteItem  = (SaveItem)adapter.getItems().get(adapter.getItems().size()-1);
        String tempSavePath  = PathUtils.getExternalAppDocumentsPath()+"/dranonor/sta/"+romname;
        String assignDeleteFilePath = tempSavePath+"/"+deleteItem.data.saveTime+".sta";
        String assignDeleteBmpFilePath = tempSavePath+"/"+deleteItem.data.saveTime+".bmp";
        Log.d("garsano","指定文件路径："+assignDeleteFilePath);
        boolean isFileExists = FileUtils.isFile(assignDeleteFilePath);
        if(isFileExists){
            // A new save is made only when the old file was found, and the old file is deleted
            // only after the new save was listed. Otherwise the old save is kept.
            int itemCount = adapter.getItems().size();
            addProgress(tempSavePath);
            // addProgress returns nothing, and its insertion is the only step that makes the list
            // grow. A larger count is therefore the success signal here.
            if(adapter.getItems().size() > itemCount){
                FileUtils.delete(assignDeleteFilePath);
                FileUtils.delete(assignDeleteBmpFilePath);
                adapter.removeItem(deleteItem);
                adapter.notifyDataSetChanged();
                // Balances the increment made by addProgress, so the counter is unchanged overall
                // by a replacement.
                int number = SPStaticUtils.getInt("number",0);
                int newNuber = number-1;
                SPStaticUtils.put("number",newNuber);
            }
        }else{
            Log.d("garsano","文件不存在");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to the finished activity.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public float getSizeInDp() {
        // Together with isBaseOnWidth returning false, AutoSize scales the layout as if the screen
        // height were 440 dp.
        return 440;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
    /**
     * Runs on the main thread because it touches the adapter. Events with other opr_type or code
     * values are ignored. 17 is also the last argument SaveItem passes to
     * GameControlUtils.savePress when overwriting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartEvent event) {

        Log.d("StartEvent","code="+event.code+"------------消息11111="+event.msg+"opr_type="+event.opr_type);
        if(event.opr_type == 17 && event.code == 0) {
                // 刷新列表数据
                adapter.clearItems();
                final String savePath = PathUtils.getExternalAppDocumentsPath()+"/dranonor/sta/"+romname;
                 AddSaveItem mAddSaveItem = new AddSaveItem(new AddSaveItem.AddInterface() {
                    @Override
                    public void add() {
                        List<File> files = BaseFileUtils.listFileSortByModifyTime(savePath);
                        if(((ILoginRouterService)ARouter.getInstance().build("/login/LoginService").navigation()).isVip()){
                            //会员模式
                            if(files.size()>= 10){
                                deleteProgress();
                                ToastUtils.showShort("会员存储已达到上限");
                            }else{
                                addProgress(savePath);
                            }
                        }else{
                            if(files.size()>=3){
                                Log.d("garsano","存储数量"+SPStaticUtils.getInt("number",0));
                                deleteProgress();
                                ToastUtils.showShort("非会员存档已经到达上限，开通会员可享受更多存储");

                            }else{
                                Log.d("garsano","存储数量"+SPStaticUtils.getInt("number",0));
                                addProgress(savePath);
                            }

                        }
                    }
                });
                 adapter.addItem(mAddSaveItem);
                 if(FileUtils.isDir(savePath)){
                    //存在这个文件
                     //先判断是否存在快速保存文件
                     if(FileUtils.isFileExists(FilePathUtils.getStaPath(romname,1))) {
                         //存在快速保存文件
                         Log.d("garsano", "快速保存文件存在");
                         SaveGameProgress progress = new SaveGameProgress(-1, "fastSave", "fastSave");
                         SaveItem fastSaveItem = new SaveItem(GameProgressActivity.this, progress);
                         adapter.addItem(fastSaveItem,1);
                     }else{
                         Log.d("garsano", "快速保存文件不存在--------");
                     }
                     List<File> files = BaseFileUtils.listFileSortByModifyTime(savePath);

                     for (int i=0;i<files.size();i++){
                         SaveGameProgress progress = new SaveGameProgress(files.size(), files.get(i).getName().substring(0,files.get(i).getName().length()-4), files.get(i).getName());
                         SaveItem mSaveItem = new SaveItem(GameProgressActivity.this, progress);
                         adapter.addItem(mSaveItem);
                     }
                 }else{
                     Log.d("garsano", "游戏路径保存路径-------不存在");
                 }
                // Clearing and refilling do not redraw by themselves, so one full refresh follows.
                adapter.notifyDataSetChanged();
        }
    }


    @Override
    public Resources getResources() {
        return super.getResources();
    }
}
