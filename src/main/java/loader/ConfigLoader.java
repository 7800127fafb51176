package loader;

import com.lorleno.sports.baselib.api.CommonApi;

/**
 * Loads the app's common configuration again when the main screen opens (the splash loaded it
 * first), so the main screen works with the current values.
 */
public class ConfigLoader {

    public static final ConfigLoader instance = new ConfigLoader();

    public void load() {
        new CommonApi().fetchConfig(null);
    }
}
