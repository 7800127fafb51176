package res;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int activity_info_audit = R.layout.activity_info_audit;
    public static final int activity_material_publish = R.layout.activity_material_publish;
    public static final int fragment_anchor_dynamic = R.layout.fragment_anchor_dynamic;
    public static final int fragment_synthesis_uwantr = R.layout.fragment_synthesis_uwantr;
    public static final int rgl = R.layout.rgl;
    public static final int rkx = R.layout.rkx;
    public static final int ry4 = R.layout.ry4;
}
