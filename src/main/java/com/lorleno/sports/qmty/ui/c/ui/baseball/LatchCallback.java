/*
 * Turns the asynchronous callback for finished matches into a result a waiting thread can read.
 * The caller shares a one-slot array and a latch. Success stores the list in slot 0 and counts
 * down; an error only counts down, so the slot keeps whatever it held, null in the caller's case.
 */
package com.lorleno.sports.qmty.ui.c.ui.baseball;

import callback.Callbacks;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class LatchCallback implements Callbacks.ResultCallback<List<MultiItemEntity>> {
    final List[] lists;
    final java.util.concurrent.CountDownLatch latch;
    final OtherBaseballFragment fragment;

    LatchCallback(OtherBaseballFragment fragment, List[] lists, java.util.concurrent.CountDownLatch latch) {
        this.fragment = fragment;
        this.lists = lists;
        this.latch = latch;
    }

    @Override
    public void onSuccess(List<MultiItemEntity> liveListModelList) {
        lists[0] = liveListModelList;
        latch.countDown();
    }

    @Override
    public void onError(Exception e) {
        latch.countDown();
    }
}
