package com.lorleno.sports.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorleno.sports.R;

import launch.JobSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import static launch.JobSteps.tap;

/** A template screen opened by its Intent: the action shows and saves the inputs, the status resets, retry runs, and a new start shows the last action. */
@RunWith(RobolectricTestRunner.class)
public class TemplateScreenActionTest {
    @Test
    public void actionShowsAndSavesTheInputsAndTheNextStartShowsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDbCameraActivity.class).putExtra("scene", "test");
        ActivityController<AppDbCameraActivity> screen = Robolectric.buildActivity(AppDbCameraActivity.class, intent).setup();
        Activity a = screen.get();
        TextView status = a.findViewById(R.id.tv_status);
        assertEquals("idle", status.getText().toString());
        a.<EditText>findViewById(R.id.et_input).setText("goal");
        a.<CheckBox>findViewById(R.id.cb_enable).setChecked(true);
        a.<Spinner>findViewById(R.id.sp_type).setSelection(2);
        a.<RadioButton>findViewById(R.id.rb_b).setChecked(true);
        tap(a.findViewById(R.id.btn_action));
        assertEquals("Action: goal enable=true type=gamma mode=B", status.getText().toString());
        SharedPreferences saved = a.getSharedPreferences("AppDbCameraActivity", Activity.MODE_PRIVATE);
        assertEquals("gamma", saved.getString("last_type", null));
        assertEquals("B", saved.getString("last_mode", null));
        long ts = saved.getLong("last_action_ts", 0);
        assertTrue(ts > 0);
        assertTrue(JobSteps.settleUntil(() -> "AppDbCameraActivity ready".contentEquals(status.getText())));
        tap(a.findViewById(R.id.btn_retry));
        assertEquals("Retry", status.getText().toString());
        Activity again = screen.recreate().get();
        assertEquals("last=" + ts + " type=gamma mode=B", again.<TextView>findViewById(R.id.tv_status).getText().toString());
    }
}
