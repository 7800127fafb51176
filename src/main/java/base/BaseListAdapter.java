package base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorleno.sports.common.widget.MultTextView;

import java.util.List;

/**
 * The adapter of a {@link com.lorleno.sports.common.widget.TableList}: its rows, plus an optional head row
 * above them and a view to show when there are no rows.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    /** The row's id is its position. */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /** A row of cells showing the texts: convertView when it is one, else a new row. */
    @SuppressWarnings("unchecked")
    protected static MultTextView<String> textRow(View convertView, Context context, List<String> texts) {
        MultTextView<String> row = convertView instanceof MultTextView ? (MultTextView<String>) convertView : new MultTextView<>(context);
        row.setTexts(texts);
        return row;
    }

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
