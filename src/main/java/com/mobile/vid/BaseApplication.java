/*
 * On creation, the application stores itself and its application context in statics and sends
 * every ErrorRelay report to the Android log under tag ErrorRelay. Both getters return null until
 * onCreate has run.
 */
package com.mobile.vid;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.mobile.vid.relay.ErrorRelay;

/**
 * The manifest's application. Both statics are set when the application is created.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        ErrorRelay.setListener(new ErrorRelay.Listener() {
            @Override
            public void onError(String tag, String msg) {
                Log.i("ErrorRelay", tag + ": " + msg);
            }
        });
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
