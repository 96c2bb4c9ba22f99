/*
 * Static bridge between the app and the native engine library loaded in the static block. Java
 * calls in through the native methods; the engine calls back videoChanged, frameDone and
 * engineEvent. All state is static and shared: the MAME4droid reference, the emulated and visible
 * sizes, the window size and the screen buffer. videoChanged must run before frames are drawn,
 * since it creates screenBuffer and tells the GL renderer the new size; frameDone then only asks
 * the view to render again.
 */
package com.dranonor.mame4droid;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dranonor.mame4droid.event.SendBigMoveEvent;
import com.dranonor.mame4droid.event.StartEvent;
import com.dranonor.mame4droid.ui.golden.GoldenData;
import com.dranonor.mame4droid.views.EmulatorViewGL;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper of the native emulation engine (libengine): the engine's own work is done by the native
 * methods; the engine calls back videoChanged, frameDone and engineEvent.
 */
public class Emulator {
    /**
     * Public flag that no code in this class writes.
     */
    public static boolean isEmulating = false;

    /**
     * The engine callbacks reach the emulator view through this reference. While it is null,
     * videoChanged and frameDone skip all view work.
     */
    private static MAME4droid mm = null;
    /**
     * The 320x240 defaults stand until the first videoChanged call replaces them.
     */
    private static int emulatedWidth = 320;
    private static int emulatedHeight = 240;
    private static int emulatedVisWidth = 320;
    private static int emulatedVisHeight = 240;
    private static int window_width = 1;
    private static int window_height = 1;
    /** RGB565 frame the engine draws into, emulatedWidth * emulatedHeight * 2 bytes. */
    private static ByteBuffer screenBuffer = null;

    static {
        // Runs once, when the class is first used. Every native method below needs this library,
        // and a missing library throws UnsatisfiedLinkError at that point.
        System.loadLibrary("engine");
    }

    public static void setMAME4droid(MAME4droid mm) {
        Emulator.mm = mm;
    }

    public static native void init(String libDir, String installDir, String gameName, int flag);

    public static native void setGameName(String name);

    public static native void setRunParam(String startupParam, String cartridgePath);

    public static native void runT();

    public static native boolean isRestartNeeded();

    public static native void setPath();

    public static native void setPortraitFull(boolean portraitFull);

    public static native void setVideoRenderMode(int mode);

    public static native void setDebug(boolean debug);

    public static native void setThreadedSound(boolean threadedSound);

    public static native void setOverlayFilterValue(String value);

    public static native void setFrameFiltering(boolean frameFiltering);

    public static native void setValue(int key, int value);

    public static native int getValue(int key);

    public static native void setValueStr(int key, String value);

    public static native String getValueStr(int key);

    public static native void save(String name);

    public static native void load(String name);

    public static native void setSaveName(String name);

    public static native String get252stage(String romName);

    public static native String getCheatInfo();

    public static native void openCheat(int key, int value);

    public static native boolean isOpenGolden(String gameName);

    public static native void CloseGolden(String gameName);

    public static native void pauseAudio();

    public static native void resumeAudio();

    public static native void closeSound();

    public static native void openSound();

    public static native void setPadData(int pad, int bits);

    public static void pauseRuningGame() {
        // Pausing and resuming write 1 and 0 to the same engine value key, so they work as a
        // matched pair over setValue.
        setValue(11, 1);
    }

    public static void resumeRuningGame() {
        setValue(11, 0);
    }

    /** One entry per cheat of getCheatInfo ("key=name=flag|..."), all switched off. */
    public static List<GoldenData> getAllGoldenData() {
        List<GoldenData> list = new ArrayList<>();
        String info = getCheatInfo();
        // Null or empty info returns an empty list without splitting.
        if (info == null || info.isEmpty()) {
            return list;
        }
        // split takes a regex, so the bar is escaped; unescaped, it would split between every
        // character.
        for (String cheat : info.split("\\|")) {
            String[] fields = cheat.split("=");
            // The fields give key, name and flag, and the fourth value is fixed at "0". For
            // example, "5=Lives=1" gives key 5, name Lives, flag 1 and "0".
            list.add(new GoldenData(fields[0], fields[1], fields[2], "0"));
        }
        return list;
    }

    public static void setWindowSize(int w, int h) {
        window_width = w;
        window_height = h;
    }

    public static int getWindow_width() {
        return window_width;
    }

    public static int getWindow_height() {
        return window_height;
    }

    public static int getEmulatedWidth() {
        return emulatedWidth;
    }

    public static int getEmulatedHeight() {
        return emulatedHeight;
    }

    public static int getEmulatedVisWidth() {
        return emulatedVisWidth;
    }

    public static int getEmulatedVisHeight() {
        return emulatedVisHeight;
    }

    public static ByteBuffer getScreenBuffer() {
        return screenBuffer;
    }

    /** Called by the engine when the game's size is known. */
    static void videoChanged(int w, int h, int visW, int visH) {
        emulatedWidth = w;
        emulatedHeight = h;
        emulatedVisWidth = visW;
        emulatedVisHeight = visH;
        // Two bytes per pixel over the full size, not the visible one; for example, 320x240 gives
        // 153,600 bytes. Direct buffers can be addressed from native code, and a new buffer
        // replaces the old one on each size change.
        screenBuffer = ByteBuffer.allocateDirect(w * h * 2);
        View view = mm == null ? null : mm.getEmuView();
        // Only a GL emulator view is updated: its renderer is told the new size first.
        if (view instanceof EmulatorViewGL) {
            ((GLRenderer) ((EmulatorViewGL) view).getRender()).changedEmulatedSize();
            // view.post runs requestLayout on the UI thread, whatever thread the engine calls
            // from.
            view.post(view::requestLayout);
        }
    }

    /** Called by the engine when a frame is in screenBuffer. */
    static void frameDone() {
        View view = mm == null ? null : mm.getEmuView();
        // Only a GLSurfaceView is asked to render; other view types get no call.
        if (view instanceof GLSurfaceView) {
            ((GLSurfaceView) view).requestRender();
        }
    }

    /** Called by the engine; the event reaches the screen on the main thread. */
    static void engineEvent(int type, int code, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Type 80 goes out as SendBigMoveEvent and every other type as StartEvent, each
            // carrying type, code and msg unchanged.
            if (type == 80) {
                new SendBigMoveEvent(type, code, msg).post();
            } else {
                new StartEvent(type, code, msg).post();
            }
        });
    }
}
