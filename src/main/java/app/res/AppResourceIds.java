/*
 * Holds a fixed run of int constants, each a literal, plus five drawable ids read from the
 * generated R class. The literals start at 2131689472 and rise by exactly one per field with no
 * gaps, ending at 2131689706, which makes 235 of them. Their order follows the sorted field names.
 * The literals are compile-time constants, so Java copies them into callers at compile time, and
 * callers must be rebuilt for a changed value to reach them.
 */
package app.res;

import com.lorleno.sports.R;

public final class AppResourceIds {
   /**
    * First value of the run. Each later literal is this plus its position: b is one above, and z
    * is 234 above.
    */
   public static final int a = 2131689472;


   /**
    * The private constructor keeps the class from being instantiated. Its place between fields has
    * no effect on their values.
    */
   private AppResourceIds() {
   }

   /**
    * After b come b0 to b9, then ba onward. Digits sort before letters, which is why b0 follows b
    * directly.
    */
   public static final int b = 2131689473;

   public static final int b0 = 2131689474;

   public static final int b1 = 2131689475;

   public static final int b2 = 2131689476;

   public static final int b3 = 2131689477;

   public static final int b4 = 2131689478;

   public static final int b5 = 2131689479;

   public static final int b6 = 2131689480;

   public static final int b7 = 2131689481;

   public static final int b8 = 2131689482;

   public static final int b9 = 2131689483;

   public static final int ba = 2131689484;

   public static final int bb = 2131689485;

   public static final int bc = 2131689486;

   public static final int bd = 2131689487;

   public static final int be = 2131689488;

   public static final int bf = 2131689489;

   public static final int bg = 2131689490;

   public static final int bh = 2131689491;

   /**
    * There is no bi, yet bj is only one above bh at 2131689491. A value cannot be worked out from
    * the letters of its name.
    */
   public static final int bj = 2131689492;

   public static final int bk = 2131689493;

   public static final int bl = 2131689494;

   public static final int bm = 2131689495;

   public static final int bn = 2131689496;

   public static final int bp = 2131689497;

   public static final int bq = 2131689498;

   public static final int br = 2131689499;

   public static final int bs = 2131689500;

   public static final int bt = 2131689501;

   public static final int bu = 2131689502;

   public static final int bv = 2131689503;

   public static final int bw = 2131689504;

   public static final int bx = 2131689505;

   /**
    * There is no by either: bx is 2131689505 and bz follows at 2131689506.
    */
   public static final int bz = 2131689506;

   /**
    * c opens the next block at 2131689507. c0 to c9 and ca to cz follow with no name or value gap,
    * so cz lands at 2131689543.
    */
   public static final int c = 2131689507;

   public static final int c0 = 2131689508;

   public static final int c1 = 2131689509;

   public static final int c2 = 2131689510;

   public static final int c3 = 2131689511;

   public static final int c4 = 2131689512;

   public static final int c5 = 2131689513;

   public static final int c6 = 2131689514;

   public static final int c7 = 2131689515;

   public static final int c8 = 2131689516;

   public static final int c9 = 2131689517;

   public static final int ca = 2131689518;

   public static final int cb = 2131689519;

   public static final int cc = 2131689520;

   public static final int cd = 2131689521;

   public static final int ce = 2131689522;

   public static final int cf = 2131689523;

   public static final int cg = 2131689524;

   public static final int ch = 2131689525;

   public static final int ci = 2131689526;

   public static final int cj = 2131689527;

   public static final int ck = 2131689528;

   public static final int cl = 2131689529;

   public static final int cm = 2131689530;

   public static final int cn = 2131689531;

   public static final int co = 2131689532;

   public static final int cp = 2131689533;

   public static final int cq = 2131689534;

   public static final int cr = 2131689535;

   public static final int cs = 2131689536;

   public static final int ct = 2131689537;

   public static final int cu = 2131689538;

   public static final int cv = 2131689539;

   public static final int cw = 2131689540;

   public static final int cx = 2131689541;

