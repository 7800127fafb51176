package base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The adapter of a {@link com.lorleno.sports.common.widget.TableList}: its rows, plus an optional head row
 * above them and a view to show when there are no rows.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    public boolean hasHeadView() {
        return false;
    }

    public View getHeadView(View convertView, ViewGroup parent) {
        return null;
    }

    public View getEmptyView(View convertView, ViewGroup parent) {
        return null;
    }
}
