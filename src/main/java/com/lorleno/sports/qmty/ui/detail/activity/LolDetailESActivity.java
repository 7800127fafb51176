/*
 * Shows the per-book odds detail list for one match. start puts the book list into the static map
 * and launches the screen with IndexParams; initViews builds the book selector, strategy, adapter
 * and header from them, and tab clicks, book picks, retries, pull refresh and bus events reload
 * through loadMatchIndex. IndexDetailVM answers on dataLiveData tagged with a book id, and only a
 * reply for the selected book is applied, marking the first icon-type row and storing its index in
 * matchPosition. The locate button shows while that row lies at or below the last visible one and
 * smooth-scrolls it to the top.
 */
package com.lorleno.sports.qmty.ui.detail.activity;

import app.network.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import odds.OddsTypeUtil;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.SmoothScrollLayoutManager;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.MultTextView;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.qmty.data.IndexParams;
import com.lorleno.sports.qmty.data.MatchIndex;
import com.lorleno.sports.qmty.ui.detail.adapter.IndexDetailAdapter;
import com.lorleno.sports.qmty.ui.detail.vm.IndexDetailVM;
import com.lorleno.sports.qmty.ui.j.adapter.BBIndexDetailStrategy;
import com.lorleno.sports.qmty.ui.j.adapter.FBIndexDetailStrategy;
import com.lorleno.sports.qmty.ui.j.adapter.IndexDetailStrategy;
import com.lorleno.sports.qmty.ui.j.adapter.TBIndexDetailStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import livescore.FootballScoreManager;

import text.TitleTextItem;

import resource.Resource;

import app.common.HapticFeedback;

import event.RefreshRateEvent;

import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

/**
 * Keeps the IndexParams, the current strategy and matchPosition as mutable state shared by every
 * listener; initViews dereferences params, so initViewModel must have run before it.
 */
public class LolDetailESActivity extends BaseRefreshActivity {
    // Book lists keyed by the odds type id, left-padded with zeros to three digits
    public static Map<String, List<MatchIndex>> matchIndexMap = new HashMap<>();
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private Selector bookSelector;
    private RecyclerView indexRecycler;
    private IndexDetailVM viewModel;

    private IndexDetailAdapter indexAdapter;

    private IndexParams params;
    private MultTextView<TitleTextItem> headTitleView;

    private IndexDetailStrategy strategy;
    SmoothScrollLayoutManager layoutManager;
    ImageView locateButton;
    // Position of the first item whose type is shown with an icon, -1 if none
    int matchPosition = -1;

