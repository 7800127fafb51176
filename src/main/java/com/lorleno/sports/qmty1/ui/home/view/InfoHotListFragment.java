/*
 * Runs the hot news tab: a paged list with a banner header, fed by InfoHotListVM, plus reactions
 * to app-wide LiveEventBus events. onReload and onRefresh first build an InfoListParam from the
 * current lastNewsId cursor and then trigger the view model, whose four LiveData streams come back
 * through observeViewModel to fill the adapter or open the following list. Events edit single rows
 * in place (likes, comment counts, grey marking), reload after login or logout, and scroll to the
 * top and refresh when a tab is reselected. The cached isEditor flag, fetched through ReportApi,
 * decides whether a tap on the editor button opens a popup menu or launches ArNLActivity.
 */
package com.lorleno.sports.qmty1.ui.home.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.user.bean.ActRule;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.widget.ActionPopupWindow;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty1.ui.auth.ArNLActivity;
import com.lorleno.sports.qmty1.ui.home.adapter.InfoNewsListAdapter;
import com.lorleno.sports.qmty1.ui.home.bean.InfoListParam;
import com.lorleno.sports.qmty1.ui.home.bean.hot.InfoHotHeaderData;
import com.lorleno.sports.qmty1.ui.home.vm.InfoHotListVM;

import app.home.HomeHeaderBuilder;

import app.click.DebouncedClickListener;

import app.util.LoginHelper;

import router.ArouterHelper;

import app.core.prefs.NetworkUtils;

import app.news.api.ReportApi;

import callback.HttpCallback;

import app.AppContextHolder;

import toast.ToastUtils;

import res.IdRes2;

import res.StringRes;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

public class InfoHotListFragment extends BaseInfoListFragment {
    private InfoHotListVM listViewModel;
    /**
     * Stays true only until the first loadNewsList call, so the view model sees the first-page
     * flag exactly once.
     */
    private boolean firstLoad = true;
    private ImageView editorButton;
    /**
     * Stays false until a personal-info response with getIsEditor() == 1 arrives, and a null
     * response leaves the previous value in place.
     */
    private boolean isEditor;
    /**
     * Shared by the click handler's lookups, while loadPersonalInfo creates a fresh ReportApi for
     * each call.
     */
    private ReportApi personalInfoRequest = new ReportApi();

