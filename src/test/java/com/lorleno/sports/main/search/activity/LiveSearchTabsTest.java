package com.lorleno.sports.main.search.activity;

import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.lorleno.sports.main.search.fragment.LiveSearchResultAnchorFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Live search opened with a keyword lists the server's matching anchors in its 主播 tab; a new search from the box searches the tabs again, 球队 among them. */
@RunWith(RobolectricTestRunner.class)
public class LiveSearchTabsTest {

    @Test
    public void theAnchorTabListsWhatTheKeywordAndANewSearchFind() throws Exception {
        StubServer.startForTests();
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), EmojiPanelActivity.class).putExtra("search", "老张");
        EmojiPanelActivity search = Robolectric.buildActivity(EmojiPanelActivity.class, asked).setup().get();
        search.selectTab("主播");
        LiveSearchResultAnchorFragment anchors = (LiveSearchResultAnchorFragment) search.fragments.get(1);
        assertTrue(settleUntil(() -> anchors.getView() != null && shows(anchors.requireView(), "足球老张")));
        EditText box = search.findViewById(res.Ids.et_home_search);
        box.setText("NBA");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(settleUntil(() -> shows(anchors.requireView(), "篮球阿杰")));
        assertFalse(shows(anchors.requireView(), "足球老张"));
        Fragment teams = search.fragments.get(3); // the 球队 tab takes the new keyword too
        box.setText("掘金");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(settleUntil(() -> shows(teams.requireView(), "掘金")));
    }
}
