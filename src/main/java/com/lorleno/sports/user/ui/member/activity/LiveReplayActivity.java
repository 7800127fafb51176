/*
 * Shows the member's done-task history in a pull-to-refresh list backed by MemberVM. loadData and
 * onRefreshData both show the loading state and call loadDoneTasks. The doneTasks observer
 * registered in initListeners hides loading, then either hands the list to DoneTaskHistoryAdapter
 * or shows the empty placeholder. Load-more is off, so one call supplies the whole list.
 * initListeners relies on initViewModel having set viewModel first.
 */
package com.lorleno.sports.user.ui.member.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.databinding.ActivityLiveReplayBinding;
import com.lorleno.sports.user.ui.member.adapter.DoneTaskHistoryAdapter;
import com.lorleno.sports.user.ui.member.bean.MemberDoneTaskBean;
import com.lorleno.sports.user.ui.member.vm.MemberVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import baseres.BaseColorRes;
import res.ColorRes;
import app.skin.SkinManager;

import java.util.List;

import resource.Resource;

@Route(path = "/USER/LiveReplayActivity")
public class LiveReplayActivity extends BaseRefreshActivity {
    private ActivityLiveReplayBinding binding;
    private MemberVM viewModel;
    private DoneTaskHistoryAdapter adapter;
    /**
     * Only the title bar's left button closes the screen. Other values are ignored.
     */
    private void onNavClick(View view, int action, String extra) {
        switch (action) {
            case CommonTitleBar.ACTION_LEFT_BUTTON:
                finish();
                break;
        }
    }

    @Override
    public View createContentView() {
        binding = ActivityLiveReplayBinding.inflate(getInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListeners() {
        binding.titleBar.setListener((view, action, extra) -> {
            onNavClick(view, action, extra);
        });
        // Fires on each doneTasks emission. A null or empty list, or any exception while reading
        // it (a null Resource included), ends in the empty placeholder rather than a crash.
        viewModel.doneTasks.observe(this, new Observer<Resource<List<MemberDoneTaskBean>>>() {
            @Override
            public void onChanged(Resource<List<MemberDoneTaskBean>> listResource) {
                hideLoading();
                try {
                    List<MemberDoneTaskBean> bean = listResource.getData();
                    if (bean != null && bean.size() > 0) {
                        // setNewData replaces the adapter's rows instead of appending, which
                        // matches a single full load with load-more disabled.
                        adapter.setNewData(bean);
                    } else {
                        showEmpty();
                    }
                } catch (Exception e) {
                    showEmpty();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only the first styling step depends on the skin. The shared tail sets transparent status and
     * navigation bars and applies them with init.
     */
    @Override
    protected void applyStatusBar() {
        (SkinManager.getInstance().isDefaultSkin()
                ? ImmersionBar.with(this).statusBarDarkFont(false, 0.5F)
                : ImmersionBar.with(this).statusBarColor(getStatusBarColor()))
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(BaseColorRes.transparent)
                .init();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    /**
     * Keeps the base refresh behaviour, then reloads the same task list as the first load, with
     * the loading state shown again.
     */
    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        showLoading();
        viewModel.loadDoneTasks();
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.loadDoneTasks();
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data, and rows appear once the doneTasks observer calls setNewData.
        adapter = new DoneTaskHistoryAdapter(null, this);
        binding.recyclerView.setAdapter(adapter);
        // loadDoneTasks is called without any page argument, so there is no further page to load.
        setLoadMoreEnabled(false);
    }


}
