package w8;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int activity_image_view_pager = R.layout.activity_image_view_pager;
    public static final int fragment_big_image = R.layout.fragment_big_image;
    public static final int cm = R.layout.cm;
    public static final int gw = R.layout.gw;
    public static final int item_room_player_list = R.layout.item_room_player_list;
    public static final int mg = R.layout.mg;
    public static final int wo = R.layout.wo;
}
