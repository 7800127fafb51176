/*
 * Shows a team honor page: a header with first, second and third place counts above a paged list
 * of team entries. Loading is chained: loadData requests the honor statistics, and their observer
 * fills the header on success or error and only then requests the first team-info page of 10.
 * Team-info results go through showPageData or showLoadError on honorAdapter, and loadMoreData
 * asks for the next page with the same size. The title bar fades in as the list scrolls, using the
 * offset from layoutManager and a height measured after layout.
 */
package com.lorleno.sports.qmty3.ui.activity;

import app.network.AppConfig;
import app.skin.SkinManager;
import app.core.prefs.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.data.PageResponse;
import com.lorleno.sports.baselib.widget.OffsetLinearLayoutManager;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty3.base.BaseRecyclerViewActivity;
import com.lorleno.sports.qmty3.model.CompetetionTeamHonorStatisticsBean;
import com.lorleno.sports.qmty3.model.CompetetionTeamInfoBean;
import com.lorleno.sports.qmty3.ui.adapter.CompetetionTeamHonorAdapter;
import com.lorleno.sports.qmty3.vm.CompetitionTeamVM;

import res.ColorIds;
import res.IdRes2;
import res.LayoutIds;

@SuppressWarnings("rawtypes")
public class MDetActivity extends BaseRecyclerViewActivity{
    /**
     * leagueId and sportId come from the intent, default 0, and are sent with every request.
     */
    private int leagueId;
    private int sportId;
    private String teamLogo;
    private CompetitionTeamVM viewModel;
    private FrameLayout container;
    private View titleBar;
    private int scrollOffset;
    /**
     * Stays 0 until the runnable posted in initListener measures the title bar.
     */
    private int headerHeight;
    private OffsetLinearLayoutManager layoutManager;
    private CompetetionTeamHonorAdapter honorAdapter;
    private View honorHeader;


