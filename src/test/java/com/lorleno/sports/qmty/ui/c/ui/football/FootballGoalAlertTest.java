package com.lorleno.sports.qmty.ui.c.ui.football;
import static launch.JobSteps.settleUntil;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** A goal pushed for a followed football match shows the goal alert over the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FootballGoalAlertTest {
    @Test
    public void aGoalInAFollowedMatchShowsTheAlert() throws Exception {
        AllFootballFragment list = FootballListSteps.followFirstMatch("13900001111");
        var match = FootballListSteps.firstMatch(list);
        // the IM score subscription hands on the pushes: kick-off 0-0, then the host scores
        for (int goals = 0; goals < 2; goals++) {
            app.score.query.ScoreSubscriptionManager.getInstance().refreshValues("score", "{\"matchId\":" + match.matchId + ",\"sportId\":1,\"hostTeamNormalTimeScore\":" + goals + ",\"guestTeamNormalTimeScore\":0,\"hostTeamScore\":" + goals + ",\"timePlayed\":30}");
            int scored = goals;
            settleUntil(() -> livescore.MatchCache.getInstance().getScore(match.matchId) != null && livescore.MatchCache.getInstance().getScore(match.matchId).getHostTeamNormalTimeScore() == scored);
        }
        // the alert over the main screen names the scoring side and the new score
        View top = list.requireActivity().getWindow().getDecorView();
        settleUntil(() -> top.findViewById(appmodule.IdRes2.brc) instanceof TextView && ((TextView) top.findViewById(appmodule.IdRes2.brc)).length() > 0);
        org.junit.Assert.assertEquals(match.hostTeamName, ((TextView) top.findViewById(appmodule.IdRes2.brc)).getText().toString());
        org.junit.Assert.assertEquals("1", ((TextView) top.findViewById(appmodule.IdRes2.br1)).getText().toString());
    }

    @Test
    public void aMatchsFirstGoalsPushedTogetherShowAnAlertEach() throws Exception {
        AllFootballFragment list = FootballListSteps.followFirstMatch("13900001112");
        var match = FootballListSteps.firstMatch(list);
        // no kick-off push: the first goal comes for a match with no score kept, the second right after it
        for (int goals = 1; goals <= 2; goals++) {
            app.score.query.ScoreSubscriptionManager.getInstance().refreshValues("score", "{\"matchId\":" + match.matchId + ",\"sportId\":1,\"hostTeamNormalTimeScore\":" + goals + ",\"guestTeamNormalTimeScore\":0,\"hostTeamScore\":" + goals + ",\"timePlayed\":30}");
        }
        View top = list.requireActivity().getWindow().getDecorView();
        for (String goals : new String[]{"1", "2"}) {
            org.junit.Assert.assertTrue(goals, settleUntil(() -> shownScores(top).contains(goals)));
        }
    }

    @Test
    public void aTurnedMainScreensGonePagesMoveNoAlertLayer() throws Exception {
        com.lorleno.sports1.app.ui.main.SkinMActivity main = launch.JobSteps.openMainScreen();
        FootballListSteps.open(main);
        int layers = alertLayers(main);
        main.recreate(); // the phone turns: the football pages are made anew on a new screen
        launch.JobSteps.settle(2);
        org.junit.Assert.assertEquals(layers, alertLayers(main)); // the gone pages' alerts stay with their screen: none moves its layer onto the new one
    }

    private static int alertLayers(android.app.Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        int layers = 0;
        for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i).getClass() == android.widget.FrameLayout.class && !content.getChildAt(i).isClickable()) layers++;
        return layers;
    }

    private static java.util.List<String> shownScores(View view) {
        java.util.List<String> scores = new java.util.ArrayList<>();
        if (view.getId() == appmodule.IdRes2.br1 && view.isShown()) scores.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            scores.addAll(shownScores(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return scores;
    }
}
