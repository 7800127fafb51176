/*
 * Holds a second table of integer resource IDs in two parts. The first is a literal run under the
 * prefix 0x7f0f covering ic_launcher and many one- and two-letter names. The second is a set of
 * named constants copied from the generated R class. The literal part stays correct only while the
 * build gives the same numbers to the same names, while the R part follows the build by name.
 * Nothing is computed; callers read the fields directly and the class cannot be instantiated.
 */
package res;

import com.lorleno.sports.R;

/**
 * Final with a private constructor, so it can be neither extended nor instantiated.
 */
public final class StringRes2 {

	/**
	 * Private and empty: no code path creates this table.
	 */
	private StringRes2() {}

	/**
	 * Though declared first, 0x7f0f006f falls inside the run below, between i at 0x6e and j at
	 * 0x70, which is where ic_launcher sorts by name; the single letters skip that slot for it.
	 */
	public final static int ic_launcher = 0x7f0f006f;

	/**
	 * From here each value is the previous one plus one in name order; the run spans 0x0000 to
	 * 0x00ea, 235 slots, 234 of them filled below and one by ic_launcher.
	 */
	public final static int a = 0x7f0f0000;
	public final static int b = 0x7f0f0001;
	public final static int b0 = 0x7f0f0002;
	public final static int b1 = 0x7f0f0003;
	public final static int b2 = 0x7f0f0004;
	public final static int b3 = 0x7f0f0005;
	public final static int b4 = 0x7f0f0006;
	public final static int b5 = 0x7f0f0007;
	public final static int b6 = 0x7f0f0008;
	public final static int b7 = 0x7f0f0009;
	public final static int b8 = 0x7f0f000a;
	public final static int b9 = 0x7f0f000b;
	public final static int ba = 0x7f0f000c;
	public final static int bb = 0x7f0f000d;
	public final static int bc = 0x7f0f000e;
	public final static int bd = 0x7f0f000f;
	public final static int be = 0x7f0f0010;
	public final static int bf = 0x7f0f0011;
	public final static int bg = 0x7f0f0012;
	public final static int bh = 0x7f0f0013;
	/**
	 * Missing names leave no gaps in the numbers: there is no bi, so bh is 0x13 and bj is 0x14; bo
	 * and by are absent in the same way.
	 */
	public final static int bj = 0x7f0f0014;
	public final static int bk = 0x7f0f0015;
	public final static int bl = 0x7f0f0016;
	public final static int bm = 0x7f0f0017;
	public final static int bn = 0x7f0f0018;
	public final static int bp = 0x7f0f0019;
	public final static int bq = 0x7f0f001a;
	public final static int br = 0x7f0f001b;
	public final static int bs = 0x7f0f001c;
	public final static int bt = 0x7f0f001d;
	public final static int bu = 0x7f0f001e;
	public final static int bv = 0x7f0f001f;
	public final static int bw = 0x7f0f0020;
	public final static int bx = 0x7f0f0021;
	public final static int bz = 0x7f0f0022;

