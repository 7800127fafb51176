/*
 * Shows special banners in a horizontal list that snaps one page at a time. Each card loads the
 * item's image and passes taps to listener.bind.
 */
package com.lorleno.sports.main.ui.adapter.helper;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorSpecial;

import app.core.prefs.ImageLoader;

import adapter.ItemClickListener;

import java.util.List;

import res.ImageIds;
import res.LayoutIds;

public class AnchorSpecialHelper extends HorizentalRecycleViewGroupHelper<AnchorSpecial> {

    public AnchorSpecialHelper(RecyclerView recyclerView, List<AnchorSpecial> data, ItemClickListener<AnchorSpecial> listener) {
        super(recyclerView, data, listener);
        // The super constructor has already set up or reused the adapter at this point. Snapping
        // is attached only when the RecyclerView has no fling listener yet, because a SnapHelper
        // will not attach to a RecyclerView that already has one. Building this helper again on
        // the same view therefore keeps the first PagerSnapHelper.
        if (recyclerView.getOnFlingListener() == null) {
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.q2;
    }

    @Override
    public void bindHeaderView(View headerView) {
        // 空
    }

    @Override
    public void convertItem(BaseViewHolder helper, AnchorSpecial item, int position) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.bind(item, position);
            }
        });

        // The item layout's root view must be an ImageView, because itemView is cast to one
        // directly. The image loads with the RecyclerView's context, and ImageIds.c2 is passed to
        // ImageLoader.loadImage.
        ImageView bannerIv = (ImageView) helper.itemView;
        ImageLoader.loadImage(recyclerView.getContext(), item.getImage(), bannerIv, ImageIds.c2);
    }

}
