package analysis.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorleno.sports.baselib.utils.DateUtils2;
import com.lorleno.sports.baselib.utils.NumberUtils;

import java.util.List;

import base.BaseListAdapter;

/**
 * A match-analysis table (see {@link BaseListAdapter}): a head row from getHeaderLayoutId, then one
 * row of getItemLayoutId per item of dataList, each filled by the subclass.
 */
public abstract class BaseMatchAdapter<T> extends BaseListAdapter {

    protected List<T> dataList;

    protected abstract int getHeaderLayoutId();

    protected abstract int getItemLayoutId();

    protected abstract void bindHeader(View itemView, ViewGroup parent);

    protected abstract void bindItem(int position, View itemView, ViewGroup parent, T data);

    public void setData(List<T> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    /** A match time in epoch milliseconds as yy/MM/dd; other text is shown as it is. */
    protected String formatTime(String matchTime) {
        long millis = NumberUtils.parseLong(matchTime);
        return millis > 0 ? DateUtils2.format(millis, "yy/MM/dd") : matchTime;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(getHeaderLayoutId(), parent, false);
        bindHeader(view, parent);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        bindItem(position, view, parent, getItem(position));
        return view;
    }
}
