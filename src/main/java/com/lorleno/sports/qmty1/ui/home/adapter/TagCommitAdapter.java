/*
 * Binds tag chips, each showing an IndexLableLetterBean's label and icon, and reports taps on the
 * chip through the adapter's item child click listener. A constructor flag picks either the
 * horizontal layout or the standard tag layout. Both layouts must contain tv_tag, iv_tag and
 * layout_tag.
 */
package com.lorleno.sports.qmty1.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;

import app.core.prefs.ImageLoader;

import java.util.ArrayList;

import res.IdRes2;
import res.LayoutRes;

public  class TagCommitAdapter extends BaseQuickAdapter<IndexLableLetterBean, BaseViewHolder> {


    public TagCommitAdapter(@Nullable ArrayList<IndexLableLetterBean> items, boolean binHorizontalScroll) {
        super(binHorizontalScroll?LayoutRes.item_tag_commit_horizontal:LayoutRes.item_tag, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexLableLetterBean item, int position) {

        // A null entry leaves the recycled chip unchanged.
        if (item == null) {
            return;
        }
        TextView tvTag = helper.getView(IdRes2.tv_tag);

        tvTag.setText(item.getLable());
        ImageView imageView = helper.getView(IdRes2.iv_tag);

        ImageLoader.loadIcon(mContext, item.getPicUrl(), imageView);

        helper.addOnClickListener(IdRes2.layout_tag);



    }
}
