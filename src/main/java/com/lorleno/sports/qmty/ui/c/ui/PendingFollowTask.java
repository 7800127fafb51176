/*
 * Runs, once a user has logged in, the follow that followMatch parked in AppContextHolder, using
 * the given fragment's FollowedVM.
 */
package com.lorleno.sports.qmty.ui.c.ui;

import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;

import app.AppContextHolder;

class PendingFollowTask implements Runnable {
    final BaseScoreListFragment fragment;

    PendingFollowTask(BaseScoreListFragment scoreListFragment) {
        this.fragment = scoreListFragment;
    }

    @Override
    public void run() {
        MatchScheduleListItemBean listBean = AppContextHolder.getPendingFollowMatch();
        if (listBean != null) {
            this.fragment.followedVM.follow(listBean.matchId, listBean.sportType, String.valueOf(listBean.leagueId));
            // Clearing the parked match lets the follow be sent once, even when several lists post
            // this task.
            AppContextHolder.setPendingFollowMatch(null);
        }
    }
}
