package com.dranonor.common.utils;

import android.util.Log;

import com.blankj.utilcode.util.PathUtils;

public class FilePathUtils {
    /**
     * 获取文件路径url
     *
     * */
    public static String getStaPath(String gameName, int staPathType)
    {
        String rootDir = "dranonor/sta";
        String path = PathUtils.getExternalAppDocumentsPath() + "/" + rootDir+"/"+gameName + "/";


        // Type 1 gives the fast-save file, type 3 the auto-save folder (ending in "/"), and any
        // other value the game folder. For example, game "abc" with type 1 gives
        // <documents>/dranonor/sta/abc/abc_xg/fastSave.sta.
        switch (staPathType)
        {
            case 1:
                //快存
                path = path+gameName+"_xg"+"/fastSave.sta";

                break;
            case 3:
                //自动存储
                path = path+gameName+"_zd"+"/";
                break;

        }

        Log.d("FilePathUtils","------------------文件路径"+path);

        return path;
    }

    public static String getFastBmp(String gameName, int staPathType)
    {
        String rootDir = "dranonor/sta";
        String path = PathUtils.getExternalAppDocumentsPath() + "/" + rootDir+"/"+gameName + "/";

        // Only type 1 is handled: it points at fastSave.bmp in the same folder as fastSave.sta.
        // Other types return the bare game folder.
        switch (staPathType)
        {
            case 1:
                //快存
                path = path+gameName+"_xg"+"/fastSave.bmp";
                break;

        }

        Log.d("FilePathUtils","图片路径"+path);

        return path;
    }
}
