package dimens;

import com.lorleno.sports.R;

/**
 * Dimension ids, each the R field of the same name, so the callers keep this class.
 */
public final class ChatDimens {

    private ChatDimens() {
    }

    public static final int dp_150 = R.dimen.dp_150;
    public static final int dp_24 = R.dimen.dp_24;
}
