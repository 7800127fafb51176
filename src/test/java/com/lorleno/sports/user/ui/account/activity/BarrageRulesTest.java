package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.Ids;
/** The link in the barrage answer of the common problems opens the barrage rules page, which lists the rules. */
@RunWith(RobolectricTestRunner.class)
public class BarrageRulesTest {
    @Test
    public void theLinkInTheBarrageAnswerOpensTheRules() throws Exception {
        SkinMActivity main = openMainScreen();
        tap(tab(main, AccountFragment.class).requireView().findViewById(R.id.block_list_layout));
        Activity problems = next(main, BlockListActivity.class);
        ExpandableListView list = CommonProblemsTest.findList(problems.getWindow().getDecorView());
        assertTrue(settleUntil(() -> list.getChildCount() > 2 && shows(list, "直播与弹幕")));
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        ArrayList<View> found = new ArrayList<>();
        assertTrue(settleUntil(() -> { found.clear(); list.findViewsWithText(found, "《弹幕管理规范》", View.FIND_VIEWS_WITH_TEXT); return !found.isEmpty(); }));
        TextView answer = (TextView) found.get(0);
        ClickableSpan[] links = ((Spanned) answer.getText()).getSpans(0, answer.length(), ClickableSpan.class);
        links[0].onClick(answer);
        Activity rules = next(problems, HelpFeedbackActivity.class);
        assertTrue(shows(rules.findViewById(Ids.tv_barrage_rules), "1、严禁发送广告类弹幕；"));
        assertTrue(shows(rules.findViewById(Ids.tv_barrage_rules), "8、严禁通过弹幕传播国家、网站及重要人物的不实信息和新闻。"));
    }
}
