/*
 * Hands the result of the finished-match parse back to the thread waiting in OtherTennisFragment.
 * onSuccess stores a non-null list in slot 0 of the shared array. Both onSuccess and onError count
 * the latch down, so the waiting thread is released either way.
 */
package com.lorleno.sports.qmty.ui.c.ui.tennis;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import callback.Callbacks;

class ResultCallback implements Callbacks.ResultCallback<List<MultiItemEntity>> {
    final OtherTennisFragment fragment;

    final List[] lists;

    final CountDownLatch latch;

    ResultCallback(OtherTennisFragment otherTennisFragment, List[] lists, CountDownLatch latch) {
        this.fragment = otherTennisFragment;
        this.lists = lists;
        this.latch = latch;
    }

    @Override
    public void onSuccess(List<MultiItemEntity> data){
        if (data!=null){
            lists[0] = data;
        }
        // Counting down after the write lets the awaiting thread see lists[0] once await returns.
        this.latch.countDown();
    }

    @Override
    public void onError(Exception e){
        this.latch.countDown();
    }

}
