/*
 * Runs a user search for each nickname posted on KEY_MATERIAL_SPECIAL_SEARCH_EVENT and lists the
 * matching users with a follow toggle. The sticky event observer hands the nickname to
 * MaterialSpecialSearchResultVM.search, and the resultLiveData observer fills the adapter, sets
 * this page's placeholder and posts a Resource on KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__ for
 * the history screen's overlay. Follow taps go through changeFollowState, which calls requestPage
 * and on success updates the row and posts a FollowState event. The FollowState observer keeps
 * rows in step with follow-change events, including the ones this screen posts.
 */
package com.lorleno.sports.qmty2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty2.model.entity.FocusListBean;
import com.lorleno.sports.qmty2.model.entity.MaterialSpecialSearch;
import com.lorleno.sports.qmty2.model.vm.MaterialSpecialSearchResultVM;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialSpecialSearchResultAdapter;

import callback.ResultCallback;

import app.util.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import toast.ToastUtils;

import resource.Resource;

import app.common.HapticFeedback;

/**
 * 搜索结果：用户列表及关注操作
 */
public class MaterialSpecialSearchResultFragment extends BaseFragment {

    private MaterialSpecialSearchResultVM viewModel;
    private PlaceholderView placeholder;
    private MaterialSpecialSearchResultAdapter resultAdapter;

    public static MaterialSpecialSearchResultFragment newInstance() {
        MaterialSpecialSearchResultFragment fragment = new MaterialSpecialSearchResultFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_special_search_result;
    }

    @Override
    public void initViewModel() {
        this.viewModel = this.obtainViewModel(MaterialSpecialSearchResultVM.class);
    }

    @Override
    protected void initView() {
        this.placeholder = (PlaceholderView) findView(IdRes2.page_placeholder);
        RecyclerView recyclerView = (RecyclerView) findView(IdRes2.result_list);
        this.resultAdapter = new MaterialSpecialSearchResultAdapter(new ArrayList<>());
        ((RecyclerView) findView(IdRes2.result_list)).setAdapter(this.resultAdapter);
    }

