package res;

import com.lorleno.sports.R;

/**
 * Dimension ids: each field is the R field of the same name.
 */
public final class ChatDimens {

    private ChatDimens() {
    }

    public static final int dp_230 = R.dimen.dp_230;
    public static final int dp_246 = R.dimen.dp_246;
}
