/*
 * Shows the community hot-post feed. A view model fetches the first page and later pages into
 * LiveData, and this fragment observes them and fills the adapter after removing posts whose
 * circle name contains a configured hidden name. A post-author reply that arrives on the event bus
 * is passed to CommunityPost.clone with a PostInserter callback, which inserts it into the adapter
 * in memory. A floating post button appears only while the list is idle. Clicking it needs a
 * logged-in user who is not frozen, and the frozen flag is fetched again on every first-page
 * reload.
 */
package com.lorleno.sports.qmty1.ui.community.view;

import app.network.AppConfig;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.CommunityHotAdapter;
import com.lorleno.sports.qmty1.ui.community.presenter.CommunityHotVM;

import app.util.LoginHelper;

import app.core.prefs.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import review.ReviewSwitch;

import res.IdRes2;
import res.StringRes;

import toast.ToastUtils;

import resource.Resource;

import app.common.HapticFeedback;

import app.AppContextHolder;

@Route(path = "/INFORMATION/CommunityHotFragmentNew")
public class CommunityHotFragmentNew extends CommunityBaseFragment {

    //是否首次加载
    private boolean firstLoad = true;

    private CommunityHotVM viewModel;
    private View postButton;
    /**
     * Only the userStatus observer sets this. It stays false until that result arrives, so a click
     * before then opens the posting screen.
     */
    private boolean isMuted = false;//当前用户是否已冻结

    /**
     * 过滤掉圈子名包含指定关键字的帖子
     * @param datas 帖子列表
     */
    private void filterBlockedPosts(final List datas) {
        // When the imported switch reports enabled, the list passes through with nothing removed.
        if (ReviewSwitch.isEnabled()) {
            return;
        }

        // Any exception while filtering, including one from a null list, is only printed. Posts
        // already removed stay removed and the rest are kept.
        try {
            Iterator iterator = datas.iterator();
            while (iterator.hasNext()) {
                //注意：这里不能用 for(String s:list)方式，
                //这种方式下，若不止一处的判断需要移除List中的对象，会抛异常
                Object object = iterator.next();
                if (object != null && object instanceof CommunityPost
                        && !TextUtils.isEmpty(((CommunityPost) object).circleName)) {
                    // This is a substring match, so a circle named "XY Club" is hidden when the
                    // configured name is "XY".
                    if (((CommunityPost) object).circleName.contains(AppConfig.getHiddenCircleName())) {
                        // iterator.remove edits the caller's list in place, so the caller then
                        // hands the filtered list straight to the adapter.
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(CommunityHotVM.class);
        viewModel.attach(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //楼主回复主贴：跟贴/回复的时候这里会接收到信号
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost communityPost) {
                addAuthorReply(communityPost);
            }
        });
    }

    /**
     * 楼主回复主贴：跟贴/回复的时候
     * 帖子详情-跟贴/回复的时候
     * 做内存插入处理
     * @param bean
     */
    private void addAuthorReply(CommunityPost bean){
        // The event is dropped if it carries no post or arrives before the adapter exists.
        if (bean == null || adapter == null) {
            return;
        }

        // PostInserter inserts whatever post the clone call hands to its onResult, not the event
        // object itself.
        CommunityPost.clone(bean, new PostInserter(this));
    }

    //首页信息流数据适配完成
    private void applyFirstPage(Resource<List<CommunityPost>> resource) {
        // The loading indicator stops on every outcome, including a null resource.
        stopLoading();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            // Filtering runs before setNewData, so hidden posts never reach the adapter.
            filterBlockedPosts(resource.getData());
            adapter.setNewData(resource.getData());
            // Emptiness is checked after filtering. A page whose posts were all hidden still
            // disables load-more and shows the empty view.
            boolean willEmpty = (adapter.getData() == null || adapter.getData().size() <= 0);
            updateLoadMoreState(!willEmpty);
            if (!willEmpty) {
                return;
            }
        } else if (resource.getCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<>());
            updateLoadMoreState(false);
        } else if (NetworkUtils.isConnected(AppContextHolder.getContext())) {
            adapter.setNewData(new ArrayList<>());
            updateLoadMoreState(false);
        } else {
            showErrorView(resource.getMessage());
            return;
        }
        // This is reached by a successful empty page and by both clearing branches.
        showEmptyView();
    }

