/*
 * Shows a player's basic profile: name and birth date come from the Player object passed through
 * the arguments, not from the network. PlayerDatumVM's request with playerId only moves the
 * placeholder between content, empty and error states. The name and birth date appear only if
 * initViewModel has restored player before initView runs, and initObserver needs initView first
 * because it uses placeholderView.
 */
package com.lorleno.sports.qmty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty1.ui.profile.data.Player;
import com.lorleno.sports.qmty1.ui.profile.data.PlayerDatumBean;
import com.lorleno.sports.qmty1.ui.profile.presenter.PlayerDatumVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

/**
 * 球员——基本资料
 * */
public class PlayerDatumFragment extends BaseRefreshFragment {



    private TextView nameView;
    private TextView birthdateView;
    private TextView extraTextView;
    private Player player;
    private String playerId;

    private PlayerDatumVM viewModel;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    private void onRetryClick(View view) {
        fetchData();
    }

    /**
     * playerId may be null here, because initViewModel reads it without a default.
     */
    private void fetchData(){
        viewModel.requestPlayerDatum(playerId);
    }

    public static PlayerDatumFragment newInstance(Player player, String playerId) {
        
        // Both values go into the arguments bundle, so initViewModel can read them again when the
        // fragment is re-created.
        Bundle args = new Bundle();
        args.putSerializable("player",player);
        args.putString("playerId", playerId);
        PlayerDatumFragment fragment = new PlayerDatumFragment();
        fragment.setArguments(args);
        return fragment;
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
    protected void initObserver() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        viewModel.playerDatumData.observe(this, new LiveDataObserver<PlayerDatumBean>() {
            @Override
            public void onError(int code, String error) {
                // The refresh indicator is ended before the state change in both outcomes; a
                // non-null bean shows content without its fields being read, and a null bean shows
                // the empty state with a blank message.
                finishRefreshing();
                showError(error);
            }

            @Override
            public void onSuccess(PlayerDatumBean bean) {
                finishRefreshing();
                if (bean != null) {
                    showContent();
                } else {
                    showEmpty("");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_player_datum;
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
        Bundle arguments = getArguments();
        if (arguments == null)
            arguments = new Bundle();

        player = (Player) arguments.getSerializable("player");
        playerId = arguments.getString("playerId");
        // A missing player is replaced by an empty Player, so the getters in initView run on a
        // real object instead of throwing.
        if(player == null){
            player = new Player();
        }

        viewModel = getViewModel(PlayerDatumVM.class);
    }

    @Override
    protected void initView() {
        placeholderView = findView(IdRes2.placeholder_view);
        refreshLayout = findView(IdRes2.refresh_layout);
        nameView = findView(IdRes2.tv_name);
        birthdateView = findView(IdRes2.tv_birthdate);
        extraTextView = findView(IdRes2.tv_player_extra);
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);

        if(player != null){
            nameView.setText(player.getCnName());
            birthdateView.setText(player.getBirthdate());
            // This field is set to "-" whatever the player holds.
            extraTextView.setText("-");
        }else{
            showEmpty(ResourceUtils.getString(StringRes.no_player_data));
        }
        // This direct call on the layout comes after setRefreshEnabled(true), so the layout's
        // refresh gesture is left switched off when initView returns.
        refreshLayout.setEnableRefresh(false);

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
