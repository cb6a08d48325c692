package com.mobile.vid.net;

public class SignUtil {

    /**
     * The text with its spaces, tabs and line breaks taken out.
     */
    public static String replaceBlank(String str) {
        return str.replaceAll("\\s", "");
    }
}
