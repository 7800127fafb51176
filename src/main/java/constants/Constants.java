package constants;

import java.util.Arrays;
import java.util.List;

/**
 * Request paths by key (UserHttpApi). The app's own values are hidden and not in this tree; a key
 * stands for itself: get("s3P") is the path "/s3P", which the stand-in server answers. The keys that
 * UserHttpApi fills in with String.format end in one "%s" segment.
 */
public final class Constants {
    private static final List<String> FORMAT_KEYS = Arrays.asList("s3G", "s3H", "s3S");

    private Constants() {
    }

    public static String get(String key) {
        return FORMAT_KEYS.contains(key) ? "/" + key + "/%s" : "/" + key;
    }
}
