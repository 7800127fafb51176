/*
 * Shows the news items supplied by InfoZoneCollectPresenter in a pull-to-refresh list, grouped
 * under sticky date headers, and keeps the list in step with collect, uncollect, comment and like
 * events. The presenter's refreshData and loadMoreData streams drive the list. A refresh replaces
 * the rows and posts a total count to the parent, and a load-more appends rows. Deleting a row
 * calls presenter.removeCollect. On a code 200 reply, findPositionById locates the row by id and
 * removeNewsAt drops it, together with any date title left with no items. Pending subscriptions
 * share one CompositeDisposable, and the auto-play helper is paused on pause or hide and released
 * on destroy.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import com.lorleno.sports.common.widget.sticky.SectionHeaderProvider;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lorleno.sports.qmty1.ui.personal.vm.info.InfoZoneCollectPresenter;
import com.lorleno.sports.qmty1.widget.LoadingDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.ApiCallback;

import app.AppContextHolder;

import app.core.prefs.NetworkUtils;

import binder.RecyclerBinder;

import like.LikeHelper;

import helper.VideoAutoPlayHelper;

import display.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import resource.Resource;

/**
 * initListeners dereferences both adapter and presenter, so it depends on initViews and
 * parseArguments having run before it; the other fields are filled by those same hooks and by
 * initPlayer.
 */
