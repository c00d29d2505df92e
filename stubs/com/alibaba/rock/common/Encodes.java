package com.alibaba.rock.common;

import org.apache.commons.codec.binary.Base64;

/**
 * Stand-in for the maker's encoding utility, handed on to commons-codec.
 */
public class Encodes {

    /**
     * Takes standard and URL-safe input.
     */
    public static byte[] decodeBase64(String input) {
        return Base64.decodeBase64(input);
    }

    public static String encodeUrlSafeBase64(byte[] input) {
        return Base64.encodeBase64URLSafeString(input);
    }
}
