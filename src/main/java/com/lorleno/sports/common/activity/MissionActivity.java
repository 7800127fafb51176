/*
 * Activity with no title bar that shows the mission dialog. It reads a mission list and a check-in
 * value from its intent. If the check-in number is above 7 it uses MissionDialog1, otherwise
 * MissionDialog. Dismissing the dialog finishes the activity, and the close has no transition
 * animation.
 */
package com.lorleno.sports.common.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.data.bean.MissionBean;
import com.lorleno.sports.common.widget.dialog.MissionDialog;
import com.lorleno.sports.common.widget.dialog.MissionDialog1;

import java.util.ArrayList;
import java.util.List;

import commonres.LayoutRes2;

public class MissionActivity extends BaseRefreshActivity {
    /**
     * Starts empty and is filled from the "mission_tabList" extra in readIntentExtras.
     */
    private List<MissionBean> missionList = new ArrayList<>();
    private String checkInDate;
    private Dialog missionDialog;

    /**
     * Returns when the context is null. The list and check-in value go under the keys that
     * readIntentExtras reads.
     */
    public static void start(Context context, ArrayList<MissionBean> tabList, String checkInDate) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, MissionActivity.class);
        intent.putParcelableArrayListExtra("mission_tabList", tabList);
        intent.putExtra("mission_checkIn", checkInDate);
        context.startActivity(intent);
    }

    @Override
    protected void setPortrait() {
        super.setPortrait();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_mission;    }

    @Override
    protected void initView() {
    }

    @Override
    public void checkIntent() {
        // Finishes when there is no intent.
        if (getIntent() == null) {
            finish();
        }
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        showMissionDialog();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // if tablist == null, then finish

        if (getIntent() == null || getIntent().getParcelableArrayListExtra("mission_tabList") == null) {
            // Without the list extra, the activity finishes and leaves missionList empty and
            // checkInDate null.
            finish();
            return;
        }
        checkInDate = getIntent().getStringExtra("mission_checkIn");
        missionList.addAll(getIntent().getParcelableArrayListExtra("mission_tabList"));
    }

    private void showMissionDialog() {
        // The dialog type is chosen once, and later calls reuse the same instance.
        if (missionDialog == null) {
            // Example: "8" picks MissionDialog1, while "7" picks MissionDialog.
            if (NumberUtils.toInt(checkInDate) >7 ) {
                missionDialog = new MissionDialog1(this, missionList,checkInDate);
            }else{
                missionDialog = new MissionDialog(this, missionList,checkInDate);
            }
        }
        // An already visible dialog is left alone, so it is not shown twice.
        if (missionDialog.isShowing()) {
            return;
        }
        // Any dismissal finishes the activity.
        missionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        missionDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate and sets activity_mission_content as the content view,
        // replacing any content view set earlier.
        setContentView(LayoutRes2.activity_mission_content);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resource ids mean no closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected boolean hasTitleBar(@Nullable Bundle savedInstanceState) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
