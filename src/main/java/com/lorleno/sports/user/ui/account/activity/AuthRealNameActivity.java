/*
 * Lists invite or visitor records page by page, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. The header shows the visit count and award passed in through start, and
 * every page result arrives through one observer on InviteRecordVM.recordResult. The page counter
 * and the loadingMore flag tie the calls together: onRefresh resets to page 1 and replaces the
 * list, loadNextPage advances the page and appends, and a failed load-more rolls the page back.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.VisitorRecord;
import com.lorleno.sports.user.ui.account.activity.vm.InviteRecordVM;
import com.lorleno.sports.user.ui.account.adapter.VisitorRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class AuthRealNameActivity extends BaseRefreshActivity {
    private CommonTitleBar titleBar;
    private RecyclerView recyclerView;
    private HomePlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private VisitorRecordAdapter adapter;
    private InviteRecordVM inviteRecordViewModel;

    private TextView visitCountView;
    private TextView awardView;


    /**
     * Page to request next; starts at 1 and is changed only by onRefresh, loadNextPage and the
     * failure rollback in the observer.
     */
    private int page = 1;

    /**
     * True while a load-more result is pending; it decides whether a result is appended or
     * replaces the list.
     */
    boolean loadingMore;
    private boolean hasData;

    /**
     * Clearing loadingMore makes the next result replace the adapter contents rather than append
     * to them.
     */
    private void reloadPage() {
        loadingMore = false;
        inviteRecordViewModel.loadInviteRecords(page, false);
    }

    public static void start(Context context,String uid,String visit,String award){
        Intent intent = new Intent();
        intent.setClass(context,AuthRealNameActivity.class);
        intent.putExtra("uid",uid);
        intent.putExtra("visit",visit);
        intent.putExtra("award",award);
        context.startActivity(intent);

    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_visitor_record;
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        loadNextPage();
    }


    @Override
    protected void onRefresh() {
        super.onRefresh();
        page = 1;
        reloadPage();
    }

    @Override
    protected void setupData() {
        String visitors = getIntent().getStringExtra("visit");
        String rewardAmount = getIntent().getStringExtra("award");

        visitCountView.setText(visitors);
        // The award is divided by 100 with integer division, so "250" shows 2; a missing or
        // non-numeric extra throws NumberFormatException.
        awardView.setText(Integer.parseInt(rewardAmount)/100+"");


        // Requested before the observer is attached; LiveData hands its latest value to an
        // observer when it becomes active, so this result still arrives.
        inviteRecordViewModel.loadInviteRecords(page, true);
        inviteRecordViewModel.recordResult.observe(this, new Observer<Resource<VisitorRecord>>() {
            @Override
            public void onChanged(Resource<VisitorRecord> visitorRecordResource) {
                // 数据加载失败
                if (visitorRecordResource.getData() == null) {
                    // A failed next-page load undoes the increment from loadNextPage, so page 3
                    // falls back to 2 and the same page is asked for again next time.
                    if (loadingMore) {
                        page -= 1;
                        loadingMore = false;
                    }
                    getRefreshLayout().finishLoadMore();
                    getRefreshLayout().finishRefresh();
                    return;
                }

                showContent();
                getRefreshLayout().finishLoadMore();

                List<VisitorRecord.RecordsBean> records=visitorRecordResource.getData().getRecords();

                // 数据为空
                if (page == 1 && (records == null || records.size() == 0)) {
                    showEmpty(ResourceUtils.getString(StringRes.empty_records));
                    return;
                }
                getRefreshLayout().setEnableLoadMore(true);
                // pages arrives as a string. With pages "3", page 4 ends loading with no more
                // data, while pages 1 to 3 only finish the refresh.
                if(page > Integer.parseInt(visitorRecordResource.getData().getPages())){
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }else {
                    getRefreshLayout().finishRefresh();
                }

                // A refresh or first load clears the old rows before adding; a load-more keeps
                // them and appends.
                if(!loadingMore){
                    adapter.getData().clear();
                }

                if(records != null){
                    adapter.addData(records);
                    hasData=true;
                }
            }
        });

    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initViewModel() {
        inviteRecordViewModel = getViewModel(InviteRecordVM.class);
    }

    public void loadNextPage() {
        // Incremented before the request so the observer compares the new page with the total; the
        // observer puts it back if the load fails.
        page += 1;
        loadingMore = true;
        inviteRecordViewModel.loadInviteRecords(page, true);
    }

    @Override
    protected void initViews() {
        placeholderView=findViewById(IdRes2.placeholder_view);
        refreshLayout=findViewById(IdRes2.refresh_layout);

        titleBar = findViewById(IdRes2.title_bar);
        TextView centerTextView=titleBar.getCenterTextView();
        centerTextView.setText(ResourceUtils.getString(StringRes.visitor_record_title));
        centerTextView.setTextColor(Color.parseColor("#555555"));
        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));

        visitCountView=findViewById(IdRes2.tv_visit_count);
        awardView=findViewById(IdRes2.tv_award);
        recyclerView=findViewById(IdRes2.recycler_view);
        adapter=new VisitorRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        this.initRefreshLayout();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Load-more is on from the start; the observer switches to no-more-data once the page
        // passes the reported total.
        getRefreshLayout().setEnableLoadMore(true);

        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int buttonType, String title) {
                if (buttonType == CommonTitleBar.ACTION_LEFT_BUTTON || buttonType == CommonTitleBar.ACTION_LEFT_TEXT){
                    finish();
                }
            }
        });


    }

    @Override
    protected void onViewClick(View view) {

    }

}
