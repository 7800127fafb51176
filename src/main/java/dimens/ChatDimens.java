package dimens;

import com.lorleno.sports.R;

/**
 * Dimension ids: each field is the R field of the same name.
 */
public final class ChatDimens {

    private ChatDimens() {
    }

    public static final int dp_150 = R.dimen.dp_150;
    public static final int dp_24 = R.dimen.dp_24;
}