    /**
     * Logged in: sets the button visibility and asks for the user's personal info so the success
     * callback can set isEditor. Logged out: isEditor keeps its last value, and a failed request
     * changes nothing. It runs at view setup and again after each login or logout event.
     */
    private void loadPersonalInfo() {
        try {
            UserInfo user = UserManager.getUserInfo();
            if (user != null) {
                hideEditorButton(true);
                new ReportApi().getPersonalInfo(user.getUid() + "", new HttpCallback<PersonalInfo>(this) {
                    @Override
                    public void onSuccess(PersonalInfo result) {
                        if (result != null) {
                            isEditor = (result.getIsEditor() == 1);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
            } else {
                hideEditorButton(false);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The button counts as shown only while scrolling is idle and a user is logged in; dragging
     * always passes false.
     */
    private void updateEditorButton(boolean isIdle) {
        boolean showEditorButton = isIdle && LoginHelper.isLogin();
        hideEditorButton(showEditorButton);
    }

    /**
     * A finishing or detached activity cannot host the popup, so nothing is shown in that case.
     */
    private void showPopupMenu(View view) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            new ActionPopupWindow(activity, UserManager.getUserId() + "").show(view);
        }
    }

    /**
     * mediaType is stored in the arguments, but loadNewsList does not put it into InfoListParam.
     */
    public static InfoHotListFragment newInstance(String tabId, int labelType, String categoryId, String mediaType, String sportType) {
        InfoHotListFragment fragment = new InfoHotListFragment();
        Bundle args = new Bundle();
        args.putInt("LABELTYPE", labelType);
        args.putString("TAB_ID", tabId);
        args.putString("CATEGORYID", categoryId);
        args.putString("MEDIATYPE", mediaType);
        args.putString("SPORTTYPE", sportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean shouldShowHeader() {
        return true;
    }

    @Override
    public InfoNewsListAdapter createAdapter() {
        // Starts with an empty list; rows arrive later through onFirstPageLoaded and
        // onNextPageLoaded.
        return new InfoNewsListAdapter(new ArrayList<>(), tabType);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // The view model is fetched after super.initViewModel(), and observeViewModel,
        // loadNewsList and the add_friend handler all dereference it.
        listViewModel = getViewModel(InfoHotListVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        editorButton = (ImageView) findViewById(IdRes2.iv_editor);
        // Runs after editorButton is looked up, so the visibility call inside loadPersonalInfo has
        // a view to act on.
        loadPersonalInfo();
    }

    @Override
    public void observeViewModel() {
        // actRule only emits after loadActRule, which the add_friend handler calls for a logged-in
        // user.
        listViewModel.actRule.observe(this, resource -> openFollowingList(resource));        // 获取关注规则
        listViewModel.headerData.observe(this, resource -> showHeaderBanners(resource)); // 头部数据
        listViewModel.refreshedList.observe(this, resource -> onFirstPageLoaded(resource));      // 列表刷新
        listViewModel.moreList.observe(this, resource -> onNextPageLoaded(resource));            // 列表加载更多
    }

    /**
     * Needs both a logged-in user and a non-null rule before routing to the following list with
     * uid, leastMoney and ruleExplain. A failed result shows its message as a toast instead.
     */
    private void openFollowingList(Resource<ActRule> resource) {
        if (resource == null) return;
        if (resource.isSuccess()) {
            ActRule actRule = resource.getData();
            UserInfo user = UserManager.getUserInfo();
            if (user != null && actRule != null) {
                try {
                    ArouterHelper.getInstance().build("/USER/FollowingListActivity")
                            .withLong("uid", user.getUid())
                            .withString("leastMoney", actRule.getLeastMoney())
                            .withString("ruleExplain", actRule.getRuleExplain())
                            .navigation();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        } else {
            // An empty or null server message falls back to the generic request_failed text.
            ToastUtils.show(TextUtils.isEmpty(resource.getMessage()) ? getString(StringRes.request_failed) : resource.getMessage());
        }
    }

    private void showHeaderBanners(Resource<InfoHotHeaderData> resource) {
        if (resource == null) return;
        InfoHotHeaderData data = resource.getData();
        // Passes the banner, bullet and special block lists from the header data to
        // HomeHeaderBuilder, which binds them into the adapter.
        HomeHeaderBuilder.bindHeader(adapter, getActivity(), data.getBannerList(), data.getBulletBlocks(), data.getSpecialBlocks());
    }

    /**
     * Handles a refreshed first page. A success with items replaces the list and allows more
     * pages. An empty success disables paging and shows the no-data message, unless the result's
     * tag is Boolean true. On an error with no network, only the error view is shown and the
     * method returns early.
     */
    private void onFirstPageLoaded(Resource<List<InfoNews>> result) {
        dismissLoading();
        if (result == null) {
            return;
        }
        boolean hasData = false;
        boolean isNeedLogin = false;
        if (result.isSuccess()) {
            List<InfoNews> infoNewsList = result.getData();
            if (infoNewsList != null && infoNewsList.size() > 0) {
                hasData = true;
                // The first item's id becomes the cursor for the next InfoListParam; an empty page
                // leaves the old cursor unchanged.
                lastNewsId = infoNewsList.get(0).getId();
                adapter.setNewData(toInfoNewsList(infoNewsList));
            }
            setHasMore(hasData);

            // A Boolean tag flags the need to log in; that suppresses the no-data message, and any
            // other tag type is ignored.
            if (result.getTag() != null && (result.getTag() instanceof Boolean)) {
                isNeedLogin = (boolean) result.getTag();
            }
        } else {
            // 请求出错
            boolean isNNE = result.getCode() == Integer.MIN_VALUE;
            // The Integer.MIN_VALUE error code clears the list without checking the network.
            if (isNNE) {
                adapter.setNewData(new ArrayList<>());
            } else {
                // 网络不可用时显示错误
                if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                    showError(result.getMessage());
                    return;
                }
                adapter.setNewData(new ArrayList<>());
            }
            setHasMore(false);
        }

        // Example: an error with the network up clears the list, sets hasData false, and so shows
        // no_data.
        if (!hasData && !isNeedLogin) {
            showEmptyMessage(getString(StringRes.no_data));
        }
    }


    /**
     * Appends a further page. An empty success changes nothing, and a failure ends loading only
     * when its code is Integer.MAX_VALUE; other failure codes are ignored.
     */
    private void onNextPageLoaded(Resource<List<InfoNews>> result) {
        dismissLoading();
        if (result == null) {
            return;
        }

        if (result.isSuccess()) {
            List<InfoNews> infoNewsList = result.getData();
            if (infoNewsList != null && infoNewsList.size() > 0) {
                List<InfoNews> infoList = toInfoNewsList(infoNewsList);
                // 数据为空时直接设置，否则添加
                if (adapter.getData() == null) {
                    // A null backing list gets a new list; otherwise the items are appended and
                    // the whole adapter is redrawn.
                    adapter.setNewData(infoList);
                } else {
                    adapter.getData().addAll(infoList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (result.getCode() == Integer.MAX_VALUE) {
                onLoadMoreEnd();
            }
        }
    }

    /**
     * Marks the first row whose id matches as liked and adds one to its like count, then stops. An
     * unknown id or an empty list changes nothing.
     */
    private void markNewsLiked(String newsId) {
        try {
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) return;
            List<InfoNews> newsList = adapter.getData();
            int size = newsList.size();
            int i = 0;
            for (; i < size; i++) {
                InfoNews news = newsList.get(i);
                String id = news.getId();
                int likeCount = news.getLikeCount();
                if (newsId.equals(id)) {
                    news.setLike(true);
                    news.setLikeCount(++likeCount);
                    // The adapter position notified is one past the data index, the same offset
                    // incrementCommentCount uses.
                    adapter.notifyItemChanged(i + 1);
                    return;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Finds the first matching id, then greys that row. The loop index equals size when there is
     * no match, so the i < size check skips the update.
     */
    private void markNewsGrey(String newsId) {
        try {
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) return;
            List<InfoNews> newsList = adapter.getData();
            int size = newsList.size();
            int i = 0;
            for (; i < size; i++) {
                InfoNews news = newsList.get(i);
                String id = news.getId();
                if (newsId.equals(id)) {
                    break;
                }
            }

            if (i < size) {
                newsList.get(i).setGray(true);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }



    @Override
    protected void bindListeners() {
        // A cached isEditor opens the popup at once. Otherwise a fresh personal-info lookup
        // decides, and nothing happens when no activity or user exists.
        editorButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (isEditor) {
                    showPopupMenu(editorButton);
                } else {
                    if (InfoHotListFragment.this.getActivity() != null) {
                        UserInfo user = UserManager.getUserInfo();
                        if (user != null) {
                            personalInfoRequest.getPersonalInfo(user.getUid() + "", new HttpCallback<PersonalInfo>(InfoHotListFragment.this) {
                                @Override
                                public void onSuccess(PersonalInfo result) {
                                    if (result != null) {
                                        isEditor = (result.getIsEditor() == 1);
                                    }
                                    // A null result keeps the cached flag, so the false branch
                                    // launches ArNLActivity.
                                    if (isEditor) {
                                        showPopupMenu(editorButton);
                                    } else {
                                        ArNLActivity.launch(InfoHotListFragment.this.getActivity());
                                    }
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    // Any lookup failure launches ArNLActivity, just as a
                                    // non-editor result does.
                                    ArNLActivity.launch(InfoHotListFragment.this.getActivity());
                                }
                            });
                        }
                    }
                }
            }
        });

        //返回列表新闻评论条数
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, id -> {
            // A comment count change for a news id arrives here; the matching row's count goes up
            // by one.
            incrementCommentCount(id);
        });

        //返回列表点赞(事件驱动)
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(this, id -> {
            // A like event for a news id arrives here, and only the matching row is updated.
            markNewsLiked(id);
        });

        // This observer and the ones below are bound to this fragment's lifecycle. A login reloads
        // the list from the first page and refreshes the editor state.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo == null) return;
                onReload();
                loadPersonalInfo();
            }
        });

        // A logout mirrors the login handling; a null event is ignored.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent userInfo) {
                if (userInfo == null) return;
                onReload();
                loadPersonalInfo();
            }
        });


        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newsId) {
                // Greys the item the main screen reports by id.
                markNewsGrey(newsId);
            }
        });

        // Reselecting the home tab only acts while this page is visible: it jumps to the top if
        // not already there, then starts a pull-to-refresh.
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showTop) {
                if (isVisibleToUser) {
                    if (recyclerView != null) {
                        try{
                            if (recyclerView.canScrollVertically(-1)) {
                                recyclerView.scrollToPosition(0);
                            }
                            refreshLayout.autoRefresh();
                        }catch (Exception ignored){
                            ignored.printStackTrace();
                        }

                    }
                }
            }
        });

        // Runs only for a non-null payload on tab type 2. A logged-out user is routed to login
        // with request code 3000, and a logged-in one triggers loadActRule, whose result reaches
        // openFollowingList.
        LiveEventBus.get("add_friend", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean needUserChecked) {
                try {
                    if (null != needUserChecked && tabType == 2) {
                        UserInfo user = UserManager.getUserInfo();
                        boolean isLoggedIn = UserManager.isLoggedIn();
                        if (!isLoggedIn || user == null) {
                            ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                                    .navigation((Activity) getContext(), 3000);
                        } else {
                            listViewModel.loadActRule();
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        });

        // Same scroll-to-top-and-refresh behaviour as the home tab event, triggered by the info
        // tab bar.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                if (isVisibleToUser) {
                    if (recyclerView != null) {
                        try{
                            if (recyclerView.canScrollVertically(-1)) {
                                recyclerView.scrollToPosition(0);
                            }
                            refreshLayout.autoRefresh();
                        }catch (Exception ignored){
                            ignored.printStackTrace();
                        }

                    }
                }
            }
        });
    }

    @Override
    protected void addScrollListener() {
        // Ties editor button visibility to scroll state: idle shows it for logged-in users,
        // dragging hides it, and settling leaves it unchanged.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.canScrollVertically(-1);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        updateEditorButton(true);
                        break;
                    }

                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        updateEditorButton(false);
                        break;
                    }

                    case RecyclerView.SCROLL_STATE_SETTLING:
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Rebuilds the query from the current cursor before asking the view model for more data.
     */
    @Override
    public void onRefresh() {
        loadNewsList();
        listViewModel.loadMore();
    }

    /**
     * Rebuilds the query, then asks the view model for a full refresh, as login, logout and the
     * caller of onReload expect.
     */
    @Override
    public void onReload() {
        loadNewsList();
        listViewModel.refresh();
    }

    /**
     * Must run before every view-model load so the latest lastNewsId is in the param. Only the
     * first call passes firstPage true.
     */
    private void loadNewsList() {
        InfoListParam param = new InfoListParam(labelType, categoryId, tabId, lastNewsId, sportType);
        listViewModel.setParam(param);
        listViewModel.setFirstPage(firstLoad);
        firstLoad = false;
    }

    /**
     * Adds one to the comment count of the first row matching newsId and notifies only that row,
     * at index plus one.
     */
    private void incrementCommentCount(String newsId) {
        try {
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) return;
            List<InfoNews> newsList = adapter.getData();
            int size = newsList.size();
            int i = 0;
            for (; i < size; i++) {
                InfoNews news = newsList.get(i);
                String id = news.getId();
                int count = news.getCommentCount();
                if (newsId.equals(id)) {
                    news.setCommentCount(count + 1);
                    adapter.notifyItemChanged(i + 1);
                    return;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    // 编辑按钮始终隐藏，参数不起作用
    private void hideEditorButton(boolean show) {
        // Runs before initViews finds the button, and then returns early.
        if (editorButton == null) return;
        editorButton.setVisibility(View.GONE);
    }
}
