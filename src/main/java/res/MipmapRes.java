package res;

import com.lorleno.sports.R;

/**
 * Mipmap ids: each field is the R field of the same name.
 */
public final class MipmapRes {

    private MipmapRes() {
    }

    public static final int ic_share = R.mipmap.ic_share;
}
