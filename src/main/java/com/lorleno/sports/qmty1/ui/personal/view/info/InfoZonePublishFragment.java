/*
 * Shows the info posts of one user in a refreshable list fed by a presenter whose refresh and
 * load-more LiveData land in handleNewsResult and handleMoreNewsResult. newInstance stores the
 * arguments, initView reads them back and builds the views, and initData builds the query and
 * starts the first refresh. Each refresh result posts the presenter's total count on a channel
 * keyed by parentHashCode. For the signed-in owner, checkEditorStatus fetches the profile and sets
 * isEditor, which the scroll listener and publish icon depend on. Event-bus events patch like and
 * comment state in place, and the video helper is paused when hidden and released on destroy.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import util.HtmlUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.ActionPopupWindow;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty1.ui.auth.ArNLActivity;
import com.lorleno.sports.qmty1.ui.community.bean.InfoPlayInfo;
import com.lorleno.sports.qmty1.ui.personal.adapter.info.InfoZonePublishAdapter;
import com.lorleno.sports.qmty1.ui.personal.bean.info.InfoPublishLoadParams;
import com.lorleno.sports.qmty1.ui.personal.vm.info.InfoZonePublishPresenter;
import com.lorleno.sports.qmty1.widget.LoadingDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.callback.ResultCallback;

import app.AppContextHolder;

import callback.HttpCallback;

import app.util.LoginHelper;

import router.ArouterHelper;

import app.core.prefs.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import binder.RecyclerBinder;

import app.news.api.ReportApi;

import app.click.SimpleCallback;

import toast.ToastUtils;

import resource.Resource;

import like.LikeHelper;

import helper.VideoAutoPlayHelper;

@Route(
        path = "/INFORMATION/InfoZonePublishFragment"
)
public class InfoZonePublishFragment extends BaseRefreshFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private InfoZonePublishPresenter presenter;
    private InfoZonePublishAdapter adapter;
    private String userId;
    private VideoAutoPlayHelper videoPlayer;
    /**
     * The value 100 has its own path: it skips the editor check, sends "1" as the second query
     * value, and adds no scroll listener.
     */
    private int type;
    private int index;
    /**
     * Along with index, this is sent in the count event so the receiving parent can tell which tab
     * reported it.
     */
    private int parentHashCode;
    /**
     * Read with a default of false. When true, the publish icon stays hidden whatever the editor
     * status.
     */
    private boolean isHomePageJump;
    private ImageView publishIcon;
    /**
     * Built on the first publish tap with the signed-in uid at that moment, then reused.
     */
    private ActionPopupWindow popupWindow;
    /**
     * Set only by checkEditorStatus. Until a successful check it is false, so the scroll listener
     * leaves the publish icon alone.
     */
    private boolean isEditor;
    private Button editButton;
    private LikeHelper likeApi;
    private LoadingDialog2 likeAnimator;

    /**
     * Packs the four values under the argument keys that initView reads back. The key
     * "personal_user_id" must match in both places.
     */
    public static InfoZonePublishFragment newInstance(String userId, int type, int index, int parentHashCode) {
        InfoZonePublishFragment infoZonePublishFragment = new InfoZonePublishFragment();
        try {
            Bundle args = new Bundle();
            args.putString("personal_user_id", userId);
            args.putInt("type", type);
            args.putInt("index", index);
            args.putInt("parentHashCode", parentHashCode);
            infoZonePublishFragment.setArguments(args);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return infoZonePublishFragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_synthesis_uwantr;
    }

    @Override
    protected void initView() {
        // With no arguments the fields keep their defaults: userId null, type 0, and
        // isHomePageJump false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("personal_user_id");
            type = bundle.getInt("type");
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
            isHomePageJump = bundle.getBoolean("isHomePageJump", false);
        }
        editButton = (Button) findView(IdRes.btn_apply_editor);
        publishIcon = (ImageView) findView(IdRes.iv_publish);
        if (isHomePageJump) {
            publishIcon.setVisibility(View.GONE);
        }
        refreshLayout = (SmartRefreshLayout) findView(IdRes.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes.placeholder_view);
        findView(IdRes.layout_header).setVisibility(View.GONE);
        initRefreshLayout();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with an empty list. Rows arrive later through setNewData or appends from the
        // presenter results.
        adapter = new InfoZonePublishAdapter(getContext(), new ArrayList<>(), false, userId);
        recyclerView.setAdapter(adapter);
        likeApi = new LikeHelper(context);
        likeAnimator = new LoadingDialog2(context);
        likeAnimator.setText("+1");
        likeAnimator.setIcon(getResources().getDrawable(DrawableRes.ic_like_plus_one));
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes.grey_f7));
        // Editor status only matters to the signed-in user viewing their own profile.
        if (UserManager.isLogin()) {
            if (isCurrentUser(userId)) {
                checkEditorStatus();
            }
        }
    }

    @Override
    protected void initEventObserver() {
        super.initEventObserver();
        // The posted Boolean is ignored, so any event on this key triggers a full refresh.
        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).observe(this, isNeedRefresh -> {
            onRefresh();
        });
    }

    /**
     * Skipped when type is 100. Otherwise it queries the signed-in user's profile, not userId's.
     * An editor flag of 1 hides the apply button and shows the publish icon (unless home-page
     * jump). Any other value does the reverse. A failure or null data leaves the views and
     * isEditor unchanged.
     */
    private void checkEditorStatus() {
        if (type == 100) {
            return;
        }
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            ReportApi api = new ReportApi();
            api.getPersonalInfo(userInfo.getUid() + "", new HttpCallback<PersonalInfo>(this) {
                @Override
                public void onSuccess(PersonalInfo data) {
                    if (data != null) {
                        if (data.getIsEditor() == 1) {
                            editButton.setVisibility(View.GONE);
                            if (!isHomePageJump) {
                                publishIcon.setVisibility(View.VISIBLE);
                            }
                            isEditor = true;
                        } else {
                            editButton.setVisibility(View.VISIBLE);
                            publishIcon.setVisibility(View.GONE);
                            isEditor = false;
                        }
                    }
                }

                @Override
                public void onFailed(int errCode, String message) {

                }
            });
        }
    }

    @Override
    protected void initListener() {
        // Connects the presenter's LiveData to the result handlers. It needs presenter, which
        // initViewModel assigns.
        observeViewModel();
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class)
                .observe(this, this::updateCommentCount);
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        // Load more starts off and is switched on by handleNewsResult only when the list ends up
        // non-empty.
        refreshLayout.setEnableLoadMore(false);
        RecyclerBinder.bind(adapter, likeApi, likeAnimator);
        // A like made elsewhere only sets the liked flag here. The like count is not changed.
        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, this::markNewsLiked);
        adapter.setImagePreviewCallback(new ResultCallback<InfoNews>() {
            @Override
            public void onSelected(InfoNews data, String text, int phIndex, int curPh, List<String> phList) {
                try {
                    // Opens the preview at curPh within phList, passing the item's content both
                    // with HTML removed and raw. Any exception is caught and printed.
                    LoginHelper.openImagePreview(getContext(), phList, curPh,
                            HtmlUtils.stripHtml(data.getContent()),
                            data.getWebShareUrl(), data.getContent(), data.getWebShareUrl(), data.getId(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnElementLikeClickListener(new InfoZonePublishAdapter.ElementLikeClickListener() {
            @Override
            public void onElementLikeClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                ImageView imageHint;
                if (item instanceof InfoNews) {
                    InfoNews news = null;
                    String infoId = "";
                    int lc = 0;
                    boolean isLike;
                    // Only taps on btn_like are handled. Guests are sent to login and the item
                    // is left unchanged.
                    if (view.getId() == IdRes.btn_like) {
                        if (UserManager.getUserInfo() == null) {
                            ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                                    .navigation(getContext());
                            return;
                        }
                        news = (InfoNews) item;
                        infoId = news.getId();
                        lc = news.getLikeCount();
                        isLike = news.isIsLike();
                        imageHint = view.findViewById(IdRes.iv_like);
                        if (imageHint == null) {
                            return;
                        }

                        // The like is applied locally before the request: a count of 7 becomes 8
                        // and the row redraws. A toast and the "+1" animation follow. The
                        // callbacks are empty, so the local change stays whatever the server
                        // replies. A tap on an item already liked does nothing.
                        if (!isLike) {
                            news.setLikeCount(lc + 1);
                            news.setIsLike(true);
                            adapter.notifyItemChanged(position);
                            ToastUtils.show(ResourceUtils.getString(StringRes.like_success));
                            likeAnimator.show(view);
                            likeApi.like(infoId, new SimpleCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailed() {

                                }
                            });
                            return;
                        }
                    }
                }
            }
        });
        adapter.setOnPlayItemChildClickListener(new InfoZonePublishAdapter.PlayItemClickListener() {
            @Override
            public void onPlayItemClick(int position) {
                // videoPlayer stays null until initData gets past its empty-userId check, so taps
                // before then are ignored.
                if (videoPlayer != null) {
                    videoPlayer.play(position);
                }
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.isLogin() == false) {
                    LoginHelper.toLogin(getActivity());
                    return;
                }
                ArNLActivity.launch(getActivity());
            }
        });
        publishIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.isLogin() == false) {
                    LoginHelper.toLogin(getActivity());
                    return;
                }
                // A guest never reaches this point, so getUserInfo is expected to be non-null
                // here.
                if (popupWindow == null) {
                    UserInfo userInfo = UserManager.getUserInfo();
                    popupWindow = new ActionPopupWindow(getActivity(), "" + userInfo.getUid());
                }
                popupWindow.show(v);
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Re-runs the profile query after any login so the editor button and publish icon
                // match the new account.
                checkEditorStatus();
            }
        });
        // Hides the publish icon while the user drags and shows it again at idle, for editors only
        // and never on a home-page jump. The settling state changes nothing.
        if (type != 100) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (isHomePageJump) {
                        return;
                    }
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            if (!isEditor) {
                                return;
                            }
                            publishIcon.setVisibility(View.VISIBLE);
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            if (!isEditor) {
                                return;
                            }
                            publishIcon.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class)
                .observe(this, intent -> {
                    // A successful special auth can change editor status, so the profile is
                    // queried again.
                    checkEditorStatus();
                });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // An empty userId shows the empty state and returns before the video helper exists and
        // before any load starts.
        if (TextUtils.isEmpty(userId)) {
            showEmpty(ResourceUtils.getString(StringRes.no_data));
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        videoPlayer = new VideoAutoPlayHelper(new InfoPlayInfo());
        videoPlayer.attach(getActivity(), recyclerView);
        // The second value is "1" for type 100, else empty. The third is empty for the owner, else
        // "2". For example, another user's list with type 0 gives (userId, "", "2").
        InfoPublishLoadParams queryParams =
                new InfoPublishLoadParams(userId, 100 == type ? "1" : "",
                        isCurrentUser(userId) ? "" : "2");
        presenter.applyFilter(queryParams);
        presenter.refresh();
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        // The editor check runs alongside the refresh, and only for the signed-in owner.
        presenter.refresh();
        if (UserManager.isLogin()) {
            if (isCurrentUser(userId)) {
                checkEditorStatus();
            }
        }
    }

    private void observeViewModel() {
        presenter.refreshData.observe(
                this, this::handleNewsResult);
        presenter.loadMoreData.observe(
                this, this::handleMoreNewsResult);
    }

    /**
     * A uid of 0 means no one is signed in. The match compares the uid's decimal text exactly, so
     * uid 42 matches "42" but not "042".
     */
    private boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long uid = UserManager.getUid();
        if (uid == 0) {
            return false;
        }
        String uidStr = String.valueOf(uid);
        return uidStr.equals(userId);
    }

    /**
     * Adds one to the comment count of the first row whose id matches (3 becomes 4) and redraws
     * that row only. Later duplicates are not touched.
     */
    private void updateCommentCount(String newsId) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<InfoNews> newsList = adapter.getData();
            int size = newsList.size();
            for (int i = 0; i < size; i++) {
                InfoNews info = newsList.get(i);
                String id = info.getId();
                int commentCount = info.getCommentCount();
                if (newsId.equals(id)) {
                    info.setCommentCount(commentCount + 1);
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

    private void onRetryClick(View v) {
        presenter.refresh();
    }

    /**
     * Marks only the first matching row as liked and redraws it.
     */
    private void markNewsLiked(String newsId) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<InfoNews> newsList = adapter.getData();
            int size = newsList.size();
            for (int i = 0; i < size; i++) {
                InfoNews info = newsList.get(i);
                String id = info.getId();
                if (newsId.equals(id)) {
                    info.setIsLike(true);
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

    private void handleNewsResult(Resource result) {
        hideLoading();
        if (result == null) {
            return;
        }
        // A success with no rows keeps whatever list is already shown. The empty state appears
        // only if the adapter itself holds nothing.
        if (result.isSuccess()) {
            List<InfoNews> data = (List<InfoNews>) result.getData();
            if (data != null && data.size() > 0) {
                int newsSize = data.size();
                for (int i = 0; i < newsSize; i++) {
                    // Every row loaded here is shown without the gray style.
                    data.get(i).setGray(false);
                }
                adapter.setNewData(data);
            }
            boolean isDataEmpty = adapter.getData() == null || adapter.getData().size() == 0;
            setLoadMoreEnabled(!isDataEmpty);
            if (isDataEmpty) {
                showEmpty(ResourceUtils.getString(StringRes.no_data));
            }
        } else {
            // A code of Integer.MIN_VALUE clears the list. Other failures also clear it while
            // online, but offline they keep the list and show the error message so the retry
            // listener can reload.
            if (result.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showEmpty(ResourceUtils.getString(StringRes.no_data));
            } else if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                showError(result.getMessage());
            } else {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showEmpty(ResourceUtils.getString(StringRes.no_data));
            }
        }
        // Sent after every non-null result, success or failure, on a channel such as
        // KEY_EVENT_INFO_ZONE_COUNT_12345 for parentHashCode 12345.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class)
                .post(new Count(presenter.getTotalCount(), index));
    }

    private void handleMoreNewsResult(Resource result) {
        hideLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            List<InfoNews> data = (List<InfoNews>) result.getData();
            if (data != null && data.size() > 0) {
                int newsSize = data.size();
                for (int i = 0; i < newsSize; i++) {
                    data.get(i).setGray(false);
                }
                // With no backing list the rows become the list. Otherwise they are appended and
                // the whole adapter is redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(data);
                } else {
                    adapter.getData().addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            int resultCode = result.getCode();
            // Integer.MAX_VALUE marks the last page and shows the no-more-data footer. Other
            // load-more failures are ignored.
            if (resultCode == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Stops both the refresh and the load-more indicators, since either handler may be the one
     * finishing.
     */
    public void hideLoading() {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // The presenter comes from the base class here. observeViewModel and initData both
        // dereference it, so this must run first.
        presenter = getViewModel(InfoZonePublishPresenter.class);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding has an effect: the video is paused, but becoming visible does not resume it.
        pauseVideo(isVisibleToUser);
    }

    private void pauseVideo(boolean isVisibleToUser) {
        if (videoPlayer != null && !isVisibleToUser) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player only if initData created it.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }
}
