package com.lorleno.sports.main.liveroom.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.launcher.entity.LiveRoomParams;
import com.lorleno.sports.main.liveroom.activity.BaseLiveActivity;
import com.lorleno.sports.main.vm.LiveOfflineVM;

import room.RecommendProvider;

/**
 * Covers the player while the anchor is off air: shown when the room's stream can't play and on
 * each live-status event of the room ("KEY__LIVE_STATUS__" + liveUuid), with the anchor's next
 * announced live when there is one.
 */
public class LiveOfflineFragment extends BaseFragment {

    private LiveRoomParams roomParams;
    private TextView stateText;
    private LiveOfflineVM viewModel;

    public static LiveOfflineFragment newInstance(LiveRoomParams roomParams) {
        Bundle args = new Bundle();
        args.putSerializable(LiveChatFragment.KEY_PARAMS, roomParams);
        LiveOfflineFragment fragment = new LiveOfflineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView() {
        stateText = new TextView(requireContext());
        stateText.setGravity(Gravity.CENTER);
        stateText.setTextColor(Color.WHITE);
        stateText.setBackgroundColor(Color.BLACK);
        stateText.setText("主播暂未开播");
        return stateText;
    }

    @Override
    protected void initArguments() {
        roomParams = getArguments() == null ? null
                : (LiveRoomParams) getArguments().getSerializable(LiveChatFragment.KEY_PARAMS);
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(LiveOfflineVM.class);
    }

    @Override
    protected void initListener() {
        if (roomParams == null) {
            return;
        }
        RecommendProvider provider = BaseLiveActivity.getRecommendProvider(roomParams.getLiveUUID());
        setOffline(provider != null && !provider.canPlay());
        LiveEventBus.get("KEY__LIVE_STATUS__" + roomParams.getLiveUUID(), Boolean.class)
                .observe(this, live -> setOffline(live == null || !live));
        viewModel.nextNotice.observe(this, result -> {
            if (result != null && result.isSuccess() && result.getData() != null) {
                stateText.setText("主播暂未开播，已预告下场直播");
            }
        });
    }

    private void setOffline(boolean offline) {
        stateText.setVisibility(offline ? View.VISIBLE : View.GONE);
        if (offline && roomParams != null) {
            viewModel.loadNextNotice(roomParams.getAnchorId());
        }
    }
}