	/**
	 * The c block begins at 0x23, right after bz at 0x22; keeping the run sorted and gapless means
	 * a new b name would push every value from here on up by one.
	 */
	public final static int c = 0x7f0f0023;
	public final static int c0 = 0x7f0f0024;
	public final static int c1 = 0x7f0f0025;
	public final static int c2 = 0x7f0f0026;
	public final static int c3 = 0x7f0f0027;
	public final static int c4 = 0x7f0f0028;
	public final static int c5 = 0x7f0f0029;
	public final static int c6 = 0x7f0f002a;
	public final static int c7 = 0x7f0f002b;
	public final static int c8 = 0x7f0f002c;
	public final static int c9 = 0x7f0f002d;
	public final static int ca = 0x7f0f002e;
	public final static int cb = 0x7f0f002f;
	public final static int cc = 0x7f0f0030;
	public final static int cd = 0x7f0f0031;
	public final static int ce = 0x7f0f0032;
	public final static int cf = 0x7f0f0033;
	public final static int cg = 0x7f0f0034;
	public final static int ch = 0x7f0f0035;
	public final static int ci = 0x7f0f0036;
	public final static int cj = 0x7f0f0037;
	public final static int ck = 0x7f0f0038;
	public final static int cl = 0x7f0f0039;
	public final static int cm = 0x7f0f003a;
	public final static int cn = 0x7f0f003b;
	public final static int co = 0x7f0f003c;
	public final static int cp = 0x7f0f003d;
	public final static int cq = 0x7f0f003e;
	public final static int cr = 0x7f0f003f;
	public final static int cs = 0x7f0f0040;
	public final static int ct = 0x7f0f0041;
	public final static int cu = 0x7f0f0042;
	public final static int cv = 0x7f0f0043;
	public final static int cw = 0x7f0f0044;
	public final static int cx = 0x7f0f0045;
	public final static int cy = 0x7f0f0046;
	public final static int cz = 0x7f0f0047;

	/**
	 * d stands alone and is followed at once by e at 0x49.
	 */
	public final static int d = 0x7f0f0048;
	public final static int e = 0x7f0f0049;
	public final static int e0 = 0x7f0f004a;
	/**
	 * e1 and e2 are absent, so e3 takes 0x4b right after e0 at 0x4a; eq is missing further down in
	 * the same way, so er follows ep directly.
	 */
	public final static int e3 = 0x7f0f004b;
	public final static int e4 = 0x7f0f004c;
	public final static int e5 = 0x7f0f004d;
	public final static int e6 = 0x7f0f004e;
	public final static int e7 = 0x7f0f004f;
	public final static int e8 = 0x7f0f0050;
	public final static int e9 = 0x7f0f0051;
	public final static int ea = 0x7f0f0052;
	public final static int eb = 0x7f0f0053;
	public final static int ec = 0x7f0f0054;
	public final static int ed = 0x7f0f0055;
	public final static int ee = 0x7f0f0056;
	public final static int ef = 0x7f0f0057;
	public final static int eg = 0x7f0f0058;
	public final static int eh = 0x7f0f0059;
	public final static int ei = 0x7f0f005a;
	public final static int ej = 0x7f0f005b;
	public final static int ek = 0x7f0f005c;
	public final static int el = 0x7f0f005d;
	public final static int em = 0x7f0f005e;
	public final static int en = 0x7f0f005f;
	public final static int eo = 0x7f0f0060;
	public final static int ep = 0x7f0f0061;
	public final static int er = 0x7f0f0062;
	public final static int es = 0x7f0f0063;
	public final static int et = 0x7f0f0064;
	public final static int eu = 0x7f0f0065;
	public final static int ev = 0x7f0f0066;
	public final static int ew = 0x7f0f0067;
	public final static int ex = 0x7f0f0068;
	public final static int ey = 0x7f0f0069;
	public final static int ez = 0x7f0f006a;

