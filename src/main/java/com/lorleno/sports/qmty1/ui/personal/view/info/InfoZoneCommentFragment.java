/*
 * Shows a user's comments as a pull-to-refresh, paged list, with a "+1" popup for likes and an
 * image preview for tapped images. initView reads the user id, name and avatar from the arguments
 * and builds the list and its adapter; initData obtains the presenter. initContent then either
 * shows the no-data text for an empty user id, or hands the id to the presenter and requests the
 * first page. Presenter LiveData feeds onCommentsLoaded and onMoreCommentsLoaded. The first-page
 * handler reports the total count to the parent on the channel keyed by parentHashCode, tagged
 * with index.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.prefs.CollectionUtils2;
import app.core.prefs.NetworkUtils;

import app.util.LoginHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.qmty1.ui.personal.adapter.info.InfoZoneCommentAdapter;
import com.lorleno.sports.qmty1.ui.personal.bean.info.InfoCommentBean;
import com.lorleno.sports.qmty1.ui.personal.vm.info.InfoZoneCommentPresenter;
import com.lorleno.sports.qmty1.widget.LoadingDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import binder.RecyclerBinder;

import html.OnElementClickListener;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

import like.LikeHelper;

/**
 * Registered under this ARouter path, so the fragment can be looked up by route as well as built
 * through newInstance.
 */
