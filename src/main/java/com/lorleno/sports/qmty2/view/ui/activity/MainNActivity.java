/*
 * An information screen that shows a title and four text lines taken from AppConfig. It pushes a
 * top view down below a 44dp header plus the status bar. A close button finishes the activity.
 */
package com.lorleno.sports.qmty2.view.ui.activity;

import app.network.AppConfig;

import statusbar.StatusBarUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.core.prefs.DisplayUtils;

import com.lorleno.sports.common.base.SystemBarActivity;

import res.IdRes2;
import res.LayoutRes;

public class MainNActivity extends SystemBarActivity {

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Only a Fragment or an Activity starts this screen; any other owner, or null, does nothing.
     */
    public static void start(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            FragmentActivity activity = fragment.getActivity();
            fragment.startActivity(new Intent(activity, MainNActivity.class));
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            activity.startActivity(new Intent(activity, MainNActivity.class));
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void lockPortrait() {
        super.lockPortrait();
        // Any exception from setRequestedOrientation is caught and printed, so the screen still
        // opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public int getLayoutId() {
        return LayoutRes.h9;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

        try {
            // Example: at density 2.0, 44dp becomes 88px, and with an 80px status bar the top
            // margin is 168px. The cast expects a FrameLayout parent; a failure is caught and
            // leaves the margin unchanged.
            int headerHeight = DisplayUtils.dpToPxRounded(getContext(), 44.0F);
            int statusHeight = StatusBarUtils.getHeight(this);
            View topView = findView(IdRes2.mqf);
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) topView.getLayoutParams();
            frameLayoutParams.topMargin = headerHeight + statusHeight;
            topView.setLayoutParams(frameLayoutParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The close view finishes the activity.
        findViewById(IdRes2.mq1).setOnClickListener(view -> onCloseClick(view));

        ((TextView) findView(IdRes2.mq9)).setText(AppConfig.introTitle);
        ((TextView) findView(IdRes2.mqx)).setText(AppConfig.introText1);
        ((TextView) findView(IdRes2.mqb)).setText(AppConfig.introText2);
        ((TextView) findView(IdRes2.mqc)).setText(AppConfig.introText3);
        ((TextView) findView(IdRes2.mqi)).setText(AppConfig.introText4);
    }

    @Override
    protected void onViewClick(View v) {

    }
}