	/**
	 * f, g, h and i take 0x6b to 0x6e with no two-letter names after them.
	 */
	public final static int f = 0x7f0f006b;
	public final static int g = 0x7f0f006c;
	public final static int h = 0x7f0f006d;
	public final static int i = 0x7f0f006e;
	/**
	 * j, k and l take 0x70 to 0x72, just after the slot ic_launcher holds.
	 */
	public final static int j = 0x7f0f0070;
	public final static int k = 0x7f0f0071;
	public final static int l = 0x7f0f0072;
	/**
	 * Like c, the m block is complete: m, then the digits 0 to 9, then all 26 letters, 37 names
	 * from 0x73 to 0x97.
	 */
	public final static int m = 0x7f0f0073;
	public final static int m0 = 0x7f0f0074;
	public final static int m1 = 0x7f0f0075;
	public final static int m2 = 0x7f0f0076;
	public final static int m3 = 0x7f0f0077;
	public final static int m4 = 0x7f0f0078;
	public final static int m5 = 0x7f0f0079;
	public final static int m6 = 0x7f0f007a;
	public final static int m7 = 0x7f0f007b;
	public final static int m8 = 0x7f0f007c;
	public final static int m9 = 0x7f0f007d;
	public final static int ma = 0x7f0f007e;
	public final static int mb = 0x7f0f007f;
	public final static int mc = 0x7f0f0080;
	public final static int md = 0x7f0f0081;
	public final static int me = 0x7f0f0082;
	public final static int mf = 0x7f0f0083;
	public final static int mg = 0x7f0f0084;
	public final static int mh = 0x7f0f0085;
	public final static int mi = 0x7f0f0086;
	public final static int mj = 0x7f0f0087;
	public final static int mk = 0x7f0f0088;
	public final static int ml = 0x7f0f0089;
	public final static int mm = 0x7f0f008a;
	public final static int mn = 0x7f0f008b;
	public final static int mo = 0x7f0f008c;
	public final static int mp = 0x7f0f008d;
	public final static int mq = 0x7f0f008e;
	public final static int mr = 0x7f0f008f;
	public final static int ms = 0x7f0f0090;
	public final static int mt = 0x7f0f0091;
	public final static int mu = 0x7f0f0092;
	public final static int mv = 0x7f0f0093;
	public final static int mw = 0x7f0f0094;
	public final static int mx = 0x7f0f0095;
	public final static int my = 0x7f0f0096;
	public final static int mz = 0x7f0f0097;

	/**
	 * n, o, p and q take 0x98 to 0x9b with no two-letter names after them.
	 */
	public final static int n = 0x7f0f0098;
	public final static int o = 0x7f0f0099;
	public final static int p = 0x7f0f009a;
	public final static int q = 0x7f0f009b;
	/**
	 * The r block has 36 names from 0x9c to 0xbf: the bare letter, ten digits and every letter
	 * except y.
	 */
	public final static int r = 0x7f0f009c;
	public final static int r0 = 0x7f0f009d;
	public final static int r1 = 0x7f0f009e;
	public final static int r2 = 0x7f0f009f;
	public final static int r3 = 0x7f0f00a0;
	public final static int r4 = 0x7f0f00a1;
	public final static int r5 = 0x7f0f00a2;
	public final static int r6 = 0x7f0f00a3;
	public final static int r7 = 0x7f0f00a4;
	public final static int r8 = 0x7f0f00a5;
	public final static int r9 = 0x7f0f00a6;
	public final static int ra = 0x7f0f00a7;
	public final static int rb = 0x7f0f00a8;
	public final static int rc = 0x7f0f00a9;
	public final static int rd = 0x7f0f00aa;
	public final static int re = 0x7f0f00ab;
	public final static int rf = 0x7f0f00ac;
	public final static int rg = 0x7f0f00ad;
	public final static int rh = 0x7f0f00ae;
	public final static int ri = 0x7f0f00af;
	public final static int rj = 0x7f0f00b0;
	public final static int rk = 0x7f0f00b1;
	public final static int rl = 0x7f0f00b2;
	public final static int rm = 0x7f0f00b3;
	public final static int rn = 0x7f0f00b4;
	public final static int ro = 0x7f0f00b5;
	public final static int rp = 0x7f0f00b6;
	public final static int rq = 0x7f0f00b7;
	public final static int rr = 0x7f0f00b8;
	public final static int rs = 0x7f0f00b9;
	public final static int rt = 0x7f0f00ba;
	public final static int ru = 0x7f0f00bb;
	public final static int rv = 0x7f0f00bc;
	public final static int rw = 0x7f0f00bd;
	public final static int rx = 0x7f0f00be;
	public final static int rz = 0x7f0f00bf;

