package com.lorleno.sports.qmty2.view.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import stubserver.StubServer;
/** The material tab's expert search finds an expert by part of the nickname; a signed-in user follows the expert from the result. */
@RunWith(RobolectricTestRunner.class)
public class ExpertSearchFollowTest {
    @Test
    public void aSearchedExpertIsFollowedFromTheResult() throws Exception {
        StubServer.startForTests();
        signIn("13800004444");
        SkinMActivity main = openMainScreen();
        tap(tab(main, MaterialHomeFragment.class).requireView().findViewById(IdRes2.rule_entry));
        MSpeRulActivity search = next(main, MSpeRulActivity.class);
        EditText box = search.findViewById(IdRes2.ys);
        box.setText("老张");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView[] results = new RecyclerView[1];
        assertTrue(settleUntil(() -> (results[0] = search.findViewById(IdRes2.result_list)) != null && results[0].isShown() && results[0].getChildCount() == 1));
        assertTrue(shows(results[0].getChildAt(0), "足球老张"));
        tap(results[0].getChildAt(0).findViewById(IdRes2.m5x));
        assertTrue(settleUntil(() -> results[0].getChildAt(0).findViewById(IdRes2.m5x).isSelected()));
        tap(search.findViewById(IdRes2.yp)); // the header's clear button empties the box
        assertEquals("", box.getText().toString());
        tap(search.findViewById(IdRes2.eu)); // 取消 leaves
        assertTrue(search.isFinishing());
    }
}
