package com.lorleno.sports.qmty.ui.c.ui.basketball;

import android.os.Bundle;

import asynctask.TransformingAcceptor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import java.util.List;
import java.util.Map;

import executor.BackgroundTask;
import livescore.BaseLiveManager;
import qe.LoadType;

/**
 * A basketball score list (sport type 2) of the basketball page: tab 0 all, 1 going, 2 schedule,
 * 3 results. The reply goes through the basketball live manager, which keeps the
 * rows up to date with pushed scores.
 */
public class BasketballScoreFragment extends BaseScoreListFragment {

    public static BasketballScoreFragment newInstance(int index) {
        BasketballScoreFragment fragment = new BasketballScoreFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getSportType() {
        return 2;
    }

    /** The request's status: 0 all, 2 going, 1 not started, 3 finished, as the football lists. */
    @Override
    public int getSubType() {
        switch (tabIndex) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter() {
        return new ScoreBasketballAdapter(tabIndex, getDataList());
    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        Map<String, Object> params = super.buildRequestParams();
        params.put("sportType", getSportType());
        params.put("status", getSubType());
        params.put("date", getDateString());
        if (getLeagueId() != -1) {
            params.put("leagueId", getLeagueId());
        }
        return params;
    }

    @Override
    protected void onDataReceived(MatchScheduleTodayResponse response, final LoadType loadType) {
        BackgroundTask.execute(new TransformingAcceptor<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> transform(MatchScheduleTodayResponse data) {
                BaseLiveManager.of(getSportType()).updateData(data, loadType);
                return BaseLiveManager.of(getSportType()).buildList(getSubType(), false);
            }

            @Override
            public void accept(List<MultiItemEntity> rows) {
                onRequestFinished();
                setListData(rows, loadType);
            }
        });
    }
}
