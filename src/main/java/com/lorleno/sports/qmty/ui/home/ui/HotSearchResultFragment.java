/*
 * Shows match search results and lets the user follow or unfollow each match. A sticky search
 * event calls searchMatch, which asks matchHotVM.searchMatches for results; the matchScores
 * observer refills the matches list and refreshes the adapter, with rows grouped under sticky date
 * headers. Tapping a follow icon sends a logged-out user to login, or calls followedVM follow or
 * unfollow. Each result posts a MatchCollectEvent, which this fragment also observes: it finds the
 * matching rows in a snapshot of the adapter data on an io thread and updates their focus flag on
 * the main thread. initObserver reads matchHotVM and followedVM, so it relies on initViewModel
 * having run first.
 */
package com.lorleno.sports.qmty.ui.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.MatchCollectEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.data.HotSearch;
import com.lorleno.sports.baselib.data.match.FollowedResultBean;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.lorleno.sports.qmty.data.HotMatchScoreBean;
import com.lorleno.sports.qmty.ui.hotmatch.ScoreHotMatchAdapter;
import com.lorleno.sports.qmty.ui.c.vm.FollowedVM;
import com.lorleno.sports.widget.DividerItemDecoration;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import display.DensityUtils;

import screen.ScreenUtils;
import com.lorleno.sports.common.widget.sticky.SectionHeaderProvider;
import router.ArouterHelper;
import mainthread.MainScheduler;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import res.R;

