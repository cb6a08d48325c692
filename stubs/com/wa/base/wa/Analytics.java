package com.wa.base.wa;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for an analytics service (the real one can't be had here): it logs each event with its
 * tag and fields and sends nothing anywhere.
 */
public class Analytics {

    public static void log(String tag, EventBuilder event, String[] extras) {
        Log.i("Analytics", tag + " " + event + " " + Arrays.toString(extras));
    }
}
