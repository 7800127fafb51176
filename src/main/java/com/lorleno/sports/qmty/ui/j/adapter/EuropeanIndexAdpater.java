package com.lorleno.sports.qmty.ui.j.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorleno.sports.qmty.data.MatchIndex;

import java.util.ArrayList;
import java.util.List;

import odds.OddsTypeUtil;

/**
 * The 1X2 (European) odds of a match, one book a row: the book's name, then the home, draw and
 * away prices now and at opening.
 */
public class EuropeanIndexAdpater extends IndexSubAdapter {
    protected final Context context;
    protected final int indexType;
    private final List<MatchIndex> list = new ArrayList<>();

    public EuropeanIndexAdpater(Context context, int indexType) {
        this.context = context;
        this.indexType = indexType;
    }

    /** The texts of one book's row. */
    protected List<String> texts(MatchIndex index) {
        List<String> texts = new ArrayList<>();
        texts.add(index.getBookName());
        texts.add(OddsTypeUtil.formatOdds(index.getValueForType1()));
        texts.add(OddsTypeUtil.formatOdds(index.getValueForTypeX()));
        texts.add(OddsTypeUtil.formatOdds(index.getValueForType2()));
        texts.add(OddsTypeUtil.formatOdds(index.getValue0ForType1()));
        texts.add(OddsTypeUtil.formatOdds(index.value0ForTypeX));
        texts.add(OddsTypeUtil.formatOdds(index.getValue0ForType2()));
        return texts;
    }

    @Override
    public void update(List<MatchIndex> argData, boolean toScrollTop, boolean wantClear) {
        if (wantClear || argData != null) {
            list.clear();
        }
        if (argData != null) {
            list.addAll(argData);
        }
        notifyDataSetChanged();
    }

    @Override
    public List<MatchIndex> getData() {
        return list;
    }

    @Override
    public void cancelAllTimers() {
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = textRow(convertView, context, texts(list.get(position)));
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        return row;
    }
}
