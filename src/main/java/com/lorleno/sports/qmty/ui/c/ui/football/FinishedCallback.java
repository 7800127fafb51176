/*
 * Passes an asynchronously parsed match list to a thread that is waiting for it. A successful
 * result goes into slot 0 of the shared array, and either outcome counts the latch down so the
 * waiter in OtherFootballFragment.fetchMatches can continue.
 */
package com.lorleno.sports.qmty.ui.c.ui.football;

import callback.Callbacks;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class FinishedCallback implements Callbacks.ResultCallback<List<MultiItemEntity>> {
    final OtherFootballFragment fragment;
    final List[] lists;
    final CountDownLatch latch;

    FinishedCallback(OtherFootballFragment outer,
                     List[] listsHolder, CountDownLatch latch) {
        this.fragment = outer;
        this.lists = listsHolder;
        this.latch = latch;
    }

    @Override
    public void onSuccess(List<MultiItemEntity> entities) {
        lists[0] = entities;
        latch.countDown();
    }

    @Override
    public void onError(Exception throwable) {
        // Slot 0 is left untouched on error, so fetchMatches sees null there and falls back to an
        // empty list.
        latch.countDown();
    }
}
