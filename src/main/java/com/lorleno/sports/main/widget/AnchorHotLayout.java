package com.lorleno.sports.main.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotGroup;
import com.lorleno.sports.main.anchor.adapter.AnchorsAdapter;
import com.lorleno.sports.main.ui.adapter.AnchorHotAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The head of a sport's anchor list: the hot anchors in a row, the rookie anchors with a "more"
 * link to the rookie tab, and the title of the list below.
 */
public class AnchorHotLayout extends LinearLayout {

    private final String matchType;
    private final AnchorHotAdapter hotAdapter;
    private final List<AnchorInfo> rookies = new ArrayList<>();
    private final AnchorsAdapter rookieAdapter = new AnchorsAdapter(rookies);
    private final TextView titleView;
    private final TextView moreView;

    public AnchorHotLayout(Context context, String matchType) {
        super(context);
        this.matchType = matchType;
        setOrientation(VERTICAL);
        hotAdapter = new AnchorHotAdapter(context);
        RecyclerView hotList = new RecyclerView(context);
        hotList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        hotList.setAdapter(hotAdapter);
        addView(hotList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        moreView = new TextView(context);
        moreView.setText("新秀主播  更多 >");
        addView(moreView);
        RecyclerView rookieList = new RecyclerView(context);
        rookieList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rookieList.setAdapter(rookieAdapter);
        addView(rookieList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        addView(titleView);
    }

    public String getMatchType() {
        return matchType;
    }

    public void setHotGroup(AnchorHotGroup group) {
        hotAdapter.setNewData(group == null ? new ArrayList<>() : new ArrayList<>(group.getHots()));
        titleView.setText(group == null ? "" : group.getTitleInfo());
    }

    /** The rookie anchors; none hides the rookie row and its link. */
    public void setRookieAnchors(List<AnchorInfo> anchors) {
        rookies.clear();
        if (anchors != null) {
            rookies.addAll(anchors);
        }
        rookieAdapter.notifyDataSetChanged();
        moreView.setVisibility(rookies.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setTitleLayoutVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMoreOnClickListener(View.OnClickListener listener) {
        moreView.setOnClickListener(listener);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        hotAdapter.setOnItemClickListener(listener);
    }

    public void setRookieOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        rookieAdapter.setOnItemClickListener(listener);
    }
}
