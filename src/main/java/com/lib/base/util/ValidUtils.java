/*
 * Null-safe emptiness and index checks for strings, lists, maps and arrays; a null container
 * counts as empty.
 */
package com.lib.base.util;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ValidUtils {
    private static final Pattern emailPattern = Pattern.compile(
            "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    public static boolean isNotEmpty(String str) {
        return !StringUtils.isBlank(str);
    }

    public static boolean hasItems(List<?> items) {
        return items != null && !items.isEmpty();
    }

    public static boolean hasItemAt(List<?> items, int index) {
        // True when the list is non-empty and its size is greater than index.
        return hasItems(items) && items.size() > index;
    }

    public static boolean hasEntries(Map<?, ?> entries) {
        return entries != null && !entries.isEmpty();
    }

    public static <T> boolean hasElements(T[] data) {
        return data != null && data.length > 0;
    }

    public static <T> boolean hasElementAt(T[] data, int index) {
        // Checks both bounds, so an index of -1 or of length gives false.
        return hasElements(data) && index >= 0 && index < data.length;
    }
}
