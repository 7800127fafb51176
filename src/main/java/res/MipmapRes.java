package res;

import com.lorleno.sports.R;

/**
 * Mipmap ids, each the R field of the same name, so the callers keep this class.
 */
public final class MipmapRes {

    private MipmapRes() {
    }

    public static final int ic_share = R.mipmap.ic_share;
}
