/*
 * Shows a list of companies loaded through CompanyVM and lets the user toggle a selection on each
 * row, reporting each accepted toggle to a peer CusDataSource. loadData starts the first request
 * and sets initialized; the observer registered in initListener then fills the adapter, first
 * marking the rows that the peer's data already contains. The peer is the host MatTActivity's
 * company fragment, or an EmptyCusDataSource when hosted elsewhere. As a CusDataSource itself,
 * this fragment takes addCusData to clear one row's selection and clearData to reload the whole
 * list, and it ignores both until the first load has started.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.api.entity.CusDataBean;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.qmty.ui.detail.activity.MatTActivity;
import com.lorleno.sports.qmty.ui.detail.adapter.CompanyAdapter;
import com.lorleno.sports.qmty.ui.detail.vm.CompanyVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import span.SpanUtils;

import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

import app.network.AppConfig;

public class CompanyListFragment extends BaseRefreshFragment implements CusDataSource {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView titleView;
    private CompanyVM viewModel;
    private List<CusDataBean> dataList = new ArrayList<>();
    private CompanyAdapter adapter;
    private HomePlaceholderView placeholderView;
    /**
     * Set only by loadData; it lets addCusData and clearData return early, so calls made before
     * the first load neither search an empty adapter nor start a request on their own.
     */
    private boolean initialized;

    /**
     * Looked up on every call rather than cached, so it always follows the current host activity;
     * outside MatTActivity a new EmptyCusDataSource is built each time.
     */
    private CusDataSource getCusDataSource() {
        if (getActivity() != null && getActivity() instanceof MatTActivity) {
            return ((MatTActivity) getActivity()).getMyCompanyFragment();
        } else {
            return new EmptyCusDataSource();
        }
    }

    public static CompanyListFragment newInstance() {
        CompanyListFragment fragment = new CompanyListFragment();
        return fragment;
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initListener() {
        placeholderView.setPageErrorRetryListener(this::retryLoad);
        viewModel.companyData.observe(this, new Observer<Resource<List<CusDataBean>>>() {
            @Override
            public void onChanged(Resource<List<CusDataBean>> d) {
                // Both the dialog used for reloads and the page-level loading view are dismissed
                // on every result, success or failure, since either one may be showing.
                dismissLoadingDialog();
                hidePageLoading();
                if (d.isSuccess()) {
                    List<CusDataBean> dataBeans = d.getData();
                    // A successful response with a null or empty list is shown as the empty state,
                    // not as an error.
                    if (dataBeans == null || dataBeans.isEmpty()) {
                        showEmpty(ResourceUtils.getString(StringIds.empty_company_list));
                    } else {
                        // Selection flags are applied from the peer's current data before the list
                        // reaches the adapter, so rows are drawn already marked.
                        viewModel.markSelected(getCusDataSource().getData(), dataBeans);
                        adapter.setNewData(dataBeans);
                    }
                } else {
                    showError(d.getMessage());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view != null && view.getId() == IdRes2.btn_select) {
                    final CusDataBean dataBean = (CusDataBean) adapter.getItem(position);
                    if (dataBean != null) {
                        // A selected row is unselected only when it is not banned; a tap on a
                        // banned selected row changes nothing and tells the peer nothing.
                        if(dataBean.isSelected()){
                            if(!dataBean.isBan()){
                                dataBean.setSelected(!dataBean.isSelected());
                                adapter.notifyItemChanged(position);
                                getCusDataSource().addCusData(dataBean);
                            }
                        }else{
                            // 未选中
                            int count = viewModel.countSelected(adapter.getData());
                            if(count >= 30){
                                showToast(ResourceUtils.getString(StringIds.company_select_limit));
                                return;
                            }else{
                                // The flag is flipped before notifyItemChanged so the rebound row
                                // shows the new state, and only then is the peer told.
                                dataBean.setSelected(!dataBean.isSelected());
                                adapter.notifyItemChanged(position);
                                getCusDataSource().removeCusData(dataBean);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Retry from the error placeholder; the result arrives through the same observer as the first
     * load.
     */
    private void retryLoad(View view) {
        showPageLoading();
        viewModel.loadCompanies();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_company_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        showPageLoading();
        viewModel.loadCompanies();
        initialized = true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        super.initData();
        // initListener and loadData both use the view model, so it has to exist before either of
        // them runs.
        viewModel = getViewModel(CompanyVM.class);
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        titleView = (TextView) findView(IdRes2.tv_tip);
        // Both pull directions are turned off, so the layout never starts a reload itself; new
        // data comes only from loadData, retry or clearData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        placeholderView = (HomePlaceholderView) findView(IdRes2.placeholder_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on the empty dataList; setNewData in the observer later replaces its
        // contents.
        adapter = new CompanyAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // The tip is built as one spannable: plain start text, two segments tinted with the same
        // ARGB colour, and fixed AppConfig text between them and at the end.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        titleView.setText(spannableStringBuilder
            .append(ResourceUtils.getString(StringIds.company_tip_start))
            .append(SpanUtils.colorText(ResourceUtils.getString(StringIds.company_tip_first), 0xffe3_ac72))
            .append(AppConfig.COMPANY_TIP_MIDDLE)
            .append(SpanUtils.colorText(ResourceUtils.getString(StringIds.company_tip_second), 0xffe3_ac72))
            .append("\u4e3a"+AppConfig.COMPANY_TIP_NAME+"\u6240\u673a\u6784"));
    }

    /**
     * Finds the row in this list with the same book id and clears its selection; an index of -1
     * means no such row, and nothing changes.
     */
    @Override
    public void addCusData(CusDataBean cusData) {
        if(!initialized){
            return;
        }
        if (cusData != null) {
            int index = viewModel.indexOfBook(cusData.getBookId(),adapter.getData());
            if (index > -1) {
                final CusDataBean dataBean = adapter.getItem(index);
                if(dataBean != null){
                    dataBean.setSelected(false);
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public void removeCusData(CusDataBean cusData) {

    }

    /**
     * This side holds no list for a peer to read: getData returns null and hasData returns false.
     */
    @Override
    public List<CusDataBean> getData() {
        return null;
    }

    @Override
    public boolean hasData() {
        return false;
    }

    /**
     * Reloads the whole list instead of unselecting rows one by one; the observer then re-marks
     * rows from the peer's data.
     */
    @Override
    public void clearData() {
        if(!initialized){
            return;
        }
        showPageLoading();
        viewModel.loadCompanies();
    }
}
