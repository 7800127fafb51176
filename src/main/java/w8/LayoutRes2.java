package w8;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int cm = R.layout.cm;
    public static final int gw = R.layout.gw;
    public static final int item_room_player_list = R.layout.item_room_player_list;
    public static final int mg = R.layout.mg;
    public static final int wo = R.layout.wo;
}
