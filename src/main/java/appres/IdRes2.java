package appres;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int di = R.id.di;
    public static final int e3 = R.id.e3;
    public static final int q0 = R.id.q0;
    public static final int q1 = R.id.q1;
    public static final int q2 = R.id.q2;
    public static final int q8 = R.id.q8;
    public static final int q9 = R.id.q9;
    public static final int qb = R.id.qb;
    public static final int qc = R.id.qc;
    public static final int qf = R.id.qf;
    public static final int qi = R.id.qi;
    public static final int qm = R.id.qm;
    public static final int qw = R.id.qw;
    public static final int qx = R.id.qx;
}
