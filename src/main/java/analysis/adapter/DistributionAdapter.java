/*
 * Binds per-team goal-timing records to list rows: each row shows the team logo and name, a win
 * total with six host range cells, and a lost total with six guest range cells. After the texts
 * are set, each group of six is parsed to ints and its maximum is found. Every cell whose text
 * equals that maximum gets a fixed background colour: one colour for host cells and another for
 * guest cells. The colour is skipped when all six are equal or the maximum is zero. update() swaps
 * in the list and triggers a redraw; until it is called getCount() reports 0, so no row is bound.
 */
package analysis.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleno.sports.baselib.api.entity.Distribution;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;

import app.core.prefs.ImageLoader;
import base.BaseListAdapter;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 分析详情-进失球时段分布适配器
 */
public class DistributionAdapter extends BaseListAdapter {
    /**
     * Null until the first update(); update() never stores null, so after that it is at least an
     * empty list.
     */
    private List<Distribution> distributions;

    @Override
    public int getCount() {
        return distributions == null ? 0 : distributions.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows read from distributions by position rather than through this method.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        // Inflates a fresh empty layout on every call; convertView is not reused here.
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_empty, parent, false);
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The header has no data bound to it, so a recycled header can be returned as is.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.distribution_header, parent, false);
        }
        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row keeps the previous row's texts and backgrounds; every cell below is
        // rewritten, and each highlight call sets a background on both of its branches, so no
        // stale highlight survives.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.distribution_row, parent, false);
        }
        ImageView teamLogoImgv = view.findViewById(IdRes2.team_logo);
        TextView teamNameTv = view.findViewById(IdRes2.team_name);
        TextView winTotalTv = view.findViewById(IdRes2.win_total);

        TextView range15Tv = view.findViewById(IdRes2.host_range_15);
        TextView range30Tv = view.findViewById(IdRes2.host_range_30);
        TextView range45Tv = view.findViewById(IdRes2.host_range_45);
        TextView range60Tv = view.findViewById(IdRes2.host_range_60);
        TextView range75Tv = view.findViewById(IdRes2.host_range_75);
        TextView range90Tv = view.findViewById(IdRes2.host_range_90);

        TextView lostTotalTv = view.findViewById(IdRes2.lost_total);
        TextView range_15Tv = view.findViewById(IdRes2.guest_range_15);
        TextView range_30Tv = view.findViewById(IdRes2.guest_range_30);
        TextView range_45Tv = view.findViewById(IdRes2.guest_range_45);
        TextView range_60Tv = view.findViewById(IdRes2.guest_range_60);
        TextView range_75Tv = view.findViewById(IdRes2.guest_range_75);
        TextView range_90Tv = view.findViewById(IdRes2.guest_range_90);

        Distribution distribution = distributions.get(position);
        ImageLoader.load(parent.getContext(), distribution.getTeamLogo(), teamLogoImgv);
        teamNameTv.setText(distribution.getTeamName());
        winTotalTv.setText(ResourceUtils.getString(StringIds.win_prefix) + distribution.getWinTotal());

        range15Tv.setText(distribution.getHostRange15());
        range30Tv.setText(distribution.getHostRange30());
        range45Tv.setText(distribution.getHostRange45());
        range60Tv.setText(distribution.getHostRange60());
        range75Tv.setText(distribution.getHostRange75());
        range90Tv.setText(distribution.getHostRange90());
        // Stats come from the getter values, but the highlight test compares each cell's displayed
        // text with the maximum as text. Example: host values 2,5,1,5,0,3 give max 5, not all
        // equal, so the 30 and 60 cells are both coloured; ties are all highlighted.
        RangeStat hostStat = buildHostStats(distribution);
        highlightMaxRed(hostStat, range15Tv);
        highlightMaxRed(hostStat, range30Tv);
        highlightMaxRed(hostStat, range45Tv);
        highlightMaxRed(hostStat, range60Tv);
        highlightMaxRed(hostStat, range75Tv);
        highlightMaxRed(hostStat, range90Tv);
        lostTotalTv.setText("失" + distribution.getLostTotal());
        range_15Tv.setText(distribution.getGuestRange15());
        range_30Tv.setText(distribution.getGuestRange30());
        range_45Tv.setText(distribution.getGuestRange45());
        range_60Tv.setText(distribution.getGuestRange60());
        range_75Tv.setText(distribution.getGuestRange75());
        range_90Tv.setText(distribution.getGuestRange90());
        RangeStat guestStat = buildGuestStats(distribution);
        highlightMaxBlue(guestStat, range_15Tv);
        highlightMaxBlue(guestStat, range_30Tv);
        highlightMaxBlue(guestStat, range_45Tv);
        highlightMaxBlue(guestStat, range_60Tv);
        highlightMaxBlue(guestStat, range_75Tv);
        highlightMaxBlue(guestStat, range_90Tv);
        return view;
    }

    public void update(List<Distribution> distributions) {
        this.distributions = (distributions == null ? new ArrayList<>() : distributions);
        notifyDataSetChanged();
    }

    /**
     * Parses the six host range strings with NumberUtils.toInt and keeps the maximum and an
     * all-equal flag.
     */
    private RangeStat buildHostStats(Distribution distribution) {
        int v15 = NumberUtils.toInt(distribution.getHostRange15());
        int v30 = NumberUtils.toInt(distribution.getHostRange30());
        int v45 = NumberUtils.toInt(distribution.getHostRange45());
        int v60 = NumberUtils.toInt(distribution.getHostRange60());
        int v75 = NumberUtils.toInt(distribution.getHostRange75());
        int v90 = NumberUtils.toInt(distribution.getHostRange90());
        int max = Math.max(v15, v30);
        max = Math.max(max, v45);
        max = Math.max(max, v60);
        max = Math.max(max, v75);
        max = Math.max(max, v90);

        RangeStat s = new RangeStat();
        s.allEqual = (v15 == v30 && v30 == v45 && v45 == v60 && v60 == v75 && v75 == v90);
        // A maximum of zero turns highlighting off even when the six values differ.
        if (max == 0) {
            s.allEqual = true;
        }
        // Matching is on text, so a cell is coloured only when its text is exactly the decimal
        // form of the max, e.g. "5".
        s.maxText = max + "";
        return s;
    }

    /**
     * Same computation as buildHostStats over the guest getters; a change to one should be
     * mirrored in the other.
     */
    private RangeStat buildGuestStats(Distribution distribution) {
        int v15 = NumberUtils.toInt(distribution.getGuestRange15());
        int v30 = NumberUtils.toInt(distribution.getGuestRange30());
        int v45 = NumberUtils.toInt(distribution.getGuestRange45());
        int v60 = NumberUtils.toInt(distribution.getGuestRange60());
        int v75 = NumberUtils.toInt(distribution.getGuestRange75());
        int v90 = NumberUtils.toInt(distribution.getGuestRange90());
        int max = Math.max(v15, v30);
        max = Math.max(max, v45);
        max = Math.max(max, v60);
        max = Math.max(max, v75);
        max = Math.max(max, v90);

        RangeStat s = new RangeStat();
        s.allEqual = (v15 == v30 && v30 == v45 && v45 == v60 && v60 == v75 && v75 == v90);
        if (max == 0) {
            s.allEqual = true;
        }
        s.maxText = max + "";
        return s;
    }

    /**
     * Colours the cell only when the row is not all-equal and its text equals stat.maxText;
     * otherwise it sets a transparent background.
     */
    private void highlightMaxRed(RangeStat stat, TextView tv) {
        // 红 -48317
        if (stat.allEqual) {
            tv.setBackgroundColor(Color.TRANSPARENT);
        } else {
            if (tv.getText().toString().equals(stat.maxText)) {
                tv.setBackgroundColor(-48317);
            } else {
                tv.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Guest counterpart of highlightMaxRed with its own colour value; the decision logic is
     * identical.
     */
    private void highlightMaxBlue(RangeStat stat, TextView tv) {
        // 蓝 -12483073
        if (stat.allEqual) {
            tv.setBackgroundColor(Color.TRANSPARENT);
        } else {
            if (tv.getText().toString().equals(stat.maxText)) {
                tv.setBackgroundColor(-12483073);
            } else {
                tv.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Carries the result of one build*Stats call into the six highlight calls for the same side.
     */
    class RangeStat {
        boolean allEqual;
        String maxText;
    }
}
