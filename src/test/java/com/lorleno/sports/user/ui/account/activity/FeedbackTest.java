package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.user.widget.ReportFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
/** A logged-in user picks a type on the feedback page, describes the problem and sends it: the server takes it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void aDescribedFeedbackOfAPickedTypeIsSent() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700003939");
        BlockListActivity.start(tab.main, 2);
        BlockListActivity feedback = next(tab.main, BlockListActivity.class);
        View page = feedback.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "内容问题")));
        ViewGroup form = (ViewGroup) feedback.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReportFragment).findFirst().get().requireView();
        tap(form.getChildAt(2)); // nothing picked yet
        assertEquals("请选择问题类型并填写描述", ShadowToast.getTextOfLatestToast());
        tap(((RecyclerView) form.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView);
        ((EditText) form.getChildAt(1)).setText("比分刷新太慢");
        tap(form.getChildAt(2));
        assertTrue(settleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((EditText) form.getChildAt(1)).getText().toString());
    }
}
