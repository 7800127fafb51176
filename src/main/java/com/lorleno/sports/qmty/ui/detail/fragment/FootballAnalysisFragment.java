package com.lorleno.sports.qmty.ui.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.entity.MatchTeamInfo;
import com.lorleno.sports.qmty.data.MatchItemBean;

/**
 * The football match detail's analysis tab (分析): the analysis pages (BaseAnaSubFragment) of the
 * match's two teams, here their pro analysis (FBProAnaFragment).
 */
public class FootballAnalysisFragment extends Fragment {

    public static FootballAnalysisFragment newInstance(MatchItemBean match) {
        FootballAnalysisFragment fragment = new FootballAnalysisFragment();
        Bundle args = new Bundle();
        // The match's teams, league and season under the names that MatchTeamInfo gives them.
        args.putSerializable("data", match == null ? new MatchTeamInfo() : new Gson().fromJson(new Gson().toJson(match), MatchTeamInfo.class));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout pages = new FrameLayout(inflater.getContext());
        pages.setId(R.id.analysis_pages);
        return pages;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.analysis_pages, FBProAnaFragment.newInstance((MatchTeamInfo) requireArguments().getSerializable("data")))
                    .commit();
        }
    }
}
