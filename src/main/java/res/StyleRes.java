package res;

import com.lorleno.sports.R;

/**
 * Style ids and styleable arrays and indices: each field is the R field of the same name.
 */
public final class StyleRes {

    private StyleRes() {
    }

    public static final int AnimationArrowRight = R.style.AnimationArrowRight;
    public static final int[] BallStatisticsView = R.styleable.BallStatisticsView;
    public static final int BallStatisticsView_bsv_circle_radius = R.styleable.BallStatisticsView_bsv_circle_radius;
    public static final int BallStatisticsView_bsv_count = R.styleable.BallStatisticsView_bsv_count;
    public static final int BallStatisticsView_bsv_count_size = R.styleable.BallStatisticsView_bsv_count_size;
    public static final int BallStatisticsView_bsv_title = R.styleable.BallStatisticsView_bsv_title;
    public static final int BallStatisticsView_bsv_title_color = R.styleable.BallStatisticsView_bsv_title_color;
    public static final int BallStatisticsView_bsv_title_margin = R.styleable.BallStatisticsView_bsv_title_margin;
    public static final int BallStatisticsView_bsv_title_size = R.styleable.BallStatisticsView_bsv_title_size;
    public static final int BallStatisticsView_bsv_unit = R.styleable.BallStatisticsView_bsv_unit;
    public static final int BallStatisticsView_bsv_unit_size = R.styleable.BallStatisticsView_bsv_unit_size;
    public static final int BallStatisticsView_bsv_value = R.styleable.BallStatisticsView_bsv_value;
    public static final int BallStatisticsView_bsv_value_size = R.styleable.BallStatisticsView_bsv_value_size;
    public static final int FloatWindowAnimation = R.style.FloatWindowAnimation;
    public static final int common_dialog = R.style.common_dialog;
    public static final int dialog_bottom = R.style.dialog_bottom;
    public static final int skin_text_505B71_ccffffff = R.style.skin_text_505B71_ccffffff;
    public static final int skin_text_9BA7BD_66ffffff = R.style.skin_text_9BA7BD_66ffffff;
    public static final int skin_text_color_9ba7bd_66ffffff = R.style.skin_text_color_9ba7bd_66ffffff;
    public static final int skin_text_color_afafaf_66ffffff = R.style.skin_text_color_afafaf_66ffffff;
    public static final int style_skin_8c98b4_66ffffff = R.style.style_skin_8c98b4_66ffffff;
    public static final int ToolbarMainTextAppearance = R.style.ToolbarMainTextAppearance;
    public static final int ToolbarTextAppearance = R.style.ToolbarTextAppearance;
}
