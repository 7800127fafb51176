/*
 * Shows the search landing page for material specials: a flexbox list of past searches and a
 * four-column grid of hot searches, both filled from MaterialSpecialSearchHistoryVM's LiveData
 * after loadData requests them. Tapping an entry in either list posts a MaterialSpecialSearch
 * holding only the nickname on KEY_MATERIAL_SPECIAL_SEARCH_EVENT, and this fragment also listens
 * on that key to save each posted search to history. Each LiveData observer sets its own list's
 * visibility and then calls showState, which looks at both lists together to choose content, empty
 * or error on the page placeholder. A separate overlay, emptyPlaceholder, is driven by outcomes
 * posted on KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__.
 */
package com.lorleno.sports.qmty2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.qmty2.model.entity.MaterialSpecialSearch;
import com.lorleno.sports.qmty2.model.vm.MaterialSpecialSearchHistoryVM;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialSpecialSearchHistoryAdapter;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialSpecialSearchHotAdapter;
import com.lorleno.sports.qmty2.view.widget.BaseFilterView.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import screen.ScreenUtils;

import res.ColorRes;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import skin.SkinResources;

import resource.Resource;

public class MaterialSpecialSearchHistoryFragment extends BaseFragment {

    private MaterialSpecialSearchHistoryVM viewModel;
    private PlaceholderView pagePlaceholder;
    /**
     * historyContainer and historyList are shown and hidden together by onHistoryLoaded, but
     * showState reads only historyList's visibility.
     */
    private LinearLayout clearHistoryView, historyContainer;
    private RecyclerView historyList, hotList;
    private TextView hotTitle;

    // 历史搜索的adapter
    private MaterialSpecialSearchHistoryAdapter historyAdapter;
    // 热门搜索的adapter
    private MaterialSpecialSearchHotAdapter hotAdapter;
    /**
     * Overlay that reports the outcome of a search; the search-result event shows or hides it, and
     * showState hides it whenever the page falls back to empty or error.
     */
    private PlaceholderView emptyPlaceholder;

    public static MaterialSpecialSearchHistoryFragment newInstance() {
        MaterialSpecialSearchHistoryFragment fragment = new MaterialSpecialSearchHistoryFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_special_search_history;
    }

    @Override
    public void initViewModel() {
        viewModel = obtainViewModel(MaterialSpecialSearchHistoryVM.class);
    }

    @Override
    protected void initView() {
        this.pagePlaceholder = (PlaceholderView) findView(IdRes2.page_placeholder);
        this.emptyPlaceholder = (PlaceholderView) findView(IdRes2.empty_placeholder);
        // The background colour is resolved through SkinResources, so it follows the active skin
        // instead of a fixed value.
        this.emptyPlaceholder.setBgColor(
                SkinResources.getColor(
                        this.getContext(),
                        ColorRes.skin_white_transparent
                )
        );
        this.historyContainer = (LinearLayout) findView(IdRes2.history_container);
        this.clearHistoryView = (LinearLayout) findView(IdRes2.clear_history);
        this.historyList = (RecyclerView) findView(IdRes2.history_list);
        this.hotTitle = (TextView) findView(IdRes2.hot_title);
        this.hotList = (RecyclerView) findView(IdRes2.hot_list);

        // 处理历史搜索
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // FlexboxLayoutManager lets history entries of different widths flow across rows instead
        // of sitting in fixed columns.
        this.historyList.setLayoutManager(flexboxLayoutManager);
        // Both adapters start with empty lists; the observers later replace the contents through
        // setNewData.
        this.historyAdapter = new MaterialSpecialSearchHistoryAdapter(new ArrayList<>());
        this.historyList.setAdapter(this.historyAdapter);

        // 处理热门搜索
        int spanCount = 4;
        int divider = (int) ResourceUtils.getDimension(DimenRes.dp_10);
        // The grid width is the screen width minus dp_24, and itemWidth is what remains after four
        // dp_80 cells, split per column; e.g. if the screen is 1080 px, dp_24 is 72 px and dp_80
        // is 240 px, then (1008 - 960) / 4 = 12 px.
        float availableWidth = ScreenUtils.getScreenWidth() - ResourceUtils.getDimension(DimenRes.dp_24);
        // 每列剩余的水平间距
        int itemWidth = (int) ((availableWidth - ResourceUtils.getDimension(DimenRes.dp_80) * spanCount) / spanCount);
        this.hotList.setLayoutManager(new GridLayoutManager(context, spanCount));
        // The decoration receives the column count, the dp_10 divider and the computed itemWidth,
        // so changing spanCount must stay consistent with both the layout manager and this
        // calculation.
        this.hotList.addItemDecoration(new GridSpaceItemDecoration(spanCount, divider, itemWidth));
        this.hotAdapter = new MaterialSpecialSearchHotAdapter(new ArrayList<>());
        this.hotList.setAdapter(this.hotAdapter);
    }

    @Override
    protected void onViewReady(View rootView) {

    }

    @Override
    protected void loadData() {
        // History and hot searches are requested separately and answered through separate LiveData
        // observers.
        this.viewModel.loadHistory();
        this.viewModel.loadHotSearch();
    }

