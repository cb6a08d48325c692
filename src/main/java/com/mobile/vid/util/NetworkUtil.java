/*
 * Classifies the active connection into a small integer code and derives isOffline from it.
 * getNetworkType asks ConnectivityManager for the active network, then TelephonyManager for the
 * mobile subtype and roaming state.
 */
package com.mobile.vid.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.mobile.vid.BaseApplication;

public class NetworkUtil {

    private static final ConnectivityManager connectivityManager = (ConnectivityManager)BaseApplication
            .getInstance().getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);

    // 0: no connection, 1: Wi-Fi, 4: LTE, 3: UMTS/HSDPA/EVDO_0, 2: any other mobile network
    public static int getNetworkType(Context context) {
        int networkType = 0;
        if (context == null)
            return networkType;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager
                .getActiveNetworkInfo();

        // No active network and a null context both give 0.
        if (networkInfo == null)
            return 0;
        int type = networkInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            networkType = 1;
            return networkType;
        }
        // Any transport other than Wi-Fi or mobile, such as Ethernet, also yields 0, so isOffline
        // reports it as offline.
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }

        int subType = networkInfo.getSubtype();
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Roaming demotes LTE and EVDO_0 to 2, while UMTS and HSDPA give 3 even when roaming; for
        // example LTE while roaming returns 2.
        if (subType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
            networkType = 4;
        } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                || (subType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming())) {
            networkType = 3;
        } else {
            networkType = 2;
        }

        return networkType;
    }

    /**
     * @return true for no data connection.
     */
    public static boolean isOffline() {
        // Uses the application instance as context, so it does not depend on any activity.
        int networkType = getNetworkType(BaseApplication.getInstance());
        return networkType == 0;
    }

}
