package com.lorleno.sports.common.manager;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.fragment.app.FragmentManager;

import com.lorleno.sports.common.data.bean.LiveVideo;

import app.core.prefs.AppRouter;

/**
 * The live room's login tip: while a stream plays and the viewer is not signed in, showLoginTip()
 * asks them to sign in (the button opens the login screen). Signing in, the end of playback or
 * leaving the screen takes the tip away.
 */
public class PlayerHelper {

    private final Activity activity;
    private final FragmentManager fragmentManager;
    private LiveVideo.OnDefinitionChangeListener definitionChangeListener;
    private AlertDialog loginTip;
    private boolean login = UserManager.isLogin();
    private boolean live;

    public PlayerHelper(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener listener) {
        this.definitionChangeListener = listener;
    }

    public void setLogin(boolean login) {
        this.login = login;
        refresh();
    }

    /** Whether the room's stream may play. */
    public void setLiveState(boolean live) {
        this.live = live;
        refresh();
    }

    public void showLoginTip() {
        if (login || !live || activity.isFinishing() || (loginTip != null && loginTip.isShowing())) {
            return;
        }
        loginTip = new AlertDialog.Builder(activity)
                .setMessage("登录后观看完整直播")
                .setPositiveButton("去登录", (dialog, which) -> AppRouter.navigateToLogin(activity))
                .setNegativeButton("取消", null)
                .show();
    }

    /** Takes the tip away once it no longer applies (signed in, or nothing plays). */
    public void refresh() {
        if (login || !live) {
            dismiss();
        }
    }

    public void dismiss() {
        if (loginTip != null && loginTip.isShowing()) {
            loginTip.dismiss();
        }
        loginTip = null;
    }

    public void release() {
        dismiss();
        definitionChangeListener = null;
    }
}
