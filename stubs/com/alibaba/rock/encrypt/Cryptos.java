package com.alibaba.rock.encrypt;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the maker's crypto utility: AES through javax.crypto.
 */
public class Cryptos {

    public static byte[] aesEncrypt(byte[] input, byte[] key) {
        return aes(input, key, Cipher.ENCRYPT_MODE);
    }

    public static String aesDecrypt(byte[] input, byte[] key) {
        return new String(aes(input, key, Cipher.DECRYPT_MODE));
    }

    private static byte[] aes(byte[] input, byte[] key, int mode) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
