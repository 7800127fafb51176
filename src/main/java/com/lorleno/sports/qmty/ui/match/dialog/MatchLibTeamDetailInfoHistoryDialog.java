/*
 * Dialog fragment that lists a team's historical honours and shows the team logo. initView builds
 * an empty adapter and a vertical list, then loads the logo from the host activity's team detail
 * view model. initData then gives the honour list to the adapter. The host must be a
 * MatchLibTeamDetailActivity whose team info already holds data, because initView casts the
 * activity and reads that data directly.
 */
package com.lorleno.sports.qmty.ui.match.dialog;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.api.data.HistoryHonor;
import com.lorleno.sports.common.base.BaseDialogFragment;
import com.lorleno.sports.qmty.ui.j.activity.MatchLibTeamDetailActivity;
import com.lorleno.sports.qmty.ui.j.adapter.MatchLibTeamDetailInfoHisteryDialogAdapter;

import app.core.prefs.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public class MatchLibTeamDetailInfoHistoryDialog extends BaseDialogFragment
{


    MatchLibTeamDetailInfoHisteryDialogAdapter honorAdapter;

    RecyclerView honorView;

    List<HistoryHonor> honors;




    /**
     * The no-argument form starts with an empty list, so the dialog shows no honours.
     */
    public MatchLibTeamDetailInfoHistoryDialog()
    {
        this.honors = new ArrayList<>();
    }

    public MatchLibTeamDetailInfoHistoryDialog(List<HistoryHonor> honors)
    {
        // Keeps the caller's list reference, not a copy.
        this.honors = honors;
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutRes.layout3_dialog_team_detail_info_history;
    }

    @Override
    protected void initData()
    {
        // Needs the adapter created in initView; the stored honours replace the empty starting
        // list as they are.
        honorAdapter.setNewData(honors);
    }

    @Override
    protected void initView()
    {
        honorAdapter = new MatchLibTeamDetailInfoHisteryDialogAdapter(new ArrayList<>());
        honorView = (RecyclerView) findView(IdRes2.rv_history_honors);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        honorView.setLayoutManager(layoutManager);
        honorView.setAdapter(honorAdapter);
        // Casting getActivity fails unless the host is a MatchLibTeamDetailActivity, and getData
        // must already return the team detail to get its logo URL.
        ImageLoader.loadImage(getContext(), ((MatchLibTeamDetailActivity)getActivity()).getTeamDetailVm().teamInfo.getData().getLogoUrl(),
                (ImageView) findView(IdRes2.iv_team_logo));
    }

    @Override
    protected void initListener()
    {

    }
}
