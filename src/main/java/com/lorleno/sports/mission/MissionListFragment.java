/*
 * Screen that shows two mission sections, primary and secondary, each as its own container with a
 * TableList backed by a MissionProgressAdapter, or an empty view in their place. initViews creates
 * both adapters, and bindListeners sends clicks from either list to dispatchMission, which
 * forwards them to the host's MissionSelectListener. The setters, hasSecondaryItems and
 * bindListeners all use the adapters directly, so they rely on initViews having run first. The
 * host feeds data through setPrimaryMissions and setSecondaryMissions rather than through
 * onDataRefresh.
 */
package com.lorleno.sports.mission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.widget.TableList;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;

import missiondata.ResourceUtils;

public class MissionListFragment extends BaseFragment {

    private LinearLayout dataLayout;
    private LinearLayout primaryContainer;
    private LinearLayout secondaryContainer;
    private TableList primaryList;
    private TableList secondaryList;
    private RelativeLayout emptyView;
    private MissionSelectListener goToListener;
    private MissionProgressAdapter primaryAdapter;
    private MissionProgressAdapter secondaryAdapter;

    public void setGoToListener(MissionSelectListener goToListener) {
        this.goToListener = goToListener;
    }

    /**
     * This method and showEmptyView toggle the same pair of views, so exactly one of the data
     * layout and the empty view is visible after either call.
     */
    public void showDataLayout() {
        emptyView.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        dataLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Reflects the secondary adapter's current list. After setSecondaryMissions(false, items) this
     * returns false, because hiding also empties the adapter.
     */
    public boolean hasSecondaryItems() {
        return !secondaryAdapter.isEmpty();
    }

    public void setPrimaryMissions(boolean show, List<ResourceUtils> items) {
        // When show is false the adapter gets a fresh empty list rather than keeping its old
        // items, so a hidden section holds no stale rows.
        primaryAdapter.setMissions(show ? items : new ArrayList<>());
        primaryContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSecondaryMissions(boolean show, List<ResourceUtils> items) {
        secondaryAdapter.setMissions(show ? items : new ArrayList<>());
        secondaryContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_mission_list;
    }

    @Override
    protected void onDataRefresh() {
    }

    @Override
    protected void bindListeners() {
        primaryAdapter.addGoToListener(new MissionProgressAdapter.MissionClickListener() {
            @Override
            public void onMissionClick(ResourceUtils mission) {
                dispatchMission(mission);
            }
        });
        secondaryAdapter.addGoToListener(new MissionProgressAdapter.MissionClickListener() {
            @Override
            public void onMissionClick(ResourceUtils mission) {
                dispatchMission(mission);
            }
        });
    }

    @Override
    protected void initViews() {
        dataLayout = findView(IdRes2.data_layout);

        primaryContainer = findView(IdRes2.primary_container);
        secondaryContainer = findView(IdRes2.secondary_container);

        primaryList = findView(IdRes2.primary_list);
        primaryAdapter = new MissionProgressAdapter();
        primaryList.setAdapter(primaryAdapter);

        secondaryList = findView(IdRes2.secondary_list);
        secondaryAdapter = new MissionProgressAdapter();
        secondaryList.setAdapter(secondaryAdapter);
        emptyView = findView(IdRes2.empty_view);
    }

    /**
     * A click is dropped if no listener has been set yet.
     */
    private void dispatchMission(ResourceUtils mission) {
        if (goToListener != null) {
            goToListener.onMissionSelected(mission);
        }
    }
}
