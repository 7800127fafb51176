/*
 * Screen opened with an anchor id and name. The first time its window gains focus, it asks in a
 * prompt dialog whether to start that anchor's live view. On confirm, a LiveParams carrying the id
 * is posted on a LiveEventBus channel, and any dismissal of the dialog finishes the activity. The
 * anchor fields are filled from the intent extras that start writes.
 */
package com.lorleno.sports.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.base.BaseDialogFragment;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.dialog.PromptDialog;
import com.lorleno.sports.launcher.entity.LiveParams;

import commonres.LayoutRes2;
import commonres.StringRes2;

public class CsDetailEActivity extends BaseRefreshActivity {

    /**
     * Stores the id and name under the same extra keys that readIntentExtras reads back.
     */
    public static void start(Activity activity, String anchorId, String anchorName) {
        Intent intent = new Intent(activity, CsDetailEActivity.class);
        intent.putExtra("EXTRA_ANCHOR_ID", anchorId);
        intent.putExtra("EXTRA_ANCHOR_NAME", anchorName);
        activity.startActivity(intent);
    }

    /**
     * Static, so the confirm callback captures only the id and not the activity. The flag value is
     * passed through to LiveParams as is, and whoever subscribes to the channel key receives the
     * object.
     */
    private static void startLive(String anchorId) {
        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(anchorId);
        liveParams.setFlag(131072);
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(liveParams);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void setPortrait() {
        super.setPortrait();
        // If the orientation request throws, the error is printed and the activity keeps its
        // current orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String anchorId; //主播id
    private String anchorName; //主播昵称

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        // With no intent, both anchor fields stay null, and so the prompt is never shown.
        if (intent == null) {
            return;
        }

        anchorId = intent.getStringExtra("EXTRA_ANCHOR_ID");
        anchorName = intent.getStringExtra("EXTRA_ANCHOR_NAME");

    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_cs_detail_e;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * onWindowFocusChanged can fire again whenever focus returns, for example after the dialog
     * closes, so this flag limits the prompt to once per instance.
     */
    private boolean hasShownPrompt = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(!hasShownPrompt && hasFocus) {
            hasShownPrompt = true;
            // If either the id or the name is empty, no dialog appears, and this path to finish is
            // never reached.
            if(!TextUtils.isEmpty(anchorId) && !TextUtils.isEmpty(anchorName)) showPromptDialog(anchorId, anchorName);
        }
    }

    private void showPromptDialog(String anchorId, String anchorName) {
        // Message is the prefix string, then the anchor name, then the suffix string.
        String prompt = mContext.getString(StringRes2.live_prompt_prefix) + anchorName + mContext.getString(StringRes2.live_prompt_suffix);
        // The confirm listener captures the anchorId parameter and calls startLive with it.
        BaseDialogFragment promptDialog = new PromptDialog().setContent(prompt)
                .setOnConfirmListener(() -> startLive(anchorId));
        // finish is tied to dismissal rather than to confirm, so leaving the dialog by any route
        // closes this screen.
        promptDialog.setOnDismissListener(this::finish);
        promptDialog.showDialog(getSupportFragmentManager());
    }

}
