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

import com.lorleno.sports.baselib.data.match.ConstantStatusCode;
import com.lorleno.sports.qmty.data.MatchItemBean;

/**
 * The football match detail's situation tab (赛况), in its plainest form: the league, the score
 * line and the match status, which the detail screen updates as status pushes arrive
 * (msgAdapter.updateStatus).
 */
public class FootballMatchOutsFragment extends Fragment {

    private static final String KEY_MATCH = "match";

    public final StatusLine msgAdapter = new StatusLine();
    private MatchItemBean match;

    public static FootballMatchOutsFragment newInstance(MatchItemBean match) {
        FootballMatchOutsFragment fragment = new FootballMatchOutsFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_MATCH, match);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        match = getArguments() == null ? null : (MatchItemBean) getArguments().getSerializable(KEY_MATCH);
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        msgAdapter.view = text;
        if (match != null) {
            msgAdapter.updateStatus(match.getMatchStatusCode(), match.getMatchStatus());
        }
        return text;
    }

    /** The status line of the tab. */
    public class StatusLine {
        TextView view;

        public void updateStatus(int statusCode, int status) {
            if (view == null || match == null) {
                return;
            }
            String statusText = ConstantStatusCode.getSCString(match.getMatchTime(), status, statusCode,
                    (int) match.getTimePlayed(), 1);
            view.setText(match.getLeagueName() + "\n" + match.getHostTeamName() + "  " + match.getHostTeamScore()
                    + " - " + match.getGuestTeamScore() + "  " + match.getGuestTeamName() + "\n" + statusText);
        }
    }
}
