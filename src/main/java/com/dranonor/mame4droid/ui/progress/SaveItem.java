/*
 * Shows one saved state in the save list and handles its three buttons. Overwrite and delete each
 * open a confirmation dialog, while read loads the save through GameControlUtils and closes the
 * activity. The quick save, marked by saveName -1, uses slot-1 paths and the "quickSave"
 * preference for its time. Other saves use the slot-2 directory plus their saveTime. Deleting
 * removes the .sta and .bmp files, drops this cell from the activity's adapter and lowers the
 * "number" preference.
 */
package com.dranonor.mame4droid.ui.progress;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dranonor.baselibrary.utils.BaseFileUtils;
import com.dranonor.baselibrary.widget.recyclerview.item.SelectItemBaseItem;
import com.dranonor.common.utils.FilePathUtils;
import com.dranonor.mame4droid.GameControlUtils;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.databinding.ItemSavePressBinding;
import com.dranonor.mame4droid.views.TwoGameDialog;

import java.io.File;
import java.util.List;

public class SaveItem extends SelectItemBaseItem {

    SaveGameProgress data;
    ItemSavePressBinding binding;
    /**
     * Self-reference for the dialog listeners, where this would mean the listener, so removeItem
     * can be given this cell.
     */
    SaveItem mSaveItem;
    /**
     * Supplies the Glide lifecycle, the dialog context and the shared adapter.
     */
    GameProgressActivity mActivity;

    public SaveItem(GameProgressActivity activity, SaveGameProgress progress) {
        mSaveItem = this;
        mActivity = activity;
        data = progress;
    }

    @Override
    public void handleView(ViewDataBinding binding, int position, List<Boolean> payloads) {
        super.handleView(binding, position, payloads);

        this.binding = (ItemSavePressBinding) binding;
        //设置Item
        Log.d("garsano", "位置：" + position);
        Log.d("garsano", "存档数量：" + data.getSaveName());
        final File file;
        File coverFile;
        String saveBmpPath = PathUtils.getExternalAppDocumentsPath() + "/dranonor/sta/" + GameProgressActivity.romname;
        // The count of listed entries in the save directory is used to number the titles.
        int size = BaseFileUtils.listFileSortByModifyTime(saveBmpPath).size();
        if (data.saveName == -1) {
            // The overwrite button is hidden for the quick-save cell.
            this.binding.tvCover.setVisibility(View.GONE);
            this.binding.tvAddTitle.setText("快速存档");
            String quickSave = SPStaticUtils.getString("quickSave", "");
            this.binding.tvAddTime.setText(quickSave);
            file = new File(FilePathUtils.getFastBmp(GameProgressActivity.romname, 1));
            Log.d("garsano", "快速保存图片路径：" + file.getPath());
        } else {
            //判断是否存在快速保存文件
            if (FileUtils.isFileExists(FilePathUtils.getStaPath(GameProgressActivity.romname, 1)) ){
                // The cell just below the fixed cells gets the highest number. Example: 3 entries
                // with a quick save present gives "存档3" at position 2 and "存档1" at position 4.
                // Without a quick save, position 1 gives "存档3".
                this.binding.tvAddTitle.setText("存档" + (size - position+2));

            }else{
                this.binding.tvAddTitle.setText("存档" + (size - position+1));
            }
            this.binding.tvAddTime.setText(data.saveTime);

            // The thumbnail shares its name with the save file, using saveTime with a .bmp
            // extension.
            file = new File(FilePathUtils.getStaPath(GameProgressActivity.romname, 2) + data.saveTime + ".bmp");
            Log.d("garsano", "正常保存图片路径：" + file.getPath());
        }
        // Skipping both Glide caches makes every bind read the file again, so a thumbnail
        // rewritten under the same path by an overwrite is not served stale.
        Glide.with(mActivity).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(this.binding.addImg);
        coverFile=file;

        this.binding.tvCover.setOnClickListener((v) -> {
            new TwoGameDialog(mActivity, "你确定要覆盖当前选中的存档吗？", new TwoGameDialog.onClickListener() {
                @Override
                public void onYesClick() {
                    if (data.saveName == -1) {
                        GameControlUtils.savePress(GameProgressActivity.romname, "", 1, 17);
                        // Records the overwrite time, which the quick-save cell shows the next
                        // time it is bound.
                        SPStaticUtils.put("quickSave", TimeUtils.getNowString());
                        Glide.with(mActivity).load(coverFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(((ItemSavePressBinding) binding).addImg);
                    } else {
                        // Both times are set in the activity's static fields before the emulator
                        // is asked to overwrite.
                        GameProgressActivity.needFugaitime = data.saveTime;
                        GameProgressActivity.fugaitime = TimeUtils.getNowString();
                        GameControlUtils.savePress(GameProgressActivity.romname, data.saveTime, 2, 17);
                    }
                    ToastUtils.showShort("进度覆盖成功");
                }
                @Override
                public void onCloseClick() { }
                @Override
                public void onNoClick() { }
            }).show();
        });

        this.binding.tvReading.setOnClickListener((v) -> {
            if (data.saveName == -1) {
                // The quick save is addressed by an empty name and slot 1. Other saves use their
                // saveTime and slot 2.
                GameControlUtils.loadPress(GameProgressActivity.romname, "", 1, 18);
            } else {
                GameControlUtils.loadPress(GameProgressActivity.romname, data.saveTime, 2, 18);
            }
            mActivity.finish();
            // Shown right after the load call and the finish; no result from the load is examined
            // here.
            ToastUtils.showShort("读档成功");
        });

        this.binding.tvDelete.setOnClickListener((v) -> {
            new TwoGameDialog(mActivity, "你确定要删除当前选中的存档吗？", new TwoGameDialog.onClickListener() {
                @Override
                public void onYesClick() {
                    String shortFilePath;
                    String shortFileBmpPath;
                    if (data.saveName == -1) {
                        shortFilePath = FilePathUtils.getStaPath(GameProgressActivity.romname, 1);
                        shortFileBmpPath = FilePathUtils.getFastBmp(GameProgressActivity.romname, 1);
                    } else {
                        shortFilePath = FilePathUtils.getStaPath(GameProgressActivity.romname, 2) + "/" + data.saveTime + ".sta";
                        shortFileBmpPath = FilePathUtils.getStaPath(GameProgressActivity.romname, 2) + "/" + data.saveTime + ".bmp";
                    }
                    Log.d("garsano", "指定文件路径：" + shortFilePath);
                    // Nothing is removed unless the .sta file exists. Otherwise the cell stays and
                    // only a log line is written.
                    boolean isFileExists = FileUtils.isFile(shortFilePath);
                    if (isFileExists) {
                        FileUtils.delete(shortFilePath);
                        FileUtils.delete(shortFileBmpPath);
                        // Removes this cell from the activity's shared adapter, then redraws the
                        // whole list.
                        mActivity.adapter.removeItem(mSaveItem);
                        //重绘适配器
                        mActivity.adapter.notifyDataSetChanged();
                        // Balances the increment made by GameProgressActivity.addProgress when the
                        // save was created.
                        int number = SPStaticUtils.getInt("number", 0);
                        int newNuber = number - 1;
                        SPStaticUtils.put("number", newNuber);
                        ToastUtils.showShort("删除成功");
                    } else {
                        Log.d("garsano", "文件不存在");
                    }
                }
                @Override
                public void onCloseClick() { }
                @Override
                public void onNoClick() { }
            }).show();
        });
    }

    @Override
    public int getLayout() {
        return R.layout.item_save_press;
    }
}
