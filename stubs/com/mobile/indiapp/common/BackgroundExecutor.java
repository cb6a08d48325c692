package com.mobile.indiapp.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for a helper library that no registry serves: runs tasks off the main thread, one
 * after another, on a plain worker thread.
 */
public class BackgroundExecutor {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
