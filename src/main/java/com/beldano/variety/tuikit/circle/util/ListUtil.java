/*
 * Emptiness checks for lists that accept null and count it as empty.
 */
package com.beldano.variety.tuikit.circle.util;

import java.util.List;

/**
 * List checks of the circle screens.
 */
public final class ListUtil {
    private ListUtil() {
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmptyList(List<?> list) {
        return !isEmptyList(list);
    }
}
