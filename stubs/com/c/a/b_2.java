package com.c.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an analytics service (the real one can't be had here): it logs what it is given
 * and sends nothing anywhere.
 */
public class b_2 {

    private static final String TAG = "Analytics";

    /** A page resumed. */
    public static void b(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    /** A page paused. */
    public static void a(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    /** An event. */
    public static void a(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }
}
