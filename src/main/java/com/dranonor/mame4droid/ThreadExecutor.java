/*
 * Wraps one process-wide thread pool behind a lazily created singleton. getInstance builds the
 * instance and its pool. addTask hands work to the pool and reports rejection as false, and remove
 * takes back work that has not started yet.
 */
package com.dranonor.mame4droid;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 最终的线程池
 */
public class ThreadExecutor {
    private static ThreadPoolExecutor executor;
    private static volatile ThreadExecutor instance;

    /**
     * Double-checked locking: init runs before the volatile instance is published, so any caller
     * that sees an instance also finds the pool already built.
     */
    public static ThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (ThreadExecutor.class) {
                if (instance == null) {
                    ThreadExecutor created = new ThreadExecutor();
                    created.init();
                    instance = created;
                }
            }
        }
        return instance;
    }

    private ThreadExecutor() {
    }

    private void init() {
        if (executor == null) {
            synchronized (this) {
                if (executor == null) {
                    // Four fixed threads plus a queue of five, so at most nine tasks are held at
                    // once, and a tenth submitted while all are busy is rejected. Because the core
                    // and maximum sizes match, the 500 ms keep-alive does not retire idle threads.
                    int corePoolSize = 4;
                    int maximumPoolSize = 4;
                    long keepAliveTime = 500L;
                    BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(5);
                    executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                            TimeUnit.MILLISECONDS, workQueue);
                }
            }
        }
    }

    public boolean addTask(Runnable task) {
        if (executor == null) {
            return false;
        }
        // A rejected task returns false.
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            return false;
        }
        return true;
    }

    public boolean remove(Runnable task) {
        if (executor == null) {
            return false;
        }
        // Removes a task only while it is still queued. Returns false when the task was not
        // found.
        return executor.remove(task);
    }
}
