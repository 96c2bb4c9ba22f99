/*
 * A software-rendered emulator view on a plain SurfaceView that registers itself as its own
 * SurfaceHolder callback. The surface's lifecycle drives Emulator.setHolder: the holder is handed
 * over on creation and cleared with null on destruction. Size changes go to
 * Emulator.setWindowSize. The scale type and MAME4droid reference required by IEmuView are only
 * stored.
 */
package com.dranonor.mame4droid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dranonor.mame4droid.Emulator;
import com.dranonor.mame4droid.MAME4droid;

public class EmulatorViewSW extends SurfaceView implements SurfaceHolder.Callback, IEmuView {
    protected int scaleType = 3;

    protected MAME4droid mm = null;

    //region 构造函数
    public EmulatorViewSW(Context context) {
        super(context);
        init();
    }

    public EmulatorViewSW(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmulatorViewSW(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    //endregion 构造函数

    //region 成员函数
    @Override
    public int getScaleType() {
        return this.scaleType;
    }

    @Override
    public void setScaleType(int type) {
        this.scaleType = type;
    }

    @Override
    public void setMAME4droid(MAME4droid value) {
        this.mm = value;
    }

    protected void init() {
        // Registered in the constructor so the callback is in place before the surface is first
        // created.
        getHolder().addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike the GL view, no aspect fitting is done here, so the view takes whatever size
        // layout gives it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("garsano","SW视频窗口改变监听宽="+w+"高="+h);
        Emulator.setWindowSize(w, h);
    }

    /**
     * Left empty; size changes reach the emulator through onSizeChanged instead.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d("Thread Video", "Surface created ****" + holder + "**** " + this);
        Emulator.setHolder(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d("Thread Video", "Surface destroyed *****" + holder + "*** " + this);
        Emulator.setHolder(null);
    }
    //endregion 成员函数
}
