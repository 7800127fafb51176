/*
 * Performs a null-safe emptiness check in which a null collection counts as empty.
 */
package app.core.prefs;

import java.util.Collection;

public class CollectionUtils {
    /**
     * 判断集合是否为空
     * @param collection
     * @return
     */
    public static boolean isEmpty(Collection collection){
        return collection == null || collection.isEmpty();
    }
}
