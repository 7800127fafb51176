/*
 * Binds each odds row by passing it and the row after it to an IndexDetailStrategy, which returns
 * the texts shown in a multi-text view. The flash icon follows the item's isShowIcon flag. A
 * strategy set through setStrategy is used from each row's next bind on.
 */
package com.lorleno.sports.qmty.ui.detail.adapter;

import android.view.View;
import android.widget.TextView;

import odds.OddsTypeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.common.widget.MultTextView;
import com.lorleno.sports.qmty.data.MatchIndex;
import com.lorleno.sports.qmty.ui.j.adapter.IndexDetailStrategy;

import java.util.ArrayList;
import java.util.List;

import res.Ids;
import res.Layouts;

public class IndexDetailAdapter extends BaseQuickAdapter<MatchIndex, BaseViewHolder> {
    private IndexDetailStrategy strategy;
    boolean strategyChanged = false;

    public IndexDetailAdapter(IndexDetailStrategy strategy) {
        super(Layouts.match_detail__adapter_index__new, new ArrayList<MatchIndex>());
        this.strategy = strategy;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MatchIndex item, final int position) {
        // With no strategy, the row is left as inflated.
        if (strategy == null) {
            return;
        }

        // prepare runs on each item before the strategy reads it.
        OddsTypeUtil.prepare(item);

        MultTextView tv1 = helper.getView(Ids.tv);
        TextView flashIcon = helper.getView(Ids.tv_vs);

        MatchIndex nextItem = getNextItem(position);
        List<String> texts = strategy.getValue(item, nextItem);
        tv1.setTexts(texts);
        flashIcon.setVisibility(item.isShowIcon() ? View.VISIBLE : View.GONE);
    }

    public void setStrategy(IndexDetailStrategy strategy) {
        strategyChanged = false;
        this.strategy = strategy;
    }

    /**
     * The last row gets a new empty MatchIndex instead of null, so the strategy always receives a
     * next item.
     */
    private MatchIndex getNextItem(int position) {
        MatchIndex result = null;

        if (position < getItemCount() - 1) {
            result = getItem(position + 1);
        }

        return result == null ? new MatchIndex() : result;
    }
}
