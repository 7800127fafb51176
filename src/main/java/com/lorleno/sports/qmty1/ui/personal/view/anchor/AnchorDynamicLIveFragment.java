/*
 * Variant of the anchor post feed, reachable through an ARouter route, that shares paging with a
 * parent screen over LiveEventBus keys ending in params.getParentHashCode(). It posts
 * params.getIndex() on the load-more-start key when loading the first page, and on the refresh-end
 * and load-more-end keys from the finish hooks. It loads the next page when the refresh-start key
 * arrives. Pull-to-refresh is turned off and the floating button is hidden. Video taps open the
 * post, and a data observer recolours the list background under non-default skins.
 */
package com.lorleno.sports.qmty1.ui.personal.view.anchor;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.SkinManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.qmty1.data.CommunityPost;

import java.util.List;

import res.DimenRes;
import res.IdRes;

@Route(path = "/LIVEzone/AnchorDynamicFragment")
public class AnchorDynamicLIveFragment extends AnchorDynamicFragment {

    /**
     * Under a non-default skin the background is tinted when the list has rows and white when it
     * is empty. The default skin leaves the background unchanged.
     */
    private void refreshBackground() {
        if (adapter != null && recyclerView != null) {
            List<CommunityPost> bean = adapter.getData();
            boolean isDefaultSkin = SkinManager.getInstance().isDefaultSkin();
            if (!isDefaultSkin) {
                if (bean != null && bean.size() > 0) {
                    recyclerView.setBackgroundColor(0xfff8faff);
                } else {
                    recyclerView.setBackgroundColor(0xffffffff);
                }
            }
        }
    }

    @Override
    protected void loadFirstPage() {
        // Tells the parent which index started loading before the request goes out.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
        super.loadFirstPage();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
    }

    @Override
    protected void initListeners() {
        // The base class must register first, because the adapter and presenter used below are set
        // up there.
        super.initListeners();
        // The parent's hash in the key means only fragments sharing that parent react; each event
        // loads the next page.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                loadMore();
            }
        });
        if (backToTopView != null) {
            // Hidden after setup. On idle, the inherited scroll listener can still show it when
            // isHomePageJump is false and this is the viewer's own page.
            backToTopView.setVisibility(View.GONE);
        }
        if (adapter != null) {
            // Every kind of adapter change triggers a recolour, so the background follows the
            // empty or non-empty state.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    refreshBackground();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    refreshBackground();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    refreshBackground();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    refreshBackground();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    refreshBackground();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    refreshBackground();
                }
            });
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        try {
            // Pull-to-refresh is off. The placeholder wraps its content and is pushed down by the
            // dp_40 dimension. Any failure, such as a missing loading view, is caught.
            setRefreshEnabled(false);
            recyclerView.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams layoutParams = getPlaceholderView().getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;  // 控件的高强制设成可适应
            getPlaceholderView().setLayoutParams(layoutParams);
            int moveY = (int) getResources().getDimension(DimenRes.dp_40);
            // moveY is added to the existing top padding, so each call pushes the placeholder
            // further down.
            getPlaceholderView().setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + moveY, getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());
            boolean isDefaultSkin = SkinManager.getInstance().isDefaultSkin();
            if (!isDefaultSkin) {
                View loadingView = getPlaceholderView().findViewById(IdRes.loading_layout);
                loadingView.setBackgroundColor(0xffffffff);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwards the tap to the adapter's item-click listener, which opens the post instead of
     * playing it. Nothing happens if no listener is set.
     */
    @Override
    protected void onVideoItemAction(BaseQuickAdapter adapter1, View view, int position) {
        if (adapter1 != null && adapter1.getOnItemClickListener() != null) {
            adapter1.getOnItemClickListener().onItemClick(adapter1, view, position);
        }
    }

    @Override
    protected void onRefreshFinished() {
        super.onRefreshFinished();
        // Posted after the base handling, whatever the refresh result was.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }

    @Override
    protected void onLoadMoreFinished() {
        super.onLoadMoreFinished();
        // Posted after the base handling, so the parent sees the end of each load-more.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }
}
