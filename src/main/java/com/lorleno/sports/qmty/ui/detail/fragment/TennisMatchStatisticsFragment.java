/*
 * Shows the tennis statistics for one match as a table with host and guest values side by side. On
 * first load it either shows a not-started tip or asks the view model for statistics by match id,
 * and pull-to-refresh repeats that request. Results come back through the observer registered in
 * observeData and reach onStatisticsLoaded, which shows or hides the numbered tabs and gives each
 * one a TabClickListener. The initial load and every tab click end in fillStatisticsRows, which
 * turns one statistics entry into rows for the shared adapter. matchItem must be set before the
 * views are built, because initViews and onFirstLoad read it.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.prefs.ImageLoader;

import com.lorleno.sports.baselib.api.entity.TennisMatchStatisticsBean;
import com.lorleno.sports.baselib.api.entity.TennisMatchStatisticsUD;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.qmty.data.MatchItemBean;
import com.lorleno.sports.qmty.ui.detail.adapter.TennisMatchStatisticsAdapter;
import com.lorleno.sports.qmty.ui.detail.vm.TennisMatchStatisticsVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

import resource.Resource;

import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

public class TennisMatchStatisticsFragment extends BaseRefreshFragment {
    RecyclerView recyclerView;
    /**
     * Created once in initViews; every fillStatisticsRows call replaces its whole data set.
     */
    TennisMatchStatisticsAdapter adapter;
    /**
     * Set through newInstance; supplies team names, logos, status code and match id.
     */
    MatchItemBean matchItem;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private TennisMatchStatisticsVM viewModel;

    /**
     * Stores the match on the new instance; initViews, onFirstLoad and loadStatistics all
     * dereference it.
     */
    public static TennisMatchStatisticsFragment newInstance(MatchItemBean matchItemBean) {
        TennisMatchStatisticsFragment fragment = new TennisMatchStatisticsFragment();
        fragment.setMatchItem(matchItemBean);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Pull-to-refresh repeats the same request; the result arrives through the observer, not from
     * this call.
     */
    @Override
    protected void onRefreshData() {
        loadStatistics();
    }

    @Override
    protected void observeData() {
        // Reads viewModel, so initViewModel must already have run when this is called.
        viewModel.statisticsData.observe(this, this::onStatisticsLoaded);
    }

    @Override
    public boolean shouldShowPlaceholder() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_tennis_match_statistics;
    }

    /**
     * An empty list shows the empty placeholder and leaves the tabs and rows as they were.
     */
    private void onStatisticsLoaded(Resource<List<TennisMatchStatisticsBean>> resource) {
        List<TennisMatchStatisticsBean> statisticsList = resource.getData();
        int size = statisticsList.size();
        if (size == 0) {
            showEmpty("暂无数据");
            return;
        }

        showContent();

        LinearLayout tabLayout = (LinearLayout) findView(IdRes2.tab_layout);
        // Each tab's tag is its list index, and a tab is hidden when that index is past the last
        // entry. Example: with 3 entries, tabs tagged 0, 1 and 2 stay visible and any tab tagged 3
        // or higher is gone. Every tab gets a new listener that holds this load's list, so later
        // clicks use the latest data.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            if (Integer.parseInt(tabLayout.getChildAt(i).getTag().toString()) > size - 1) {
                tabLayout.getChildAt(i).setVisibility(View.GONE);
            } else {
                tabLayout.getChildAt(i).setVisibility(View.VISIBLE);
            }
            tabLayout.getChildAt(i).setOnClickListener(new TabClickListener(this, tabLayout, statisticsList));
        }

        // Starts on entry 1, not 0. If only one entry exists, list.size() is 1, the guard in
        // fillStatisticsRows fails and the adapter is given an empty list.
        fillStatisticsRows(statisticsList, 1);
    }

    /**
     * Builds the rows for list.get(index), host value first and then guest value, in the fixed
     * order below; each rate row passes "%" for both sides and every other row passes empty
     * strings.
     */
    void fillStatisticsRows(List<TennisMatchStatisticsBean> list, int index) {
        List<TennisMatchStatisticsUD> statisticsUDList = new LinkedList<>();
        if (list.size() > index) {
            TennisMatchStatisticsBean tennisMatchStatisticsBean = list.get(index);
            //ACE - 直接得分
            statisticsUDList.add(new TennisMatchStatisticsUD("ACE- 直接得分",
                    tennisMatchStatisticsBean.getHostservedirectscore(),
                    tennisMatchStatisticsBean.getGuestservedirectscore(), "", ""));

            //双发失误
            statisticsUDList.add(new TennisMatchStatisticsUD("双发失误",
                    tennisMatchStatisticsBean.getHostdoublehairmistake(),
                    tennisMatchStatisticsBean.getGuestdoublehairmistake(), "", ""));

            //总得分
            statisticsUDList.add(new TennisMatchStatisticsUD("总得分",
                    tennisMatchStatisticsBean.getHosttotalscore(),
                    tennisMatchStatisticsBean.getGuesttotalscore(), "", ""));

            //一发总球
            statisticsUDList.add(new TennisMatchStatisticsUD("一发总球",
                    tennisMatchStatisticsBean.getHostfirstcountserve(),
                    tennisMatchStatisticsBean.getGuestfirstcountserve(), "", ""));

            //一发成功
            statisticsUDList.add(new TennisMatchStatisticsUD("一发成功",
                    tennisMatchStatisticsBean.getHostfirstcountservesuccess(),
                    tennisMatchStatisticsBean.getGuestfirstcountservesuccess(), "", ""));

            //一发成功率
            statisticsUDList.add(new TennisMatchStatisticsUD("一发成功率",
                    tennisMatchStatisticsBean.getHostfirstcountserverate(),
                    tennisMatchStatisticsBean.getGuestfirstcountserverate(), "%", "%"));

            //二发总数
            statisticsUDList.add(new TennisMatchStatisticsUD("二发总数",
                    tennisMatchStatisticsBean.getHosttwocountserve(),
                    tennisMatchStatisticsBean.getGuesttwocountserve(), "", ""));

            //二发成功
            statisticsUDList.add(new TennisMatchStatisticsUD("二发成功",
                    tennisMatchStatisticsBean.getHosttwoservesuccess(),
                    tennisMatchStatisticsBean.getGuesttwoservesuccess(), "", ""));

            //二发成功率
            statisticsUDList.add(new TennisMatchStatisticsUD("二发成功率",
                    tennisMatchStatisticsBean.getHosttwocountserverate(),
                    tennisMatchStatisticsBean.getGuesttwocountserverate(), "%", "%"));

            //破发总数
            statisticsUDList.add(new TennisMatchStatisticsUD("破发总数",
                    tennisMatchStatisticsBean.getHostbreakcount(),
                    tennisMatchStatisticsBean.getGuestbreakcount(), "", ""));

            //破发成功
            statisticsUDList.add(new TennisMatchStatisticsUD("破发成功",
                    tennisMatchStatisticsBean.getHostbreakscore(),
                    tennisMatchStatisticsBean.getGuestbreakscore(), "", ""));

            //破发成功率
            statisticsUDList.add(new TennisMatchStatisticsUD("破发成功率",
                    tennisMatchStatisticsBean.getHostbreaksuccessrate(),
                    tennisMatchStatisticsBean.getGuestbreaksuccessrate(), "%", "%"));

            //一发得分
            statisticsUDList.add(new TennisMatchStatisticsUD("一发得分",
                    tennisMatchStatisticsBean.getHostfirstserve(),
                    tennisMatchStatisticsBean.getGuestfirstserve(), "", ""));

            //一发得分率
            statisticsUDList.add(new TennisMatchStatisticsUD("一发得分率",
                    tennisMatchStatisticsBean.getHostfirstserverate(),
                    tennisMatchStatisticsBean.getGuestfirstserverate(), "%", "%"));

            //二发得分
            statisticsUDList.add(new TennisMatchStatisticsUD("二发得分",
                    tennisMatchStatisticsBean.getHosttwoserve(),
                    tennisMatchStatisticsBean.getGuesttwoserve(), "", ""));

            //二发得分率
            statisticsUDList.add(new TennisMatchStatisticsUD("二发得分率",
                    tennisMatchStatisticsBean.getHosttwoserverate(),
                    tennisMatchStatisticsBean.getGuesttwoserverate(), "%", "%"));
        }
        // Runs even when no rows were built, so an out-of-range index replaces any earlier table
        // with an empty one.
        adapter.setNewData(statisticsUDList);
    }


    private void loadStatistics() {
        // Sends the match id to the view model; the reply is delivered later to onStatisticsLoaded
        // through statisticsData.
        viewModel.requestStatistics(matchItem.getMatchId());
    }

    public void setMatchItem(MatchItemBean matchItem) {
        this.matchItem = matchItem;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onFirstLoad() {
        // Status code 0 skips the request and shows the not-started tip; any other code requests
        // statistics.
        if (matchItem.getMatchStatusCode() == 0) {
            showEmpty(ResourceUtils.getString(StringIds.match_not_started_tip));
        } else {
            loadStatistics();
        }
    }

    @Override
    protected void initViewModel() {
        // Runs the base setup first, then builds the view model from the hosting activity's
        // application and fragment manager, so getActivity() must be non-null here.
        super.initViewModel();
        viewModel = new TennisMatchStatisticsVM(getActivity().getApplication(), this, getActivity().getSupportFragmentManager());
    }

    @Override
    protected void initViews() {
        // Looks up the placeholder and refresh layout that are handed to the base class, then
        // installs a vertical list with a fresh adapter before any data can arrive.
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new TennisMatchStatisticsAdapter();
        recyclerView.setAdapter(adapter);

        // An empty first host name leaves the layout's default host views untouched.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName())) {
            ImageLoader.loadImage(getContext(), matchItem.getHostTeamLogo(), (ImageView) findView(IdRes2.iv_host_logo));
            ((TextView) findView(IdRes2.tv_host_name)).setText(matchItem.getHostTeamName());
        }
        // When the second host name is empty, the whole block two levels above its logo view is
        // hidden, so the header shows a single host.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName2())) {
            ImageLoader.loadImage(getContext(), matchItem.getHostTeamLogo2(), (ImageView) findView(IdRes2.iv_host_logo2));
            ((TextView) findView(IdRes2.tv_host_name2)).setText(matchItem.getHostTeamName2());
        } else {
            ((LinearLayout) findView(IdRes2.iv_host_logo2).getParent().getParent()).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName())) {
            ImageLoader.loadImage(getContext(), matchItem.getGuestTeamLogo(), (ImageView) findView(IdRes2.iv_guest_logo));
            ((TextView) findView(IdRes2.tv_guest_name)).setText(matchItem.getGuestTeamName());
        }

        // Works like the host side, but the block to hide is found from the guest name view rather
        // than from the logo.
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName2())) {
            ImageLoader.loadImage(getContext(), matchItem.getGuestTeamLogo2(), (ImageView) findView(IdRes2.iv_guest_logo2));
            ((TextView) findView(IdRes2.tv_guest_name2)).setText(matchItem.getGuestTeamName2());
        } else {
            ((LinearLayout) findView(IdRes2.tv_guest_name2).getParent().getParent()).setVisibility(View.GONE);
        }

    }
}
