package app.res;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int roq = R.layout.roq;
}
