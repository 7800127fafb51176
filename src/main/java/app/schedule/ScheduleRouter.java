package app.schedule;

import android.content.Context;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty.ui.j.baseball.AnPActivity;
import com.lorleno.sports.qmty.ui.j.basketball.GuardianListActivity;
import com.lorleno.sports.qmty.ui.j.football.WebViewActivity;
import com.lorleno.sports.qmty.ui.j.tennis.LiveEndActivity;

public class ScheduleRouter {
    /**
     * Maps a schedule type to the activity to start. Type 4 and every other unlisted value open
     * WebViewActivity, the same as type 1; so does type 10, the match home's settings button
     * (football score settings, the tree's one FootBMatchActivity).
     */
    public static void openByType(int type, Context context) {
        Class<?> target;
        switch (type) {
            case 1:
                target = WebViewActivity.class;
                break;
            case 2:
                target = GuardianListActivity.class;
                break;
            case 3:
                target = AnPActivity.class;
                break;
            case 5:
                target = LiveEndActivity.class;
                break;
            case 10:
                target = WebViewActivity.class;
                break;
            default:
                target = WebViewActivity.class;
                break;
        }
        ResourceUtils.startActivity(context, target);
    }
}
