/*
 * Shows a screen after a material is published and closes it either through a button or on its own
 * after three seconds. setupData reads the material id and the from flag put there by start, sets
 * up the title bar and arms a Timer. The timer task posts a FinishMatchEvent and finishes the
 * screen unless PublishMtlSuccessVM's published flag was set first. The confirm and open-material
 * buttons set that flag, and the back button and onDestroy cancel the timer.
 */
package com.lorleno.sports.qmty2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.qmty1.data.MaterialDetailParams;
import com.lorleno.sports.qmty2.model.entity.FinishMatchEvent;
import com.lorleno.sports.qmty2.model.entity.MaterialMatchSelectParams;
import com.lorleno.sports.qmty2.model.vm.PublishMtlSuccessVM;

import app.click.DebouncedClickListener;

import com.lorleno.sports.baselib.utils.ViewUtils;

import event.EventPoster;

import java.util.Timer;
import java.util.TimerTask;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class BaskBMatchActivity extends SystemBarActivity {

    private PublishMtlSuccessVM viewModel;
    private String materialId;
    /**
     * Set from the from extra; when it is true, confirm also opens MatLibTDetailActivity in
     * publish mode.
     */
    private boolean fromPublish = false;
    /**
     * Only one timer is kept: scheduling again cancels the old one, and onDestroy cancels the last
     * one so its task does not run after the screen is gone.
     */
    private Timer autoFinishTimer;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if(autoFinishTimer != null){
            autoFinishTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        initMatchListeners();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_bask_b_match;
    }

    @Override
    protected boolean isCustomTitleBar() {
        return false;
    }

    @Override
    protected void onPrepare() {

    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PublishMtlSuccessVM.class);
    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    protected void setupData() {
        // viewModel must already be assigned by initViewModel here, because it is what reads the
        // MTL_ID extra.
        materialId = viewModel.getMtlId(getIntent());
        Intent intent = getIntent();
        if(intent != null){
            fromPublish = intent.getBooleanExtra("from",false);
        }
        findView(IdRes2.layout_title_bar).setVisibility(View.VISIBLE);

        ViewUtils.adjustView(findView(IdRes2.view_top_space));
        findView(IdRes2.view_title_right).setVisibility(View.GONE);
        ((TextView)findView(IdRes2.tv_title)).setText(getResources().getString(StringRes.bask_b_match_title));
        scheduleAutoFinish();
    }
    private void initMatchListeners(){
        bindFinishButton();
        bindClickListeners();
    }

    private void bindFinishButton(){
        findView(IdRes2.btn_back).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancelling first stops the timer task from posting a second FinishMatchEvent and
                // calling finish again.
                if(autoFinishTimer != null){
                    autoFinishTimer.cancel();
                }
                FinishMatchEvent finishMatchEvent = new FinishMatchEvent();
                finishMatchEvent.setFinishMatch(true);
                EventPoster.post(finishMatchEvent);
                finish();
            }
        });
    }

    // 3 秒后若尚未点击任何按钮，则自动关闭
    private void scheduleAutoFinish(){
        try {
            // Cancelling any earlier timer means a repeated setupData leaves only one pending
            // close.
            if(autoFinishTimer != null){
                autoFinishTimer.cancel();
            }
            autoFinishTimer = new Timer();
            autoFinishTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's own thread 3000 ms after scheduling, and a button
                    // that has set the published flag by then turns it into a no-op.
                    if(!viewModel.isPublished()){
                        FinishMatchEvent finishMatchEvent = new FinishMatchEvent();
                        finishMatchEvent.setFinishMatch(true);
                        EventPoster.post(finishMatchEvent);
                        finish();
                    }
                }
            },3000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindClickListeners(){
        findView(IdRes2.btn_confirm).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(fromPublish){
                    MaterialMatchSelectParams materialMatchSelectParams = new MaterialMatchSelectParams();
                    materialMatchSelectParams.setPublish(true);
                    MatLibTDetailActivity.start(BaskBMatchActivity.this,materialMatchSelectParams);
                }
                // The timer is not cancelled here; setting the flag is what stops its task from
                // posting a finish event after this screen closes.
                viewModel.setPublished(true);
                finish();
            }
        });

        findView(IdRes2.btn_open_material).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Unlike confirm, this handler does not call finish, and the flag also keeps the
                // timer from closing the screen; the posted event is left to its subscribers.
                viewModel.setPublished(true);
                MaterialDetailParams params = new MaterialDetailParams();
                params.setId(materialId);
                ShortVideoFeedActivity.start(BaskBMatchActivity.this, params);
                FinishMatchEvent finishMatchEvent = new FinishMatchEvent();
                finishMatchEvent.setFinishMatch(true);
                EventPoster.post(finishMatchEvent);
            }
        });
    }


    public static void start(Context context, String materialId, boolean fromPublish) {
        Intent starter = new Intent(context, BaskBMatchActivity.class);
        // These keys must match the ones read back in setupData and in
        // PublishMtlSuccessVM.getMtlId.
        starter.putExtra("MTL_ID",materialId);
        starter.putExtra("from",fromPublish);
        context.startActivity(starter);
    }

}
