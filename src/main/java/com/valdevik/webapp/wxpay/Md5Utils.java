/*
 * Static helper that returns the MD5 digest of a byte array as a 32-character lowercase hex
 * string, or null if the digest cannot be computed.
 */
package com.valdevik.webapp.wxpay;

import java.security.MessageDigest;

public class Md5Utils {
    private Md5Utils(){}

    public static final String toMd5Hex(byte[] data) {
        final char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
                'e', 'f' };
        String md5 = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            byte[] digestBytes =  messageDigest.digest();
            int len = digestBytes.length;
            char[] buf = new char[2*len];
            int k = 0;
            for (int i = 0; i < len; i++) {
                byte b = digestBytes[i];
                // Each byte gives two characters, high nibble first. The & 0xf drops the sign bits
                // a negative byte keeps after widening, so byte 0xA5 gives 'a' then '5'.
                buf[k++] = digits[b >>> 4 & 0xf];
                buf[k++] = digits[b & 0xf];
            }
            md5 = new String(buf);

        } catch (Exception e) {
            md5 = null;
        }
        return md5;
    }

}
