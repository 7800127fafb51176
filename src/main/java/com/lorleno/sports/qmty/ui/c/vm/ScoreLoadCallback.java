/*
 * Result callback for ScoreListVM's type 3 schedule load: matches from a successful request are
 * appended to the shared results list. The latch is counted down on success and on error alike, so
 * the waiting thread is released either way.
 */
package com.lorleno.sports.qmty.ui.c.vm;

import callback.Callbacks;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class ScoreLoadCallback implements Callbacks.ResultCallback<List<MultiItemEntity>> {
    final ScoreListVM viewModel;
    final List results;
    final CountDownLatch latch;

    ScoreLoadCallback(ScoreListVM viewModel, List results, CountDownLatch latch) {
        this.viewModel = viewModel;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void onSuccess(List<MultiItemEntity> matchScores) {
        // A null or empty list leaves results unchanged.
        if (matchScores != null && !matchScores.isEmpty())
            results.addAll(matchScores);
        this.latch.countDown();
    }

    @Override
    public void onError(Exception e) {
        this.latch.countDown();
    }
}
