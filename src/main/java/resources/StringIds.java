package resources;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int rootTypeFourFormat = R.string.rootTypeFourFormat;
    public static final int rootTypeOneFormat = R.string.rootTypeOneFormat;
    public static final int rootTypeThreeFormat = R.string.rootTypeThreeFormat;
}
