package appmodule;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int b01 = R.id.b01;
    public static final int b02 = R.id.b02;
    public static final int b09 = R.id.b09;
    public static final int b0x = R.id.b0x;
    public static final int br1 = R.id.br1;
    public static final int br2 = R.id.br2;
    public static final int brc = R.id.brc;
    public static final int bri = R.id.bri;
    public static final int bw3 = R.id.bw3;
    public static final int bwh = R.id.bwh;
    public static final int bwj = R.id.bwj;
    public static final int bwk = R.id.bwk;
    public static final int bwn = R.id.bwn;
    public static final int bwq = R.id.bwq;
    public static final int bwu = R.id.bwu;
    public static final int bwv = R.id.bwv;
    public static final int bwz = R.id.bwz;
}
