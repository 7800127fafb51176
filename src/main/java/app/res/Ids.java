package app.res;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class Ids {

    private Ids() {
    }

    public static final int be4 = R.id.be4;
    public static final int be6 = R.id.be6;
    public static final int bea = R.id.bea;
    public static final int beg = R.id.beg;
    public static final int bfs = R.id.bfs;
    public static final int bi0 = R.id.bi0;
    public static final int bi4 = R.id.bi4;
    public static final int bib = R.id.bib;
    public static final int bie = R.id.bie;
    public static final int bir = R.id.bir;
    public static final int bit = R.id.bit;
    public static final int biw = R.id.biw;
    public static final int c2 = R.id.c2;
    public static final int mn8 = R.id.mn8;
    public static final int mnb = R.id.mnb;
    public static final int mnf = R.id.mnf;
    public static final int rla = R.id.rla;
}
