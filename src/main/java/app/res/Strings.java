package app.res;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class Strings {

    private Strings() {
    }

    public static final int bi = R.string.bi;
    public static final int rgx = R.string.rgx;
    public static final int rgy = R.string.rgy;
    public static final int rj8 = R.string.rj8;
    public static final int rjf = R.string.rjf;
    public static final int rjx = R.string.rjx;
    public static final int rq8 = R.string.rq8;
    public static final int rqf = R.string.rqf;
    public static final int rql = R.string.rql;
    public static final int rqn = R.string.rqn;
    public static final int rqq = R.string.rqq;
    public static final int rqx = R.string.rqx;
    public static final int rqz = R.string.rqz;
    public static final int rzm = R.string.rzm;
    public static final int wl = R.string.wl;
    public static final int wo = R.string.wo;
}
