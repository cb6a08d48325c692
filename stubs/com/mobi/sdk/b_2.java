package com.mobi.sdk;

/**
 * Stand-in for the ad service's error (the real service can't be had here).
 */
public class b_2 {

    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
