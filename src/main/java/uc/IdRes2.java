package uc;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name, but subscribe_text (see there).
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int c2 = R.id.c2;
    public static final int fs = R.id.fs;
    public static final int hot_match_container = R.id.hot_match_container;
    public static final int item_content = R.id.item_content;
    public static final int iv_icon = R.id.iv_icon;
    public static final int layout_rookie_title = R.id.layout_rookie_title;
    public static final int placeholder_view = R.id.placeholder_view;
    public static final int r30 = R.id.r30;
    public static final int r34 = R.id.r34;
    public static final int r35 = R.id.r35;
    public static final int r36 = R.id.r36;
    public static final int r37 = R.id.r37;
    public static final int r38 = R.id.r38;
    public static final int r3a = R.id.r3a;
    public static final int r3e = R.id.r3e;
    public static final int r3l = R.id.r3l;
    public static final int r3m = R.id.r3m;
    public static final int r3o = R.id.r3o;
    public static final int r3p = R.id.r3p;
    public static final int r3r = R.id.r3r;
    public static final int r3s = R.id.r3s;
    public static final int r3t = R.id.r3t;
    public static final int r3w = R.id.r3w;
    public static final int r3y = R.id.r3y;
    public static final int rd0 = R.id.rd0;
    public static final int rd1 = R.id.rd1;
    public static final int rd3 = R.id.rd3;
    public static final int rd4 = R.id.rd4;
    public static final int rd5 = R.id.rd5;
    public static final int rd6 = R.id.rd6;
    public static final int rd7 = R.id.rd7;
    public static final int rd8 = R.id.rd8;
    public static final int rd9 = R.id.rd9;
    public static final int rdb = R.id.rdb;
    public static final int rdc = R.id.rdc;
    public static final int rdd = R.id.rdd;
    public static final int rde = R.id.rde;
    public static final int rdf = R.id.rdf;
    public static final int rdg = R.id.rdg;
    public static final int rdh = R.id.rdh;
    public static final int rdi = R.id.rdi;
    public static final int rdj = R.id.rdj;
    public static final int rdk = R.id.rdk;
    public static final int rdl = R.id.rdl;
    public static final int rdm = R.id.rdm;
    public static final int rdn = R.id.rdn;
    public static final int rdo = R.id.rdo;
    public static final int rdp = R.id.rdp;
    public static final int rdq = R.id.rdq;
    public static final int rdr = R.id.rdr;
    public static final int rds = R.id.rds;
    public static final int rdt = R.id.rdt;
    public static final int rdu = R.id.rdu;
    public static final int rdv = R.id.rdv;
    public static final int rdw = R.id.rdw;
    public static final int rdx = R.id.rdx;
    public static final int rdy = R.id.rdy;
    public static final int rdz = R.id.rdz;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int rk1 = R.id.rk1;
    public static final int rk2 = R.id.rk2;
    public static final int rk9 = R.id.rk9;
    public static final int rki = R.id.rki;
    public static final int rqt = R.id.rqt;
    public static final int rv_head = R.id.rv_head;
    public static final int rv_rookie = R.id.rv_rookie;
    public static final int rzc = R.id.rzc;
    public static final int rzn = R.id.rzn;
    public static final int rzq = R.id.rzq;
    public static final int rzu = R.id.rzu;
    public static final int rzv = R.id.rzv;
    /** The hot-match row's 预约 button, which its layout (e6) and AnchorHotMatchHelper name ie. */
    public static final int subscribe_text = R.id.ie;
    public static final int tag_fifth = R.id.tag_fifth;
    public static final int tag_first = R.id.tag_first;
    public static final int tag_fourth = R.id.tag_fourth;
    public static final int tag_second = R.id.tag_second;
    public static final int tag_third = R.id.tag_third;
    public static final int tv_more = R.id.tv_more;
    public static final int tv_title = R.id.tv_title;
}
