package com.galratix.games.util;

public final class StringUtil {

    private StringUtil() {}

    /**
     * True for null or a string of length 0.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
