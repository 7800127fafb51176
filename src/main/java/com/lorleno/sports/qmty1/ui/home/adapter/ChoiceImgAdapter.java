/*
 * Binds a list of picked-image beans to item_choice_img rows. Each row loads its image from the
 * bean's URI and exposes iv_delete as a child click, so taps reach the adapter's item-child click
 * listener. Each row also gets a 12dp right margin for horizontal spacing.
 */
package com.lorleno.sports.qmty1.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.ui.home.bean.InfoPublishImgBean;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;

public class ChoiceImgAdapter extends BaseQuickAdapter<InfoPublishImgBean, BaseViewHolder> {
    public ChoiceImgAdapter(@Nullable List<InfoPublishImgBean> data) {
        super(LayoutRes.item_choice_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoPublishImgBean item, int i) {
        // getUri() must be non-null here, because toString() is called on it directly.
        ImageLoader.loadImage(mContext,item.getUri().toString(), (ImageView) helper.getView(IdRes2.iv_img));
        helper.addOnClickListener(IdRes2.iv_delete);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // getDimension returns pixels as a float, and the cast truncates it. For example, 12dp at
        // density 2.75 gives 33.0, so the margin is 33px.
        layoutParams.rightMargin = (int) helper.itemView.getResources().getDimension(DimenRes.dp_12);
        helper.itemView.setLayoutParams(layoutParams);
    }
}
