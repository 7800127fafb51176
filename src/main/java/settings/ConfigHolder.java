package settings;

import switches.SwitchManager;

/**
 * The app's switch settings: manager fetches them again after a pushed switch change.
 */
public class ConfigHolder {

    public static final SwitchManager manager = SwitchManager.getInstance();
}
