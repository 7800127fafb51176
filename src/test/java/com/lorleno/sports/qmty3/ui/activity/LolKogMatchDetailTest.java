package com.lorleno.sports.qmty3.ui.activity;
import static com.lorleno.sports.qmty3.ui.activity.ESportsMatchDetailTest.*;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.data.MatchItem;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** The e-sports page's LOL and KOG games open their matches' details (LiveRoomActivity, UColActivity), which show both teams. */
@RunWith(RobolectricTestRunner.class)
public class LolKogMatchDetailTest {
    @Test
    public void lolAndKogRowsOpenTheirMatchDetails() throws Exception {
        SkinMActivity main = openMainScreen();
        Fragment home = eSportsPage(main);
        opens(main, home, MatchEnum.LOL, LiveRoomActivity.class);
        Thread.sleep(600); // the list ignores a row tap within 500 ms of the last (ViewUtils.isFastClick, on the wall clock)
        opens(main, home, MatchEnum.KOG, UColActivity.class);
    }
    private static void opens(SkinMActivity main, Fragment home, MatchEnum game, Class<? extends MatchDetailESportsActivity> screen) {
        game(home, game);
        settleUntil(() -> shown(home) != null && row(shown(home)) >= 0 && item(shown(home), row(shown(home))).getMatchType() == game.code);
        MatchItem match = item(shown(home), row(shown(home)));
        tap(shown(home).requireView().<RecyclerView>findViewById(res.IdRes2.recyclerView).findViewHolderForAdapterPosition(row(shown(home))).itemView);
        MatchDetailESportsActivity detail = next(main, screen);
        for (String team : new String[] {match.getHostName(), match.getAwayName()}) assertTrue(team, settleUntil(() -> shows(detail.getWindow().getDecorView(), team)));
    }
}
