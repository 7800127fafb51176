package imbridge;
import static launch.JobSteps.settleUntil;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.service.HashtagService;
import com.lorleno.sports1.app.service.LiveAnchorService;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
/** A goal pushed over IM to the main push room reaches the score subscription: a followed match's goal alert shows. */
@RunWith(RobolectricTestRunner.class)
public class ImScorePushTest {
    @Test
    public void aGoalPushedOverImShowsTheAlert() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900002222");
        var main = JobSteps.openMainScreen();
        Fragment home = JobSteps.tab(main, MatchHomeFragment.class);
        AllFootballFragment football = FootballListSteps.open(home); // once its first match row is laid out
        var match = FootballListSteps.firstMatch(football);
        FootballListSteps.tapFirstMatch(football, zd.IdRes2.follow_button);
        settleUntil(() -> match.focus == 1); // an unfollowed match's goal raises no alert
        // the main screen's refresh ticker starts the push services: one logs in to IM, the other joins the push rooms
        java.util.Map<String, Intent> started = new java.util.HashMap<>();
        settleUntil(() -> {
            for (Intent i; (i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) started.put(i.getComponent().getClassName(), i);
            return started.containsKey(LiveAnchorService.class.getName());
        });
        Robolectric.buildService(LiveAnchorService.class, started.get(LiveAnchorService.class.getName())).create();
        if (started.containsKey(HashtagService.class.getName())) Robolectric.buildService(HashtagService.class, started.get(HashtagService.class.getName())).create(); // else it runs already
        settleUntil(() -> ImConfigManager.getInstance().isLoggedIn());
        com.lorleno.sports.common.im.ChatRoomManager.getInstance().setImEnabled(true); // the IM score switch, on
        settleUntil(() -> push(match.matchId, 0) && livescore.MatchCache.getInstance().getScore(match.matchId) != null); // kick-off 0-0, once the room is joined
        push(match.matchId, 1);
        android.widget.TextView[] host = new android.widget.TextView[1];
        Assert.assertTrue(settleUntil(() -> (host[0] = main.getWindow().getDecorView().findViewById(appmodule.IdRes2.brc)) != null && host[0].isShown()));
        Assert.assertEquals(match.hostTeamName, host[0].getText().toString());
        Assert.assertEquals("1", ((android.widget.TextView) main.getWindow().getDecorView().findViewById(appmodule.IdRes2.br1)).getText().toString());
    }
    private static boolean push(int matchId, int goals) {
        String score = "{\"matchId\":" + matchId + ",\"sportId\":1,\"hostTeamNormalTimeScore\":" + goals + ",\"guestTeamNormalTimeScore\":0,\"hostTeamScore\":" + goals + ",\"timePlayed\":30}";
        io.rong.imlib.RongIMClient.getInstance().deliver(new io.rong.imlib.model.Message(goals, "push-" + goals, ImConfigManager.getInstance().getRoomId(), "server", System.currentTimeMillis(), new io.rong.message.TextMessage("{\"score\":" + score + "}")));
        return true;
    }
}
