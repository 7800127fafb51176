package com.lorleno.sports.main.ui.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.lorleno.sports.common.base.BaseRcvFragment;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.main.ui.adapter.AnchorReservationAdapter;
import com.lorleno.sports.main.vm.AnchorReservationVM;
import com.lorleno.sports.qmty1.data.AnchorZoneParams;

import java.util.ArrayList;

import app.core.prefs.AppRouter;
import callback.ResultCallback;
import toast.ToastUtils;

/**
 * The anchor profile's reservation tab: the matches the anchor will cover; a tap books one. It
 * refreshes with its parent page (the parent's hashCode keys the refresh events, as the record
 * tab does).
 */
@Route(path = "/LIVE/AnchorReservationRcvFragment")
public class AnchorReservationRcvFragment extends BaseRcvFragment {

    private final AnchorReservationAdapter reservationAdapter = new AnchorReservationAdapter(new ArrayList<>());
    private AnchorReservationVM viewModel;
    private AnchorZoneParams params;

    @Override
    protected BaseQuickAdapter getAdapter() {
        return reservationAdapter;
    }

    @Override
    public void initViewModel() {
        params = getArguments() == null ? null : (AnchorZoneParams) getArguments().getSerializable("params");
        viewModel = getViewModel(AnchorReservationVM.class);
        viewModel.setAnchorId(params == null ? null : params.getAnchorId());
    }

    @Override
    protected void observeData() {
        viewModel.refreshData.observe(this, resource -> {
            finishLoading();
            reservationAdapter.setNewData(resource != null && resource.isSuccess() && resource.getData() != null
                    ? resource.getData() : new ArrayList<>());
            if (reservationAdapter.getData().isEmpty()) {
                showEmptyView("暂无预约");
            }
            if (params != null) {
                LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
            }
        });
        if (params != null) {
            LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(), Integer.class)
                    .observe(this, index -> viewModel.refresh());
        }
    }

    @Override
    protected void loadData() {
        viewModel.refresh();
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnchorAppointment match = reservationAdapter.getItem(position);
        if (match == null || match.isUserIsAppointment()) {
            return;
        }
        if (!UserManager.isLogin()) {
            AppRouter.navigateToLogin(requireActivity());
            return;
        }
        viewModel.submitReservation(false, match.getMatchId(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                match.setUserIsAppointment(true);
                reservationAdapter.notifyItemChanged(position);
                ToastUtils.showToast("预约成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
