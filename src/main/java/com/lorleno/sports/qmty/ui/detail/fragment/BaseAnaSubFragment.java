package com.lorleno.sports.qmty.ui.detail.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base of a match analysis page: a league entry line (hidden until the page shows it), the page
 * placeholder (loading, error) and the page's content (getContentLayoutId) in a scrolling
 * pull-to-refresh layout.
 */
public abstract class BaseAnaSubFragment extends BaseFragment {
    protected PlaceholderView pagePlaceholder;
    protected SmartRefreshLayout pageRefreshLayout;
    protected View leagueEntryView;
    /** What the page last showed, for a page that keeps it when a reload fails; null when none. */
    protected Object lastData;

    protected abstract int getContentLayoutId();

    @Override
    protected View createView() {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView entry = new TextView(requireContext());
        entry.setText("联赛资料 >");
        entry.setVisibility(View.GONE);
        leagueEntryView = entry;
        page.addView(entry);
        pagePlaceholder = new PlaceholderView(requireContext());
        page.addView(pagePlaceholder);
        pageRefreshLayout = new SmartRefreshLayout(requireContext());
        NestedScrollView scroll = new NestedScrollView(requireContext());
        scroll.addView(LayoutInflater.from(requireContext()).inflate(getContentLayoutId(), scroll, false));
        pageRefreshLayout.addView(scroll);
        page.addView(pageRefreshLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    public Object getLastData() {
        return lastData;
    }
}
