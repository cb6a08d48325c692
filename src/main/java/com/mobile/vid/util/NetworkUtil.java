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
    public static int getNetworkType(Context paramContext) {
        int k = 0;
        if (paramContext == null)
            return k;

        ConnectivityManager connectivityManager = (ConnectivityManager) paramContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo localNetworkInfo = connectivityManager
                .getActiveNetworkInfo();

        if (localNetworkInfo == null)
            return 0;
        int type = localNetworkInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            k = 1;
            return k;
        }
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }

        int subType = localNetworkInfo.getSubtype();
        TelephonyManager telephonyManager = (TelephonyManager) paramContext
                .getSystemService(Context.TELEPHONY_SERVICE);

        if (subType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
            k = 4;
        } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                || (subType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming())) {
            k = 3;
        } else {
            k = 2;
        }

        return k;
    }

    /**
     * @return true for no data connection.
     */
    public static boolean isOffline() {
        int networkType = getNetworkType(BaseApplication.getInstance());
        return networkType == 0;
    }

}