    @Override
    protected void initListeners() {
        this.pagePlaceholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry puts the page back into loading and repeats both requests; the observers
                // and showState take it out of loading again.
                showLoading();
                viewModel.loadHistory();
                viewModel.loadHotSearch();
            }
        });
        this.clearHistoryView.setOnClickListener(this::onClearHistoryClick);
        this.viewModel.historyData.observe(this, this::onHistoryLoaded);
        this.viewModel.hotData.observe(this, new Observer<Resource<List<MaterialSpecialSearch>>>() {
            @Override
            public void onChanged(Resource<List<MaterialSpecialSearch>> resource) {
                // showLoading is immediately replaced by showState: a visible list gives content,
                // both lists hidden gives empty or error.
                showLoading();
                if (resource.isSuccess()) {
                    // Success with null or empty data counts as no data: the hot section is hidden
                    // and state 1 is reported.
                    if (resource.getData() != null && !resource.getData().isEmpty()) {
                        hotList.setVisibility(View.VISIBLE);
                        hotTitle.setVisibility(View.VISIBLE);
                        hotAdapter.setNewData(resource.getData());
                        showState(0, getString(StringRes.no_data));
                    } else {
                        hotList.setVisibility(View.GONE);
                        hotTitle.setVisibility(View.GONE);
                        showState(1, getString(StringRes.no_data));
                    }
                } else {
                    hotList.setVisibility(View.GONE);
                    hotTitle.setVisibility(View.GONE);
                    // A failure uses the server message when present, otherwise the request_failed
                    // string.
                    showState(2, TextUtils.isEmpty(resource.getMessage()) ? getString(StringRes.request_failed) : resource.getMessage());
                }
            }
        });

        // The result screen posts here after each search: success false means results exist and
        // the overlay is hidden, success true means show the overlay, and code -1 marks a failed
        // request.
        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                if (resource.isSuccess()) {
                    emptyPlaceholder.setVisibility(View.VISIBLE);
                    if (resource.getCode() == -1) {
                        emptyPlaceholder.setEmptyImage(DrawableRes.error_image);
                        // Failed search: error image plus the posted message, or request_failed
                        // when the message is empty; any other code shows search_no_result.
                        emptyPlaceholder.showEmptyText(TextUtils.isEmpty(resource.getMessage()) ? getString(StringRes.request_failed) : resource.getMessage());
                    } else {
                        emptyPlaceholder.showEmptyText(getString(StringRes.search_no_result));
                    }
                } else {
                    emptyPlaceholder.setVisibility(View.GONE);
                }
            }
        });

        // Non-sticky, so only searches posted while this fragment observes are saved, including
        // the ones posted by its own item clicks.
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observe(this, new Observer<MaterialSpecialSearch>() {
            @Override
            public void onChanged(MaterialSpecialSearch search) {
                if (search == null) return;
                MaterialSpecialSearchHistoryFragment.this.viewModel.saveHistory(search);
            }
        });
        this.historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
        this.hotAdapter.setOnItemClickListener(this::onHotItemClick);
    }

    private void onClearHistoryClick(View v) {
        // The list here changes only when historyData delivers a new value.
        this.viewModel.clearHistory();
    }

    private void onHistoryLoaded(Resource<List<MaterialSpecialSearch>> result) {
        // Any success shows the history section even if the list is empty; only a failure hides
        // it, and that failure is reported as state 1 (no data), not as an error.
        if (result.isSuccess()) {
            this.historyContainer.setVisibility(View.VISIBLE);
            this.historyList.setVisibility(View.VISIBLE);
            this.historyAdapter.setNewData(result.getData());
            showState(0, getString(StringRes.no_data));
        } else {
            this.historyContainer.setVisibility(View.GONE);
            this.historyList.setVisibility(View.GONE);
            showState(1, getString(StringRes.no_data));
        }
    }

    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a position beyond the current data, a null entry and an empty nickname; a
        // new object carrying just the nickname is posted rather than the adapter's own item.
        if (this.historyAdapter.getData() == null ||  this.historyAdapter.getData().size() <= position) return;
        MaterialSpecialSearch search = this.historyAdapter.getData().get(position);
        if (search == null) return;
        if (TextUtils.isEmpty(search.getNickname())) return;
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).post(new MaterialSpecialSearch(search.getNickname()));
    }

    /**
     * Same path as a history click, so a tapped hot search also reaches saveHistory through the
     * KEY_MATERIAL_SPECIAL_SEARCH_EVENT observer.
     */
    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.hotAdapter.getData() == null ||  this.hotAdapter.getData().size() <= position) return;
        MaterialSpecialSearch search = this.hotAdapter.getData().get(position);
        if (search == null) return;
        if (TextUtils.isEmpty(search.getNickname())) return;
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).post(new MaterialSpecialSearch(search.getNickname()));
    }

    /**
     * state 0 means data shown, 1 no data, 2 request failed; every caller here passes 0 only after
     * making its own list visible, so the default return is not reached from these callers.
     */
    private void showState(int state, String msg) {
        // 任一列表可见时显示内容
        if (this.hotList.getVisibility() == View.GONE && this.historyList.getVisibility() == View.GONE) {
            // 都没有数据的时候分两种情况，一种是真的没有数据，一种是请求失败
            switch (state) {
                // 没有数据，显示空
                case 1:
                    this.showEmpty(msg);
                    break;
                // 请求失败，显示错误
                case 2:
                    this.showError(msg);
                    break;
                default:
                    return;
            }
            // With the page showing empty or error, the search overlay is hidden so only the page
            // placeholder's message is visible.
            this.emptyPlaceholder.setVisibility(View.GONE);
        } else {
            // Either list visible means content, even if the other request failed; e.g. history
            // succeeds and hot fails, so the page still shows content.
            this.showContent();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.pagePlaceholder;
    }

}