@Route(path = "/INFORMATION/InfoZoneCommentFragment")
public class InfoZoneCommentFragment extends BaseRefreshFragment implements OnElementClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;

    private String personalUserId;
    /**
     * The name and avatar are passed only to the adapter's constructor in initView.
     */
    private String personalUserName;
    private String personalHeadUrl;

    private InfoZoneCommentPresenter presenter;
    /**
     * Passed to presenter.setMine in initContent before the first request.
     */
    private boolean isHomePageComment;
    private InfoZoneCommentAdapter adapter;

    private LoadingDialog2 popupTip;

    private int index;
    private int parentHashCode;


    private void observeViewModel() {
        presenter.refreshData.observe(this, this::onCommentsLoaded);
        presenter.loadMoreData.observe(this, this::onMoreCommentsLoaded);
    }

    private void bindPageErrorRetry() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refetches without switching the placeholder back to loading first.
                presenter.refresh();
            }
        });
    }

    /**
     * Runs for KEY_COMMIT_LIKE with a comment id and likes the first comment whose getCommenId
     * matches. An exception from the redraw is printed and swallowed, so the flag change stands.
     */
    private void onCommentLiked(String commentId) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<InfoCommentBean> data = adapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                InfoCommentBean infoCommentBean = data.get(i);
                if (commentId.equals(infoCommentBean.getCommenId())) {
                    infoCommentBean.setIsLike(true);
                    try {
                        adapter.notifyItemChanged(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    private void onCommentsLoaded(Resource listResource) {
        finishLoading();
        if (listResource == null) return;
        if (listResource.isSuccess()) {
            // The raw page goes straight to the adapter with no date processing; the hasData check
            // covers both a null and an empty adapter list.
            adapter.setNewData((List<InfoCommentBean>) listResource.getData());
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            setHasData(hasData);
            if (!hasData) {
                showLoadingText(ResourceUtils.getString(StringRes.no_data));
            }
        } else {
            // A MIN_VALUE code, and any failure while the network is up, ends as an empty list
            // with the no-data text. Only an offline failure shows the error message and keeps the
            // current rows.
            if (listResource.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setHasData(false);
                showLoadingText(ResourceUtils.getString(StringRes.no_data));
            } else if (!NetworkUtils.isConnected(AppContextHolder.getContext())) {
                String errorMessage = listResource.getMessage();
                showErrorMessage(errorMessage);
            } else {
                adapter.setNewData(new ArrayList<>());
                setHasData(false);
                showLoadingText(ResourceUtils.getString(StringRes.no_data));
            }
        }
        // Posted for every non-null result, so the parent's count for tab index is refreshed after
        // each first-page load.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(presenter.getTotalCount(), index));
    }

    private void onMoreCommentsLoaded(Resource listResource) {
        finishLoading();
        if (listResource == null) return;
        if (listResource.isSuccess()) {
            List<InfoCommentBean> dynamics = (List<InfoCommentBean>) listResource.getData();
            if (dynamics != null && dynamics.size() > 0) {
                if (adapter.getData() == null) {
                    adapter.replaceData(dynamics);
                } else {
                    // Appends in place and redraws the whole list.
                    adapter.getData().addAll(dynamics);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // MAX_VALUE marks the end of the data; any other failure only ends the load-more state
            // through finishLoading.
            if (listResource.getCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * These keys must match the ones initView reads back.
     */
    public static InfoZoneCommentFragment newInstance(String personalUserId, String name, String headUrl, int index, int parentHashCode) {
        Bundle args = new Bundle();
        args.putString("personal_user_id", personalUserId);
        args.putString("personal_user_name", name);
        args.putString("personal_head_url", headUrl);
        args.putInt("index", index);
        args.putInt("parentHashCode", parentHashCode);
        InfoZoneCommentFragment fragment = new InfoZoneCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ends the refresh and load-more states and hides the loading indicator.
     */
    private void finishLoading() {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public boolean isEnableLoadMore() {
        return true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void initListener() {
        observeViewModel();
        bindPageErrorRetry();
        refreshLayout.setEnableLoadMore(false);
        RecyclerBinder.bind(adapter, new LikeHelper(getContext()), popupTip);
        // The observer is bound to this fragment's lifecycle through observe(this, ...).
        LiveEventBus.get("KEY_COMMIT_LIKE", String.class).observe(this, this::onCommentLiked);
    }

    @Override
    protected void onViewClick(View v) {

    }


    @Override
    protected int getLayoutId() {
        return LayoutRes.ui_frag_info_comment_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initContent() {
        // TextUtils.isEmpty treats null as empty, so a missing id also ends in the no-data text
        // and no request is made.
        if (TextUtils.isEmpty(personalUserId)) {
            showLoadingText(ResourceUtils.getString(StringRes.no_data));
        } else {
            // The user id and mine flag are set before refresh, so the first request already
            // carries them.
            presenter.setUserId(personalUserId);
            presenter.setMine(isHomePageComment);
            presenter.refresh();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = getViewModel(InfoZoneCommentPresenter.class);
    }

    @Override
    protected void initView() {
        // The arguments are read here, before the adapter below is built with the name and avatar,
        // and before initContent checks personalUserId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            personalUserId = bundle.getString("personal_user_id");
            isHomePageComment = bundle.getBoolean("isHomePageCommen");
            personalUserName = bundle.getString("personal_user_name");
            personalHeadUrl = bundle.getString("personal_head_url");
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
        }
        refreshLayout = (SmartRefreshLayout) findViewByIdSafe(IdRes2.ui_refresh_layout);
        recyclerView = (RecyclerView) findViewByIdSafe(IdRes2.ui_recycler_view);
        placeholderView = (PlaceholderView) findViewByIdSafe(IdRes2.ui_placeholder_view);

        initRefreshLayout();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InfoZoneCommentAdapter(new ArrayList<>(), getContext(), personalUserName, personalHeadUrl);
        // Registers this fragment as the adapter's element-click listener, which routes taps to
        // onElementClick.
        adapter.setOnElementClickListener(this);
        recyclerView.setAdapter(adapter);

        popupTip = new LoadingDialog2(context);
        popupTip.setText("+1");
        popupTip.setIcon(getResources().getDrawable(DrawableRes.ic_success));
    }

    @Override
    public void onElementClick(String s, int tag, int position, List<String> args) {
        // Only tag 1 with a non-empty args list opens the image preview, starting at position;
        // every other tag is ignored.
        if (tag == 1) {
            if (!CollectionUtils2.isEmpty(args)) {
                LoginHelper.openImagePreview(context, args, position);
            }
        }
    }
}
