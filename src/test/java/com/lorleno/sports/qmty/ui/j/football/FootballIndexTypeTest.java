package com.lorleno.sports.qmty.ui.j.football;

import static launch.JobSteps.openMainScreen;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import static launch.JobSteps.tap;

/** The index type picked in the football score settings' index dialog is the one marked when the dialog opens again (nothing stored: the first). */
@RunWith(RobolectricTestRunner.class)
public class FootballIndexTypeTest {
    @Test
    public void thePickedIndexTypeIsMarkedWhenTheDialogOpensAgain() throws Exception {
        WebViewActivity settings = ScoreSettingsTest.open(openMainScreen());
        tap(settings.findViewById(zd.IdRes2.mi9));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((CheckedTextView) dialog.findViewById(res.IdRes2.index_type_one)).isChecked());
        tap(dialog.findViewById(res.IdRes2.index_type_two));
        tap(settings.findViewById(zd.IdRes2.mi9));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(((CheckedTextView) again.findViewById(res.IdRes2.index_type_two)).isChecked());
        assertFalse(((CheckedTextView) again.findViewById(res.IdRes2.index_type_one)).isChecked());
    }
}
