package qe;

/**
 * How long a score list's filter tab stays shown (ms) after a tab is chosen or the filter icon is
 * tapped, before it hides again.
 */
public class RefreshDelays {
    public static final long TAB_SELECT_DELAY = 3000L;
    public static final long FILTER_CLICK_DELAY = 3000L;
}
