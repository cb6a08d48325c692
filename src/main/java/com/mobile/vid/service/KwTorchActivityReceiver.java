package com.mobile.vid.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers itself on the activity that builds it; the app's CLOSE_TORCH action finishes that
 * activity, whose pause turns the torch off. Its builder unregisters it.
 */
public class KwTorchActivityReceiver extends BroadcastReceiver {

    private final Activity activity;

    public KwTorchActivityReceiver(Activity activity) {
        this.activity = activity;
        IntentFilter filter = new IntentFilter(getAction(activity));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(this, filter);
        }
    }

    public static String getAction(Context context) {
        return context.getPackageName() + ".CLOSE_TORCH";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The filter lets through only the CLOSE_TORCH action.
        activity.finish();
    }
}
