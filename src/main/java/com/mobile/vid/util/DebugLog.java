package com.mobile.vid.util;

public class DebugLog {

    // Logging is a no-op.
    public static void log(String message) {
    }

}
