package resources;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int bs5 = R.id.bs5;
    public static final int bs7 = R.id.bs7;
    public static final int bsp = R.id.bsp;
    public static final int bss = R.id.bss;
    public static final int circle_tag = R.id.circle_tag;
    public static final int circle_tag_icon = R.id.circle_tag_icon;
    public static final int circle_tag_name = R.id.circle_tag_name;
    public static final int content_text = R.id.content_text;
    public static final int info_function_view = R.id.info_function_view;
    public static final int m06 = R.id.m06;
    public static final int mf = R.id.mf;
    public static final int mm = R.id.mm;
    public static final int mv0 = R.id.mv0;
    public static final int mw = R.id.mw;
    public static final int news_prepare_view = R.id.news_prepare_view;
    public static final int nine_grid_view = R.id.nine_grid_view;
    public static final int player_container = R.id.player_container;
    public static final int ps = R.id.ps;
    public static final int pushPopupChapter = R.id.pushPopupChapter;
    public static final int pushPopupContainer = R.id.pushPopupContainer;
    public static final int pushPopupDetail = R.id.pushPopupDetail;
    public static final int reply_view = R.id.reply_view;
    public static final int thumb = R.id.thumb;
    public static final int tv_reason = R.id.tv_reason;
    public static final int user_info_view = R.id.user_info_view;
    public static final int video_card = R.id.video_card;
    public static final int vote_layout = R.id.vote_layout;
}