   public static final int cy = 2131689542;

   public static final int cz = 2131689543;

   /**
    * d and e stand alone between the c block and the e block, which continues from 2131689546.
    */
   public static final int d = 2131689544;

   public static final int e = 2131689545;

   public static final int e0 = 2131689546;

   /**
    * There is no e1 or e2, so e3 takes 2131689547, right after e0 at 2131689546.
    */
   public static final int e3 = 2131689547;

   public static final int e4 = 2131689548;

   public static final int e5 = 2131689549;

   public static final int e6 = 2131689550;

   public static final int e7 = 2131689551;

   public static final int e8 = 2131689552;

   public static final int e9 = 2131689553;

   public static final int ea = 2131689554;

   public static final int eb = 2131689555;

   public static final int ec = 2131689556;

   public static final int ed = 2131689557;

   public static final int ee = 2131689558;

   public static final int ef = 2131689559;

   public static final int eg = 2131689560;

   public static final int eh = 2131689561;

   public static final int ei = 2131689562;

   public static final int ej = 2131689563;

   public static final int ek = 2131689564;

   public static final int el = 2131689565;

   public static final int em = 2131689566;

   public static final int en = 2131689567;

   public static final int eo = 2131689568;

   /**
    * ep at 2131689569 ends this stretch. The blank lines below change nothing.
    */
   public static final int ep = 2131689569;





   /**
    * There is no eq, so er follows ep directly at 2131689570.
    */
   public static final int er = 2131689570;
   public static final int es = 2131689571;
   public static final int et = 2131689572;
   public static final int eu = 2131689573;
   public static final int ev = 2131689574;
   public static final int ew = 2131689575;
   public static final int ex = 2131689576;
   public static final int ey = 2131689577;
   public static final int ez = 2131689578;
   /**
    * The single letters f to i take four steps, from 2131689579 to 2131689582.
    */
   public static final int f = 2131689579;
   public static final int g = 2131689580;
   public static final int h = 2131689581;
   public static final int i = 2131689582;
   /**
    * ic_launcher sorts after i and before j, so it takes 2131689583 and pushes j to 2131689584.
    */
   public static final int ic_launcher = 2131689583;
   public static final int j = 2131689584;
   public static final int k = 2131689585;
   public static final int l = 2131689586;
   public static final int m = 2131689587;
   /**
    * The m block runs m0 to m9, then ma to mz: 36 names from 2131689588 to 2131689623, all
    * present.
    */
   public static final int m0 = 2131689588;
   public static final int m1 = 2131689589;
   public static final int m2 = 2131689590;
   public static final int m3 = 2131689591;
   public static final int m4 = 2131689592;
   public static final int m5 = 2131689593;
   public static final int m6 = 2131689594;
   public static final int m7 = 2131689595;
   public static final int m8 = 2131689596;
   public static final int m9 = 2131689597;
   public static final int ma = 2131689598;
   public static final int mb = 2131689599;
   public static final int mc = 2131689600;
   public static final int md = 2131689601;
   public static final int me = 2131689602;
   public static final int mf = 2131689603;
   public static final int mg = 2131689604;
   public static final int mh = 2131689605;
   public static final int mi = 2131689606;
   public static final int mj = 2131689607;
   public static final int mk = 2131689608;
   public static final int ml = 2131689609;
   public static final int mm = 2131689610;
   public static final int mn = 2131689611;
   public static final int mo = 2131689612;
   public static final int mp = 2131689613;
   public static final int mq = 2131689614;
   public static final int mr = 2131689615;
   public static final int ms = 2131689616;
   public static final int mt = 2131689617;
   public static final int mu = 2131689618;
   public static final int mv = 2131689619;
   public static final int mw = 2131689620;
   public static final int mx = 2131689621;
   public static final int my = 2131689622;
   public static final int mz = 2131689623;
   public static final int n = 2131689624;
   public static final int o = 2131689625;
   public static final int p = 2131689626;
   public static final int q = 2131689627;
   public static final int r = 2131689628;
   /**
    * r0 to r9 take 2131689629 to 2131689638, then ra continues at 2131689639.
    */
   public static final int r0 = 2131689629;
   public static final int r1 = 2131689630;
   public static final int r2 = 2131689631;
   public static final int r3 = 2131689632;
   public static final int r4 = 2131689633;
   public static final int r5 = 2131689634;
   public static final int r6 = 2131689635;

