package popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorleno.sports.common.im.entity.PsScore;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.prefs.MmkvUtils;

/**
 * Shows a pushed score as a popup at the top of an activity. Each match is considered once
 * (shownMatchKeys); the remind type of the sport's score settings decides which matches pop up.
 */
public class PopupHelper {

    /** Match ids whose pushes were already considered. */
    public static final Map<String, String> shownMatchKeys = new ConcurrentHashMap<>();

    /** Match ids whose popup is on screen. */
    public final Set<Integer> shownMatches = new HashSet<>();

    private final Activity activity;

    public PopupHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Remind type of the sport's score settings: 0 all matches, 1 followed only, 2 none; no popup
     * over a finishing activity.
     */
    public static boolean shouldShow(int matchId, int sportType, boolean followed, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        String key = sportType == 2 ? "BASKETBALL_MATCH_REMIND_TYPE_basket"
                : sportType == 5 ? "TENNIS_MATCH_REMIND_TYPE_tenis" : "BASEBALL_MATCH_REMIND_TYPE_Base";
        int remindType = MmkvUtils.getInt(key, 0);
        return remindType == 0 || (remindType == 1 && followed);
    }

    /** Ties the popup view to the pushed score and marks the match as on screen. */
    public void bind(PsScore score, View view) {
        view.setTag(score);
        shownMatches.add(score.getMatchId());
    }

    public void show(View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && view.getParent() == null) {
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
