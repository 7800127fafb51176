package resources;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int addImage = R.id.addImage;
    public static final int deleteImage = R.id.deleteImage;
}
