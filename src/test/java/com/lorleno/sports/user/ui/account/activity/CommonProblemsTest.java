package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** The common problems page, opened from the account tab, lists the groups and opens one to its questions and answers. */
@RunWith(RobolectricTestRunner.class)
public class CommonProblemsTest {
    @Test
    public void aTappedGroupShowsItsQuestionsAndAnswers() throws Exception {
        SkinMActivity main = openMainScreen();
        AccountFragment account = tab(main, AccountFragment.class);
        tap(account.requireView().findViewById(R.id.block_list_layout));
        Activity problems = next(main, BlockListActivity.class);
        View page = problems.getWindow().getDecorView();
        ExpandableListView list = findList(page);
        assertTrue(settleUntil(() -> list.getChildCount() > 0 && shows(list, "账号与登录")));
        assertFalse(shows(list, "忘记密码怎么办？"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(settleUntil(() -> shows(list, "忘记密码怎么办？") && shows(list, "通过手机验证码重新设置密码")));
    }

    static ExpandableListView findList(View v) {
        if (v instanceof ExpandableListView) return (ExpandableListView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            ExpandableListView found = findList(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
