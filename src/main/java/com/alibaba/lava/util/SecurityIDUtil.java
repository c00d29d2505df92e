/*
 * Encrypts and decrypts ids and strings with AES. Each call looks up the PrivilegeInfo bean named
 * lavaPvgInfo through SpringUtil and decodes its Base64 key. Every public method except main first
 * checks that the bean exists and its key is non-empty, throwing RuntimeException otherwise.
 * encryptStr yields URL-safe Base64 text for decryptStr, while encrypt returns raw bytes and
 * decrypt expects Base64 text.
 */
package com.alibaba.lava.util;

import com.alibaba.lava.privilege.PrivilegeInfo;
import com.alibaba.rock.common.Encodes;
import com.alibaba.rock.encrypt.Cryptos;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityIDUtil {

    private static Logger log            = LoggerFactory.getLogger(SecurityIDUtil.class);

    private static String PvgInfo_BeanName = "lavaPvgInfo";

    /**
     * Encrypts the decimal text of the id, so 42 becomes the bytes of "42". The caller must
     * Base64-encode the returned bytes before they can go to decrypt.
     */
    public static byte[] encrypt(long id) {
        PrivilegeInfo pvgInfo = (PrivilegeInfo)SpringUtil.getBeansByName(PvgInfo_BeanName);
        if(pvgInfo==null) {
            throw new  RuntimeException("Pvgninfo is null,can't encrypt");
        }
        if (StringUtils.isEmpty(pvgInfo.getAesKey())) {
            throw new RuntimeException("AES key is null,can't encrypt");
        }

        try {
            byte[] key = Encodes.decodeBase64(pvgInfo.getAesKey());
            byte[] input = String.valueOf(id).getBytes();
            return Cryptos.aesEncrypt(input, key);
        } catch (Exception e) {
            log.error("encrypt error id:" + id + ", userid:" + pvgInfo.getUserId(), e);
            // The failure is logged with the id and the bean's user id, then rethrown unchanged.
            throw e;
        }

    }

    public static long decrypt(String securityIdStr) {
        if (StringUtils.isEmpty(securityIdStr)) {
            throw new RuntimeException("SecurityIdStr is null,can't encrypt");
        }
        PrivilegeInfo pvgInfo = (PrivilegeInfo)SpringUtil.getBeansByName(PvgInfo_BeanName);
        if(pvgInfo==null) {
            throw new  RuntimeException("Pvgninfo is null,can't decrypt");
        }
        if (StringUtils.isEmpty(pvgInfo.getAesKey())) {
            throw new RuntimeException("aes key is null,can't decrypt");
        }

        byte[] key = Encodes.decodeBase64(pvgInfo.getAesKey());
        // The input is Base64-decoded and decrypted with the same key used by encrypt.
        String value = Cryptos.aesDecrypt(Encodes.decodeBase64(securityIdStr), key);
        // Plaintext that is not a valid long, such as text from encryptStr, makes parseLong throw
        // NumberFormatException.
        return Long.parseLong(value);

    }

    public static String encryptStr(String str) {
        if (StringUtils.isEmpty(str)) {
            throw new RuntimeException("Str is null,can't encrypt");
        }
        PrivilegeInfo pvgInfo = (PrivilegeInfo)SpringUtil.getBeansByName(PvgInfo_BeanName);
        if(pvgInfo==null) {
            throw new  RuntimeException("Pvgninfo is null,can't encrypt");
        }
        if (StringUtils.isEmpty(pvgInfo.getAesKey())) {
            throw new RuntimeException("AES key is null,can't encrypt");
        }

        try {
            byte[] key = Encodes.decodeBase64(pvgInfo.getAesKey());
            byte[] input = str.getBytes();
            byte[] encryptBytes = Cryptos.aesEncrypt(input, key);
            // The output uses URL-safe Base64, so the result can be placed in URLs without
            // escaping.
            return Encodes.encodeUrlSafeBase64(encryptBytes);
        } catch (Exception e) {
            log.error("encrypt error str:" + str, e);
            // Failures are logged with the plain input string, then rethrown unchanged.
            throw e;
        }
    }

    public static String decryptStr(String securityStr) {

        if (StringUtils.isEmpty(securityStr)) {
            throw new RuntimeException("SecurityStr is null,can't encrypt");
        }

        PrivilegeInfo pvgInfo = (PrivilegeInfo)SpringUtil.getBeansByName(PvgInfo_BeanName);
        if(pvgInfo==null) {
            throw new  RuntimeException("Pvgninfo is null,can't decrypt");
        }
        if (StringUtils.isEmpty(pvgInfo.getAesKey())) {
            throw new RuntimeException("aes key is null,can't decrypt");
        }

        byte[] key = Encodes.decodeBase64(pvgInfo.getAesKey());
        // Unlike decrypt, the plaintext is returned as is, and failures are neither caught nor
        // logged.
        return Cryptos.aesDecrypt(Encodes.decodeBase64(securityStr), key);
    }

    /**
     * Prints the URL-safe Base64 encryption of a fixed sample string under a hard-coded key, in
     * the same form that encryptStr returns.
     */
    public static void main(String[] args) {
        byte[] key = Encodes.decodeBase64("AAAAAAAAAAAAAAAAAAAAAA==");
        String serc = "6507";
        byte[] input = serc.getBytes();
        byte[] encryptBytes = Cryptos.aesEncrypt(input, key);
        System.out.println(Encodes.encodeUrlSafeBase64(encryptBytes));
    }
}
