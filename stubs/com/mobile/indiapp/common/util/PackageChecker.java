package com.mobile.indiapp.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Replacement for a helper library that no registry serves: asks the PackageManager.
 */
public class PackageChecker {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
