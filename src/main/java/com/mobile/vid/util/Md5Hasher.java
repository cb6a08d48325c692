/*
 * Turns a string or byte array into its MD5 digest as 32 uppercase hex characters, returning null
 * for null input or when hashing fails.
 */
package com.mobile.vid.util;

import java.security.MessageDigest;

public class Md5Hasher {

    private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    public static String md5(String data) {
        // getBytes uses the platform default charset, so non-ASCII text hashes according to that
        // charset.
        return data != null ? md5(data.getBytes()) : null;
    }

    public static String md5(byte[] encryptData) {
        if (encryptData != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digestbyte = md.digest(encryptData);
                return toHex(digestbyte).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static String toHex(byte[] digestbyte) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < digestbyte.length; ++i) {
            buffer.append(byteToHex(digestbyte[i]));
        }
        return buffer.toString();
    }

    private static String byteToHex(byte b) {
        // Example: byte -1 becomes n 255, giving modRes 15 and sub 15, hence ff, which md5 then
        // uppercases to FF.
        int n = b;
        if (n < 0)
            n += 256;

        int modRes = n % 16;
        int sub = (n - modRes) / 16;

        return hexDigits[sub] + hexDigits[modRes];
    }
}
