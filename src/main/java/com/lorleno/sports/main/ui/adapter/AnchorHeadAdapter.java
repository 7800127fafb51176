/*
 * Builds the header of an anchor list from three kinds of rows: a banner group (type 1), a group
 * of specials (type 2) and a horizontally scrolling hot-match group (type 13). Each row hands its
 * data to a view or helper, and clicks flow back through listeners set on this adapter. The banner
 * row's bottom spacing depends on whether a hot-match row is present, which is found by scanning
 * the data. Pulling the hot-match strip far enough posts a tab-switch event on LiveEventBus.
 */
package com.lorleno.sports.main.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorBannerBeanGroup;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorSpecial;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorSpecialGroup;
import com.lorleno.sports.common.widget.refresh.HorizontalRefreshLayout;
import com.lorleno.sports.main.ui.adapter.helper.AnchorHotMatchHelper;
import com.lorleno.sports.main.ui.adapter.helper.AnchorSpecialHelper;
import com.lorleno.sports.qmty2.widget.CommonBannerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.prefs.MmkvUtils;
import app.loadmore.LoadMoreFooter;
import dragview.RefreshCallback;
import adapter.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import res.DimenRes;
import res.IdRes2;
import res.LayoutIds;

public class AnchorHeadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * The special and hot-match listeners are passed to their helpers when a row is bound. They
     * must be set before binding, because rows already bound keep the value they received.
     */
    private ItemClickListener<AnchorSpecial> specialListener;
    private ItemClickListener<AnchorHotMatch> hotMatchListener;
    /**
     * This listener is read at click time, so changing it also applies to banner rows already on
     * screen.
     */
    private ItemClickListener<CommonBannerInfo> bannerClickListener;

    public AnchorHeadAdapter() {
        super(new ArrayList<>());
        addItemType(1, LayoutIds.q8);
        addItemType(2, LayoutIds.qe);
        addItemType(13, LayoutIds.qw);
    }

    public void setHotMatchListener(ItemClickListener<AnchorHotMatch> listener) {
        hotMatchListener = listener;
    }

    public void setOnBannerClickListener(ItemClickListener<CommonBannerInfo> listener) {
        bannerClickListener = listener;
    }

    public void setSpecailListener(ItemClickListener<AnchorSpecial> listener) {
        this.specialListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int index) {
        switch (helper.getItemViewType()) {
            case 1:
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                if (layoutParams != null && layoutParams instanceof RecyclerView.LayoutParams) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                    boolean hasHotMatch = hasHotMatchGroup();
                    // The banner's bottom margin is 7dp when a type-13 row exists anywhere in the
                    // data and 10dp otherwise.
                    params.bottomMargin = (int) helper.itemView.getResources().
                            getDimension(hasHotMatch ? DimenRes.dp_7 : DimenRes.dp_10);
                }
                AnchorBannerBeanGroup bannerBean = (AnchorBannerBeanGroup) item;
                CommonBannerView bannerView = helper.getView(IdRes2.bh);
                bannerView.setData(bannerBean.getBannerBeans());
                bannerView.setListener(new CommonBannerView.OnItemClickListener<CommonBannerInfo>() {
                    @Override
                    public void onItemClick(CommonBannerInfo data, int index) {
                        if (bannerClickListener != null) {
                            bannerClickListener.bind(data, index);
                        }
                    }
                });
                // The banner hides when the stored riskFlag is true. True is also the default when
                // nothing is stored, so the banner stays hidden until the flag is saved as false.
                boolean riskFlag = MmkvUtils.getBoolean("riskFlag", true);
                bannerView.setVisibility(riskFlag ? View.GONE : View.VISIBLE);
                break;
            case 2:
                // The root of layout qe must itself be a RecyclerView, because the item view is
                // cast directly.
                RecyclerView recycleView = (RecyclerView) helper.itemView;
                AnchorSpecialGroup group = (AnchorSpecialGroup) item;
                AnchorSpecialHelper specialHelper = new AnchorSpecialHelper(recycleView, group.getSpecials(), specialListener);
                break;
            case 13:
                HorizontalRefreshLayout theHotMatchRecyclerView = helper.getView(IdRes2.rsc);
                LoadMoreFooter footer = new LoadMoreFooter(helper.itemView.getContext());
                theHotMatchRecyclerView.setLoadMoreFooter(footer, 1);

                theHotMatchRecyclerView.setRefreshCallback(new RefreshCallback() {
                    @Override
                    public void onRefreshStart(long budget) {
                    }

                    @Override
                    public void onRefreshEnd(long totalTimeConsumed) {
                        // Refreshing stops on every release, however long the pull lasted.
                        theHotMatchRecyclerView.stopRefreshing();
                        // a long enough pull switches to the category tab
                        if (totalTimeConsumed > 500) {
                            LiveEventBus.get("switch_tab_event", String.class).post("分类");
                        }
                    }
                });
                // The refresh layout and the hot-match helper both work on this same inner
                // RecyclerView.
                RecyclerView recyclerView = helper.getView(IdRes2.ps);
                List<AnchorHotMatch> matchs = ((AnchorHotMatchGroup) item).getHotMatchs();
                theHotMatchRecyclerView.setRecyclerView(recyclerView);
                AnchorHotMatchHelper hotMatchHelper =  new AnchorHotMatchHelper(recyclerView, matchs, hotMatchListener);
                break;

        }
    }

    /**
     * Returns true as soon as any non-null entry has item type 13. Null or empty data returns
     * false.
     */
    private boolean hasHotMatchGroup() {
        List<MultiItemEntity> dataList = getData();
        if (dataList == null || dataList.isEmpty()) {
            return false;
        }
        for (MultiItemEntity item : dataList) {
            if (null != item && item.getItemType() == 13) {
                return true;
            }
        }
        return false;
    }
}
