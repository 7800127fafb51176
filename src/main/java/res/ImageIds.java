package res;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class ImageIds {

    private ImageIds() {
    }

    public static final int c2 = R.drawable.c2;
    public static final int c8 = R.drawable.c8;
    public static final int default_avatar = R.drawable.default_avatar;
    public static final int default_cover = R.drawable.default_cover;
    public static final int ma = R.drawable.ma;
    public static final int md = R.drawable.md;
    public static final int mh = R.drawable.mh;
    public static final int mk = R.drawable.mk;
    public static final int rx = R.drawable.rx;
}
