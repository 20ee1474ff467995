// FineReport host stand-in.
package com.fr.stable;

public class StringUtils {
    public static boolean isEmpty(String value) { return value == null || value.isEmpty(); }
}
