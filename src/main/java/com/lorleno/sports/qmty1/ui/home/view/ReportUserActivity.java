/*
 * Shows a letter-indexed list of checkable labels for reporting a user, loads it through
 * TagSortByIndexVM and submits the checked labels. initContent finds the views, builds the adapter
 * over the shared labelList and reads the intent extras. initView attaches the listeners and
 * observers, and initListener starts the load with userId. A successful load fills labelList in
 * place and then refreshes both the adapter and the side index bar. Submitting passes labelList
 * and reportType to the view model and then closes the screen.
 */
package com.lorleno.sports.qmty1.ui.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty1.ui.home.adapter.TagSortByIndexInSideLabelLetterAdapter;
import com.lorleno.sports.qmty1.ui.home.adapter.TagSortByIndexOutSideLabelLetterAdapter;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideIndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.vm.TagSortByIndexVM;
import com.lorleno.sports.qmty1.ui.home.widget.BfSideIndexBar;

import util.DataUtils;
import statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class ReportUserActivity extends BaseRefreshActivity {
    private TextView titleText;
    private HomePlaceholderView placeholderView;
    private BfSideIndexBar sideIndexBar;
    private RecyclerView recyclerView;
    private TextView indexHintView;
    private RelativeLayout confirmLayout;
    private int reportType;
    private LinearLayoutManager layoutManager;
    private TagSortByIndexVM tagSortViewModel;
    private String userId;
    /**
     * The adapter built in initContent is given this same instance, so it must be changed in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<OutSideIndexListLableLetterBean> labelList = new ArrayList<>();
    private TagSortByIndexOutSideLabelLetterAdapter tagAdapter;
    /**
     * Stays null if the activity has no intent; it is handed to fillLabelList on every successful
     * load.
     */
    private ArrayList<String> selectedNames;

    private void bindIndexBar() {
        // Choosing a letter on the side bar calls scrollToIndex with that letter's position.
        sideIndexBar.setTipView(indexHintView).setOnIndexSelectedListener(this::scrollToIndex);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // keep the side index in step with the first visible group
                sideIndexBar.setScrollPosition(layoutManager.findFirstVisibleItemPosition());
            }
        });
    }

    private void observeTagList() {
        tagSortViewModel.getTagListLiveData().observe(this, new LiveDataObserver<OutSideIndexLableLetterBean>() {
            @Override
            public void onError(int code, String msg) {
                hidePlaceholder();
                setPlaceholderText(getResources().getString(StringRes.load_failed));
            }

            @Override
            public void onSuccess(OutSideIndexLableLetterBean outSideIndexLableLetterBean) {
                hidePlaceholder();
                // An empty or null list shows the no-data text and returns early, leaving
                // labelList and the index bar as they were.
                List<OutSideIndexListLableLetterBean> list = DataUtils.getList(outSideIndexLableLetterBean);
                if (list == null || list.size() == 0) {
                    showPlaceholderLoadingText(getResources().getString(StringRes.no_data));
                    return;
                } else {
                    hidePlaceholder();
                }

                // Fills the shared labelList from the response, passing the selected names from
                // the intent. Because the list was changed in place, the adapter is then told that
                // the whole data set changed.
                tagSortViewModel.fillLabelList(labelList, list, selectedNames);
                tagAdapter.notifyDataSetChanged();

                // The index items are computed from labelList, so this must come after
                // fillLabelList or the bar would index stale data.
                sideIndexBar.setIndexItems(tagSortViewModel.getIndexItems(labelList));
                sideIndexBar.postInvalidate();
            }
        });
    }

    private void observeLoading() {
        // Only a true value acts, resetting the placeholder; false is ignored.
        this.tagSortViewModel.getLoadingLiveData().observe(this, this::showLoading);
    }

    private void setTagClickListener() {
        // tagAdapter is created in initContent; if this runs before that, no tag click listener is
        // attached.
        if (tagAdapter == null) {
            return;
        }

        tagAdapter.setOnClickTagListener((view, position, bean) -> onTagClick(view, position, bean));
    }

    private void readReportExtras() {
        Intent intent = getIntent();
        // With no intent, userId stays null, reportType stays 0 and the title is never set, so the
        // later load runs with a null userId.
        if (intent == null) {
            return;
        }

        // Depends on tagSortViewModel having been assigned in onAfterInit before initContent calls
        // this.
        selectedNames = this.tagSortViewModel.getSelectedNames(intent);
        userId = this.tagSortViewModel.getUserId(intent);
        reportType = this.tagSortViewModel.getReportType(intent);

        titleText.setText(this.tagSortViewModel.getTitle(reportType));
    }

    private void setRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initListener() {
        // Same request as the retry button: the stored userId with an empty second argument.
        tagSortViewModel.loadTagList(userId, "");
    }

    private void scrollToIndex(String name, int position) {
        // An offset of 0 brings the group's first row to the top of the list; the letter name is
        // not used.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    private void showLoading(Boolean loading) {
        if (loading) {
            resetPlaceholder();
        }
    }

    private void onTagClick(View view, int position, IndexLableLetterBean labelBean) {
        // The bean's check flag is flipped before the redraw, so refreshCheckState sees the new
        // state.
        labelBean.setCheck(!labelBean.isCheck());
        TagSortByIndexInSideLabelLetterAdapter adapter = tagAdapter.getChildTagSortByIndexAdapter();
        if (adapter == null) {
            return;
        }

        adapter.refreshCheckState(this, view, labelBean);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onRetryClick(View view) {
        tagSortViewModel.loadTagList(userId, "");
    }

    private void onSubmitClick(View v) {
        // finish runs right after submitSelection returns, so the screen closes whatever the
        // submission leads to.
        tagSortViewModel.submitSelection(this, labelList, reportType);
        finish();
    }

    private void bindSubmitClick() {
        confirmLayout.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void initView() {
        setRetryListener();
        bindIndexBar();
        setTagClickListener();
        bindSubmitClick();
        observeTagList();
        observeLoading();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_report_user;
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        // The view model must be obtained here before readReportExtras, the observers or the load
        // use it.
        tagSortViewModel = getViewModel(TagSortByIndexVM.class);
    }

    @Override
    protected void initContent() {
        View statusBarView = findViewByIdTyped(IdRes2.status_bar_view);
        // Pads the status bar spacer by the status bar height so the title row sits below the
        // system bar.
        StatusBarHelper.applyTopPadding(statusBarView, getStatusBarHeight());
        placeholderView = (HomePlaceholderView) findViewByIdTyped(IdRes2.placeholder_view);
        findViewByIdTyped(IdRes2.back_button).setOnClickListener(this::onBackClick);

        titleText = (TextView) findViewByIdTyped(IdRes2.title_text);
        sideIndexBar = (BfSideIndexBar) findViewByIdTyped(IdRes2.side_index_bar);
        confirmLayout = (RelativeLayout) findViewByIdTyped(IdRes2.confirm_layout);
        recyclerView = (RecyclerView) findViewByIdTyped(IdRes2.recycler_view);
        indexHintView = (TextView) findViewByIdTyped(IdRes2.index_hint_text);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps a reference to labelList, and later loads update it through
        // notifyDataSetChanged.
        tagAdapter = new TagSortByIndexOutSideLabelLetterAdapter(labelList);
        recyclerView.setAdapter(tagAdapter);
        this.readReportExtras();
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initImmersionBar() {
        // Sets a dark status bar font with 0.2 alpha, attaches the title bar view and makes the
        // navigation bar white.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).titleBar(this.getTitleBarView()).navigationBarColor(ColorRes.white).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
