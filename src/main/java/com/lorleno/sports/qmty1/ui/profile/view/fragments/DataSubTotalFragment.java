/*
 * Lists one kind of player statistic in the shared RecyclerView layout; which kind depends on the
 * DataSubTotalVM subclass passed to newInstance, stored as a Serializable Class in the arguments
 * and resolved in initViewModel. The view model's dataSubTotalList feeds subTotalAdapter, and
 * loadData triggers requestDataSubTotal for the player id set on that view model.
 */
package com.lorleno.sports.qmty1.ui.profile.view.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty1.ui.profile.adapter.DataSubTotalAdapter;
import com.lorleno.sports.qmty1.ui.profile.data.DataSubTotalBean;
import com.lorleno.sports.qmty1.ui.profile.presenter.DataSubTotalVM;

import java.util.List;

import res.LayoutRes;

public class DataSubTotalFragment extends RvBaseFragment {

    /**
     * Created with the instance so createAdapter can hand this same adapter to RvBaseFragment for
     * binding to the RecyclerView.
     */
    private DataSubTotalAdapter subTotalAdapter = new DataSubTotalAdapter(LayoutRes.item_data_sub_total);

    private DataSubTotalVM viewModel;
    private Class vmClass;
    private String playerId;

    public static  <T extends DataSubTotalVM> DataSubTotalFragment newInstance(Class<T> cls, String playerId) {
        DataSubTotalFragment fragment = new DataSubTotalFragment();
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putSerializable("cls", cls);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initObserver() {
        try {
            // If viewModel is null here, the resulting NullPointerException is caught and printed
            // below, so no observer is registered and the page receives no results.
            viewModel.dataSubTotalList.observe(this, new LiveDataObserver<List<DataSubTotalBean>>() {
                @Override
                public void onError(int code, String error) {
                    refreshLayout.finishLoadMore();
                    showError(error);
                }

                @Override
                public void onSuccess(List<DataSubTotalBean> bean) {
                    refreshLayout.finishLoadMore();
                    // Both a null list and an empty one, such as a player with no records, show
                    // the empty state with a blank message.
                    if (bean != null && bean.size() > 0) {
                        showContent();
                        subTotalAdapter.setNewData(bean);
                    } else {
                        showEmpty("");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRootViewCreated(View rootView) {

    }


    @Override
    protected BaseQuickAdapter createAdapter() {
        return subTotalAdapter;
    }

    @Override
    protected void loadData() {
        try {
            viewModel.requestDataSubTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        try {
            Bundle arguments = getArguments();
            // If any step here throws, viewModel stays null, and the try blocks in initObserver
            // and loadData then catch the resulting errors instead of crashing.
            if (arguments == null)
                arguments = new Bundle();
            playerId = arguments.getString("playerId", "");

            vmClass = (Class) arguments.getSerializable("cls");
            viewModel = (DataSubTotalVM) getViewModel(vmClass);
            if (viewModel != null) {
                viewModel.setPlayerId(playerId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Must follow super.initView(), which is what assigns containerLayout; reversing the two
        // would dereference null.
        containerLayout.setBackgroundColor(Color.parseColor("#ffffff"));

    }




}
