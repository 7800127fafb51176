package analysis.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lorleno.sports.baselib.api.data.HotScoreBottomData;
import com.lorleno.sports.common.widget.MultTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.BaseListAdapter;

/**
 * The most frequent final scores of both teams' recent matches: a head row with the two team
 * names, then one row a score with how often each team had it.
 */
public class HotScoreAdapter extends BaseListAdapter {
    private final String hostName;
    private final String guestName;
    private List<HotScoreBottomData> scores = new ArrayList<>();

    public HotScoreAdapter(String hostName, String guestName) {
        this.hostName = hostName == null ? "" : hostName;
        this.guestName = guestName == null ? "" : guestName;
    }

    public void update(List<HotScoreBottomData> scores) {
        this.scores = scores == null ? new ArrayList<>() : scores;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        MultTextView<String> head = new MultTextView<>(parent.getContext());
        head.setTexts(Arrays.asList(hostName, "比分", guestName));
        return head;
    }

    @Override
    public int getCount() {
        return scores.size();
    }

    @Override
    public Object getItem(int position) {
        return scores.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotScoreBottomData score = scores.get(position);
        return textRow(convertView, parent.getContext(), Arrays.asList(String.valueOf(score.hostCount), String.valueOf(score.score), String.valueOf(score.guestCount)));
    }
}
