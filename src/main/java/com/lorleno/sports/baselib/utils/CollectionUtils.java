package com.lorleno.sports.baselib.utils;

import java.util.Collection;
import java.util.List;

/**
 * Null- and range-safe list access.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The item at the index, or null when the list is null or too short. */
    public static <T> T get(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static <T> T getItem(List<T> list, int index) {
        return get(list, index);
    }

    public static <T> T getOrNull(List<T> list, int index) {
        return get(list, index);
    }

    public static <T> T getSafely(List<T> list, int index) {
        return get(list, index);
    }
}
