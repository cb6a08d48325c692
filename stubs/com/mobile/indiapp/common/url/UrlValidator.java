package com.mobile.indiapp.common.url;

/**
 * Replacement for a helper library that no registry serves: a URL is valid when it is non-empty
 * and http, https or market.
 */
public class UrlValidator {

    public static boolean isValid(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://")
                || url.startsWith("market://"));
    }
}
