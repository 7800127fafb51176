/*
 * Shows an anchor's profile header (avatar, nickname, profile text, level badge, announcement,
 * follow button) above a two-tab ViewPager of replay and preview child fragments. The children are
 * created through the router with params that carry anchorId, userId, a tab index and this
 * fragment's hashCode. Refresh and load-more are coordinated with the children over LiveEventBus
 * keys that end in that hashCode. Detail data comes from AnchorInfoNewVM and is bound into the
 * header. Follow and unfollow go through the view model, and their results are broadcast as
 * FollowState events; the same fragment observes those events to keep the follow button's selected
 * state in sync.
 */
package com.lorleno.sports.main.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.common.HapticFeedback;
import app.core.prefs.DoubleClickChecker;
import app.core.prefs.ImageLoader;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailEntity;
import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.main.vm.AnchorInfoNewVM;
import com.lorleno.sports.qmty1.data.AnchorZoneParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import router.ArouterHelper;

import login.LoginChecker;

import java.util.Arrays;
import java.util.List;

import res.IdRes2;
import res.ImageIds;
import res.LayoutIds;

public class AnchorInfoNewFragment extends BaseRefreshFragment {
    private ViewGroup containerView;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView infoTextView;
    private TextView announcementView;
    private TextView descView;
    private ImageView levelImageView;

    private AnchorInfoNewVM viewModel;
    private String headImageUrl;
    private String userId;
    private String anchorId;
    private SmartRefreshLayout refreshLayout;
    private CommonFragmentStateAdapter pagerAdapter;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ViewGroup followButton;

    /**
     * Per-tab load-more flags, keyed by the index sent on the LOAD_MORE_START/END events. Refresh
     * is blocked while any of them is true.
     */
    private boolean loadingMore0;
    private boolean loadingMore1;
    private boolean loadingMore2;