    /**
     * Returns the book at a selector position, or null when the position is negative or past the
     * end; for a three-book list, position 3 gives null, as does any negative position.
     */
    private MatchIndex getMatchAt(int position) {
        if (getMatchList() != null && position >= 0) {
            if (getMatchList().size() > position) {
                return getMatchList().get(position);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Built with this activity; loadMatchIndex uses it to show the empty view one second after
     * clearing the list.
     */
    LifecycleHandler handler = new LifecycleHandler(this);

    /**
     * 创建策略
     *
     * @return a {@link com.lorleno.sports.qmty.ui.j.adapter.IndexDetailStrategy} object.
     */
    private IndexDetailStrategy createStrategy() {
        // Chooses the strategy by match type: 2 gives the BB strategy, 5 or 3 the TB strategy and
        // every other value the FB strategy, each built from the stored odds type and the match
        // time. It touches neither adapter nor header, so initViews can call it before they exist.
        if (params.getMatchType() == 2) {
            strategy = new BBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        } else if (params.getMatchType() == 5 || params.getMatchType() == 3) {
            strategy = new TBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        }
        return strategy;
    }

    private boolean stateSaved;

    /**
     * Creates the strategy for the given odds type and applies it to the list and its header.
     *
     * @param odsType a {@link String} object.
     * @return a {@link com.lorleno.sports.qmty.ui.j.adapter.IndexDetailStrategy} object.
     */
    private IndexDetailStrategy switchStrategy(String odsType) {
        // Same branching as createStrategy, but takes the odds type from the clicked tab and then
        // pushes the new strategy into the adapter and header, so both must already have been
        // created by initViews.
        if (params.getMatchType() == 2) {
            strategy = new BBIndexDetailStrategy(this, odsType, false, params.getMatchTime());
        } else if (params.getMatchType() == 5 || params.getMatchType() == 3) {
            strategy = new TBIndexDetailStrategy(this, odsType, false, params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(this, odsType, false, params.getMatchTime());
        }
        indexAdapter.setStrategy(strategy);
        headTitleView.setTexts(strategy.getHeadTitle());
        return strategy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected CommonTitleBar createTitleBar() {
        return findView(IdRes2.TITLE_BAR);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initListeners() {
        LinearLayout tabContainer = findView(IdRes2.TAB_CONTAINER);
        // Each label array holds four entries, indexed by child position 0 to 3; for match types
        // other than 1 the fourth child is hidden, so its empty label never shows.
        String tabItems[] = {AppConfig.TAB_ITEM_1, AppConfig.TAB_ITEM_2, AppConfig.TAB_ITEM_3, "角球"};
        String tabItemsBB[] = {AppConfig.TAB_ITEM_0, "胜负", "总分", ""};
        String tabItemsTB[] = {AppConfig.TAB_ITEM_0, "胜负", "总分", ""};
        String tabItemDefault[] = {AppConfig.TAB_ITEM_0, "胜负", "总分", ""};
        int len = tabContainer.getChildCount();
        for (int i = 0; i < len; i++) {
            TextView tabItem = (TextView) tabContainer.getChildAt(i);
            tabItem.setSelected(false);
            // Child positions 0, 1 and 2 stand for odds types 1, 2 and 3 and position 3 for type
            // 9; a tab starts selected when the current odds type contains its type, so more than
            // one tab can start selected.
            int tab = i + 1;
            if (i == 3) {
                tab = 9;
            }
            if (OddsTypeUtil.containsType(params.getOdsType(), tab)) {
                tabItem.setSelected(true);
            }
            // Match type 1 takes the first label set with the fourth tab visible; types 2, 5 and
            // any other value take their own sets and hide the fourth tab.
            if (params.getMatchType() == 1) {
                tabItem.setText(tabItems[i]);
            } else if (params.getMatchType() == 2) {
                tabItem.setText(tabItemsBB[i]);
                if (i == 3) {
                    tabItem.setVisibility(View.GONE);
                }
            } else if (params.getMatchType() == 5) {
                tabItem.setText(tabItemsTB[i]);
                if (i == 3) {
                    tabItem.setVisibility(View.GONE);
                }
            } else {
                tabItem.setText(tabItemDefault[i]);
                if (i == 3) {
                    tabItem.setVisibility(View.GONE);
                }
            }

            // On click only this tab stays selected, and the view's tag, not its position, picks
            // the odds type.
            tabItem.setOnClickListener(view -> {
                HapticFeedback.INSTANCE.vibrate();
                for (int j = 0; j < tabContainer.getChildCount(); j++) {
                    ((TextView) tabContainer.getChildAt(j)).setSelected(false);
                }
                tabItem.setSelected(true);
                // The tag must parse as an integer; tags 0 to 3 map to types 1, 2, 3 and 9 as the
                // positions above do, and any other tag leaves params and strategy as they were
                // but still reloads.
                int tag = Integer.parseInt(tabItem.getTag().toString());
                String odsType = "";
                // The params receive the odds type built with true and the strategy the one built
                // with false, both from the same base type and half flag.
                if (tag == 0) {
                    params.setOdsType(OddsTypeUtil.buildOdsType(1, params.isHalf(), true));
                    odsType = OddsTypeUtil.buildOdsType(1, params.isHalf(), false);
                    switchStrategy(odsType);
                } else if (tag == 1) {
                    params.setOdsType(OddsTypeUtil.buildOdsType(2, params.isHalf(), true));
                    odsType = OddsTypeUtil.buildOdsType(2, params.isHalf(), false);
                    switchStrategy(odsType);
                } else if (tag == 2) {
                    params.setOdsType(OddsTypeUtil.buildOdsType(3, params.isHalf(), true));
                    odsType = OddsTypeUtil.buildOdsType(3, params.isHalf(), false);
                    switchStrategy(odsType);
                } else if (tag == 3) {
                    params.setOdsType(OddsTypeUtil.buildOdsType(9, params.isHalf(), true));
                    odsType = OddsTypeUtil.buildOdsType(9, params.isHalf(), false);
                    switchStrategy(odsType);
                }
                // Rebuilds the selector with setSelectItemNoAction, keeping the chosen book; the
                // list is read by typeId_ori, which this click does not change, so the same books
                // come back.
                refreshBookList(false);
                //刷新
                showLoading();
                loadMatchIndex();
            });
        }

        findView(IdRes2.BACK_BUTTON).setOnClickListener(view -> onBackClicked(view));
        // Choosing another book shows the loader and requests that book's detail; the observer
        // later drops any earlier reply for a book no longer selected.
        bookSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                //刷新
                showLoading();
                loadMatchIndex();
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新
                showLoading();
                loadMatchIndex();
            }
        });
        // Handles every detail result from the view model; loading, content and load-more states
        // are reset for each result, even one that is then ignored.
        viewModel.dataLiveData.observe(this, new Observer<Resource<List<MatchIndex>>>() {
            @Override
            public void onChanged(Resource<List<MatchIndex>> listResource) {
                hideLoading();
                showContent();
                refreshLayout.finishLoadMore();
                // The data field carries the id of the book the request was for, so a result
                // without a string there is dropped.
                Object obj = listResource.getData();
                if (obj != null && obj instanceof String) {
                    String bookId = (String) obj;
                    MatchIndex currMatch = getMatchAt(bookSelector.getCurrentSelected());
                    // Ignore results that belong to a book that is no longer selected
                    if (currMatch != null && currMatch.getBookId().equals(bookId)) {
                        if (listResource.isSuccess()) {
                            List<MatchIndex> indices = listResource.getList();
                            // Reset before the scan so a list with no icon type, or a newly chosen
                            // book, does not keep the previous row index.
                            matchPosition = -1;
                            if (indices != null && !indices.isEmpty() && indices.size() > 0) {
                                for (int i = 0; i < indices.size(); i++) {
                                    // Type ids must parse as integers or this throws. Only the
                                    // first icon-type row is marked: if rows 0 to 3 are plain and
                                    // row 4 is an icon type, row 4 shows the icon, row 3 gets
                                    // setFisertJS(true) and matchPosition becomes 4; a match at
                                    // row 0 marks no earlier row.
                                    if (OddsTypeUtil.isIconType(Integer.parseInt(indices.get(i).getTypeId()))) {
                                        indices.get(i).setShowIcon(true);
                                        if (i > 0) {
                                            indices.get(i - 1).setFisertJS(true);
                                        }
                                        matchPosition = i;
                                        break;
                                    }
                                }
                                showContent();
                                indexAdapter.setNewData(indices);
                            } else {
                                // A successful reply with a null or empty list shows the shared
                                // no-data string.
                                showEmpty(ResourceUtils.getString(StringIds.NO_DATA));
                            }
                        } else {
                            // A failed reply shows the message it carries.
                            showEmpty(listResource.getMessage());
                        }
                    }
                }
            }
        });


        // Each non-null event on this bus key reloads the selected book; unlike the click paths,
        // no loading view is shown first.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshRateEvent.class).observe(this, new Observer<RefreshRateEvent>() {
            @Override
            public void onChanged(RefreshRateEvent refreshRateEvent) {
                if (refreshRateEvent == null) {
                    return;
                }
                loadMatchIndex();
            }
        });

        locateButton.setOnClickListener(view -> {
            scrollToMatch(view);
        });

        HapticFeedback.INSTANCE.register(locateButton);

        indexRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no marked row there is nothing to jump to, so the button stays hidden.
                if (matchPosition == -1) {
                    locateButton.setVisibility(View.GONE);
                    return;
                }

                // If the layout manager is not a LinearLayoutManager the cast throws, the
                // exception is swallowed and the button keeps its last visibility.
                try {
                    int firstPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    int lastPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // The button shows while the marked row is at or past the last visible
                    // position and hides once it is above it: with matchPosition 12 and rows 0 to
                    // 8 visible it shows, and after scrolling so rows 5 to 13 are visible it
                    // hides.
                    if (matchPosition < lastPage) {
                        locateButton.setVisibility(View.GONE);
                    } else {
                        locateButton.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * Scrolls smoothly so the marked row lands at the top of the list, through the layout manager
     * built in initViews; any exception is printed and swallowed.
     */
    private void scrollToMatch(View view) {
        try {
            RecyclerView.SmoothScroller smoothScroller = new StartSnapSmoothScroller(this, context);
            smoothScroller.setTargetPosition(matchPosition);
            layoutManager.startSmoothScroll(smoothScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId() {
        return LayoutRes.ACTIVITY_LOL_DETAIL;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onRetryLoad() {
        loadMatchIndex();
    }

    @Override
    protected void onRefreshLoad() {
        loadMatchIndex();
    }

    /** The first load: the book selected in initViews is loaded once the listeners are set. */
    @Override
    protected void loadData() {
        loadMatchIndex();
    }

    @Override
    public void initViewModel() {
        // Reads the IndexParams passed by start; a missing extra or one of another type falls back
        // to a blank IndexParams so later code never meets null params.
        viewModel = getViewModel(IndexDetailVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("params");
            if (serializable != null && serializable instanceof IndexParams) {
                params = (IndexParams) serializable;
            }
        }
        if (params == null) {
            params = new IndexParams();
        }
    }

    /**
     * 展示没有数据
     */
    private void showEmptyView() {
        hideLoading();
        showEmpty("暂无数据");
    }

    /**
     * Loads the index details of the currently selected book, or shows the empty state if none is selected.
     */
    private void loadMatchIndex() {
        // Needs a selected book present in the list; its match id, book id and query type for the
        // half flag go to the view model, and the reply arrives through dataLiveData.
        MatchIndex currMatch = getMatchAt(bookSelector.getCurrentSelected());
        if (currMatch != null) {
            viewModel.loadIndexDetail(currMatch.getMatchId(), currMatch.getBookId(), currMatch.getTypeId4Query(params.isHalf()));
        } else {
            // With no book, the list is cleared at once and the empty view follows one second
            // later through handler.
            indexAdapter.setNewData(new LinkedList<>());
            handler.postDelayed(() -> showEmptyView(), 1000L);
        }
    }

    /**
     * Opens the detail page.
     *
     * @param activity  a {@link android.app.Activity} object.
     * @param params    a {@link com.lorleno.sports.qmty.data.IndexParams} object.
     * @param matchList a {@link java.util.List} object.
     */
    public static void start(Activity activity, IndexParams params, List<MatchIndex> matchList) {
        // Pads the normalized type id with spaces to three characters and turns the spaces into
        // zeros, so an id of 5 becomes key 005, the same key getMatchList builds; a later start
        // with the same key replaces the stored list.
        matchIndexMap.put(String.format("%3s", OddsTypeUtil.normalizeTypeId(params.getTypeId_ori())).replace(' ', '0'), matchList);
        Intent intent = new Intent(activity, LolDetailESActivity.class);
        intent.putExtra("params", params);
        activity.startActivity(intent);
        FootballScoreManager.getInstance().setUpdateTime(0L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initViews() {
        placeholderView = findViewById(IdRes2.PLACEHOLDER_VIEW);
        refreshLayout = findViewById(IdRes2.REFRESH_LAYOUT);
        TextView hostName = findViewById(IdRes2.HOST_NAME);
        TextView guestName = findViewById(IdRes2.GUEST_NAME);
        hostName.setText(params.getHostName());
        guestName.setText(params.getGuestName());
        locateButton = findView(IdRes2.LOCATE_BUTTON);
        TextView tabItemOne = findViewById(IdRes2.TAB_ONE_TEXT);
        TextView tabItemTwo = findViewById(IdRes2.TAB_TWO_TEXT);
        TextView tabItemThree = findViewById(IdRes2.TAB_THREE_TEXT);
        tabItemOne.setText(AppConfig.TAB_ITEM_1);
        tabItemTwo.setText(AppConfig.TAB_ITEM_LABEL);
        tabItemThree.setText(AppConfig.TAB_ITEM_3);
        locateButton = findView(IdRes2.LOCATE_BUTTON);
        bookSelector = findViewById(IdRes2.BOOK_SELECTOR);
        indexRecycler = findViewById(IdRes2.INDEX_RECYCLER);
        // Pull-to-refresh reaches onRefreshLoad and reloads, while load-more stays off; the
        // observer still calls finishLoadMore on each reply.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        initRefreshLayout();

        layoutManager = new SmoothScrollLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        indexRecycler.setLayoutManager(layoutManager);
        // The strategy must exist before the adapter is built from it and before the header reads
        // its titles.
        strategy = createStrategy();
        indexAdapter = new IndexDetailAdapter(strategy);
        indexRecycler.setAdapter(indexAdapter);
        headTitleView = findViewById(IdRes2.HEAD_TITLE);
        headTitleView.setTexts(strategy.getHeadTitle());
        // The first fill uses setSelectItem, while tab switches use setSelectItemNoAction.
        refreshBookList(true);
    }

    /**
     * Builds the same zero-padded key as start by prepending zeros until three characters, so 7
     * becomes 007 and longer ids stay as they are; a missing entry yields a new empty list, never
     * null.
     */
    List<MatchIndex> getMatchList() {
        String key = OddsTypeUtil.normalizeTypeId(params.getTypeId_ori());
        while (key.length() < 3) {
            key = "0" + key;
        }
        List<MatchIndex> indices = matchIndexMap.get(key);
        return indices != null ? indices : new ArrayList<>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onEmptyRetryClick(View view) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    /**
     * Fills the book selector and selects the book named in the params.
     *
     * @param forceSelectFirst a boolean.
     */
    void refreshBookList(boolean forceSelectFirst) {
        //刷新selector
        bookSelector.removeAllViews();
        // With no books the selector is left empty after removeAllViews, and neither select call
        // runs.
        if (!getMatchList().isEmpty()) {
            List<String> names = new ArrayList<>();
            // Selection defaults to index 0 and moves to the last book whose name equals the book
            // name in params.
            int currSelPos = 0;
            for (int i = 0; i < getMatchList().size(); i++) {
                MatchIndex match = getMatchList().get(i);
                if (match != null) {
                    String currBookName = match.getBookName();
                    if (params != null && params.getBookName() != null && params.getBookName().equals(currBookName)) {
                        currSelPos = i;
                    }
                    names.add(currBookName);
                }
            }
            bookSelector.setItems(names);
            if (forceSelectFirst) {
                bookSelector.setSelectItem(currSelPos);
            } else {
                bookSelector.setSelectItemNoAction(currSelPos);
            }
        }
    }
}
