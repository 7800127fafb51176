package livelist;

import java.util.ArrayList;
import java.util.List;

/**
 * The live lists' shared request and answer handling (LiveApi): the list type that every live
 * list request names, and the filter that recommendation lists pass through.
 */
public final class LiveListHelper {
    public static final Companion Companion = new Companion();

    private LiveListHelper() {
    }

    public static final class Companion {
        /** The app asks for the normal live list. */
        public String getListType() {
            return "1";
        }

        /** The list without its empty (null) entries; null gives an empty list. */
        public <T> List<T> filterList(List<T> list) {
            List<T> out = new ArrayList<>();
            if (list != null) {
                for (T item : list) {
                    if (item != null) out.add(item);
                }
            }
            return out;
        }
    }
}
