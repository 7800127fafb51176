package com.lorleno.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.data.live.data.LiveAboutVideo;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.launcher.entity.LiveRoomParams;

import java.util.ArrayList;
import java.util.List;

import app.live.api.LiveApi;
import callback.ResultCallback2;

/**
 * The live room's related videos tab: the anchor's recommended videos, one title a row.
 */
public class LiveAboutVideoFragment extends BaseFragment {

    private final TextRowAdapter adapter = new TextRowAdapter();
    private final LiveApi api = new LiveApi();
    private LiveRoomParams roomParams;

    public static LiveAboutVideoFragment newInstance(LiveRoomParams roomParams) {
        Bundle args = new Bundle();
        args.putSerializable(LiveChatFragment.KEY_PARAMS, roomParams);
        LiveAboutVideoFragment fragment = new LiveAboutVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView() {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    protected void initArguments() {
        roomParams = getArguments() == null ? null
                : (LiveRoomParams) getArguments().getSerializable(LiveChatFragment.KEY_PARAMS);
    }

    @Override
    protected void loadData() {
        if (roomParams == null) {
            return;
        }
        api.getAboutVideos(roomParams.getAnchorId(), new ResultCallback2<List<LiveAboutVideo>>(this) {
            @Override
            public void onSuccess(List<LiveAboutVideo> videos) {
                List<String> titles = new ArrayList<>();
                if (videos != null) {
                    for (LiveAboutVideo video : videos) {
                        titles.add(video.getTitle());
                    }
                }
                adapter.setRows(titles);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
            }
        });
    }
}
