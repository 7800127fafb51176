/*
 * Renders a league standings table with a header row, then one row per LeaguePoint. Each row shows
 * the league name with the rank, the team name, matches played, wins/draws/losses, goals
 * for/against and points. update swaps in the list and redraws. getView reads the list by position
 * and gives even and odd rows different skin colours.
 */
package analysis.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import analysis.R;

import com.lorleno.sports.baselib.api.entity.LeaguePoint;
import com.lorleno.sports.baselib.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import base.BaseListAdapter;
import skin.ResourceUtils;

/**
 * 积分排行
 */
public class LeaguePointAdapter2 extends BaseListAdapter {

    /**
     * Null until update. update replaces a null argument with an empty list and otherwise stores
     * the caller's list itself.
     */
    private List<LeaguePoint> points;

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        // A new empty-state view is inflated on every call.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.rzr, parent, false);
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rje, parent, false);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Reports 0 before any update, which keeps getView away from the null list.
        return points == null ? 0 : points.size();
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rjw, parent, false);
        }
        TextView leaNameView = convertView.findViewById(R.id.msx);
        TextView teamNameView = convertView.findViewById(R.id.msb);
        TextView matchCountView = convertView.findViewById(R.id.max);
        TextView whlView = convertView.findViewById(R.id.mw6);
        TextView jsView = convertView.findViewById(R.id.mwa);
        TextView scoreView = convertView.findViewById(R.id.mwl);
        View boldView = convertView.findViewById(R.id.b3l);
        LeaguePoint bean = points.get(position);
        // The league name and the rank are joined with no separator.
        leaNameView.setText(bean.getLeagueName() + bean.getTeamRank());
        teamNameView.setText(bean.getCurrTeamNameLen4());
        int sum = 0;
        // Matches played is wins plus draws plus losses, so "5", "2" and "1" show 8. If any of the
        // three fails to parse, sum keeps its initial 0 and the row shows 0. The raw strings still
        // appear in the win/draw/loss column.
        try {
            sum = Integer.parseInt(bean.getWin()) + Integer.parseInt(bean.getDraw()) + Integer.parseInt(bean.getLost());
        } catch (Exception e) {
            e.printStackTrace();
        }
        matchCountView.setText(sum + "");
        // For example, "5/2/1".
        whlView.setText(bean.getWin() + "/" + bean.getDraw() + "/" + bean.getLost());
        jsView.setText(bean.getGoal() + "/" + bean.getLostGoal());
        scoreView.setText(bean.getPoint());
        // Even rows use skin_ffffff_66131823 and odd rows use skin_F6F7F9_66121212, resolved
        // through ResourceUtils.
        int color = position % 2 == 0 ? R.color.skin_ffffff_66131823 : R.color.skin_F6F7F9_66121212;
        boldView.setBackgroundColor(ResourceUtils.getColor(AppUtils.getContext(), color));
        return convertView;
    }

    public void update(List<LeaguePoint> list) {
        points = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }
}
