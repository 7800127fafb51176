package core;

import app.network.AppConfig;

/**
 * The match detail's AI tab: its title, by which the detail screen finds the tab (the PT tab that RConActivity adds).
 */
public class HostFragment {

    public static final String AI_TAB = AppConfig.TAB_PT;
}