	/**
	 * s, t, u and v take 0xc0 to 0xc3, between rz and w.
	 */
	public final static int s = 0x7f0f00c0;
	public final static int t = 0x7f0f00c1;
	public final static int u = 0x7f0f00c2;
	public final static int v = 0x7f0f00c3;
	/**
	 * The w block also has 36 names, 0xc4 to 0xe7; its one missing letter is l, so wm follows wk.
	 */
	public final static int w = 0x7f0f00c4;
	public final static int w0 = 0x7f0f00c5;
	public final static int w1 = 0x7f0f00c6;
	public final static int w2 = 0x7f0f00c7;
	public final static int w3 = 0x7f0f00c8;
	public final static int w4 = 0x7f0f00c9;
	public final static int w5 = 0x7f0f00ca;
	public final static int w6 = 0x7f0f00cb;
	public final static int w7 = 0x7f0f00cc;
	public final static int w8 = 0x7f0f00cd;
	public final static int w9 = 0x7f0f00ce;
	public final static int wa = 0x7f0f00cf;
	public final static int wb = 0x7f0f00d0;
	public final static int wc = 0x7f0f00d1;
	public final static int wd = 0x7f0f00d2;
	public final static int we = 0x7f0f00d3;
	public final static int wf = 0x7f0f00d4;
	public final static int wg = 0x7f0f00d5;
	public final static int wh = 0x7f0f00d6;
	public final static int wi = 0x7f0f00d7;
	public final static int wj = 0x7f0f00d8;
	public final static int wk = 0x7f0f00d9;
	public final static int wm = 0x7f0f00da;
	public final static int wn = 0x7f0f00db;
	public final static int wo = 0x7f0f00dc;
	public final static int wp = 0x7f0f00dd;
	public final static int wq = 0x7f0f00de;
	public final static int wr = 0x7f0f00df;
	public final static int ws = 0x7f0f00e0;
	public final static int wt = 0x7f0f00e1;
	public final static int wu = 0x7f0f00e2;
	public final static int wv = 0x7f0f00e3;
	public final static int ww = 0x7f0f00e4;
	public final static int wx = 0x7f0f00e5;
	public final static int wy = 0x7f0f00e6;
	public final static int wz = 0x7f0f00e7;
	/**
	 * x, y and z take 0xe8 to 0xea with no two-letter names after them.
	 */
	public final static int x = 0x7f0f00e8;
	public final static int y = 0x7f0f00e9;
	/**
	 * z at 0x7f0f00ea closes the literal run; no literal in this class is higher.
	 */
	public final static int z = 0x7f0f00ea;

	/**
	 * Names the callers use that the numbered run above lacks: each is the R field of its name,
	 * so its value is whatever aapt gives and sits outside the run (two of them are drawables).
	 */
	public static final int backup_domain = R.string.backup_domain;
	/**
	 * Each field from here copies an R field by name, so a renamed or deleted resource breaks
	 * compilation of this class instead of leaving a stale number, as the literal run above could.
	 */
	public static final int cast_no_url = R.string.cast_no_url;
	public static final int chat_group_default = R.string.chat_group_default;
	public static final int chat_group_key_2 = R.string.chat_group_key_2;
	public static final int chat_group_key_3 = R.string.chat_group_key_3;
	/**
	 * These are compile-time constants only if the matching R fields are, which decides whether
	 * they can serve as switch case labels or annotation values.
	 */
	public static final int default_domain = R.string.default_domain;
	public static final int download_complete = R.string.download_complete;
	public static final int download_failed = R.string.download_failed;
	public static final int download_retry = R.string.download_retry;
	public static final int help_feedback_link = R.string.help_feedback_link;
	public static final int nick_reply_suffix = R.string.nick_reply_suffix;
	public static final int nobility_color_tip = R.string.nobility_color_tip;
	/**
	 * placeholderImage keeps its mixed-case spelling because the reference must match the
	 * R.drawable field name exactly.
	 */
	public static final int placeholderImage = R.drawable.placeholderImage;
	public static final int record_img_placeholder = R.drawable.record_img_placeholder;
	/**
	 * Order in this block has no effect on values, since each comes from R by name rather than
	 * from its position.
	 */
	public static final int update_downloaded = R.string.update_downloaded;
}
