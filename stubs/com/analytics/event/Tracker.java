package com.analytics.event;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an event tracking service (the real one can't be had here): it logs the event and
 * sends nothing anywhere.
 */
public class Tracker {

    public static void trackEvent(Context context, String event) {
        Log.i("Tracker", "event " + event);
    }
}
