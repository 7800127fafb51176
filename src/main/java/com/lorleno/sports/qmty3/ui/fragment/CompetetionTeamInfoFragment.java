/*
 * Builds a team roster list in stages. loadData fetches team info with a page size of 5. On
 * success or failure, those rows are merged behind initialList, which comes from the arguments,
 * into dataList. For sports other than KOG, typed team info is then fetched using transferState.
 * Typed rows are tagged titleType 4 and shown after dataList, behind a title row of type 3; main
 * rows use type 2 with a type-1 title. firstLoad and transferState drive a one-time fallback: an
 * empty or failed first typed page in state 0 is retried once in state 1 with a size of 5. Tapping
 * the state buttons reloads the first page.
 */
package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.data.PageResponse;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty3.base.BaseRecyclerViewFragment;
import com.lorleno.sports.qmty3.model.CompetetionTeamInfoBean;
import com.lorleno.sports.qmty3.ui.activity.MDetActivity;
import com.lorleno.sports.qmty3.ui.adapter.CompetetionTeamInfoAdapter;
import com.lorleno.sports.qmty3.vm.CompetitionTeamVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import res.IdRes2;

public class CompetetionTeamInfoFragment extends BaseRecyclerViewFragment {

    private int leagueId;//赛事ID
    private int sportId;//运动ID
    private int transferState = 0;     // 0 正常状态  1 转会状态


    private CompetetionTeamInfoAdapter adapter;

    private List<CompetetionTeamInfoBean> dataList;//数据集合
    private List<CompetetionTeamInfoBean> initialList;//初始数据集合

    private CompetitionTeamVM viewModel;
    private CompetetionTeamInfoBean titleBean;
    /**
     * Stays true until the first typed success or until the single retry is used up. Only while it
     * is true can tryRetryFirstPage retry.
     */
    private boolean firstLoad = true;
    /**
     * The middleText of the first initial row, passed on when opening MDetActivity.
     */
    private String seasonText;

    public static CompetetionTeamInfoFragment newInstance(int leagueId, int sportId, List<CompetetionTeamInfoBean> lists) {
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        // The cast requires a Serializable list implementation such as ArrayList. Any other list
        // throws ClassCastException here.
        bundle.putSerializable("lists", (Serializable) lists);
        CompetetionTeamInfoFragment fragment = new CompetetionTeamInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
        initialList = (List<CompetetionTeamInfoBean>) getArguments().getSerializable("lists");
        if (initialList != null && initialList.size() > 0) {
            seasonText = initialList.get(0).middleText;
        }
    }

