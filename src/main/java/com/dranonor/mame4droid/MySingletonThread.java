/*
 * Runs a registered callback once on a background thread, through one shared instance. A caller
 * sets the callback, then startThread creates a thread whose run calls the callback if the running
 * flag is still true. The thread ends when the callback returns. stopThread interrupts the thread
 * and drops it, so a later startThread can start a new one.
 */
package com.dranonor.mame4droid;

/**
 * 单例线程
 */
public class MySingletonThread implements Runnable {
    private static MySingletonThread instance;
    private static final Object lock = new Object();
    private Thread thread;
    private volatile boolean isThreadRunning = true;
    private ThreadCallback callback;

    private MySingletonThread() {
    }

    public static synchronized MySingletonThread getInstance() {
        if (instance == null) {
            instance = new MySingletonThread();
        }
        return instance;
    }

    public void setCallback(ThreadCallback callback) {
        this.callback = callback;
    }

    /**
     * While a thread is still referenced, a second call starts nothing, even if that thread has
     * already finished; only stopThread clears the reference.
     */
    public void startThread() {
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public void stopThread() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    public void interrupt() {
        thread.interrupt();
    }

    @Override
    public void run() {
        // The static lock keeps callback runs from overlapping.
        synchronized (lock) {
            if (callback != null && isThreadRunning) {
                callback.onThreadExecute();
            }
        }
    }

    public boolean isThreadRunning() {
        return isThreadRunning;
    }

    public void setThreadRunning(boolean threadRunning) {
        isThreadRunning = threadRunning;
    }

    public interface ThreadCallback {
        void onThreadExecute();
    }
}
