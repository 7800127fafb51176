/*
 * Shows a club's basic info page: the three labelled fields are filled from a ClubBasicsInfoBean
 * arriving on the LiveEventBus key KEY_DISPATCH_CLUB_BASICS_INF0_EVENT, while ClubDatumVM's
 * request only decides whether the page shows content, empty or error state. fetchData is the
 * single way into that request and is reached from initData, the placeholder's retry button and
 * onRefreshData. initView and initViewModel must have run before initObserver, since it
 * dereferences placeholderView and viewModel.
 */
package com.lorleno.sports.qmty1.ui.profile.view.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty1.ui.profile.data.ClubBasicsInfoBean;
import com.lorleno.sports.qmty1.ui.profile.data.ClubDatumBean;
import com.lorleno.sports.qmty1.ui.profile.presenter.ClubDatumVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import res.IdRes2;
import res.LayoutRes;

/**
 * 俱乐部 基础信息 Fragment
 */
public class ClubDatumFragment extends BaseRefreshFragment {

    private ClubDatumVM viewModel;
    private TextView establishDateView; //成立时间
    private TextView addressView; //所在地
    private TextView stadiumView; //主场球场
    private TextView extraTextView2;
    private TextView extraTextView3;
    private TextView extraTextView1;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    private void onRetryClick(View view) {
        fetchData();
    }

    /**
     * 显示基础信息
     */
    private void showBasicsInfo(ClubBasicsInfoBean clubBasicsInfoBean) {
        ClubBasicsInfoBean.TeamBean team = clubBasicsInfoBean.getTeam();
        if (team != null){
            // Null or empty values show "-"; otherwise the year gets the 年 suffix, so "1902"
            // displays as "1902年". If team is null, these three views keep whatever text they
            // already had.
            establishDateView.setText(TextUtils.isEmpty(team.getEstablishDate())?"-":team.getEstablishDate()+"年");
            addressView.setText(TextUtils.isEmpty(team.getAddress())?"-":team.getAddress());
            stadiumView.setText(TextUtils.isEmpty(team.getStadiumName())?"-":team.getStadiumName());
        }
        // These three fields are reset to "-" on every event, whether or not team is present.
        extraTextView2.setText("-");
        extraTextView3.setText("-");
        extraTextView1.setText("-");
    }

    private void fetchData(){
        viewModel.requestClubDatum();
    }

    @Override
    protected void initObserver() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        // A non-null ClubDatumBean only switches the placeholder to content, since its fields are
        // not read here; a null bean shows the empty state with a blank message.
        viewModel.clubDatumData.observe(this, new LiveDataObserver<ClubDatumBean>() {
            @Override
            public void onError(int code, String error) {
                showError(error);
            }

            @Override
            public void onSuccess(ClubDatumBean bean) {
                if (bean != null) {
                    showContent();
                } else {
                    showEmpty("");
                }
            }
        });
        //订阅接收 KEY_DISPATCH_CLUB_BASICS_INF0_EVENT 事件
        LiveEventBus.get("KEY_DISPATCH_CLUB_BASICS_INF0_EVENT", ClubBasicsInfoBean.class).observe(this,
                this::showBasicsInfo
        );
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_club_datum;
    }

    @Override
    protected void onRootViewCreated(View rootView) {

    }

    @Override
    protected void initData() {
        fetchData();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(ClubDatumVM.class);
    }

    @Override
    protected void initView() {
        establishDateView = findView(IdRes2.tv_establish_date); //成立时间
        addressView = findView(IdRes2.tv_address); //所在地
        stadiumView = findView(IdRes2.tv_stadium); //主场球场

        extraTextView2 = findView(IdRes2.tv_club_extra_2);
        extraTextView3 = findView(IdRes2.tv_club_extra_3);
        extraTextView1 = findView(IdRes2.tv_club_extra_1);

        placeholderView = findView(IdRes2.placeholder_view);
        refreshLayout = findView(IdRes2.refresh_layout);

        // refreshLayout is assigned above before this runs, so getRefreshLayout already returns
        // the found view if the base setup asks for it; load-more and refresh are then both
        // switched off.
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setRefreshEnabled(false);

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefreshData() {
        fetchData();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


}
