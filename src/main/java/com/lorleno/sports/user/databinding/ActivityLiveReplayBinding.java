package com.lorleno.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorleno.sports.R;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.user_activity_live_replay: the done-task history list under a title bar,
 * with pull to refresh and a placeholder for the loading, empty and error states.
 */
public final class ActivityLiveReplayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final PlaceholderView placeholderView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityLiveReplayBinding(@NonNull View root) {
        this.root = (LinearLayout) root;
        this.titleBar = root.findViewById(R.id.user_title_bar);
        this.refreshLayout = root.findViewById(R.id.user_refresh_layout);
        this.placeholderView = root.findViewById(R.id.user_placeholder_view);
        this.recyclerView = root.findViewById(R.id.user_recycler_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityLiveReplayBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityLiveReplayBinding(inflater.inflate(R.layout.user_activity_live_replay, null, false));
    }
}
