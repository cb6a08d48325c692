package com.mobile.indiapp.common.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Replacement for a helper library that no registry serves: store URLs of the form
 * market://details?id=APP_ID.
 */
public class MarketUtil {

    private static final String PREFIX = "market://details?id=";

    /** The store URL for a link that carries an app id, else null. */
    public static String resolve(String url) {
        String id = Uri.parse(url).getQueryParameter("id");
        return TextUtils.isEmpty(id) ? null : PREFIX + id;
    }

    /** Whether the URL is such a store URL. */
    public static boolean isValid(String url) {
        return url != null && url.startsWith(PREFIX) && url.length() > PREFIX.length();
    }
}
