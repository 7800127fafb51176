package com.lorleno.sports.user.ui.member.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.view.View;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorleno.sports.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import router.ArouterHelper;
/** The rights page, opened by its route with a list of rules (nothing in the app starts it), shows each rule's title over its text. */
@RunWith(RobolectricTestRunner.class)
public class RightsTest {
    @Test
    public void theRulesPassedInAreShown() throws Exception {
        openMainScreen();
        ArrayList<MemberQuanRuleAndShuomingBean> rules = new Gson().fromJson("[{\"title\":\"专属徽章\",\"content\":\"评论和弹幕旁显示会员等级徽章。\"}]",
                new TypeToken<ArrayList<MemberQuanRuleAndShuomingBean>>() { }.getType());
        ArouterHelper.getInstance().build("/USER/BaseBMatchActivity").withSerializable("list_data", rules).navigation();
        Activity rights = Robolectric.buildActivity(BaseBMatchActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = rights.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "专属徽章") && shows(page, "评论和弹幕旁显示会员等级徽章。")));
    }
}
