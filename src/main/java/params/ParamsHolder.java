package params;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's common request parameters (e.g. "channel"), filled at start by AppInitializer.
 */
public final class ParamsHolder {
    private static final Map<String, String> PARAMS = new HashMap<>();

    private ParamsHolder() {
    }

    public static Map<String, String> getParams() {
        return PARAMS;
    }
}
