package res;

import com.lorleno.sports.R;

/**
 * Mipmap ids: each field is the R field of the same name.
 */
public final class Mipmaps {

    private Mipmaps() {
    }

    public static final int host_pk9_icon = R.mipmap.host_pk9_icon;
    public static final int host_pk9_stop = R.mipmap.host_pk9_stop;
    public static final int host_position_shifouwufa = R.mipmap.host_position_shifouwufa;
}
