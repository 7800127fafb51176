/*
 * Shows at most four goal-period rows, each with a period label, host and guest percentages, and
 * two bars. Each bar's width is its side's fraction scaled by a column width from the dp_110
 * dimension. columnWidth is a shared field, read when a row view is first inflated and reused for
 * every later row. The constructor's team names are written into the header layout, though
 * hasHeadView() returns false. update() replaces the list and redraws; until then getCount() is 0.
 */
package analysis.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleno.sports.baselib.api.entity.GoalInfo;
import com.lorleno.sports.baselib.utils.NumberUtils;

import base.BaseListAdapter;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 分析详情-进球时间数据适配器
 *
 */
public class GoalTimeAdapter extends BaseListAdapter {
    /**
     * Pixel width of a full bar; stays 0 until the first row is inflated in getView.
     */
    private float columnWidth = 0;
    private List<GoalInfo> goals;
    private String hostName, guestName;

    public GoalTimeAdapter(String hostName, String guestName) {
        this.hostName = hostName;
        this.guestName = guestName;
    }

    @Override
    public int getCount() {
        // Caps the list at four rows even when more goal entries are supplied.
        return goals == null ? 0 : Math.min(goals.size(), 4);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasHeadView() {
        return false;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_empty, parent, false);
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        View view = convertView;
        // Names are written only when the header is first inflated; a recycled header keeps the
        // texts it already has.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.goal_time_header, parent, false);
            TextView homeTeamNameTv = (TextView) view.findViewById(IdRes2.header_host_name);
            TextView guestTeamNameTv = (TextView) view.findViewById(IdRes2.header_guest_name);
            homeTeamNameTv.setText(hostName);
            guestTeamNameTv.setText(guestName);
        }
        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.goal_time_row, parent, false);
            // getDimension returns pixels, so bar widths below are in pixels; recycled rows keep
            // using the value read here.
            columnWidth = view.getContext().getResources().getDimension(DimenRes.dp_110);
        }
        TextView periodTv = (TextView) view.findViewById(IdRes2.period);
        TextView homePercentTv = (TextView) view.findViewById(IdRes2.host_percent);
        TextView guestPercentTv = (TextView) view.findViewById(IdRes2.guest_percent);
        TextView homeTimeBar = (TextView) view.findViewById(IdRes2.host_bar);
        TextView guestTimeBar = (TextView) view.findViewById(IdRes2.guest_bar);

        GoalInfo goal = goals.get(position);

        // The period label gets a "+" appended to whatever getPeroid() returns.
        periodTv.setText(goal.getPeroid() + "+");
        // Percent strings are fractions, scaled by 100 and cast, which truncates toward zero:
        // "0.35" becomes 35.
        int homePercent = (int) (NumberUtils.toFloat(goal.getHostPercent()) * 100);
        int guestPercent = (int) (NumberUtils.toFloat(goal.getGuestPercent()) * 100);

        // Width is fraction times column width: a fraction of 0.5 with columnWidth 330 gives a
        // 165-pixel bar.
        homeTimeBar.setWidth((int) (NumberUtils.toFloat(goal.getHostPercent()) * columnWidth));
        guestTimeBar.setWidth((int) (NumberUtils.toFloat(goal.getGuestPercent()) * columnWidth));
        // The compare uses the truncated ints. The higher side gets its high drawable and the
        // other its low one; on a tie both get low drawables.
        if (homePercent > guestPercent) {
            homeTimeBar.setBackgroundResource(DrawableRes.bar_host_high);
            guestTimeBar.setBackgroundResource(DrawableRes.bar_guest_low);
        } else {
            homeTimeBar.setBackgroundResource(DrawableRes.bar_host_low);
            guestTimeBar.setBackgroundResource(homePercent < guestPercent ? DrawableRes.bar_guest_high : DrawableRes.bar_guest_low);
        }

        homePercentTv.setText(homePercent + "%");
        guestPercentTv.setText(guestPercent + "%");

        return view;
    }

    public void update(List<GoalInfo> goals) {
        this.goals = (goals == null ? new ArrayList<>() : goals);
        notifyDataSetChanged();
    }
}
