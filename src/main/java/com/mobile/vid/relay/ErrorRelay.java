package com.mobile.vid.relay;

/**
 * Forwards relayed errors to a single static listener, which setListener replaces; without a
 * listener, relay drops them.
 */
public class ErrorRelay {

    public interface Listener {
        void onError(String tag, String msg);
    }

    private static Listener listener;

    public static void setListener(Listener listener) {
        ErrorRelay.listener = listener;
    }

    public static void relay(String tag, String msg) {
        if(listener != null) listener.onError(tag, msg);
    }
}
