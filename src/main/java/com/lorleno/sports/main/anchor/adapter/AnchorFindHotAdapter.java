/*
 * Binds items of several view types into hot-list cards: each item's type picks a handler, then
 * the card's RecyclerView margins are set from its position.
 */
package com.lorleno.sports.main.anchor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.anchor.data.AnchorFindHotData;

import display.DensityUtils;

public class AnchorFindHotAdapter extends BaseMultiItemQuickAdapter<AnchorFindHotData, BaseViewHolder> {

    protected AnchorFindHotAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorFindHotData item, int position) {
        switch(item.getItemType()){
            case 1:
                handleTypeOne();
                break;
            case 2:
                handleTypeTwo();
                break;
            case 3:
                handleTypeThree();
                break;
        }

        View mView = helper.itemView;
        RecyclerView.LayoutParams mParams = (RecyclerView.LayoutParams) mView.getLayoutParams();
        // Left, top and right are always 12dp; only the last position adds a 12dp bottom, so cards
        // are spaced by the next card's top margin and the list ends with the same gap. The
        // explicit 0 clears a bottom margin left on a recycled view that was last.
        if(position == getItemCount()-1){
            mParams.setMargins(DensityUtils.dp2px(12),DensityUtils.dp2px(12),DensityUtils.dp2px(12),DensityUtils.dp2px(12));
        }else{
            mParams.setMargins(DensityUtils.dp2px(12),DensityUtils.dp2px(12),DensityUtils.dp2px(12),0);
        }
        mView.setLayoutParams(mParams);
    }

    private void handleTypeOne() {

    }

    private void handleTypeTwo() {

    }

    private void handleTypeThree() {

    }
}
