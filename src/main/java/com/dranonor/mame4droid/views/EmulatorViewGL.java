/*
 * Hosts the emulator's GLRenderer in a surface view sized to the emulated screen's aspect ratio.
 * During layout, onMeasure asks measureWindow for a size that fits the emulated visible area
 * inside the space offered. Once the view has its final size, onSizeChanged passes it to
 * Emulator.setWindowSize.
 */
package com.dranonor.mame4droid.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dranonor.mame4droid.Emulator;
import com.dranonor.mame4droid.GLRenderer;

import java.util.ArrayList;

public class EmulatorViewGL extends GLSurfaceView {
    protected GLRenderer render = null;

    //region 構造函数
    public EmulatorViewGL(Context context) {
        super(context);
        init();
    }

    public EmulatorViewGL(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    //endregion 構造函数

    //region 成员函数
    public Renderer getRender() {
        return render;
    }

    protected void init() {
        setKeepScreenOn(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        setRenderer(render = new GLRenderer());
        // Mode 0 is GLSurfaceView.RENDERMODE_WHEN_DIRTY, so a frame is drawn only when
        // requestRender is called or the surface is recreated, not continuously.
        setRenderMode(0);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        ArrayList<Integer> arrayList = measureWindow(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(arrayList.get(0), arrayList.get(1));
    }

    /**
     * Scales the emulated visible size by the smaller of the two fit factors and clamps it to the
     * available size. It then corrects one side to the emulated aspect ratio. Example: a 1920x1080
     * space and a 320x240 game give scale min(6, 4.5) = 4.5, so the result starts at 1440x1080.
     * The truncated quotient 1440/1080 = 1 differs from 1.333, so the branch runs. Since
     * 1080*1.333 = 1440 fits within w, w is set to 1440.
     */
    public ArrayList<Integer> measureWindow(int widthMeasureSpec, int heightMeasureSpec) {
        int mode;
        int curW = View.MeasureSpec.getSize(widthMeasureSpec);
        int curH = View.MeasureSpec.getSize(heightMeasureSpec);
        int mameW = Emulator.getEmulatedVisWidth();
        int mameH = Emulator.getEmulatedVisHeight();
        float scale = Math.min(((float) curW) / ((float) mameW), ((float) curH) / ((float) mameH));
        float mameAR = ((float) mameW) / ((float) mameH);
        mode=0;
        int w = Math.min((int) (((float) mameW) * scale), curW);
        int h = Math.min((int) (((float) mameH) * scale), curH);
        // w / h is an integer division here
        if (Math.abs((w / h) - mameAR) > 1.0E-7) {
            if (((int) (((float) h) * mameAR)) <= w) {
                mode=1;
            }            
            if (mode!=0) {
                w = (int) (((float) h) * mameAR);
            } else {
                int mh = (int) (((float) w) / mameAR);
                if (mh <= h) {
                    h = mh;
                }
            }
        }
        ArrayList<Integer> arr = new ArrayList<Integer>();
        arr.add(w);
        arr.add(h);
        return arr;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Emulator.setWindowSize(w, h);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        // Returning false leaves trackball events unconsumed, so they pass on to other handlers.
        return false;
    }
//endregion 成员函数
}