   public static final int r7 = 2131689636;
   public static final int r8 = 2131689637;
   public static final int r9 = 2131689638;
   public static final int ra = 2131689639;
   public static final int rb = 2131689640;
   public static final int rc = 2131689641;
   public static final int rd = 2131689642;
   public static final int re = 2131689643;
   public static final int rf = 2131689644;
   public static final int rg = 2131689645;
   public static final int rh = 2131689646;
   public static final int ri = 2131689647;
   public static final int rj = 2131689648;
   public static final int rk = 2131689649;
   public static final int rl = 2131689650;
   public static final int rm = 2131689651;
   public static final int rn = 2131689652;
   public static final int ro = 2131689653;
   public static final int rp = 2131689654;
   public static final int rq = 2131689655;
   public static final int rr = 2131689656;
   public static final int rs = 2131689657;
   public static final int rt = 2131689658;
   public static final int ru = 2131689659;
   public static final int rv = 2131689660;
   public static final int rw = 2131689661;
   public static final int rx = 2131689662;
   /**
    * There is no ry, so rz at 2131689663 is one above rx at 2131689662.
    */
   public static final int rz = 2131689663;
   /**
    * s to w are five single letters at 2131689664 to 2131689668.
    */
   public static final int s = 2131689664;
   public static final int t = 2131689665;
   public static final int u = 2131689666;
   public static final int v = 2131689667;
   public static final int w = 2131689668;
   public static final int w0 = 2131689669;
   public static final int w1 = 2131689670;
   public static final int w2 = 2131689671;
   public static final int w3 = 2131689672;
   public static final int w4 = 2131689673;
   public static final int w5 = 2131689674;
   public static final int w6 = 2131689675;
   public static final int w7 = 2131689676;
   public static final int w8 = 2131689677;
   public static final int w9 = 2131689678;
   public static final int wa = 2131689679;
   public static final int wb = 2131689680;
   public static final int wc = 2131689681;
   public static final int wd = 2131689682;
   public static final int we = 2131689683;
   public static final int wf = 2131689684;
   public static final int wg = 2131689685;
   public static final int wh = 2131689686;
   public static final int wi = 2131689687;
   public static final int wj = 2131689688;
   public static final int wk = 2131689689;
   /**
    * There is no wl: wm at 2131689690 follows wk at 2131689689.
    */
   public static final int wm = 2131689690;
   public static final int wn = 2131689691;
   public static final int wo = 2131689692;
   public static final int wp = 2131689693;
   public static final int wq = 2131689694;
   public static final int wr = 2131689695;
   public static final int ws = 2131689696;
   public static final int wt = 2131689697;
   public static final int wu = 2131689698;
   public static final int wv = 2131689699;
   public static final int ww = 2131689700;
   public static final int wx = 2131689701;
   public static final int wy = 2131689702;
   public static final int wz = 2131689703;
   /**
    * x, y and z close the run. z at 2131689706 is the highest literal here, well below the int
    * maximum of 2147483647.
    */
   public static final int x = 2131689704;
   public static final int y = 2131689705;
   public static final int z = 2131689706;

   /**
    * Drawables the callers use beside the string run above: each is the R field of its name, so its
    * value is whatever aapt gives and stands outside the run.
    */
   public static final int icPhotoPlaceholder = R.drawable.icPhotoPlaceholder;
   public static final int ic_nav_back = R.drawable.ic_nav_back;
   public static final int ic_nav_close = R.drawable.ic_nav_close;
   public static final int tip_icon = R.drawable.tip_icon;
   public static final int toast_icon = R.drawable.toast_icon;
}
