/*
 * Callback that the fragment passes to LikeHelper.like. It holds the fragment but ignores both
 * success and failure.
 */
package com.lorleno.sports.qmty1.ui.home.view;

import app.click.SimpleCallback;

class LikeCallback implements SimpleCallback {
    final InfoVideoListFragment fragment;

    LikeCallback(InfoVideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed() {
    }
}
