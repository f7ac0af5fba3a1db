/*
 * Static-only MD5 helper: hashes the UTF-8 bytes with the JDK MessageDigest and hands the 16-byte
 * result to AppUtils for hex encoding.
 */
package com.quatato.handbookImpl.app.utils;

import com.quatato.handbookImpl.utils.app.AppUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具
 */
public class Md5Utils {

    /**
     * The throw also blocks creation through reflection.
     */
    private Md5Utils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits; "" for null.
     */
    public static String digest(String content) {
        if (content == null) {
            return "";
        }
        try {
            // A new MessageDigest per call means no digest state is shared between threads.
            return AppUtils.toHexString(MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
