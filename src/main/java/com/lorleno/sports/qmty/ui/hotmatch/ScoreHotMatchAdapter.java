package com.lorleno.sports.qmty.ui.hotmatch;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.qmty.data.HotMatchScoreBean;

import java.util.List;

/**
 * The hot-match and match-search list: score rows (type 1) are bound by HotMatchScoreProvider,
 * rows with an animation feed (type 11) by HotMatchAnimationProvider.
 */
public class ScoreHotMatchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private final HotMatchScoreProvider scoreProvider;
    private final HotMatchAnimationProvider animationProvider;

    public ScoreHotMatchAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        scoreProvider = new HotMatchScoreProvider(context);
        animationProvider = new HotMatchAnimationProvider(context);
        for (HotMatchProvider.HotMatchItemType type : scoreProvider.getItemTypes()) {
            addItemType(type.type, type.layoutRes);
        }
        for (HotMatchProvider.HotMatchItemType type : animationProvider.getItemTypes()) {
            addItemType(type.type, type.layoutRes);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (!(item instanceof HotMatchScoreBean)) {
            return;
        }
        if (item.getItemType() == 11) {
            animationProvider.convert(helper, (HotMatchScoreBean) item, position);
        } else {
            scoreProvider.convert(helper, (HotMatchScoreBean) item, position);
        }
    }
}
