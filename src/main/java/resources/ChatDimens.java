package resources;

import com.lorleno.sports.R;

/**
 * Dimension ids: each field is the R field of the same name.
 */
public final class ChatDimens {

    private ChatDimens() {
    }

    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_100 = R.dimen.dp_100;
    public static final int dp_5 = R.dimen.dp_5;
}
