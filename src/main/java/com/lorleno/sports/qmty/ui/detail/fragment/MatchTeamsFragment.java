package com.lorleno.sports.qmty.ui.detail.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorleno.sports.qmty.data.MatchItemBean;

/**
 * A football match detail tab in its plainest form (lineup, odds, analysis, tips): the two teams
 * of the match it belongs to.
 */
abstract class MatchTeamsFragment extends Fragment {

    static final String KEY_HOST = "hostTeamName";
    static final String KEY_GUEST = "guestTeamName";

    static <F extends MatchTeamsFragment> F withTeams(F fragment, String hostTeamName, String guestTeamName) {
        Bundle args = new Bundle();
        args.putString(KEY_HOST, hostTeamName);
        args.putString(KEY_GUEST, guestTeamName);
        fragment.setArguments(args);
        return fragment;
    }

    static <F extends MatchTeamsFragment> F withMatch(F fragment, MatchItemBean match) {
        return withTeams(fragment, match == null ? "" : match.getHostTeamName(), match == null ? "" : match.getGuestTeamName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(args.getString(KEY_HOST, "") + "  VS  " + args.getString(KEY_GUEST, ""));
        return text;
    }
}
