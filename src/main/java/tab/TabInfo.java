package tab;

/**
 * A pager tab's title and its page position (com.lorleno.sports.common.base.AnchorHomeStateAdapter).
 */
public class TabInfo {
    public int position;
    public String title;
}
