package bundle;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads a fragment's arguments: the first Serializable of the given type, or null.
 */
public class BundleUtils {

    public static <T> T getSerializable(Bundle bundle, Class<T> type) {
        if (bundle == null) {
            return null;
        }
        for (String key : bundle.keySet()) {
            Serializable value = bundle.getSerializable(key);
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        return null;
    }
}