    private void goBack(View v) {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        // The default skin gets light status-bar text and any other skin gets dark text; with
        // fitsSystemWindows false and a transparent status bar, content draws under it.
        if (SkinManager.getInstance().isDefaultSkin()) {
            // The two branches differ only in the argument passed to statusBarDarkFont.
            ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).statusBarColor(ColorIds.transparent).navigationBarColor(ColorIds.white).navigationBarDarkIcon(true).init();
        }else{
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(ColorIds.transparent).navigationBarColor(ColorIds.white).navigationBarDarkIcon(true).init();

        }
    }

    public static void start(Context ctx, int leagueId, int sportId, String teamLogo){
        Intent intent = new Intent(ctx,MDetActivity.class);
        // These extra keys must match the ones read in parseIntent.
        intent.putExtra("leagueId",leagueId);
        intent.putExtra("sportId",sportId);
        intent.putExtra("teamLogo",teamLogo);
        ctx.startActivity(intent);
    }



    @Override
    protected void initObserver() {
        viewModel.teamInfo.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                // Errors in the list load are shown through the base class with the same adapter
                // that holds the data.
                showLoadError(msg, honorAdapter);
            }

            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> value) {
                showPageData(value, honorAdapter);
            }
        });
        viewModel.honorStatistics.observe(this, new LiveDataObserver<CompetetionTeamHonorStatisticsBean>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                // A failed statistics request still shows the header, with every count at 0, and
                // still loads the list, so the list does not depend on the statistics succeeding.
                showHonorStatistics(null);
                // The first list request uses getCurrentPage, while loadMoreData uses getNextPage;
                // both ask for 10 items.
                viewModel.loadTeamInfo(sportId, leagueId, getCurrentPage(), 10);
            }

            @Override
            public void onSuccess(CompetetionTeamHonorStatisticsBean value) {
                showHonorStatistics(value);
                viewModel.loadTeamInfo(sportId, leagueId, getCurrentPage(), 10);
            }
        });
    }






    /**
     * Inflates the header on the first call and fills the same view on every later call. It is
     * attached only while the adapter has no header, so the adapter never holds more than one.
     */
    public void showHonorStatistics(CompetetionTeamHonorStatisticsBean bean) {
        if (honorHeader == null) {
            honorHeader = LayoutInflater.from(this).inflate(LayoutIds.teamHonorHeader,null);
        }
        View golayer_team_honor_sta = honorHeader;
        ImageView iv_golayer_team_honor_sta_icon = golayer_team_honor_sta.findViewById(IdRes2.honorTeamIcon);
        // The logo comes from the teamLogo intent extra, not from the bean, so it shows even when
        // bean is null.
        ImageLoader.loadImage(this,teamLogo,iv_golayer_team_honor_sta_icon);

        TextView tv_golayer_team_honor_sta_num = golayer_team_honor_sta.findViewById(IdRes2.secondCountText);
        // A null bean, as passed from the error path, shows 0 in each of the three counts.
        tv_golayer_team_honor_sta_num.setText(bean==null?"0":bean.secondCount);
        TextView tv_golayer_team_honor_sta1_num = golayer_team_honor_sta.findViewById(IdRes2.firstCountText);
        tv_golayer_team_honor_sta1_num.setText(bean==null?"0":bean.firstCount);
        TextView tv_golayer_team_honor_sta2_num = golayer_team_honor_sta.findViewById(IdRes2.thirdCountText);
        tv_golayer_team_honor_sta2_num.setText(bean==null?"0":bean.thirdCount);

        // If the adapter does not exist yet, the header is filled but not attached.
        if (honorAdapter!=null && honorAdapter.getHeaderLayoutCount()==0 ) {
            honorAdapter.addHeaderView(golayer_team_honor_sta);
        }


        TextView tv_golayer_team_honor_sta_tx = golayer_team_honor_sta.findViewById(IdRes2.honorTitleText);
        // The title text is set on every call, after the header may have been attached.
        tv_golayer_team_honor_sta_tx.setText(AppConfig.TEAM_HONOR_TITLE);
    }

    @Override
    protected void initView() {
        super.initView();
        container = (FrameLayout) bindView(IdRes2.honorContainer);
        titleBar = bindView(IdRes2.honorTitleBar);
        setRefreshEnabled(true);
        // Load-more and refresh are both on.
        setLoadMoreEnabled(true);



    }

    @Override
    protected void initListener() {
        bindView(IdRes2.honorBack).setOnClickListener(v -> goBack(v));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fade the title bar in while the list scrolls past the header height
                scrollOffset = layoutManager.computeVerticalScrollOffset(null);
                // While headerHeight is still 0 this branch matches every offset, including 0, so
                // the bar is fully opaque until the height is measured.
                if (scrollOffset >= headerHeight) {
                    titleBar.setAlpha(1);
                } else if (scrollOffset < headerHeight && scrollOffset > 0) {
                    // Example: headerHeight 200 and offset 100 give alpha 0.5. Alpha rises
                    // steadily until the offset reaches the height, where it is 1.
                    titleBar.setAlpha((float) (1.0 * scrollOffset / headerHeight));
                } else {
                    // An offset of 0 with a measured height, the top of the list, hides the bar
                    // completely.
                    titleBar.setAlpha(0);
                }
            }
        });
        // Posting defers the read until after the view has been laid out, when getMeasuredHeight
        // holds a real value; read directly here it could still be 0.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The fade distance is the title bar's own measured height, not the honor
                // header's.
                headerHeight = titleBar.getMeasuredHeight();
            }
        });
    }

    @Override
    protected void parseIntent() {
        leagueId = getIntent().getIntExtra("leagueId",0);
        sportId = getIntent().getIntExtra("sportId",0);
        teamLogo = getIntent().getStringExtra("teamLogo");
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activityTeamHonor;
    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void loadData() {
        viewModel.loadHonorStatistics(sportId, leagueId);

    }

    @Override
    protected void initViewModel() {
        // initObserver and loadData dereference viewModel, so this must run before them.
        viewModel = getViewModel(CompetitionTeamVM.class);

    }


    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void loadMoreData() {
        // Same page size of 10 as the first load in the statistics observer.
        viewModel.loadTeamInfo(sportId, leagueId, getNextPage(), 10);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The reference is kept so the observers and showHonorStatistics can reach the adapter.
        return honorAdapter=new CompetetionTeamHonorAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {

        // Kept so the scroll listener can read computeVerticalScrollOffset from it.
        return layoutManager = new OffsetLinearLayoutManager(this);
    }

    @Override
    protected String getEmptyText() {
        return null;
    }
    @Override
    protected void afterLoadMore() {
    }
    @Override
    protected void afterRefresh() {
    }
}
