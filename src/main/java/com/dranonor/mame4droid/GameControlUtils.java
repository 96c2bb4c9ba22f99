/*
 * Static helpers that save or load an emulator state file through Emulator, then log the path
 * used.
 */
package com.dranonor.mame4droid;

import android.util.Log;

public class GameControlUtils {
    public static void savePress(String game, String filePath, int type, int slot) {

        // Type 1 replaces the caller's path with a default relative one: game sf2 gives
        // sf2_xg/fastSave. Other types keep filePath as given.
        if (type == 1) {
            //默认相对路径
            filePath = game+"_xg/fastSave";
        }

        //一键宝盒输出存档文件需要调用的方法
        Emulator.save(filePath);

        Log.d("garsano", "需要覆盖的相对路径文件命名----：" + filePath);

    }

    public static void loadPress(String game, String filePath, int type, int slot) {

        if (type == 1) {
            //默认相对路径
            filePath = game+"_xg/fastSave";
        }

        //一键宝盒读取存档文件需要调用的方法
        Emulator.load(filePath);

        Log.d("garsano", "需要覆盖的相对路径文件命名----：" + filePath);
    }

}