    @Override
    protected void initObservers() {
        viewModel.teamInfo.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> data) {
                finishRefresh();
                finishLoadMore();
                showContent();
                hideLoadingDialog();
                // dataList is replaced only by a non-empty page, and every row in it is marked
                // titleType 2.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    dataList = data.getList();
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).titleType = 2;
                    }
                }

                if (dataList == null) {
                    dataList = new ArrayList<>();
                }

                // The title is inserted at 0 and then initialList is inserted at 0. For example,
                // two initial rows and three main rows give [i1, i2, title, m1, m2, m3]. No title
                // is added when there are no main rows.
                if (initialList != null) {
                    if (dataList.size() > 0) {
                        CompetetionTeamInfoBean bean = new CompetetionTeamInfoBean();//主力标题标记
                        bean.titleType = 1;
                        dataList.add(0, bean);
                    }
                    dataList.addAll(0, initialList);
                }
                // KOG shows dataList directly with load-more off. Other sports go on to the typed
                // request.
                if (sportId != MatchEnum.KOG.code) {
                    viewModel.loadTypedTeamInfo(sportId, leagueId, transferState, getCurrentPage(), 10);
                } else {
                    adapter.getData().clear();
                    adapter.addData(dataList);
                    setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                // On failure, only the initial rows remain, and the transfer request still runs
                // with state 0 and page size 10.
                dataList = new ArrayList<>();
                if (initialList != null) {
                    dataList.addAll(initialList);
                }
                if (sportId != MatchEnum.KOG.code) {
                    viewModel.loadTypedTeamInfo(sportId, leagueId, 0, getCurrentPage(), 10);
                } else {
                    adapter.getData().clear();
                    adapter.addData(dataList);
                    setLoadMoreEnabled(false);
                }
            }
        });

        viewModel.typedTeamInfo.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> data) {
                finishRefresh();
                finishLoadMore();
                showContent();
                hideLoadingDialog();

                // For an empty typed result, the one retry is tried first. If no retry is made, a
                // first page shows only dataList and load-more stops. The page number comes from
                // the response, or from the current page when the response is null.
                if (data == null || data.getList() == null || data.getList().size() == 0) {
                    if (tryRetryFirstPage()) {
                        return;
                    }
                    if (data != null ? data.getPageNum() == 1 : getCurrentPage() == 1) {
                        adapter.getData().clear();
                        adapter.addData(dataList);
                        setLoadMoreEnabled(false);
                    }
                } else {
                    // A non-empty first answer that arrives in state 1 has its rows dropped and
                    // the state returned to 0. The list then shows dataList plus the transfer
                    // title.
                    if (firstLoad && transferState == 1) {
                        transferState = 0;
                        data.getList().clear();
                    }

                    // titleBean is created and appended to dataList only once, so repeated page-1
                    // loads do not duplicate the title.
                    ensureTitleBean();
                    firstLoad = false;
                    for (int i = 0; i < data.getList().size(); i++) {
                        data.getList().get(i).titleType = 4;//转会
                    }
                    // Page 1 replaces the rows: dataList, which is the initial rows, main rows and
                    // transfer title, is prepended to the typed rows.
                    if (data.getPageNum() == 1) {//刷新
                        adapter.getData().clear();
                        data.getList().addAll(0, dataList);
                        adapter.addData(data.getList());
                    } else {
                        // The page counter moves forward only after a later page arrives.
                        page++;
                        List<CompetetionTeamInfoBean> dataList = data.getList();
                        adapter.getData().addAll(dataList);
                        adapter.notifyDataSetChanged();
                    }
                    // For example, page 2 of 3 keeps load-more on, and page 3 of 3 turns it off.
                    boolean hasMoreData = data.getPageNum() < data.getTotalPage();
                    setLoadMoreEnabled(hasMoreData);
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                finishRefresh();
                finishLoadMore();
                showContent();
                hideLoadingDialog();

                // Failures past the first page leave the rows already shown unchanged.
                if (getCurrentPage() != 1) {
                    return;
                }
                // 第一页并且正常状态 → 重试转会状态
                if (tryRetryFirstPage()) {
                    return;
                }
                if (getCurrentPage() == 1) {
                    adapter.getData().clear();
                    adapter.addData(dataList);
                }
            }
        });
    }

    /**
     * 尝试重试第一页请求
     */
    private boolean tryRetryFirstPage() {
        // Traces: firstLoad with state 0 switches to state 1, requests the first page with size 5
        // and returns true. firstLoad with state 1 resets to 0, clears firstLoad and returns
        // false. Without firstLoad it returns false.
        if (firstLoad) {
            if (transferState == 0) {
                transferState = 1;
                viewModel.loadTypedTeamInfo(sportId, leagueId, transferState, getFirstPage(), 5);
                return true;
            } else {
                transferState = 0;
                firstLoad = false;//没有数据重试一次
            }
        }
        return false;
    }


    @Override
    protected void loadData() {
        // The first team-info request always uses a page size of 5.
        viewModel.loadTeamInfo(sportId, leagueId, getCurrentPage(), 5);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new CompetetionTeamInfoAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onTransferClick(adapter,view,position);
        });
        return adapter;
    }

    /**
     * 处理转会点击
     */
    private void onTransferClick(BaseQuickAdapter adapter, View view, int position) {
        // Opening the transfer page ignores the current state.
        if (view.getId() == res.IdRes.r4v) {//跳转转会页
            MDetActivity.start(getContext(), leagueId,sportId,seasonText);
            return;
        }
        // Tapping the state already active does nothing. Otherwise the state and the tapped row's
        // transfer flag change and that row is redrawn. position indexes dataList, which forms the
        // head of the adapter rows.
        if (view.getId() == res.IdRes.r4n) {//在职
            if (transferState == 0) {
                return;
            }
            transferState = 0;
            dataList.get(position).transfer = 0;
        } else if (view.getId() == res.IdRes.r4q) {//转会
            if (transferState == 1) {
                return;
            }
            transferState = 1;
            dataList.get(position).transfer = 1;
        } else {
            return;
        }
        adapter.notifyItemChanged(position);

        showLoadingDialog();
        // Reloads the first page in the new state with a size of 10.
        viewModel.loadTypedTeamInfo(sportId, leagueId, transferState, getFirstPage(), 10);
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Load-more is on for typed pages; pull-to-refresh is off.
        setLoadMoreEnabled(true);
        setRefreshEnabled(false);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int postion) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {

    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadMoreData() {
        // Later pages use the current transferState and a size of 10.
        viewModel.loadTypedTeamInfo(sportId, leagueId, transferState, getNextPage(), 10);
    }


    private void ensureTitleBean() {
        if (titleBean == null) {
            titleBean = new CompetetionTeamInfoBean();//转会标题标记
            titleBean.titleType = 3;
            titleBean.postion = "0";
            dataList.add(titleBean);
        }
    }
}
