package com.lorleno.sports.qmty2.view.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** The material tab's expert search offers the authors as hot searches, readable on their chips; a tapped one is searched and found, and kept in the history until 清空搜索历史. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the chip's art is decoded
public class ExpertHotSearchTest {
    @Test
    public void aHotSearchFindsItsExpert() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13800009001");
        tap(tab(main, MaterialHomeFragment.class).requireView().findViewById(IdRes2.rule_entry));
        MSpeRulActivity search = next(main, MSpeRulActivity.class);
        RecyclerView hot = search.findViewById(IdRes2.hot_list);
        View[] row = new View[1];
        assertTrue(settleUntil(() -> {
            for (int i = 0; hot.isShown() && i < hot.getChildCount(); i++) if (shows(hot.getChildAt(i), "足球老张")) row[0] = hot.getChildAt(i);
            return row[0] != null;
        }));
        android.widget.TextView chip = row[0].findViewById(IdRes2.rhl); // its light text on the chip's dark placeholder art
        int behind = ((android.graphics.drawable.BitmapDrawable) chip.getBackground()).getBitmap().getPixel(0, 0);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(chip.getCurrentTextColor(), behind) >= 3);
        tap(row[0]);
        RecyclerView[] results = new RecyclerView[1];
        assertTrue(settleUntil(() -> (results[0] = search.findViewById(IdRes2.result_list)) != null && results[0].isShown() && results[0].getChildCount() == 1));
        assertTrue(shows(results[0].getChildAt(0), "足球老张"));
        assertEquals("足球老张", search.<EditText>findViewById(IdRes2.ys).getText().toString());
        tap(search.findViewById(IdRes2.yp)); // back to the history, which holds the search
        RecyclerView history = search.findViewById(IdRes2.history_list);
        assertTrue(settleUntil(() -> history.isShown() && history.getAdapter().getItemCount() == 1));
        tap(search.findViewById(IdRes2.clear_history));
        assertTrue(settleUntil(() -> !history.isShown() && !search.findViewById(IdRes2.clear_history).isShown())); // nothing left to list or clear
    }
}
