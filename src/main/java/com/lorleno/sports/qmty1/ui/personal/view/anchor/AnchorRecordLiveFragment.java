/*
 * A variant of the record list for embedding in a parent that coordinates several tabs over
 * LiveEventBus, registered under the route "/LIVEzone/AnchorRecordFragment". Every channel key
 * ends with params.getParentHashCode(), so only fragments sharing one parent exchange events. The
 * parent requests a reload on the refresh-start key, and this fragment posts its params.getIndex()
 * when a refresh ends and when load more starts and ends. Local pull-to-refresh is switched off.
 */
package com.lorleno.sports.qmty1.ui.personal.view.anchor;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.skin.SkinManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

import res.ColorRes;
import res.DimenRes;
import res.IdRes2;

@Route(path = "/LIVEzone/AnchorRecordFragment")
public class AnchorRecordLiveFragment extends AnchorRecordFragment {
    @Override
    protected void onLoadMore() {
        // The start event is posted before the base class asks the presenter for the next page.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
        super.onLoadMore();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The posted index is ignored; any event on this parent's key reloads this list.
                onRefresh();
            }
        });
    }

    @Override
    protected void onRefreshFinished() {
        super.onRefreshFinished();

        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }

    @Override
    protected void onLoadMoreFinished() {
        super.onLoadMoreFinished();

        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Any failure while adjusting the layout is printed and skipped, leaving the views as the
        // base class built them.
        try {
            // Refreshing is driven by the parent's event rather than a local pull gesture.
            setRefreshEnabled(false);

            recyclerView.setPadding(0, 0, 0, 0);

            ViewGroup.LayoutParams layoutParams = getPlaceholderView().getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getPlaceholderView().setLayoutParams(layoutParams);

            int buttonTop = (int) getResources().getDimension(DimenRes.dp_40);
            // The top padding grows by 40dp.
            getPlaceholderView().setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + buttonTop, getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());

            // With a non-default skin, the root and placeholder backgrounds are forced to white.
            if (!SkinManager.getInstance().isDefaultSkin()) {
                findView(IdRes2.root_layout).setBackgroundColor(Color.WHITE);
                getPlaceholderView().setBgColor(context.getResources().getColor(ColorRes.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
