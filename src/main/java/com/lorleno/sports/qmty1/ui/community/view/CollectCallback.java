/*
 * Finishes a request that cancels a post's collection. It always re-enables the button that was
 * disabled before the request. On success it posts the post id on the KEY_TOPIC_REMOVE_COLLECT
 * bus, and on failure it shows the error message as a toast.
 */
package com.lorleno.sports.qmty1.ui.community.view;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;

import callback.HttpCallback;

import toast.ToastUtils;

class CollectCallback extends HttpCallback<String> {

    final PostIndexCollectionFragment fragment;
    final View view;
    final String postId;

    CollectCallback(PostIndexCollectionFragment fragment, LifecycleOwner owner, View view, String postId) {
        super(owner);
        this.fragment = fragment;
        this.view = view;
        this.postId = postId;
    }

    @Override
    public void onSuccess(String data) {
        view.setEnabled(true);
        // Listeners of this key, such as the collected-posts list, drop the matching row.
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class).post(postId);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        view.setEnabled(true);
        ToastUtils.show(errorMsg);
    }
}
