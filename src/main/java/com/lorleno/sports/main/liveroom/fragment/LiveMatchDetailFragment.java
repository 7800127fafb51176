package com.lorleno.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.launcher.entity.LiveRoomParams;
import com.lorleno.sports.main.vm.LiveMatchDetailVM;

/**
 * The match the anchor is covering, shown above the room's tabs: its sport, loaded with the match.
 */
public class LiveMatchDetailFragment extends BaseFragment {

    private LiveRoomParams roomParams;
    private TextView matchText;
    private LiveMatchDetailVM viewModel;

    public static LiveMatchDetailFragment newInstance(LiveRoomParams roomParams) {
        Bundle args = new Bundle();
        args.putSerializable(LiveChatFragment.KEY_PARAMS, roomParams);
        LiveMatchDetailFragment fragment = new LiveMatchDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView() {
        matchText = new TextView(requireContext());
        return matchText;
    }

    @Override
    protected void initArguments() {
        roomParams = getArguments() == null ? null
                : (LiveRoomParams) getArguments().getSerializable(LiveChatFragment.KEY_PARAMS);
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(LiveMatchDetailVM.class);
    }

    @Override
    protected void initListener() {
        viewModel.sportId.observe(this, result -> {
            boolean known = result != null && result.isSuccess() && result.getData() != null;
            matchText.setText(known ? sportName(result.getData()) + "比赛直播中" : "");
        });
    }

    static String sportName(int sportId) {
        switch (sportId) {
            case 1:
                return "足球";
            case 2:
                return "篮球";
            case 3:
                return "棒球";
            case 5:
                return "网球";
            default:
                return "";
        }
    }

    @Override
    protected void loadData() {
        if (roomParams != null) {
            viewModel.loadMatch(roomParams.getMatchId());
        }
    }
}
