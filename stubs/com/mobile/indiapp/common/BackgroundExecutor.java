package com.mobile.indiapp.common;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Replacement for a helper library that no registry serves: runs tasks off the main thread, one
 * after another, on a thread with a Looper, so that a task may show toasts.
 */
public class BackgroundExecutor {

    private static Handler handler;

    public static synchronized void execute(Runnable task) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("BackgroundExecutor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(task);
    }
}
