package baseres;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int activity_mat_lib_team_detail_trans = R.layout.activity_mat_lib_team_detail_trans;
    public static final int dialog_material_filter = R.layout.dialog_material_filter;
}
