package com.quatato.handbookImpl.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * True for null or a zero-length sequence; whitespace counts as content.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null, or for a CharSequence of length 0; any other object counts as present.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Only a CharSequence is measured. An empty collection, array or map counts as not empty.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        return false;
    }
}
