package core;

/**
 * The match detail's AI tab: its title, by which the detail screen finds the tab.
 */
public class HostFragment {

    public static final String AI_TAB = "AI";
}
