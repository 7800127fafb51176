package analysis.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lorleno.sports.baselib.api.entity.Bdan;
import com.lorleno.sports.baselib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import base.BaseListAdapter;

/**
 * The odd/even and big/small goals table: one row per group of cells, each cell its label and
 * share as a percentage (e.g. 0.35 as "单 35%").
 */
public class BdanAdapter extends BaseListAdapter {
    private List<List<Bdan>> rows = new ArrayList<>();

    public void update(List<List<Bdan>> rows) {
        this.rows = rows == null ? new ArrayList<>() : rows;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List<String> cells = new ArrayList<>();
        for (Bdan cell : rows.get(position)) {
            cells.add(cell == null ? "-" : cell.getName() + " " + (int) (NumberUtils.toFloat(cell.getRate()) * 100) + "%");
        }
        return textRow(convertView, parent.getContext(), cells);
    }
}