    // 分页模式数据加载完成相应操作
    private void applyNextPage(Resource<List<CommunityPost>> resource) {
        stopLoading();
        if (resource == null) {
            return;
        }

        // Only a success appends rows. A failure with code Integer.MAX_VALUE ends load-more, and
        // any other failure leaves the list as it is.
        if (resource.isSuccess()) {
            final List<CommunityPost> data = resource.getData();
            filterBlockedPosts(data);
            if (data != null && data.size() > 0) {
                for (int i = 0, size = data.size(); i < size; i++) {
                    // Every appended post is tagged item type 2, the same type PostInserter
                    // searches for when placing an author reply.
                    data.get(i).setItemViewType(2);
                }

                // With no backing list the page replaces the data. Otherwise it is appended in
                // place and the whole list is redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(data);
                } else {
                    adapter.getData().addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resource.getCode() == Integer.MAX_VALUE) {
            //加载没有数据了
            loadMoreEnd();
        }
    }

    public static CommunityHotFragmentNew newInstance() {
        CommunityHotFragmentNew fragment = new CommunityHotFragmentNew();
        return fragment;
    }

    @Override
    public String getPageTitle() {
        return getString(StringRes.cn);
    }

    @Override
    protected void initView() {
        super.initView();
        postButton = findViewByIdSafe(IdRes2.mqr);
        // The post button starts hidden; it shows when scrolling goes idle and hides when dragging
        // starts.
        postButton.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        postButton.setOnClickListener(this);

        // The button becomes visible at SCROLL_STATE_IDLE and hides at SCROLL_STATE_DRAGGING.
        // SCROLL_STATE_SETTLING changes nothing, so after a fling the button stays hidden until
        // the list stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    postButton.setVisibility(View.VISIBLE);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    postButton.setVisibility(View.GONE);
                }
            }
        });

        HapticFeedback.INSTANCE.register(postButton);

    }

    @Override
    public CommunityHotAdapter createAdapter() {
        // The adapter starts with an empty list; rows arrive through applyFirstPage.
        return new CommunityHotAdapter(new ArrayList<>());
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == IdRes2.mqr) {
            // A logged-out user is sent to login, if the fragment is still attached, and the
            // method returns before super.onClick runs.
            if (UserManager.getCurrentUser() == null) {
                if(getActivity() != null){
                    LoginHelper.startLogin(getActivity());
                }
                return;
            }
            if (!isMuted) {
                LMulGuestActivity.start(getContext());
            } else {
                ToastUtils.show("用户已冻结");
            }
        }
        // super.onClick runs for every other view id, and for the post button once a user is
        // logged in.
        super.onClick(v);
    }

    @Override
    public void initObserver() {

        // onFail ignores errors, so isMuted keeps its last value when the status fetch fails.
        viewModel.userStatus.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(Boolean data) {
                isMuted = data;
            }
        });

        // Both page streams go through separate handlers: a first page replaces the list, and a
        // next page appends to it.
        viewModel.firstPageData.observe(this, this::applyFirstPage);

        viewModel.nextPageData.observe(this, this::applyNextPage);
    }

    //执行第N页数据加载操作
    @Override
    public void loadNextPage() {
        //置为不是首次加载
        viewModel.setFirstLoad(false);
        viewModel.fetchNextPage();
    }

    @Override
    public void reloadFirstPage() {
        // Only the first reload passes true. After it the field is false, so every later reload
        // reports a non-first load.
        viewModel.setFirstLoad(firstLoad);
        viewModel.fetchFirstPage();

        if (firstLoad) {
            firstLoad = false;
        }

        // The user status is refetched with every first-page reload, which is the only place that
        // refreshes isMuted.
        viewModel.fetchUserStatus();
    }

}
