package com.lorleno.sports.qmty3.base;

import android.app.Activity;
import android.view.View;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.lorleno.sports.common.base.SystemBarActivity;

/**
 * Base of the e-sports screens. SystemBarActivity runs the page hooks; this class adds the
 * spellings that the e-sports screens use, each at its stage: initExtra with the intent readers,
 * initViewModels with the view model, setListeners with the listeners, and the observer hooks
 * (observeLiveData, observeViewModel, observeEvents, observeLoginEvent, initEvent) with the
 * observers, before the data loads.
 */
public abstract class BaseESportsActivity extends SystemBarActivity {

    /** Time of the last back press that was handled, for the back-press debounce. */
    protected long lastBackPressTime;
    /** Set by a screen that must not open the floating player when it is left. */
    protected boolean floatWindowDisabled;

    @Override
    protected void initIntent() {
        initExtra();
    }

    protected void initExtra() {
    }

    @Override
    protected void setupViewModel() {
        initViewModels();
    }

    protected void initViewModels() {
    }

    @Override
    protected void setupListeners() {
        setListeners();
    }

    protected void setListeners() {
    }

    @Override
    protected void bindPresenters() {
        observeLiveData();
        observeViewModel();
        observeEvents();
        observeLoginEvent();
        initEvent();
    }

    protected void observeLiveData() {
    }

    protected void observeViewModel() {
    }

    protected void observeEvents() {
    }

    protected void observeLoginEvent() {
    }

    protected void initEvent() {
    }

    /** Shows the player view and lets it keep the screen on while it plays. */
    protected void prepareVideoView(DKVideoView videoView, boolean visible) {
        if (videoView == null) {
            return;
        }
        videoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        videoView.setKeepScreenOn(visible);
    }

    public <T extends View> T bindView(int id) {
        return findViewById(id);
    }

    public <T extends View> T findViewInContent(int id) {
        return findViewById(id);
    }

    public Activity getActivity() {
        return this;
    }
}
