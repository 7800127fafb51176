package com.lorleno.sports.qmty1.ui.community.view;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;
/** Information tab -> 社区: a signed-in reader likes the top hot post, and the server keeps the like. */
@RunWith(RobolectricTestRunner.class)
public class PostLikeTest {
    @Test
    public void aSignedInReaderLikesAHotPost() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000011"); // signed in by SMS code on the stand-in server
        var hot = InformationTabSteps.hotFeed(main);
        RecyclerView list = hot.requireView().findViewById(IdRes2.recycler_view); // the newest post first
        TextView like = list.getChildAt(0).findViewById(IdRes2.like_layout);
        assertEquals("♡ 0", like.getText().toString()); tap(like);
        assertTrue(settleUntil(() -> ((TextView) list.getChildAt(0).findViewById(IdRes2.like_layout)).isSelected()));
        Object shown = hot.adapter.getData();
        hot.reloadFirstPage(); // the feed again, as the server now gives it
        settleUntil(() -> hot.adapter.getData() != shown && list.getChildAt(0) != null && "♥ 1".equals(((TextView) list.getChildAt(0).findViewById(IdRes2.like_layout)).getText().toString()));
        assertEquals("♥ 1", ((TextView) list.getChildAt(0).findViewById(IdRes2.like_layout)).getText().toString());
    }
}
