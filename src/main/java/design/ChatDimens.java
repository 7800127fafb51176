package design;

import com.lorleno.sports.R;

/**
 * Dimension ids, each the R field of the same name, so the callers keep this class.
 */
public final class ChatDimens {

    private ChatDimens() {
    }

    public static final int dp_246 = R.dimen.dp_246;
}
