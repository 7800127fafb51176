/*
 * Lists basketball score-gap rows under a fixed header. Each row shows the home total, wins and
 * losses, the gap, and the same three away figures. update filters the incoming list and asks for
 * a redraw. The BaseListAdapter hooks overridden here then serve the head view, the empty view,
 * the row count and each row from the stored list.
 */
package analysis.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import analysis.R;

import com.lorleno.sports.baselib.api.entity.BasketFenChaBean;

import java.util.ArrayList;
import java.util.List;

import base.BaseListAdapter;

/**
 * 篮球分差
 */
public class BasketScoreDiffAdapter extends BaseListAdapter {

    /**
     * Null until the first update. After that it holds only non-null beans.
     */
    private List<BasketFenChaBean> items;

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        // Inflates a new empty-state view on every call and does not reuse convertView.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.rzr,
                parent, false);
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // Reuses the recycled header view when one is passed in, and inflates only when
        // convertView is null.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.rzv, parent, false);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Returns 0 before any update, so getView is never asked to read the null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem; getView reads items directly.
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
                    R.layout.rzu, parent, false);
        }
        // position must be below getCount(). The bean is never null because update drops null
        // entries.
        BasketFenChaBean bean = items.get(position);
        LinearLayout llLeft = (LinearLayout) convertView.findViewById(R.id.mws);
        LinearLayout llRight = (LinearLayout) convertView.findViewById(R.id.mwp);
        TextView tvHomeTotal = (TextView) convertView.findViewById(R.id.msx);
        TextView tvHomeWin = (TextView) convertView.findViewById(R.id.msb);
        TextView tvHomeLose = (TextView) convertView.findViewById(R.id.max);
        TextView tvGap = (TextView) convertView.findViewById(R.id.mw6);
        TextView tvAwayTotal = (TextView) convertView.findViewById(R.id.mwa);
        TextView tvAwayWin = (TextView) convertView.findViewById(R.id.mwl);
        TextView tvAwayLose = (TextView) convertView.findViewById(R.id.r44);

        tvHomeTotal.setText(bean.getHomeTotal());
        tvHomeWin.setText(bean.getHomeWin());
        tvHomeLose.setText(bean.getHomeLose());
        tvGap.setText(bean.getGap());
        tvAwayTotal.setText(bean.getAwayTotal());
        tvAwayWin.setText(bean.getAwayWin());
        tvAwayLose.setText(bean.getAwayLose());
        // A background resource set after these colours replaces them. For both halves, even rows
        // end up with skin_ffffff_0affffff and odd rows with skin_f6f7f9_14ffffff.
        llLeft.setBackgroundColor(position % 2 == 0 ? Color.WHITE : 0xFFF6F7F9);
        llRight.setBackgroundColor(position % 2 != 0 ? 0xFFF6F7F9 : Color.WHITE);
        int color = position % 2 == 0 ? R.color.skin_ffffff_0affffff : R.color.skin_f6f7f9_14ffffff;
        llLeft.setBackgroundResource(color);
        llRight.setBackgroundResource(color);
        return convertView;
    }

    public void update(List<BasketFenChaBean> list) {
        // A null input becomes an empty list, so the loop below runs zero times and an empty list
        // is stored.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Copies only the non-null beans. For example, [a, null, b] yields [a, b]; its size
        // differs from the input, so the copy is stored.
        List<BasketFenChaBean> rows = new ArrayList<>();
        for (BasketFenChaBean bean : list) {
            if (bean != null) {
                rows.add(bean);
            }
        }
        // A non-empty list with no null entries is kept as the caller's own object, not a copy.
        items = rows.isEmpty() || rows.size() != list.size() ? rows : list;
        // Makes the list call getCount and getView again with the new rows.
        notifyDataSetChanged();
    }
}
