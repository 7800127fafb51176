package app.loadmore;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.common.widget.refresh.HorizontalRefreshLayout;
import com.lorleno.sports.main.home.fragment.AnchorHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launch.JobSteps;
import res.IdRes2;

/** The anchors tab's hot-match row: its list dragged past its end shows the footer's "松开查看", and letting go slides the list back. */
@RunWith(RobolectricTestRunner.class)
public class HotMatchLoadMoreTest {
    @Test
    public void draggingPastTheEndShowsTheFooter() throws Exception {
        SkinMActivity main = openMainScreen();
        JobSteps.tab(main, AnchorHomeFragment.class);
        assertTrue(settleUntil(() -> main.findViewById(IdRes2.rsc) != null && main.findViewById(IdRes2.rsc).getWidth() > 0));
        HorizontalRefreshLayout row = main.findViewById(IdRes2.rsc);
        RecyclerView matches = row.findViewById(IdRes2.ps);
        matches.scrollToPosition(matches.getAdapter().getItemCount() - 1);
        assertTrue(settleUntil(() -> !matches.canScrollHorizontally(1) && shows(row, "查看更多")));
        touch(row, MotionEvent.ACTION_DOWN, 300);
        touch(row, MotionEvent.ACTION_MOVE, 250); // past the touch slop: the row takes the drag
        touch(row, MotionEvent.ACTION_MOVE, -1000);
        assertTrue(settleUntil(() -> matches.getTranslationX() < 0 && shows(row, "松开查看")));
        touch(row, MotionEvent.ACTION_UP, -1000);
        assertTrue(settleUntil(() -> matches.getTranslationX() == 0 && shows(row, "查看更多")));
    }

    private static void touch(View row, int action, float x) {
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 20, 0));
    }
}