public class HotSearchResultFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView recyclerView;
    private HomePlaceholderView placeholderView;
    private ScoreHotMatchAdapter adapter;
    private List<MultiItemEntity> matches = new ArrayList<>();
    private MatchHotVM matchHotVM;
    protected FollowedVM followedVM;
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Static, so it is shared by every instance of this fragment; each follow-icon click
     * overwrites it, and the same click handler then reads it to choose between follow and
     * unfollow.
     */
    static HotMatchScoreBean selectedBean;
    /**
     * Builds the sticky header decoration: positions whose group names are equal share one header,
     * so consecutive rows with the same match date appear under a single date header 20dp tall.
     */
    private PowerfulStickyDecoration createStickyDecoration() {
        return PowerfulStickyDecoration.Builder.init(new SectionHeaderProvider() {
                    @Override
                    public String getGroupName(int index) {
                        // Positions that are not HotMatchScoreBean, and any exception such as an
                        // index outside the data, yield an empty group name instead of
                        // propagating.
                        try {
                            if (adapter.getData().get(index) instanceof HotMatchScoreBean) {
                                return ((HotMatchScoreBean) adapter.getData().get(index)).getMatchDate();
                            }
                            return "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }

                    @Override
                    public View getGroupView(int index) {
                        // A fresh header view is inflated on every call, and caching is disabled
                        // below, so a header always shows the current data at that position.
                        View v = getLayoutInflater().inflate(R.layout.item_time_header, null, false);
                        try {
                            if (adapter.getData().get(index) instanceof HotMatchScoreBean) {
                                String date = ((HotMatchScoreBean) adapter.getData().get(index)).getMatchDate();
                                ((TextView) v).setText(date);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return v;
                    }
                }).setGroupHeight(ScreenUtils.dp2px(getContext(), 20.0F)).setDivideHeight(0).setCacheEnable(false)
                .build();
    }

    /**
     * Adds transparent 4dp spacing before the first row, between rows and after the last row, so
     * it acts as padding rather than a visible line.
     */
    private RecyclerView.ItemDecoration createDividerDecoration() {
        return new DividerItemDecoration(ResourceUtils.getColor(R.color.transparent),
                DensityUtils.dp2px(4.0F),
                0, 0,
                0).setShowFirstDivider(true)
                .setShowLastDivider(true)
                .setShowInnerDivider(true);
    }

    public static HotSearchResultFragment newInstance() {
        return new HotSearchResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_search_match;
    }

    @Override
    protected void initViewModel() {
        matchHotVM = getViewModel(MatchHotVM.class);
        followedVM = getViewModel(FollowedVM.class);
        followedVM.attach(this);
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.placeholder_view);
        recyclerView = findView(R.id.list_view);
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        // The adapter is built on the matches list, which the matchScores observer clears and
        // refills in place before calling refreshAdapter.
        adapter = new ScoreHotMatchAdapter(getContext(), matches);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.addItemDecoration(createStickyDecoration());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(createDividerDecoration());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initObserver() {
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, matchCollectObserver);
        // A failed search shows the error message from the ViewModel as the empty state, while a
        // successful but empty or null result shows a fixed message and leaves the previous rows
        // in matches untouched.
        matchHotVM.matchScores.observe(this, new LiveDataObserver<List<HotMatchScoreBean>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                showEmpty(errorMessage);
            }

            @Override
            public void onSuccess(List<HotMatchScoreBean> hotMatchScoreBeans) {
                hideLoading();
                if (hotMatchScoreBeans == null || hotMatchScoreBeans.size() == 0) {
                    showEmpty("未搜索到相关内容");
                } else {
                    matches.clear();
                    matches.addAll(hotMatchScoreBeans);
                    refreshAdapter();

                }
            }
        });
        // observeSticky also delivers the last search event posted before this fragment
        // subscribed, so a search started before the fragment existed still runs once it is
        // observing.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observeSticky(this, hotSearch -> searchMatch(hotSearch));
        followedVM.followResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                dismissLoadingDialog();
                showToast("收藏失败");
            }

            @Override
            public void onSuccess(FollowedResultBean bean) {
                dismissLoadingDialog();
                showToast("收藏成功");
                // The event carries focus 1, and this fragment's own matchCollectObserver receives
                // it and updates the affected rows.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(bean.matchId, 1, bean.sportType));
            }
        });
        followedVM.unfollowResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                dismissLoadingDialog();
                showToast("取消失败");

            }

            @Override
            public void onSuccess(Integer bean) {
                dismissLoadingDialog();
                showToast("取消成功");
                // The unfollow result supplies only the match id, so the sport type for the event
                // is read from the fragment's extra and cast to Integer.
                int sportType = (Integer) getExtra();
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(bean, 0, sportType));
            }
        });
    }

    /**
     * A null search or one with an empty name returns before showLoading, so no loading state is
     * left showing.
     */
    private void searchMatch(HotSearch hotSearch) {
        if (hotSearch == null || TextUtils.isEmpty(hotSearch.getName())) {
            return;
        }
        showLoading();
        matchHotVM.searchMatches(hotSearch.getName());
    }



    /**
     * Updates the follow icon of every row that belongs to the match in a collect event, whether
     * that event was posted by this fragment or elsewhere.
     */
    Observer<MatchCollectEvent> matchCollectObserver = new Observer<MatchCollectEvent>() {
        // Runs on the main thread for each emitted position; the trailing -1 fails the position
        // check, and the item is checked against the match id again because the adapter data may
        // have changed since the snapshot was taken.
        private void updateFocus(MatchCollectEvent collectEvent, Integer position) throws Exception {
            if (position >= 0) {
                MultiItemEntity multiItemEntity = adapter.getItem(position);
                if (multiItemEntity == null) {
                    return;
                }
                if (multiItemEntity instanceof HotMatchScoreBean) {
                    HotMatchScoreBean socreGroupBean = (HotMatchScoreBean) multiItemEntity;
                    if (socreGroupBean.getMatch().getMatchId() == collectEvent.getMatchId()) {
                        socreGroupBean.getMatch().focus = collectEvent.getFocus();
                        try {
                            adapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void onChanged(MatchCollectEvent collectEvent) {
            // The subscription is kept in disposables so that onDestroy can cancel a lookup that
            // is still running.
            disposables.add(findMatchPositions(collectEvent.getMatchId()).
                    subscribeOn(Schedulers.io()).
                    observeOn(MainScheduler.mainThread()).
                    subscribe(position -> updateFocus(collectEvent, position)));
        }
    };

    private Observable<Integer> findMatchPositions(long matchId) {
        // A copy of the adapter's data list is taken on the calling thread and then iterated later
        // on the io thread.
        List<MultiItemEntity> matches = new ArrayList<>(adapter.getData());
        return Observable.create(emitter -> {
            emitMatchPositions(matches, matchId, emitter);
        });
    }
    /**
     * Emits every index whose HotMatchScoreBean has the given match id, followed by -1 and
     * completion; for example, [header, match 7, match 9, match 7] with id 7 emits 1, 3 and then
     * -1.
     */
    private static void emitMatchPositions(List<MultiItemEntity> entities, long matchId, ObservableEmitter<Integer> emitter) throws Exception {
        for (int i = 0; i < entities.size(); i++) {
            MultiItemEntity multiItemEntity = entities.get(i);
            if (multiItemEntity instanceof HotMatchScoreBean) {
                HotMatchScoreBean scoreGroupBean = (HotMatchScoreBean) multiItemEntity;
                if (scoreGroupBean.getMatch().matchId == matchId) {
                    emitter.onNext(i);
                }
            }
        }
        emitter.onNext(-1);
        emitter.onComplete();
    }
    @Override
    public void onDestroy() {
        // Clearing disposables before super.onDestroy stops pending lookups from calling
        // updateFocus once the fragment is gone.
        disposables.clear();
        super.onDestroy();
    }

    private void refreshAdapter() {
        // The null check covers a refresh that arrives before initView has created the adapter.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Only a click on the follow icon of a match row does anything. A logged-out user is sent to
     * the login screen with request code 3003 when the match is not followed and 3004 when it is.
     * A logged-in user gets a loading dialog and a follow call when focus is 0, or an unfollow
     * call otherwise; the follow call passes the league id as a string.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MultiItemEntity multiItemEntity = (MultiItemEntity) baseQuickAdapter.getItem(position);
        if (multiItemEntity instanceof HotMatchScoreBean) {
            HotMatchScoreBean scoreGroupBean = (HotMatchScoreBean) multiItemEntity;
            selectedBean = scoreGroupBean;
            if (view.getId() == R.id.iv_followed) {
                if(UserManager.getUserInfo() == null) {
                    int followed = scoreGroupBean.getMatch().focus;
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), followed==0? 3003:3004);

                }else {
                    showLoadingDialog();
                    if(selectedBean.getMatch().focus == 0) {
                        MatchScheduleListItemBean match = selectedBean.getMatch();
                        followedVM.follow(match.getMatchId(), match.sportType, String.valueOf(match.leagueId));
                    }else {
                        followedVM.unfollow(selectedBean.getMatch().getMatchId(), selectedBean.getMatch().sportType);
                    }
                }
            }
        }
    }
}
