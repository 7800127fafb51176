/*
 * Displays league standings: a header row carrying AppConfig.LEAGUE_POINT_TITLE, then one row per
 * LeaguePoint, with a separate empty-state layout. update replaces the list and refreshes the
 * view. getView turns each entry into rank, team, win-loss record, win rate, points, points lost
 * and a streak, using a dash for any missing field. It alternates the row background by position.
 */
package analysis.adapter;

import app.network.AppConfig;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleno.sports.baselib.api.entity.LeaguePoint;
import com.lorleno.sports.baselib.utils.ContextUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;

import base.BaseListAdapter;
import app.core.prefs.BigDecimalUtils;
import skin.ResourceUtils;
import resources.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 積分排名
 */
public class LeaguePointAdapter extends BaseListAdapter {

    private List<LeaguePoint> points;

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The header view is reused when one is passed in, but its title is set again on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.rhn, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.rtu)).setText(
                AppConfig.LEAGUE_POINT_TITLE);
        return convertView;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        // A new empty-state view is inflated on each call; convertView is not reused.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.rz4,
                parent, false);
    }

    @Override
    public int getCount() {
        return this.points == null ? 0 : this.points.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.rhu, parent, false);
        }
        TextView rankTv = (TextView) convertView.findViewById(R.id.msx);
        TextView teamTv = (TextView) convertView.findViewById(R.id.msb);
        TextView pkTv = (TextView) convertView.findViewById(R.id.max);
        TextView rTv = (TextView) convertView.findViewById(R.id.mw6);
        TextView scoreTv = (TextView) convertView.findViewById(R.id.mwa);
        TextView lostTv = (TextView) convertView.findViewById(R.id.mwl);
        TextView lTv = (TextView) convertView.findViewById(R.id.r44);

        // getCount returns 0 while points is null, so this lookup only runs after update has
        // stored a list.
        LeaguePoint item = this.points.get(position);
        String depart = TextUtils.isEmpty(item.getDepart()) ? ContextUtils.getString(R.string.ny) : item.getDepart();
        // The rank is prefixed with depart, or with string resource ny when depart is empty. For
        // example, prefix "A" and rank "3" give "A3". An empty rank shows a dash with no prefix.
        rankTv.setText(TextUtils.isEmpty(item.getTeamRank()) ? "-" : depart + item.getTeamRank());
        teamTv.setText(TextUtils.isEmpty(item.getCurrTeamNameLen4()) ? "-" : item.getCurrTeamNameLen4());
        String winLost = item.getWin() + "-" + item.getLost();
        // The rate is "-" when win plus lost is zero, and is also replaced when both win and lost are empty. For
        // example, 6 and 2 give 6/8*100 = 75, passed to BigDecimalUtils.format with 1.
        float winF = NumberUtils.toFloat(item.getWin());
        float totalF = winF + NumberUtils.toFloat(item.getLost());
        String lv = totalF == 0 ? "-" : BigDecimalUtils.roundHalfUp((winF / totalF) * 100, 1) + "%";
        if (TextUtils.isEmpty(item.getWin()) && TextUtils.isEmpty(item.getLost())) {
            winLost = "-";
            lv = "-";
        }
        pkTv.setText(winLost);
        rTv.setText(lv);
        scoreTv.setText(TextUtils.isEmpty(item.getPoints()) ? "-" : item.getPoints());
        lostTv.setText(TextUtils.isEmpty(item.getLostPoints()) ? "-" : item.getLostPoints());

        String stt = "-";
        if (!TextUtils.isEmpty(item.getContinuousStatus())) {
            // A positive count gets suffix n5, and a negative count is shown as its absolute value
            // with suffix n7. For example, "-3" gives 3 followed by n7. A count of zero keeps the
            // dash.
            int cnt = NumberUtils.toInt(item.getContinuousStatus());
            if (cnt > 0) {
                stt = cnt + ContextUtils.getString(R.string.n5);
            } else if (cnt < 0) {
                stt = (cnt * -1) + ContextUtils.getString(R.string.n7);
            }
        }
        lTv.setText(stt);

        if (position % 2 == 0) {
            convertView.setBackgroundColor(ResourceUtils.getColor(ContextUtils.getContext(), R.color.skin_ffffff_66131823));
        } else {
            convertView.setBackgroundColor(ResourceUtils.getColor(ContextUtils.getContext(), R.color.skin_F6F7F9_66121212));
        }

        return convertView;
    }

    /**
     * A null list is replaced by an empty one, so getCount reports 0 and the old rows do not
     * remain.
     */
    public void update(List<LeaguePoint> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.points = items;
        notifyDataSetChanged();
    }
}