    private <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }

    private List<Fragment> createTabFragments() {
        // The parent hash code lets each child post to, and listen on, the event keys this
        // instance observes; the index tells the tabs apart in those events.
        AnchorZoneParams recordParams = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(anchorId).setUserId(userId).setIndex(0).setParentHashCode(hashCode());
        AnchorZoneParams reservationParams = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(anchorId).setUserId(userId).setIndex(1).setParentHashCode(hashCode());
        // The order here must match the tab titles in initViews: index 0 is replays and index 1 is
        // reservations.
        return java.util.Arrays.asList(((Fragment) ArouterHelper.getInstance().build("/LIVEzone/AnchorRecordFragment")
                .withSerializable("params", recordParams)
                .navigation()),
                (Fragment) ArouterHelper.getInstance().build("/LIVE/AnchorReservationRcvFragment")
                        .withSerializable("params", reservationParams)
                        .navigation());
    }

    public static AnchorInfoNewFragment newInstance(String userId, String anchorId) {
        AnchorInfoNewFragment fragment = new AnchorInfoNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        // Stored with putSerializable but read back with getString in initArguments, which works
        // because the value is a String.
        bundle.putSerializable("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first load is deferred until the fragment first becomes visible.
        viewModel.loadAnchorDetail();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // A pull-to-refresh starts only when no tab is loading more. It posts -1 on the start key
        // so the children reload too, and the END event later stops the indicator. If a tab is
        // busy, the indicator is stopped immediately instead.
        if (!loadingMore0 && !loadingMore1 && !loadingMore2) {
            LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + hashCode(), Integer.class).post(-1);
            viewModel.loadAnchorDetail();
        } else {
            getRefreshLayout().finishLoadMore();
        }

    }

    @Override
    protected void observeEvents() {
        // A child posts on this key when its refresh completes, which closes the refresh
        // indicator.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                getRefreshLayout().finishLoadMore();
            }
        });
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Null events are ignored; indexes other than 0, 1 and 2 leave all flags
                // unchanged.
                if (null == integer) {
                    return;
                }
                if (integer == 0) {
                    loadingMore0 = true;
                } else if (integer == 1) {
                    loadingMore1 = true;
                } else if (integer == 2) {
                    loadingMore2 = true;
                }
            }
        });
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (null == integer) {
                    return;
                }
                if (integer == 0) {
                    loadingMore0 = false;
                } else if (integer == 1) {
                    loadingMore1 = false;
                } else if (integer == 2) {
                    loadingMore2 = false;
                }
            }
        });


        // Failure shows the error placeholder; a successful but null payload shows the empty
        // placeholder.
        viewModel.getAnchorDetailData().observe(this, new LiveDataObserver<LiveDetailEntityV4>() {
            @Override
            public void onFailure(int code, String message) {
                showError("");
            }

            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                if (data != null) {
                    bindAnchorInfo(data);
                } else {
                    showEmpty("");
                }
            }
        });

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps on the same view id are ignored, so only one follow request
                // is sent.
                if (DoubleClickChecker.isFastDoubleClick(v.getId())) {
                    return;
                }
                HapticFeedback.INSTANCE.vibrate();
                if (UserManager.isLogin()) {
                    long accountId = UserManager.getUserId();
                    // The button stays disabled until a follow or unfollow response arrives; both
                    // success and failure handlers re-enable it. A selected button means already
                    // followed, so a tap unfollows.
                    followButton.setEnabled(false);
                    if (followButton.isSelected()) {
                        viewModel.unfollow(accountId + "", userId);
                    } else {
                        viewModel.follow(accountId + "", userId);
                    }
                } else {
                    // Guests are sent to login with request code 3000 instead of following.
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), 3000);
                }
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickChecker.isFastDoubleClick(v.getId())) {
                    return;
                }
                // The profile page opens only when both LoginChecker conditions hold; otherwise
                // the tap does nothing.
                if (LoginChecker.canOpenProfile() && LoginChecker.isProfileReady()) {
                    ArouterHelper.getInstance().build("/USER/UMyMesActivity").withString("userId", userId).withInt("type", 4).navigation(getActivity(), 0);
                }
            }
        });
        viewModel.getFollowData().observe(this, new LiveDataObserver<LiveDetailEntity>() {
            @Override
            public void onFailure(int code, String message) {
                showToast(message);
                followButton.setEnabled(true);
            }

            @Override
            public void onSuccess(LiveDetailEntity data) {
                // Success does not change the button directly; it posts a FollowState event that
                // the observer registered below applies, so other screens observing the event are
                // updated the same way.
                FollowState.postFollowChangeEvent(true, userId);
                followButton.setEnabled(true);
            }
        });
        viewModel.getUnfollowData().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailure(int code, String message) {
                showToast(message);
                followButton.setEnabled(true);
            }

            @Override
            public void onSuccess(String data) {
                FollowState.postFollowChangeEvent(false, userId);
                followButton.setEnabled(true);
            }
        });
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Only events for this anchor's userId are applied, and the selection changes only
                // when it differs from the event.
                if (followState != null && followState.getUserId().equals(userId)) {
                    if (followState.isFollow() != followButton.isSelected()) {
                        followButton.setSelected(followState.isFollow());
                    }
                }
            }
        });
    }

    /**
     * fansType 1 selects the button and 0 clears it; any other value, for example when the source
     * field is absent, leaves the current state unchanged.
     */
    private void updateFollowState(int fansType) {
        if (1 == fansType) {
            followButton.setSelected(true);
        } else if (0 == fansType) {
            followButton.setSelected(false);
        }
    }

    /**
     * 绑定主播信息
     *
     * @param data data
     */
    private void bindAnchorInfo(LiveDetailEntityV4 data) {
        LiveDetailEntityV4.AnchorDetailBean anchorDetail = data.getAnchorDetail();
        if (anchorDetail == null) {
            return;
        }
        String dataUser = anchorDetail.getUserId();
        // The follow button is hidden on the user's own anchor page; INVISIBLE keeps its layout
        // space, so the header does not shift.
        if ((String.valueOf(UserManager.getUserId())).equals(dataUser)) {
            followButton.setVisibility(View.INVISIBLE);
        } else {
            followButton.setVisibility(View.VISIBLE);
        }
        headImageUrl = anchorDetail.getHeadImageUrl();
        // With an empty URL no load is issued, so the view keeps whatever image it had before.
        if (!TextUtils.isEmpty(headImageUrl)) {
            ImageLoader.loadAvatar(getContext(), headImageUrl, avatarView, ImageIds.default_avatar);
        }
        String nickName = anchorDetail.getNickname();
        nicknameView.setText(nickName);

        String ketDesc = anchorDetail.getProfile();
        // Placeholder text replaces a missing profile so the field never shows blank.
        descView.setText(TextUtils.isEmpty(ketDesc) ? "暂无简介" : ketDesc);

        updateFollowState(NumberUtils.toInt(anchorDetail.getFansType()));

        ImageLoader.loadImage(getContext(), anchorDetail.getLevelImg(), levelImageView);

        if (TextUtils.isEmpty(data.getSystemDesc())) {
            announcementView.setText("暂无主播公告");
        } else {
            announcementView.setText(data.getSystemDesc());
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_anchor_info_new;
    }

    @Override
    public boolean useRefreshLayout() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return super.getPlaceholderView();
    }

    @Override
    protected void onReload() {
        viewModel.loadAnchorDetail();
    }

    @Override
    public void initArguments() {
        // Missing arguments fall back to an empty Bundle, so both ids become empty strings rather
        // than null.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        userId = arguments.getString("userId", "");
        anchorId = arguments.getString("anchorId", "");
        // The view model is created here and given both ids; observeEvents, onFirstVisible and
        // onReload all use it, so this must run before them.
        viewModel = getViewModel(AnchorInfoNewVM.class);
        viewModel.setAnchorId(anchorId);
        viewModel.setUserId(userId);
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(IdRes2.refresh_layout);
        viewPager = findView(IdRes2.view_pager);
        avatarView = findView(IdRes2.iv_anchor_avatar);
        nicknameView = findView(IdRes2.tv_anchor_nickname);
        infoTextView = findView(IdRes2.tv_anchor_info);
        // followButton is assigned in findFollowButton, which therefore has to run before
        // initViews, or this call fails on null.
        followButton.setSelected(false);
        announcementView = findView(IdRes2.tv_anchor_announcement);
        descView = findView(IdRes2.tv_anchor_profile);
        levelImageView = findView(IdRes2.iv_anchor_level);
        containerView = findView(IdRes2.layout_anchor_container);
        tabLayout = findView(IdRes2.tab_anchor);
        setupRefreshLayout();
        // Only pull-to-refresh is used here; paging is handled inside the child tabs through the
        // load-more events.
        setLoadMoreEnabled(false);
        pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), createTabFragments());
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so both tab fragments stay alive and keep listening
        // for refresh events while the other tab is shown.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Titles are matched by position to the fragments from createTabFragments.
        tabLayout.setViewPager(viewPager, new String[]{"直播回放", "直播预告"});
        viewPager.setCurrentItem(0);
        HapticFeedback.INSTANCE.register(tabLayout);
    }

    @Override
    protected void findFollowButton() {
        super.findFollowButton();
        // The follow container is looked up after the base class runs its own lookup, so this
        // field is set before initViews needs it.
        followButton = findView(IdRes2.layout_follow);
    }

    @Override
    protected void initEvents(View rootView) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
