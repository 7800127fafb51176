package app.res;

import com.lorleno.sports.R;

/**
 * Layout ids, each the R field of the same name, so the callers keep this class.
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int roq = R.layout.roq;
}
