package params;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters the domain switcher sends with a request: a copy of the common ones.
 */
public final class ParamsUtils {
    private ParamsUtils() {
    }

    public static Map<String, String> buildParams(String url) {
        synchronized (ParamsHolder.getParams()) {
            return new HashMap<>(ParamsHolder.getParams());
        }
    }
}
