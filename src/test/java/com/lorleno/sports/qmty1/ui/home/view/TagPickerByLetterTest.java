package com.lorleno.sports.qmty1.ui.home.view;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.vm.TagSortGroupVM;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import res.IdRes2;
import static launch.JobSteps.tap;
/** The A-Z tag picker (a tag group's more): the server's tags under their first letters, those picked before checked; 确定 hands them back. */
@RunWith(RobolectricTestRunner.class)
public class TagPickerByLetterTest {
    @Test
    public void theLetterPickerHandsBackThePickedTags() throws Exception {
        openMainScreen();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportUserActivity.class) // as TagSortGroupVM.handleItemChildClick sends it
                .putStringArrayListExtra(TagSortGroupVM.EXTRA_SELECTED, new ArrayList<>(List.of("英超")))
                .putExtra(TagSortGroupVM.EXTRA_REPORT_TYPE, 1);
        ReportUserActivity picker = Robolectric.buildActivity(ReportUserActivity.class, open).setup().get();
        View letters = picker.findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> shows(letters, "英超")));
        assertTrue(shows(letters, "Y")); // 英超 stands under its letter
        tap(picker.findViewById(IdRes2.confirm_layout));
        assertTrue(picker.isFinishing());
        @SuppressWarnings("unchecked")
        var picked = (ArrayList<IndexLableLetterBean>) shadowOf(picker).getResultIntent().getSerializableExtra(TagSortGroupVM.EXTRA_LABELS);
        assertEquals(1, picked.size());
        assertEquals("英超", picked.get(0).getLable());
    }
    @Test
    public void theIndexTipGoesWhenTheFingerLiftsAboveTheBar() throws Exception {
        openMainScreen();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportUserActivity.class).putExtra(TagSortGroupVM.EXTRA_REPORT_TYPE, 1);
        ReportUserActivity picker = Robolectric.buildActivity(ReportUserActivity.class, open).setup().get();
        assertTrue(settleUntil(() -> shows(picker.findViewById(IdRes2.recycler_view), "英超")));
        View bar = picker.findViewById(IdRes2.side_index_bar);
        TextView tip = picker.findViewById(IdRes2.index_hint_text);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        assertEquals(View.VISIBLE, tip.getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 2f, -20, 0)); // lifted above the bar
        assertEquals(View.GONE, tip.getVisibility());
    }
}