    @Override
    protected void onViewReady(View rootView) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {
        this.placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only switches the placeholder to loading; a search request is started
                // solely by search events.
                MaterialSpecialSearchResultFragment.this.showLoading();
            }
        });
        // observeSticky also delivers the last search posted before this fragment started
        // observing, so a search posted from the history screen still runs here when this fragment
        // is created afterwards.
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observeSticky(this, new Observer<MaterialSpecialSearch>() {
            @Override
            public void onChanged(MaterialSpecialSearch search) {
                // Null searches and empty nicknames are ignored and leave the page state
                // unchanged.
                if (search == null) return;
                if (TextUtils.isEmpty(search.getNickname())) return;
                MaterialSpecialSearchResultFragment.this.showLoading();
                viewModel.search(search.getNickname());
            }
        });
        this.viewModel.resultLiveData.observe(this, new Observer<Resource<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(Resource<List<FocusListBean.FocusBean>> result) {
                // showContent clears the loading state set by the search observer; the empty and
                // failure branches then switch the placeholder again.
                MaterialSpecialSearchResultFragment.this.showContent();
                if (result.isSuccess()) {
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        // Non-empty results replace the adapter list and post success false, which
                        // the history screen reads as hiding its overlay.
                        resultAdapter.setNewData(result.getData());
                        Resource resource = new Resource();
                        resource.setSuccess(false);
                        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).post(resource);
                    } else {
                        // Empty results show the empty image with search_result_empty here and
                        // post success true without code -1, so the history overlay shows
                        // search_no_result.
                        placeholder.setEmptyImage(DrawableRes.empty_image);
                        MaterialSpecialSearchResultFragment.this.showEmpty(MaterialSpecialSearchResultFragment.this.getString(StringRes.search_result_empty));
                        Resource resource = new Resource();
                        resource.setSuccess(true);
                        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).post(resource);
                    }
                } else {
                    // A failure shows the server message with the error image here and posts code
                    // -1 with the same message; the history overlay falls back to request_failed
                    // if that message is empty.
                    placeholder.setEmptyImage(DrawableRes.error_image);
                    MaterialSpecialSearchResultFragment.this.showEmpty(result.getMessage());
                    Resource resource = new Resource();
                    resource.setSuccess(true);
                    resource.setCode(-1);
                    resource.setMessage(result.getMessage());
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).post(resource);
                }
            }
        });
        this.resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter click, so it indexes the adapter's current
                // data.
                FocusListBean.FocusBean bean = (FocusListBean.FocusBean) adapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                // The user id is passed as text when opening the user's home page.
                LoginHelper.openUserHome(getActivity(), "" + bean.userId, 3);
            }
        });
        this.resultAdapter.setOnItemChildClickListener(this::onChildClick);
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                try {
                    if (followState == null || resultAdapter == null) {
                        return;
                    }
                    List<FocusListBean.FocusBean> beans = resultAdapter.getData();
                    if (beans == null || beans.size() <= 0) {
                        return;
                    }

                    // Example: an event for user "42" with isFollow true updates the first row
                    // with userId 42 whose isAttention is false, then redraws the whole list; rows
                    // with userId 0 are never matched, and a row already in the posted state is
                    // skipped.
                    for (FocusListBean.FocusBean focusBean : beans) {
                        if (focusBean != null && focusBean.userId != 0 && focusBean.userId == NumberUtils.toInt(followState.getUserId())
                                && followState.isFollow() != focusBean.isAttention) {
                            focusBean.isAttention = followState.isFollow();
                            resultAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing the id or walking the list is printed and
                    // swallowed, leaving the rows as they were.
                    e.printStackTrace();
                }
            }
        });
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        FocusListBean.FocusBean bean = (FocusListBean.FocusBean) adapter.getData().get(position);
        if (bean == null) {
            return;
        }
        int id = view.getId();
        // Child view m5x leads to onFollowClick: it vibrates first, then toggles the follow state
        // if logged in, otherwise opens login and changes nothing.
        if (id == IdRes2.m5x) {
            HapticFeedback.INSTANCE.vibrate();
            if (UserManager.isLogin()) {
                onFollowClick(bean, position);
            } else {
                LoginHelper.openLogin(getActivity());
            }
        } else if (id == IdRes2.m5c) {
            // Child view m5c opens the same user home page as a row click.
            LoginHelper.openUserHome(getActivity(), "" + bean.userId, 3);
        }
    }

    private void onFollowClick(FocusListBean.FocusBean bean, int pos) {
        // The current state is passed on unchanged; changeFollowState derives the target state
        // from it.
        boolean isFollow = bean.isAttention;
        changeFollowState(isFollow, bean, pos);
    }

    /**
     * @param isFollow true为关注状态  false 为 取消状态
     */
    private void changeFollowState(boolean isFollow, FocusListBean.FocusBean focusBean, int pos) {
        // focus is the state to reach: isAttention false gives focus true (follow), true gives
        // false (unfollow); requestPage receives the current state isFollow, not focus.
        boolean focus = !isFollow;
        // The loading dialog stays up until either callback dismisses it.
        this.showLoadingDialog();
        viewModel.requestPage(focusBean.userId, isFollow, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoadingDialog();
                List<FocusListBean.FocusBean> focusBeans = resultAdapter.getData();
                // A new search may replace the list while the request runs, so the row is re-read
                // by position and changed only if it still holds the same userId; e.g. if position
                // 3 now holds another user, it is left alone.
                if (focusBeans.isEmpty() || pos >= focusBeans.size()) {
                    return;
                }
                FocusListBean.FocusBean focusBean1 = focusBeans.get(pos);
                if (focusBean1 != null && focusBean1.userId == focusBean.userId) {
                    focusBean1.isAttention = focus;
                    resultAdapter.notifyItemChanged(pos);
                }
                // The toast and the follow event are still sent when the row was not found.
                ToastUtils.show(getString(focus ? StringRes.follow_success : StringRes.unfollow_success));
                // Uses the userId of the clicked bean. The follow observer then skips a row
                // already updated, or updates that user's row if the list has changed.
                FollowState.postFollowChangeEvent(focus, focusBean.userId + "");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoadingDialog();
                // A failure leaves isAttention unchanged and shows the server message, or
                // operation_failed if it is empty.
                ToastUtils.show(TextUtils.isEmpty(errorMsg) ? getString(StringRes.operation_failed) : errorMsg);
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholder;
    }
}
