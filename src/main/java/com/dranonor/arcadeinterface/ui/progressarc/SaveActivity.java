/*
 * Shows one game's save files as a two-column grid whose first tile is an add tile. onCreate reads
 * the injected game name, builds the save directory from it and makes one SaveItem per file found
 * there. Each tile's callbacks close over its own file and the shared file list, and delete
 * removes the file, its list entry and its tile together.
 */
package com.dranonor.arcadeinterface.ui.progressarc;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.boge.update.utils.ToastUtils;
import com.dranonor.arcadeinterface.ISkill;
import com.dranonor.arcadeinterface.R;
import com.dranonor.baselibrary.utils.BaseFileUtils;
import com.dranonor.baselibrary.utils.DensityUtils;
import com.dranonor.baselibrary.widget.recyclerview.MultiTypeAdapter;
import com.dranonor.baselibrary.widget.recyclerview.divider.GridDividerItemDecoration;

import java.io.File;
import java.util.List;

public class SaveActivity extends AppCompatActivity {
    /**
     * Filled from the route's "gamename" extra only by the ARouter inject call in onCreate; it is
     * null until that call runs.
     */
    @Autowired(name = "gamename")
    public String gamename;

    private ImageView btn_back;

    private RecyclerView rvBillList;

    private MultiTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        //初始化依赖注入
        ARouter.getInstance().inject(this);
        Log.d("garsano", "游戏路径文件夹" + gamename);
        // Built after injection so the game name is set; for game "abc" this gives the documents
        // path plus "/dranonor/sta/abc".
        String savePath = PathUtils.getExternalAppDocumentsPath() + "/dranonor/sta/" + gamename;
        Log.d("garsano", "游戏进度保存路径=" + savePath);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvBillList = findViewById(R.id.save_list);
        adapter = new MultiTypeAdapter();
        // This callback only refreshes the adapter; it adds neither a tile nor a file.
        AddSaveItem item = new AddSaveItem(new AddInterface() {
            @Override
            public void add() {
                adapter.notifyDataSetChanged();
            }
        });
        adapter.addItem(item);

        // A missing directory leaves only the add tile in the grid.
        if (FileUtils.isDir(savePath)) {
            Log.d("garsano", "游戏进度保存路径-------存在");
            final List<File> allFilePath = BaseFileUtils
                    .listFileSortByModifyTime(savePath);
            for (int i = 0; i < allFilePath.size(); i++) {
                final SaveGameProgress obj = new SaveGameProgress();
                // Labels count down from the list size, so three files get 存档3, 存档2, 存档1 in list
                // order; they are set once and not renumbered after a delete.
                obj.setSaveName("存档" + (allFilePath.size() - i));
                // The file name is stored as the save time; SaveItem shows it and delete rebuilds
                // the file path from it.
                obj.setSaveTime(allFilePath.get(i).getName());
                final File saveFile = allFilePath.get(i);
                SaveItem.SaveInterface saveInterface = new SaveItem.SaveInterface() {
                    @Override
                    public void reading() {
                    }

                    @Override
                    public void cover() {
                        // Passes the save as game name plus file name, relative to the save root,
                        // to the ISkill service looked up by route on each tap.
                        String copyFile = gamename + "/" + saveFile.getName();
                        ISkill iSkillService = (ISkill) ARouter.getInstance()
                                .build("/mame4droid/ISkillImpl")
                                .navigation();
                        iSkillService.eat(copyFile);
                    }

                    @Override
                    public void delete() {
                        String result = savePath + "/" + obj.getSaveTime();
                        Log.d("garsano", "指定文件路径：" + result);
                        // Only an existing regular file is removed; otherwise the list and grid
                        // stay as they are.
                        if (FileUtils.isFile(result)) {
                            FileUtils.delete(result);
                            // allFilePath holds the tiles still shown, after the add tile.
                            int position = allFilePath.indexOf(saveFile) + 1;
                            allFilePath.remove(saveFile);
                            Log.d("garsano", "保存的列表数量:" + allFilePath.size());
                            // The tile is removed at the position computed before the list entry
                            // went away, then the grid is told to redraw.
                            adapter.removeItem(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyDataSetChanged();
                            ToastUtils.show(SaveActivity.this, "删除成功");
                        } else {
                            Log.d("garsano", "文件不存在");
                        }
                    }
                };
                SaveItem saveItem = new SaveItem(obj, saveInterface);
                adapter.addItem(saveItem);

            }
        } else {
            Log.d("garsano", "游戏路径保存路径-------不存在");
        }

        // Two columns, with 20dp converted to pixels as the divider spacing.
        rvBillList.setLayoutManager(new GridLayoutManager(this, 2));
        int dividerSize = DensityUtils.dip2px(this, 20);
        rvBillList.addItemDecoration(
                new GridDividerItemDecoration(0, dividerSize));
        rvBillList.setNestedScrollingEnabled(false);
        rvBillList.setAdapter(adapter);
    }
}