public class InfoZoneCollectionFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private InfoZoneCollectionAdapter adapter;
    /**
     * The empty default is overwritten by parseArguments, and Bundle.getString yields null when
     * the arguments lack the key.
     */
    private String personId = "";
    /**
     * Passed to presenter.setCollectOnly in parseArguments; false unless the arguments say
     * otherwise.
     */
    private boolean isIndex = false;
    private int index;
    /**
     * Suffix of the event key the total count is posted on, so only a listener on that exact key
     * receives the Count; index travels inside that Count.
     */
    private int parentHashCode;
    InfoZoneCollectPresenter presenter;
    /**
     * A LoadingDialog2 showing "+1" with the plus-one icon, built in initViews and handed to
     * RecyclerBinder.bind.
     */
    private LoadingDialog2 toast;
    /**
     * Created in initListeners and disposed in onDestroy.
     */
    private CompositeDisposable disposables;//用于管理事件流订阅

    /**
     * Null until initPlayer runs, which is why the play click, updatePlayback and onDestroy all
     * check it.
     */
    private VideoAutoPlayHelper videoPlayer;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_info_zone_collection;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }


    /**
     * The first load pages forward with loadMore; the initial refresh is issued by initPlayer and
     * by the placeholder retry button.
     */
    @Override
    protected void onFirstLoad() {
        presenter.loadMore();
    }

    @Override
    protected void onRefreshLoad() {
        presenter.refresh();
    }

    @Override
    protected void initListeners() {
        // Created before any callback below can add a findPositionById subscription to it.
        disposables = new CompositeDisposable();
        observePresenterData();
        initErrorRetry();

        // Play clicks pass the adapter position to the auto-play helper and are ignored before
        // initPlayer has created it.
        adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int position) {
                if (videoPlayer != null) {
                    videoPlayer.onPlayClick(position);
                }
            }
        });

        adapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {

            @Override
            public void onItemDelete(InfoNews info) {
                // The loading text stays up until dismissLoading runs in onFailed or in the code
                // 200 branch of onSuccess.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingText(ResourceUtils.getString(StringRes.loading));
                }

                presenter.removeCollect(info.getId(), new ApiCallback<String>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        try {
                            if (!getActivity().isFinishing() && (getActivity() instanceof BaseActivity)) {
                                ((BaseActivity) getActivity()).dismissLoading();

                                // An empty message is replaced by the delete_failed text, so the
                                // onFailed(-1, "") calls below still show a readable toast.
                                if (TextUtils.isEmpty(errorMsg)) {
                                    errorMsg = ResourceUtils.getString(StringRes.delete_failed);
                                }
                                showToast(errorMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The reply body is parsed as JSON: "code" 200 counts as success, any
                            // other code goes to onFailed with "msg", and an empty body or a parse
                            // error goes to onFailed(-1, "").
                            if (!TextUtils.isEmpty(s)) {
                                JSONObject json = new JSONObject(s);
                                int code = json.optInt("code");
                                if (200 == code) {
                                    if (!getActivity().isFinishing()) {
                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity) getActivity()).dismissLoading();
                                        }

                                        // The row is removed only after findPositionById runs on
                                        // the main thread; removeNewsAt receives the matching
                                        // index first and then -1, which its bounds check ignores.
                                        disposables.add(findPositionById(info.getId()).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {

                                            @Override
                                            public void accept(Integer integer) throws Exception {
                                                removeNewsAt(integer);
                                            }
                                        }));
                                    }
                                } else {
                                    // optInt returns 0 when "code" is absent, so a reply without
                                    // it also lands here.
                                    onFailed(code, json.optString("msg"));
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

        // Gives RecyclerBinder the adapter, a LikeHelper for this context and the "+1" dialog
        // built in initViews.
        RecyclerBinder.bind(adapter, new LikeHelper(getContext()), toast);

        //监听移除搜藏
        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                removeCollect(id);
            }
        });

        // A collect event from elsewhere reloads the whole list through ReloadConsumer instead of
        // inserting a row.
        LiveEventBus.get("KEY_INFO_COLLECT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                addCollect(id);
            }
        });

        //订阅评论总数
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateCommentCount(s);
            }
        });

        //订阅点赞
        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateLike(s);
            }
        });

    }


    /**
     * Looks up the row for the given id and lets RemoveNewsConsumer pass each emitted index to
     * removeNewsAt.
     */
    private void removeCollect(String id) {
        disposables.add(findPositionById(id).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RemoveNewsConsumer(this)));
    }

    /**
     * ReloadConsumer ignores the index, so every value findPositionById emits triggers its own
     * presenter.refresh().
     */
    private void addCollect(String id) {
        disposables.add(findPositionById(id).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ReloadConsumer(this)));
    }

    /**
     * Only the first row with a matching id changes: a count of 5 becomes 6 and only that row is
     * redrawn. An empty list or no match changes nothing, and id must be non-null because equals
     * is called on it.
     */
    private void updateCommentCount(String id) {
        if(adapter != null && adapter.getData() != null && adapter.getData().size() > 0){
            List<InfoNews> dataList = adapter.getData();
            for (int i = 0, len = dataList.size(); i < len; i++) {
                InfoNews news = dataList.get(i);

                String newId = news.getId();
                int commentCount = news.getCommentCount();
                if(id.equals(newId)){
                    commentCount+=1;
                    news.setCommentCount(commentCount);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Sets the like flag on the first matching row only; nothing here ever clears it.
     */
    private void updateLike(String id) {
        if(adapter != null && adapter.getData() != null && adapter.getData().size() > 0){
            List<InfoNews> dataList = adapter.getData();
            for (int i = 0, len = dataList.size(); i < len; i++) {
                InfoNews news = dataList.get(i);

                String newId = news.getId();
                if(id.equals(newId)){
                    news.setLike(true);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }


    /**
     * Handles refresh results. A null resource returns right after the spinners stop, which also
     * skips the count event at the end.
     */
    private void handleCollectionResult(Resource<List<InfoNews>> resource) {
        finishLoading();

        if (resource == null) {
            return;
        }

        if (resource.isSuccess()) {
            List<InfoNews> list = resource.getData();

            // An empty success list leaves the current rows untouched, and emptiness is then
            // judged from the adapter's data, so rows that are already shown keep load-more
            // enabled.
            if (list != null && list.size() > 0) {
                for (int i = 0, len = list.size(); i < len; i++) {
                    list.get(i).setGray(false);
                }

                //重新包装一下数组
                List<InfoNews> tmpList = presenter.fillShowDates(list);
                // The adapter holds the list returned by fillShowDates, whose rows later supply
                // getShowDate, isTitle and getShowDateForm to removeNewsAt and the sticky headers.
                adapter.setNewData(tmpList);
            }

            boolean isDataExists = (adapter.getData() != null && adapter.getData().size() > 0);
            setLoadMoreEnabled(isDataExists);

            if (!isDataExists) {
                String errorMsg = ResourceUtils.getString(StringRes.no_data);
                //显示空视图
                showEmptyView(errorMsg);
            }

        } else {
            // A failure with code Integer.MIN_VALUE is treated as an empty result: the rows are
            // cleared, load-more is turned off and the empty view is shown.
            if (resource.getCode() == Integer.MIN_VALUE) {
                //接口没有数据
                adapter.setNewData(new ArrayList<InfoNews>());
                setLoadMoreEnabled(false);
                String errorMsg = ResourceUtils.getString(StringRes.no_data);
                showEmptyView(errorMsg);

            } else if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                // Without a network connection, the rows and load-more state stay as they were and
                // the error view carries the resource message; its retry button refreshes again.
                showErrorView(resource.getMessage());

            } else {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                String errorMsg = ResourceUtils.getString(StringRes.no_data);
                //显示空视图
                showEmptyView(errorMsg);
            }
        }


        //发布总数
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(presenter.getTotalCount(), index));
    }


    /**
     * Appends a page of load-more results. With no backing list, replaceData installs one;
     * otherwise the rows are added in place and every row is redrawn.
     */
    private void handleLoadMoreResult(Resource<List<InfoNews>> resource) {
        finishLoading();

        if (resource == null) {
            return;
        }

        if (resource.isSuccess()) {
            //有数据
            List<InfoNews> list = resource.getData();
            if (list != null && list.size() > 0) {
                for (int i = 0, len = list.size(); i < len; i++) {
                    list.get(i).setGray(false);
                }

                //重新包装一下数组
                List<InfoNews> tmpList = presenter.fillShowDates(list);
                if (adapter.getData() == null) {
                    adapter.replaceData(tmpList);

                } else {
                    adapter.getData().addAll(tmpList);
                    adapter.notifyDataSetChanged();
                }
            }

        } else {
            //没数据了
            if (resource.getCode() == Integer.MAX_VALUE) {
                // Only the Integer.MAX_VALUE code marks the end of paging; other failures just
                // stop the spinners through finishLoading.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    /**
     * Ends both the refresh and the load-more animation, whichever one started, so either result
     * handler can call it.
     */
    private void finishLoading() {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void initErrorRetry() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry goes through presenter.refresh(), so its result arrives in
                // handleCollectionResult like any pull-to-refresh.
                showPlaceholderLoading();
                presenter.refresh();
            }
        });
    }

    /**
     * A true value does nothing here; only false pauses the helper.
     */
    private void updatePlayback(boolean playIt) {
        if (videoPlayer != null && !playIt) {
            videoPlayer.pause();
        }
    }


    /**
     * The bounds check turns -1 and out-of-range positions into no-ops, which absorbs the trailing
     * -1 values from findPositionById.
     */
    final void removeNewsAt(int integer) {
        List<InfoNews> dataList = adapter.getData();
        if (dataList != null && integer >= 0 && dataList.size() > integer) {
            InfoNews infoNews = dataList.get(integer);

            int itemCount = 0;
            //查找收藏的资讯日期
            String searchDate = infoNews.getShowDate();
            // Counts the non-title rows that share the target's date, leaving out the target
            // itself; for [title A, a1, title B, b1], removing b1 at index 3 gives a count of 0.
            for (int i = 0, len = dataList.size(); i < len; i++) {
                InfoNews dataItem = dataList.get(i);
                String showDate = dataItem.getShowDate();
                if (showDate.equals(searchDate) && !dataItem.isTitle() && i != integer) {
                    itemCount++;
                }
            }

            if(dataList.contains(infoNews)){
                // remove(Object) drops the first element equal to infoNews.
                dataList.remove(infoNews);
            }
            adapter.notifyDataSetChanged();

            // Continuing the example, the list is now [title A, a1, title B], so title B at index
            // 2 is removed through adapter.remove(2).
            if (itemCount == 0) {
                //该日期下没有其他资讯时移除日期标题
                for (int i = 0; i < dataList.size(); i++) {
                    InfoNews dataItem2 = dataList.get(i);
                    String dataItemDate = dataItem2.getShowDate();
                    if (dataItemDate.equals(searchDate) && dataItem2.isTitle()) {
                        adapter.remove(i);
                        adapter.notifyItemChanged(i);
                    }
                }
            }


            // The empty view appears only when no rows at all remain, title rows included.
            if (dataList.size() == 0) {
                //显示空视图
                String errorMsg = ResourceUtils.getString(StringRes.no_data);
                showEmptyView(errorMsg);
            }
        }
    }

    //查找资讯在列表中的位置,最后总会再发出 -1
    private Observable<Integer> findPositionById(String id) {
        // Emits the first index whose id matches, then -1. When the list has rows, -1 is emitted
        // twice. Consumers must accept -1 and repeated values.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Runs at subscription time, so it scans the data as it stands then; onComplete is
                // never called.
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    List<InfoNews> dataList = adapter.getData();
                    for (int i = 0, len = dataList.size(); i < len; i++) {
                        InfoNews news = dataList.get(i);

                        String newsId = news.getId();
                        if (id.equals(newsId)) {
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
     * These bundle keys must match the ones read in parseArguments.
     */
    public static InfoZoneCollectionFragment newInstance(String personId, boolean isIndex, int index, int parentHashCode) {
        // personId reaches the adapter and isIndex reaches presenter.setCollectOnly, while index
        // and parentHashCode address the count event posted after refreshes.
        InfoZoneCollectionFragment infoZoneFragment = new InfoZoneCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("personId", personId);
        bundle.putBoolean("isIndex", isIndex);
        bundle.putInt("index", index);
        bundle.putInt("parentHashCode", parentHashCode);
        infoZoneFragment.setArguments(bundle);
        return infoZoneFragment;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initPlayer() {
        // Shows the placeholder spinner and starts the first refresh before the auto-play helper
        // is attached to the list.
        showPlaceholderLoading();
        presenter.refresh();

        videoPlayer = new VideoAutoPlayHelper(new InfoPlayInfo());
        videoPlayer.attach(getActivity(), recyclerView);
    }

    @Override
    protected void parseArguments() {
        // The presenter is obtained here, and the list's data flow, deletes, retries and reloads
        // all go through it.
        super.parseArguments();
        Bundle extras = getArguments();
        if (extras != null) {
            personId = extras.getString("personId");
            // isIndex keeps false if its key is missing, and getInt gives 0 for a missing index or
            // parentHashCode.
            isIndex = extras.getBoolean("isIndex", isIndex);
            index = extras.getInt("index");
            parentHashCode = extras.getInt("parentHashCode");
        }

        presenter = getPresenter(InfoZoneCollectPresenter.class);
        presenter.setCollectOnly(isIndex);
    }

    @Override
    protected void initViews() {
        toast = new LoadingDialog2(getActivity());
        toast.setText("+1");
        Drawable drawable = getResources().getDrawable(DrawableRes.ic_plus_one);
        toast.setIcon(drawable);

        placeholderView = findView(IdRes2.placeholder_view);
        refreshLayout = findView(IdRes2.refresh_layout);
        recyclerView = findView(IdRes2.recycler_view);
        initRefreshLayout();
        // Load-more starts disabled; handleCollectionResult turns it on once the adapter holds
        // rows.
        refreshLayout.setEnableLoadMore(false);

        // Receives personId as parseArguments left it.
        adapter = new InfoZoneCollectionAdapter(getActivity(), new ArrayList<InfoNews>(), this.personId);
        recyclerView.setAdapter(adapter);

        // Rows with the same getShowDateForm value share one sticky header, and getGroupView
        // inflates a new header view on every call.
        SectionHeaderProvider sectionHeaderProvider = new SectionHeaderProvider() {
            @Override
            public String getGroupName(int childAdapterPosition) {
                return adapter.getData().get(childAdapterPosition).getShowDateForm();
            }

            @Override
            public View getGroupView(int position) {
                View sectionHeaderView = getLayoutInflater().inflate(LayoutRes.item_section_header,
                        null, false);
                TextView title = sectionHeaderView.findViewById(IdRes2.section_title);
                title.setText(adapter.getData().get(position).getShowDateForm());
                return sectionHeaderView;
            }
        };
        // Section headers are 30dp high, converted to pixels for this context.
        StickyDecoration.attach(recyclerView, DensityUtils.dp2px(getContext(), 30.0F),
                new LinearLayoutManager(getContext()), sectionHeaderProvider);

        placeholderView.setBackgroundColor(activity.getResources().getColor(ColorRes.grey_f7));
    }

    @Override
    protected void onInflated(View contentView) {

    }

    ///////////////////////////////////ui观察者模式///////////////////////////////////////////
    private void observePresenterData() {
        // Both streams are observed with this fragment as owner, so results stop arriving once it
        // is destroyed.
        presenter.refreshData.observe(this, resource -> handleCollectionResult(resource));
        presenter.loadMoreData.observe(this, resource -> handleLoadMoreResult(resource));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Cancels pending findPositionById chains, so removeNewsAt or a refresh cannot run
            // after destroy.
            disposables.dispose();
        }

        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlayback(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment pauses playback, and showing it leaves playback to the helper.
        updatePlayback(isVisibleToUser);
    }
}
