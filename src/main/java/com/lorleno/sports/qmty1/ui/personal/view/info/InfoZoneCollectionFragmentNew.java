/*
 * Shows a user's collected news as a pull-to-refresh, paged list under sticky date headers, and
 * keeps it in step with collect, like and comment events from LiveEventBus. Presenter LiveData
 * delivers pages to onFirstPageLoaded and onNextPageLoaded. These clear each item's gray flag, let
 * the presenter add date data through fillShowDates, and fill the adapter; the first-page handler
 * also reports the total count to the parent. Deleting an item calls the presenter, then finds the
 * item's position by id through findPositionById and removes it with removeNewsAt. removeNewsAt
 * also drops a date title that has no items left. initListener dereferences the adapter and
 * placeholder built in initView, so it needs initView to have run first.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import com.lorleno.sports.common.widget.sticky.SectionHeaderProvider;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.prefs.NetworkUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseActivity;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.widget.sticky.StickyDecoration;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.community.bean.InfoPlayInfo;
import com.lorleno.sports.qmty1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.lorleno.sports.qmty1.ui.personal.adapter.info.InfoZoneCollectionAdapterNew;
import com.lorleno.sports.qmty1.ui.personal.vm.info.InfoZoneCollectPresenter;
import com.lorleno.sports.qmty1.widget.LoadingDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.AppContextHolder;

import callback.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import binder.RecyclerBinder;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import display.DensityUtils;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

import like.LikeHelper;

import helper.VideoAutoPlayHelper;

public class InfoZoneCollectionFragmentNew extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;

    /**
     * Keeps this empty default only when the fragment has no arguments; otherwise initData
     * overwrites it with the bundle value, which is null if the key is absent.
     */
    private String personId = "";
    /**
     * Forwarded to presenter.setCollectOnly in initData, so it shapes every request the presenter
     * makes.
     */
    private boolean isIndex = false;

    /**
     * Package-private so RefreshPresenterConsumer can reach the presenter from outside the
     * fragment.
     */
    InfoZoneCollectPresenter presenter;
    private InfoZoneCollectionAdapterNew adapter;
    /**
     * Holds the position-lookup subscriptions; created in initListener and disposed in onDestroy.
     */
    private CompositeDisposable disposables;

    /**
     * The "+1" success popup, built in initView and handed to RecyclerBinder together with a
     * LikeHelper.
     */
    private LoadingDialog2 popupTip;

    private VideoAutoPlayHelper playHelper;
    /**
     * index and parentHashCode identify this tab to its parent: counts go out on
     * "KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, tagged with index.
     */
    private int index;
    private int parentHashCode;

    private void observeViewModel() {
        presenter.refreshData.observe(this, this::onFirstPageLoaded);
        presenter.loadMoreData.observe(this, this::onNextPageLoaded);
    }

    private void bindPageErrorRetry() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the placeholder back into its loading state before the refetch, so the
                // error page does not stay up while the request runs.
                showPlaceholderLoading();
                presenter.refresh();
            }
        });
    }

    /**
     * Runs for KEY_INFO_REMOVE_COLLECT with a news id; each emitted position reaches removeNewsAt
     * on the main thread, and a -1 position fails its bounds check and changes nothing.
     */
    private void onCollectRemoved(String newsId) {
        disposables.add(findPositionById(newsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveCollectConsumer(this)));
    }

    /**
     * Runs for KEY_INFO_COLLECT. The lookup emits at least one value in every case, so the event
     * leads to a presenter refresh even for an id that is not yet in the list.
     */
    private void onCollectAdded(String newsId) {
        disposables.add(findPositionById(newsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshPresenterConsumer(this)));
    }

    /**
     * Runs for KEY_NEWS_COLLECTION. It raises the first matching item's comment count by exactly
     * one, for example 4 to 5, and redraws only that row. Ids not in the list are ignored.
     */
    private void onCommentCountChanged(String newsId) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<InfoNews> infoNewsList = adapter.getData();
            int size = infoNewsList.size();
            for (int i = 0; i < size; i++) {
                InfoNews infoNews = infoNewsList.get(i);
                String id = infoNews.getId();
                int commentCount = infoNews.getCommentCount();
                if (newsId.equals(id)) {
                    commentCount++;
                    infoNews.setCommentCount(commentCount);

                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Only ever sets the like flag to true, on the first item with a matching id; nothing here
     * clears it.
     */
    private void onLikeChanged(String newsId) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<InfoNews> infoNewsList = adapter.getData();
            int size = infoNewsList.size();
            for (int i = 0; i < size; i++) {
                InfoNews infoNews = infoNewsList.get(i);
                String id = infoNews.getId();
                if (newsId.equals(id)) {
                    infoNews.setLike(true);

                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    private void onFirstPageLoaded(Resource listResource) {
        finishLoading();
        if (listResource == null) return;
        if (listResource.isSuccess()) {
            List<InfoNews> infoNewsList = (List<InfoNews>) listResource.getData();
            if (infoNewsList != null && infoNewsList.size() > 0) {
                int size = infoNewsList.size();
                for (int i = 0; i < size; i++) {
                    // Every item of a fresh page starts with its gray flag cleared.
                    infoNewsList.get(i).setGray(false);
                }
                // The adapter receives the list the presenter returns, not the raw page.
                infoNewsList = presenter.fillShowDates(infoNewsList);
                adapter.setNewData(infoNewsList);
            } else {
                adapter.setNewData(new ArrayList<>());
            }
            // When the page came back empty, the adapter was cleared above, so this checks the
            // emptied list.
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            setHasData(hasData);
            if (!hasData) {
                showLoadingText(ResourceUtils.getString(StringRes.no_data));
            }
        } else {
            // A MIN_VALUE code, and any failure while the network is up, ends as an empty list
            // with the no-data text. Only an offline failure shows the error message, and it
            // leaves the current adapter content in place.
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
        // Posted for every non-null result, success or failure, so the parent's count for tab
        // index is refreshed after each first-page load.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(presenter.getTotalCount(), index));
    }

    /**
     * Only the new page is passed to fillShowDates before it is appended.
     */
    private void onNextPageLoaded(Resource listResource) {
        finishLoading();
        if (listResource == null) return;
        if (listResource.isSuccess()) {
            List<InfoNews> infoNewsList = (List<InfoNews>) listResource.getData();
            if (infoNewsList != null && infoNewsList.size() > 0) {
                int size = infoNewsList.size();
                for (int i = 0; i < size; i++) {
                    infoNewsList.get(i).setGray(false);
                }
                infoNewsList = presenter.fillShowDates(infoNewsList);
                if (adapter.getData() == null) {
                    adapter.replaceData(infoNewsList);
                } else {
                    // Appends in place and redraws the whole list; no date titles are rebuilt
                    // across the page boundary.
                    adapter.getData().addAll(infoNewsList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // MAX_VALUE marks the end of the data; any other failure has already been handled by
            // finishLoading, which only ends the load-more state.
            if (listResource.getCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Emits the adapter position of the first item with the given id, then -1.
     */
    private Observable<Integer> findPositionById(String newsId) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    List<InfoNews> infoZoneItems = adapter.getData();
                    // The scan runs synchronously on the subscribing thread over the adapter's
                    // current list; observeOn only moves delivery of the values to the main
                    // thread.
                    for (int i = 0; i < infoZoneItems.size(); i++) {
                        InfoNews news = infoZoneItems.get(i);
                        if (newsId.equals(news.getId())) {
                            emitter.onNext(i);
                            break;
                        }
                    }
                    emitter.onNext(-1);
                }
                emitter.onNext(-1);
            }
        });
    }

    /**
     * These bundle keys must match the ones initData reads back.
     */
    public static InfoZoneCollectionFragmentNew newInstance(String personId, boolean isIndex, int index, int parentHashCode) {
        Bundle args = new Bundle();
        args.putString("personId", personId);
        args.putBoolean("isIndex", isIndex);
        args.putInt("index", index);
        args.putInt("parentHashCode", parentHashCode);

        InfoZoneCollectionFragmentNew fragment = new InfoZoneCollectionFragmentNew();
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

    /**
     * Only pauses. Becoming visible does not resume playback, and playHelper is null until
     * loadData has run.
     */
    private void updatePlayback(boolean isActive) {
        if (playHelper != null && !isActive) {
            playHelper.pause();
        }
    }


    /**
     * Removes the item at the given position; its date title goes too when no other item shares that date.
     */
    final void removeNewsAt(int position) {
        List<InfoNews> lists = adapter.getData();
        if (lists != null && position >= 0 && lists.size() > position) {
            InfoNews news = lists.get(position);
            // Counts the other non-title items that share the removed item's show date. In [title
            // D, a D, b D], removing a gives 1 (b), so title D stays; in [title D, a D, title E, c
            // E], it gives 0.
            int myNewsIndex = 0;
            for (int i = 0; i < lists.size(); i++) {
                InfoNews news1 = lists.get(i);
                if (news1.getShowDate().equals(news.getShowDate()) && !news1.isTitle() && i != position) {
                    myNewsIndex++;
                }
            }
            if (lists.contains(news)) {
                lists.remove(news);
            }
            adapter.notifyDataSetChanged();
            // No sibling is left for that date, so the list left after the removal is scanned for
            // that date's title entry and the entry is dropped.
            if (myNewsIndex == 0) {
                for (int i = 0; i < lists.size(); i++) {
                    InfoNews news1 = lists.get(i);
                    if (news1.getShowDate().equals(news.getShowDate()) && news1.isTitle()) {
                        adapter.remove(i);
                        adapter.notifyItemChanged(i);
                    }
                }
            }

            // An emptied list shows the no-data text; setHasData is not touched here.
            if (lists.size() == 0) {
                showLoadingText(ResourceUtils.getString(StringRes.no_data));
            }
        }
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
        // Created before the LiveEventBus observers below are registered, so their handlers always
        // find it when they add lookups.
        disposables = new CompositeDisposable();
        observeViewModel();
        bindPageErrorRetry();

        // A play-button tap starts autoplay at that adapter position, but only once loadData has
        // built playHelper.
        adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int pos) {
                if (playHelper != null) {
                    playHelper.play(pos);
                }
            }
        });
        adapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final InfoNews infoNews) {
                // The deleting text on the host activity is dismissed in both onFailed and
                // onSuccess.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingText(ResourceUtils.getString(StringRes.deleting));
                }

                presenter.removeCollect(infoNews.getId(), new ApiCallback<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        // getActivity() returns null once the fragment is detached. The resulting
                        // exception is caught and only printed, so neither the dismissal nor the
                        // toast happens.
                        try {
                            if (!getActivity().isFinishing()) {
                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).dismissLoading();
                                    if (TextUtils.isEmpty(msg)) {
                                        msg = ResourceUtils.getString(StringRes.request_failed);
                                    }
                                    showToast(msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Success needs a non-empty body whose JSON code is 200. Any other
                            // body, including unparsable JSON, goes to onFailed, which dismisses
                            // the dialog and toasts.
                            if (!TextUtils.isEmpty(result)) {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.optInt("code");
                                if (200 == code) {
                                    // While the activity is finishing, both the dismissal and the
                                    // removal from the list are skipped.
                                    if (!getActivity().isFinishing()) {
                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity) getActivity()).dismissLoading();
                                        }

                                        // The position is looked up by id when the success
                                        // arrives, so it reflects the list at that moment rather
                                        // than at the tap.
                                        disposables.add(findPositionById(infoNews.getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                                            @Override
                                            public void accept(Integer integer) throws Exception {
                                                removeNewsAt(integer);
                                            }
                                        }));
                                    }
                                } else {
                                    onFailed(code, jsonObject.optString("msg"));
                                }
                            } else {
                                onFailed(-1, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailed(-1, "");
                        }
                    }
                });
            }
        });
        RecyclerBinder.bind(adapter, new LikeHelper(getContext()), popupTip);

        // Each observer is bound to this fragment's lifecycle through observe(this, ...).
        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).observe(this, this::onCollectRemoved);
        LiveEventBus.get("KEY_INFO_COLLECT", String.class).observe(this, this::onCollectAdded);
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, this::onCommentCountChanged);
        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, this::onLikeChanged);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.ui_fragment_info_zone_collection;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        showPlaceholderLoading();
        presenter.refresh();
        // Created here and not in initView, which is why updatePlayback and the play-tap listener
        // null-check playHelper.
        playHelper = new VideoAutoPlayHelper(new InfoPlayInfo());
        playHelper.attach(getActivity(), recyclerView);
    }


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            personId = bundle.getString("personId");
            // Falls back to the field's current value, false, when the key is absent.
            isIndex = bundle.getBoolean("isIndex", isIndex);
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
        }
        presenter = getViewModel(InfoZoneCollectPresenter.class);
        // Set before loadData's first refresh.
        presenter.setCollectOnly(isIndex);
    }

    @Override
    protected void initView() {
        popupTip = new LoadingDialog2(getActivity());
        // This popup shows the text "+1" with the success icon.
        popupTip.setText("+1");
        popupTip.setIcon(getResources()
                .getDrawable(DrawableRes.ic_success));

        placeholderView = (PlaceholderView) findViewByIdSafe(IdRes2.ui_placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewByIdSafe(IdRes2.ui_refresh_layout);
        recyclerView = (RecyclerView) findViewByIdSafe(IdRes2.ui_recycler_view);


        initRefreshLayout();
        refreshLayout.setEnableLoadMore(false);
        adapter = new InfoZoneCollectionAdapterNew(getActivity(), new ArrayList<InfoNews>(), personId);
        recyclerView.setAdapter(adapter);
        // Supplies each position's sticky-header text and view from that item's show-date form.
        SectionHeaderProvider sectionHeaderProvider = new SectionHeaderProvider() {
            @Override
            public String getGroupName(int position) {
                return adapter.getData().get(position).getShowDateForm();
            }

            @Override
            public View getGroupView(int position) {
                View view = getLayoutInflater().inflate(LayoutRes.ui_item_info_title_time, null, false);
                TextView textView = (TextView) view.findViewById(IdRes2.ui_title_time);
                textView.setText(adapter.getData().get(position).getShowDateForm());
                return view;
            }
        };
        // The header height is 30dp converted to pixels for this device.
        StickyDecoration.attach(recyclerView, DensityUtils.dipToPx(getContext(), 30.0F), new LinearLayoutManager(getContext()), sectionHeaderProvider);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Disposes pending position lookups so no callback reaches removeNewsAt or the
            // presenter after destruction; the player is released after that.
            disposables.dispose();
        }
        if (playHelper != null) {
            playHelper.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses any autoplaying video whenever the fragment pauses.
        updatePlayback(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page pauses playback; showing it does nothing here.
        updatePlayback(isVisibleToUser);
    }
}
