/*
 * Lists promotional activity banners served by ActiveCenterVM and opens the tapped one in the
 * in-app web view. setupData, the placeholder retry button and pull-to-refresh all reset the
 * placeholder and ask the view model to load banners. The view model's bannerList LiveData then
 * drives onBannersChanged, which refills the shared banners list, shows an empty message or shows
 * an error. Clicking an item rebuilds its link with query parameters, adding the user's session
 * only for the app's own hosts.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.base.recycler.header.CommonRefreshHeader;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.ui.account.activity.vm.ActiveCenterVM;
import com.lorleno.sports.user.ui.account.adapter.ActiveCenterRcvAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.network.ApiHelper;
import app.network.DomainUrls;
import app.res.IdRes2;
import app.res.LayoutRes2;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class WAccLiActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private ActiveCenterRcvAdapter adapter;
    private ActiveCenterVM viewModel;
    /**
     * The same list object is given to the adapter's constructor, and onBannersChanged later
     * refills it in place before calling notifyDataSetChanged.
     */
    private List<CommonBannerInfo> banners = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return LayoutRes2.ron;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(IdRes2.mw);
        placeholderView = findViewById(IdRes2.mf);
        refreshLayout = findViewByIdSafe(IdRes2.bil);
        // Only pull-to-refresh is used, because banners arrive in one list with no further pages.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = findViewByIdSafe(IdRes2.bio);
        RefreshHeader config = createRefreshHeader();
        // A null header from an override of createRefreshHeader keeps the layout's default header.
        if (config != null)
            refreshLayout.setRefreshHeader(config);
        setupRecycler();
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new ActiveCenterRcvAdapter(getActivityContext(), banners);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int type, String data) {
                if (type == CommonTitleBar.ACTION_LEFT_BUTTON || type == CommonTitleBar.ACTION_LEFT_TEXT) finish();
            }
        });
        refreshLayout.setOnRefreshListener(cache -> onRefreshEvent(cache));
        // viewModel must already be assigned by initViewModel when this runs, or the observe call
        // has nothing to attach to.
        viewModel.bannerList.observe(this, listResource -> onBannersChanged(listResource));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                try {
                    // An empty list or a null entry at the clicked position opens nothing. Any
                    // other exception from parsing or launching is caught and printed.
                    if (banners.isEmpty() || banners.get(i) == null) return;
                    Uri.Builder builder = Uri.parse(banners.get(i).getLink()).buildUpon();
                    // The session goes only to the app's own server and H5 hosts, not to any host a link names.
                    String host = Uri.parse(banners.get(i).getLink()).getHost();
                    // A link with no host, such as a relative path, gets a null host here and so
                    // receives no session parameters.
                    if (host != null && (host.equalsIgnoreCase(Uri.parse(ApiHelper.getBaseUrl()).getHost())
                            || host.equalsIgnoreCase(Uri.parse(ApiHelper.getH5url()).getHost())
                            || host.equalsIgnoreCase(Uri.parse(DomainUrls.getH5StaticDomain()).getHost()))) {
                        builder.appendQueryParameter("token", UserManager.getToken());
                        builder.appendQueryParameter("phone", UserManager.getPhone());
                        builder.appendQueryParameter("areaNo", UserManager.getAreaNo());
                    }
                    // client_type is appended to every link, whether or not the host matched.
                    builder.appendQueryParameter("client_type", "android");
                    Uri uri = builder.build();
                    WebActivity.startWebActivity(context, uri.toString(), "", true, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupData();
            }
        });
    }

    private void onRefreshEvent(RefreshLayout cache) {
        resetPlaceholder();
        viewModel.loadActiveBanners();
    }

    private void onBannersChanged(Resource<List<CommonBannerInfo>> res) {
        refreshLayout.finishLoadMore();
        // The placeholder is hidden first, so each outcome below starts from a clean view.
        hidePlaceholder();
        if (res.isSuccess()) {
            List<CommonBannerInfo> data = res.getData();
            // A successful but empty result keeps the previous banners on screen and shows "暂无活动"
            // over them, rather than clearing the list.
            if (!data.isEmpty()) {
                banners.clear();
                banners.addAll(data);
                refreshAdapter();
            } else
                showPlaceholderLoadingText("暂无活动");
        } else {
            showPlaceholderError(res.getMessage());
        }
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setupData() {
        resetPlaceholder();
        viewModel.loadActiveBanners();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ActiveCenterVM.class);
    }

    @Override
    protected void onViewClick(View view) {

    }

    /**
     * This factory can be overridden to supply a different header. Returning null keeps the
     * default.
     */
    protected RefreshHeader createRefreshHeader() {
        return new CommonRefreshHeader(this);
    }
}
