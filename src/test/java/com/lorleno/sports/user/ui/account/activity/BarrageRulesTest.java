package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.Ids;
/** The barrage rules page, opened by its start method (the help link that calls it has no answer to sit in yet), lists the rules. */
@RunWith(RobolectricTestRunner.class)
public class BarrageRulesTest {
    @Test
    public void theRulesPageListsTheBarrageRules() throws Exception {
        SkinMActivity main = openMainScreen();
        HelpFeedbackActivity.start(main);
        Activity rules = next(main, HelpFeedbackActivity.class);
        assertTrue(shows(rules.findViewById(Ids.tv_barrage_rules), "1、严禁发送广告类弹幕；"));
        assertTrue(shows(rules.findViewById(Ids.tv_barrage_rules), "8、严禁通过弹幕传播国家、网站及重要人物的不实信息和新闻。"));
    }
}
