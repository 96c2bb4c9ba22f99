/*
 * Implements ISkill and is registered with ARouter under a path so it can be looked up by that
 * path. eat logs the given file path, then writes a fixed value into the emulator through
 * Emulator.setValue.
 */
package com.dranonor.mame4droid;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.dranonor.arcadeinterface.ISkill;

/**
 * 通知游戏内核吃金手指
 */
@Route(path = "/mame4droid/ISkillImpl")
public class ISkillImpl implements ISkill {

    @Override
    public void init(Context context) {

    }

    @Override
    public void eat(String filePath) {

        Log.d("garsano", "需要覆盖的文件名字" + filePath);
        //调用金手指
        Emulator.setValue(17, 1);

    }
}
