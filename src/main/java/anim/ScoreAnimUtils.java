package anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import com.lorleno.sports.baselib.data.MatchItem;

/** Flashes the parts of a match row whose score was just pushed. */
public class ScoreAnimUtils {

    private static final int HIGHLIGHT_COLOR = Color.parseColor("#F26161");
    private static final long DURATION = 3000L;
    private static final Map<TextView, Integer> ORIGINAL_COLORS = new WeakHashMap<>();
    private static final Map<TextView, Runnable> PENDING_RESTORES = new WeakHashMap<>();

    /** The scoring team's name turns red for three seconds; the push is then marked as shown. */
    public static void highlightTeamName(TextView name, MatchItem item) {
        item.isScorePush = false;
        final Integer saved = ORIGINAL_COLORS.get(name);
        final int color = saved != null ? saved : name.getCurrentTextColor();
        final Runnable previous = PENDING_RESTORES.remove(name);
        if (previous != null) {
            name.removeCallbacks(previous);
        }
        ORIGINAL_COLORS.put(name, color);
        final Runnable restore = () -> {
            name.setTextColor(color);
            ORIGINAL_COLORS.remove(name);
            PENDING_RESTORES.remove(name);
        };
        PENDING_RESTORES.put(name, restore);
        name.setTextColor(HIGHLIGHT_COLOR);
        name.postDelayed(restore, DURATION);
    }

    /** Blinks the view three times; with scale it also swells while it blinks. */
    public static void highlightView(View view, boolean scale) {
        if (view == null) {
            return;
        }
        blink(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.2f, 1f));
        if (scale) {
            blink(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f, 1f));
            blink(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f, 1f));
        }
    }

    public static void highlightScore(View view, boolean scale) {
        highlightView(view, scale);
    }

    private static void blink(ObjectAnimator animator) {
        animator.setDuration(DURATION / 3);
        animator.setRepeatCount(2);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }
}
