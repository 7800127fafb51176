/*
 * Runs the account tab: it shows the profile header, the wallet and integral amounts, the follower
 * and following counts, the unread-message badge and a set of menu rows that feature switches turn
 * on or off, and it routes taps to other screens, asking for login first where a row needs a user.
 * refreshUserView paints the header from the UserInfo cached in UserManager, while several
 * UserHttpApi requests (wealth, anchor state, personal counts, unread count, banner, balance)
 * write straight into views from their callbacks. initView must run before initListeners, loadData
 * and onResume's refreshes, because they all read the view fields it assigns. LiveEventBus events
 * for login, logout, profile updates, skin and wallet-switch changes re-run these refreshes. A new
 * avatar passes from onActivityResult through onPhotoResult, uploadAvatar and updateAvatar.
 */
package com.lorleno.sports.user.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserAnchor;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.UserWealth;
import com.lorleno.sports.baselib.data.event.PhotoCameraUserIconBean;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.ImagePicker;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.ScrollListenerView;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.dialog.RecyclerViewDialog;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.user.data.Amount;
import com.lorleno.sports.user.data.FileDataBean;
import com.lorleno.sports.user.data.UpdateUserInfo;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.ui.account.activity.AccNotActivity;
import com.lorleno.sports.user.ui.account.activity.BlockListActivity;
import com.lorleno.sports.user.ui.account.activity.FollowerListActivity;
import com.lorleno.sports.user.ui.account.activity.LiveRManLiActivity;
import com.lorleno.sports.user.ui.account.activity.MeActivity;
import com.lorleno.sports.user.ui.account.activity.PerPsActivity;
import com.lorleno.sports.user.ui.account.activity.SBaseBSetActivity;
import com.lorleno.sports.user.ui.account.activity.ScheduleLiveActivity;
import com.lorleno.sports.user.ui.account.activity.SystemNotificationActivity;
import com.lorleno.sports.user.ui.account.activity.UMyMesActivity;
import com.lorleno.sports.user.ui.account.activity.WAccLiActivity;
import com.lorleno.sports.user.ui.account.activity.WalletActivity;
import com.lorleno.sports.user.ui.account.dialog.ChangeSkinDialog;
import com.lorleno.sports.user.ui.login.InGalActivity;
import com.lorleno.sports.user.ui.member.vm.MemberVM;

import res.R;

import app.common.AppConfigManager;
import app.common.ChannelCallback;

import app.core.prefs.DebouncedClickListener;
import app.core.prefs.ImageLoader;
import app.core.prefs.MmkvUtils;
import app.core.prefs.NetworkUtils;
import app.core.prefs.StringUtils;

import features.CodeConstants;
import features.FeatureSwitch;

import callback.HttpCallback;
import callback.ResultCallback;

import font.FontUtils;

import dialog.DialogHelper;

import toast.ToastUtils;

import resource.Resource;

import anchorapi.AnchorApplyService;

import image.RoundCornerTransform;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter resolves this path to the fragment, so the string must match what callers build.
 */
@Route(path = "/USER$USER/AccountFragment")
public class AccountFragment extends BaseFragment {

    private TextView liveStatusText;
    private ImageView liveStatusIcon;
    private ImageView wealthLevelImage;
    private TextView nicknameText;
    private TextView profileLinkText;
    private ImageView avatarImage;
    private TextView followingCountText;
    private TextView fansCountText;
    private TextView fansCountHint;
    private TextView messageCountText;
    private ImageView skinIcon;
    private ImageView notificationIcon;
    private TextView balanceUnitText;
    private TextView integralUnitText;
    private TextView integralText;
    private TextView balanceText;
    private ScrollListenerView scrollView;
    /**
     * Assigned from getViewModel in initView; loadLevel is called on first load, on login and on
     * pull-refresh.
     */
    private MemberVM memberVM;

    /**
     * A single API object serves every request this fragment makes.
     */
    private UserHttpApi userHttpApi          = new UserHttpApi();
    /**
     * Holds the balance handed to WalletActivity. refreshUserView stores the UserInfo balance
     * times 100 (for example "12.34" becomes 1234.0), and the amountLiveData observer replaces the
     * whole object with the one returned by getCurAmount.
     */
    private Amount      amount               = new Amount();
    /**
     * Stays null until initView creates it; refreshWalletCount posts into it and initListeners
     * observes it.
     */
    public  MutableLiveData<Resource<Amount>> amountLiveData = null;
    /**
     * Output path returned by cropImage; the crop result (tag 3 in onPhotoResult) reads it to find
     * the file to upload.
     */
    private String      photoPath            = "";
    private RecyclerViewDialog pickerDialog      = null;
    /**
     * Tag 2 in onPhotoResult uses this file as the crop source; tag 3 replaces it with the file at
     * photoPath.
     */
    private File        photoFile            = null;
    /**
     * Cast to int and passed to setWindowAlpha on every resume.
     */
    private double      windowAlpha          = 0.0d;
    /**
     * loadUnreadCount returns early while this is null, which is the case before initView binds
     * it.
     */
    private View        messageBadge;
    private ChangeSkinDialog skinDialog;
    /**
     * Resolved through ARouter in initView and may be null; loadAnchorInfo then hides the
     * anchor-apply row.
     */
    private AnchorApplyService anchorApplyService;
    /**
     * Set by refreshUserView to the cached uid, or to -1 when no UserInfo exists. Values of zero
     * or less make loadUnreadCount show zero without a request, and the field also goes into
     * navigation extras.
     */
    private long userId;
    /**
     * A copy of the recharge switch taken in refreshLiveStatus; the wallet tap handlers read this
     * copy.
     */
    private boolean showRecharge = true;

    /**
     * The anchor-apply row shows only when the feature switch is on, the service exists and the
     * service reports the user is not an anchor. The UserAnchor fetch that follows runs in every
     * case and only updates UserManager; a failure leaves the cached value as it was.
     */
    private void loadAnchorInfo() {
        if (!FeatureSwitch.isFeatureOn(CodeConstants.anchorApply()) || anchorApplyService == null) {
            findView(R.id.anchor_apply_layout).setVisibility(View.GONE);
        } else {
            anchorApplyService.checkAnchor(new AnchorApplyService.CheckCallback() {
                @Override
                public void onResult(boolean isAnchor) {
                    AccountFragment.this.findView(R.id.anchor_apply_layout).setVisibility(isAnchor ? View.GONE : View.VISIBLE);
                }
            });
        }

        // Sent whatever the switch decided above, so the cached anchor data stays current even
        // when the row is hidden.
        userHttpApi.getUserAnchor(new HttpCallback<UserAnchor>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserAnchor data) {
                UserManager.setUserAnchor(data);
            }

            @Override
            public void onFailed(int code, String msg) { }
        });
    }

    /**
     * Shows the wealth-level badge from the server, falling back to the cached UserWealth when the
     * request fails.
     */
    private void loadWealth() {
        // Logged-out users get no request, and the badge keeps whatever visibility it already had.
        if (!UserManager.isLogin()) return;

        userHttpApi.getUserWealth(new HttpCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth data) {
                if (data != null) {
                    // The data is cached before the checks below, so a level of 0 is still stored
                    // even though the badge hides.
                    UserManager.setUserWealth(data);

                    // Hides the badge for level 0, for a missing image URL, or when the user
                    // logged out while the request was in flight.
                    if (data.getWealthLevel() == 0
                            || TextUtils.isEmpty(data.getWealthLevelImg())
                            || !UserManager.isLogin()) {

                        wealthLevelImage.setVisibility(View.GONE);
                        return;
                    }

                    wealthLevelImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(getContext(), data.getWealthLevelImg(), wealthLevelImage);
                } else {
                    wealthLevelImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Falls back to the wealth cached by an earlier success, so a failed request keeps
                // the last known badge while the user stays logged in; onLogout clears this cache.
                UserWealth data = UserManager.getUserWealth();
                if (data == null || !UserManager.isLogin()) {
                    wealthLevelImage.setVisibility(View.GONE);
                    return;
                }

                wealthLevelImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), data.getWealthLevelImg(), wealthLevelImage);
            }
        });
    }

    /**
     * The event string is ignored; a skin change only forces a full repaint that includes the
     * avatar.
     */
    private void onSkinChanged(String s) {
        refreshUserView(true);
    }

    /**
     * Opens the collection list with type 1. Logged-out users go to the login route with request
     * code 3000, which sends the result to the host activity rather than to this fragment's
     * onActivityResult.
     */
    private void onCollectionType1Click(View v) {
        if (!UserManager.isLogin()) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
            return;
        }

        ARouter.getInstance().build("/USER/UserCollectionList").withInt("type", 1).withLong("userId", UserManager.getUserId()).navigation(getActivity());
    }

    /**
     * Same as the type-1 handler, but with type 2 for the second collection row.
     */
    private void onCollectionType2Click(View v) {
        if (!UserManager.isLogin()) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
            return;
        }

        ARouter.getInstance().build("/USER/UserCollectionList").withInt("type", 2).withLong("userId", UserManager.getUserId()).navigation(getActivity());
    }

    /**
     * Reloads wealth, anchor state and member level, then repaints from the cache. The event's
     * UserInfo is not used, and the banner, follower counts and unread count are not reloaded
     * here.
     */
    private void onUserLogin(UserInfo userInfo) {
        loadWealth();
        loadAnchorInfo();
        memberVM.loadLevel();
        refreshUserView(true);
    }

    /**
     * The payload is ignored; every profile update repaints the header and reloads the avatar.
     */
    private void onUserInfoUpdated(UpdateUserInfo updateUserInfo) {
        refreshUserView(true);
    }

    /**
     * Clears the previous account's wealth and anchor data before repainting, so later fallbacks
     * that read UserManager cannot show them.
     */
    private void onLogout(LogoutEvent logoutEvent) {
        UserManager.setUserWealth(null);
        UserManager.setUserAnchor(null);
        refreshUserView(true);
    }

    /**
     * The tag is ignored; the wallet switch is read again from AppConfigManager.
     */
    private void onWalletSwitched(String tag) {
        refreshLiveStatus();
    }

    /**
     * Pull-refresh path. With a logged-in user and cached info, it requests fresh UserInfo by uid
     * and fires the other loaders at the same time. Otherwise it only repaints from whatever
     * UserManager holds, without reloading the avatar.
     */
    private void loadUserInfo() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (UserManager.isLogin() && userInfo != null) {
            userHttpApi.getUserInfoByUid(userInfo.getUid(), new HttpCallback<UserInfo>(getViewLifecycleOwner()) {
                @Override
                public void onSuccess(UserInfo data) {
                    try {
                        UserManager.setUserInfo(data);
                        // The response can arrive after the view is gone. Passing false keeps the
                        // avatar image already shown instead of loading it again.
                        if (isViewCreated()) {
                            refreshUserView(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int code, String msg) { }
            });
            // These requests start at once rather than after the user-info response, so they work
            // from the cached uid and state.
            loadWealth();
            loadAnchorInfo();
            loadPersonalInfo();
            memberVM.loadLevel();
            // loadUnreadCount reads the userId field set by the last repaint, not the uid in the
            // response above.
            loadUnreadCount();
        } else {
            refreshUserView(false);
        }
    }

    /**
     * Before initView (null badge) nothing happens. userId of zero or less, which includes the -1
     * set when logged out, shows "0" and hides the badge without contacting the server.
     */
    private void loadUnreadCount() {
        if (this.messageBadge == null) return;
        if (this.userId <= 0) {
            this.messageCountText.setText("0");
            ViewUtils.setVisibility(this.messageBadge, View.GONE);
        } else {
            this.userHttpApi.getUnreadMessageCount(new ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer unreadCount) {
                    // For example, 5 unread shows "5" with the badge visible, and 0 shows "0" with
                    // the badge gone.
                    AccountFragment.this.messageCountText.setText("" + unreadCount);
                    messageBadge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onFailed(int code, String msg) {
                    // A failed request shows zero and hides the badge rather than keeping a stale
                    // count.
                    AccountFragment.this.messageCountText.setText("0");
                    messageBadge.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Splits a formatted amount into the number and its unit label. For example "350" shows "350"
     * with unit 张, and "1.2万" shows "1.2" with unit 万张.
     */
    private void setIntegralText(String balance) {
        String unit = "张";

        // 万 must be the last character when present, because the last character is removed
        // whatever it is.
        if (balance.contains("万")) {
            int    length              = balance.length();
            String subBalance  = balance.substring(0, length - 1);

            unit = "万张";
            balance = subBalance;
        }

        this.integralUnitText.setText(unit);
        this.integralText.setText(balance);
    }

    /**
     * Caches the recharge switch before the null check, so wallet tap handlers see the current
     * value even when the views are not bound yet.
     */
    private void refreshLiveStatus() {
        this.showRecharge = AppConfigManager.INSTANCE.isShowRecharge();

        // These fields are null until initView binds them; an earlier call only updates
        // showRecharge.
        if (this.liveStatusText == null || this.liveStatusIcon == null) {
            return;
        }

        boolean canRecharge = this.showRecharge;
        // Switch on shows the recharge row and text with the "on" wallet icon; switch off hides
        // both and uses the "off" icon.
        if (canRecharge) {
            this.findView(R.id.recharge_layout).setVisibility(View.VISIBLE);
            this.liveStatusText.setVisibility(View.VISIBLE);
            this.liveStatusIcon.setImageResource(R.drawable.ic_wallet_on);
            return;
        }

        this.findView(R.id.recharge_layout).setVisibility(View.GONE);
        this.liveStatusText.setVisibility(View.GONE);
        this.liveStatusIcon.setImageResource(R.drawable.ic_wallet_off);
    }

    /**
     * loadAvatar false keeps the current avatar image, which avoids a second image load when only
     * text and amounts change.
     */
    private void refreshUserView(boolean loadAvatar) {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            // The uid stored here feeds navigation extras and loadUnreadCount's check.
            this.userId = userInfo.getUid();
            this.nicknameText.setText(userInfo.getNickName());
            this.profileLinkText.setText("个人主页>");

            if (loadAvatar) {
                ImageLoader.loadImageWithError(getContext(), userInfo.getImg(), this.avatarImage, R.drawable.ic_default_avatar);
            }

            // formatAmount produces the display text, and setIntegralText then peels off a
            // trailing 万 into the unit label.
            setIntegralText(StringUtils.formatAmount(String.valueOf(userInfo.getIntegralAmount())));
            setBalanceText(StringUtils.formatAmount(String.valueOf(userInfo.getBalance())));
            // Stores the balance in hundredths: "12.34" becomes 1234.0, and a null or empty
            // balance becomes 0. Text that is not a number makes parseDouble throw
            // NumberFormatException.
            this.amount.setBalance(userInfo.getBalance() == null || userInfo.getBalance().equals("") ? 0 : Double.parseDouble(userInfo.getBalance()) * 100);
        } else {
            // -1 marks the logged-out state, so loadUnreadCount shows zero without a request.
            this.userId = -1L;
            setIntegralText("0.00");
            setBalanceText("0.00");
            amount.setBalance(0);
            this.wealthLevelImage.setVisibility(View.GONE);
            this.nicknameText.setText(ResourceUtils.getString(R.string.not_logged_in));
            this.profileLinkText.setText(ResourceUtils.getString(R.string.login_hint));
            // Removes every compound drawable from the link text in the logged-out state.
            this.profileLinkText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            this.avatarImage.setImageResource(R.drawable.ic_default_avatar);
            this.fansCountText.setText("0");
            this.followingCountText.setText("0");
            this.messageCountText.setText("0");
            this.messageBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Same split as setIntegralText but with 个 or 万个 units. For example "2.5万" shows "2.5" with
     * unit 万个.
     */
    private void setBalanceText(String balance) {
        String unit    = "个";

        if (balance.contains("万")) {
            int len          = balance.length();
            String subBalance = balance.substring(0, len - 1);

            unit = "万个";
            balance = subBalance;
        }

        this.balanceUnitText.setText(unit);
        this.balanceText.setText(balance);
    }

    private void setWindowAlpha(int alpha) {
        ((Activity) this.mContext).getWindow();
    }

    /**
     * Most tap handlers use this plain login screen; the two collection rows use the ARouter login
     * route with a request code instead.
     */
    private void gotoLogin() {
        startActivity(new Intent(getContext(), InGalActivity.class));
    }

    /**
     * Checks the network, then login, then shows a loading dialog before uploading. A logged-out
     * user gets no message at all, unlike the network case, which shows a toast.
     */
    private void uploadAvatar(File photoFile) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.network_error);
            return;
        }

        if (!UserManager.isLogin()) return;

        showLoading("上传中…");

        // The string "1" is passed as the upload's second argument. On success the returned image
        // URL goes to updateAvatar, which saves it on the profile.
        userHttpApi.upFile(photoFile, "1", new HttpCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                // UI work is skipped when the host activity is already finishing.
                if (!getActivity().isFinishing()) {
                    hideLoading();
                    updateAvatar(data.getImgUrl());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!getActivity().isFinishing()) {
                    hideLoading();
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Clears the badge and count only after the server confirms; a failure leaves them as they
     * were.
     */
    private void markMessagesRead() {
        this.userHttpApi.updateMessageRead(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                AccountFragment.this.messageBadge.setVisibility(View.GONE);
                AccountFragment.this.messageCountText.setText("0");
            }

            @Override
            public void onFailed(int code, String msg) { }
        });
    }

    private void refreshAnchorCountVisibility() {
        // The stored flag defaults to false, so the fans count and its label stay INVISIBLE,
        // keeping their layout space, until something stores true.
        boolean visible = MmkvUtils.getBoolean("anchor_fans_count_show", false);
        final boolean tVisible = visible;
        fansCountText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        fansCountHint.setVisibility(tVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Requests the banner list for client "APP/H5" at position "26" and shows only the first
     * entry. An empty list or a failed request leaves the banner view as the layout set it.
     */
    private void loadBanner() {
        Map<String, String> params = new HashMap();
        params.put("client", "APP/H5");
        params.put("position", "26");
        this.userHttpApi.getUserActiveList(params, new ResultCallback<List<CommonBannerInfo>>() {
            private static void onBannerClick(View view) { }

            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                if (list != null && list.size() > 0) {
                    // Corner radius handed to RoundCornerTransform for the banner image.
                    int radiusDp = 24;
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundCornerTransform(radiusDp));
                    ImageLoader.loadImageWithOptions(getContext(), list.get(0).getImgUrl(), (ImageView) findViewById(R.id.banner_image), 0, options, true);
                    AccountFragment.this.findViewById(R.id.banner_image).setOnClickListener(v -> onBannerClick(v));
                    findViewById(R.id.banner_image).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String msg) { }
        });
    }

    /**
     * Opens the customer-service page. A channel page URL is used only when it is non-empty and
     * its version is exactly 1; any other result, or an error, opens BaBActivity instead.
     */
    private void checkRealName() {
        AppConfigManager.INSTANCE.loadChannelInfo(new ChannelCallback() {
            @Override
            public void onError(@Nullable Integer code, @Nullable String msg) {
                BaBActivity.Companion.start(getActivity());
            }

            @Override
            public void onSuccess(@Nullable String pageUrl, @Nullable Integer pageVersion) {
                if (!StringUtils.isEmpty(pageUrl) && pageVersion != null && pageVersion.intValue() == 1) {
                    // Opens the page in WebActivity with the service title as its header text.
                    WebActivity.launchWebActivityWithRightText(getContext(), pageUrl, ResourceUtils.getString(R.string.service_title), true, false, 1, "");
                } else {
                    BaBActivity.Companion.start(getActivity());
                }
            }
        });
    }

    /**
     * Fills the fans and following counts for the cached user id.
     */
    private void loadPersonalInfo() {
        userHttpApi.getHomePagePersonalPersonInfo(String.valueOf(UserManager.getUserId()), new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                // Writes the real counts only while UserInfo is cached, so a response that arrives
                // after logout shows zeros instead.
                if (UserManager.getUserInfo() != null) {
                    fansCountText.setText(String.valueOf(data.getFansCount()));
                    followingCountText.setText(String.valueOf(data.getFocusCount()));
                } else {
                    fansCountText.setText("0");
                    followingCountText.setText("0");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed request resets both counts to zero rather than keeping stale values.
                fansCountText.setText("0");
                followingCountText.setText("0");
            }
        });
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }

    /**
     * Binds the views, resolves the anchor service and applies each feature switch to its row.
     * liveStatusText and liveStatusIcon are assigned before refreshLiveStatus runs, because that
     * method returns early while either is null.
     */
    @Override
    protected void initView() {
        memberVM = getViewModel(MemberVM.class);
        this.liveStatusText       = (TextView)    findViewById(R.id.recharge_text);
        this.liveStatusIcon       = (ImageView)   findView(R.id.wallet_switch_icon);
        refreshLiveStatus();

        this.notificationIcon    = (ImageView)    findView(R.id.notification_icon);
        // Created here so refreshWalletCount and the observer added in initListeners share one
        // instance.
        this.amountLiveData      = new MutableLiveData<>();

        balanceUnitText      = (TextView)findView(R.id.balance_unit);
        integralUnitText     = (TextView)findView(R.id.integral_unit);
        integralText         = (TextView)findView(R.id.integral_value);
        integralText.setTypeface(FontUtils.getNumberTypeface());
        // Placeholder text shown until refreshUserView writes the real value.
        integralText.setText("0.0");

        skinIcon             = (ImageView)findView(R.id.skin_icon);
        scrollView           = (ScrollListenerView)findView(R.id.scroll_view);
        balanceText          = (TextView)findView(R.id.balance_value);
        balanceText.setTypeface(FontUtils.getNumberTypeface());
        balanceText.setText("0.0");

        wealthLevelImage = (ImageView)findView(R.id.wealth_level_image);
        avatarImage      = (ImageView)findView(R.id.avatar_image);

        nicknameText     = (TextView)findView(R.id.nickname_text);
        nicknameText.getPaint().setFakeBoldText(true);

        profileLinkText  = (TextView)findView(R.id.profile_link_text);
        messageBadge      = findView(R.id.message_badge);
        // The skin dialog is created on the first tap and the same instance is shown again on
        // later taps.
        skinIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skinDialog == null) {
                    skinDialog = new ChangeSkinDialog();
                }
                skinDialog.show(getFragmentManager(), "");
            }
        });

        // The provider is looked up by route; a null result leaves anchorApplyService null, and
        // loadAnchorInfo then hides the apply row.
        AnchorApplyService applyService = (AnchorApplyService) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        anchorApplyService              = applyService;

        if (applyService != null) {
            applyService.bindLiveState(this);
        }

        followingCountText = (TextView)findViewById(R.id.following_count);
        fansCountText      = (TextView)findViewById(R.id.fans_count);
        fansCountHint      = (TextView)findViewById(R.id.fans_label);
        fansCountText.setText("0");
        messageCountText   = (TextView)findViewById(R.id.message_count);
        // Each switch shows or hides its row, and where a row has a divider, the divider changes
        // with it so a hidden row leaves no stray separator.
        if (!FeatureSwitch.isFeatureOn(CodeConstants.liveRecord())) {
            findView(R.id.live_record_layout).setVisibility(View.GONE);
        } else {
            findView(R.id.live_record_layout).setVisibility(View.VISIBLE);
        }

        liveStatusIcon = (ImageView) findView(R.id.wallet_switch_icon);
        liveStatusIcon.setImageResource(AppConfigManager.INSTANCE.isShowRecharge() ? R.drawable.ic_wallet_on : R.drawable.ic_wallet_off);

        if (!FeatureSwitch.isFeatureOn(CodeConstants.scheduleLive())) {
            findView(R.id.schedule_live_layout).setVisibility(View.GONE);
        } else {
            findView(R.id.schedule_live_layout).setVisibility(View.VISIBLE);
        }

        if (!FeatureSwitch.isFeatureOn(CodeConstants.shortVideo())) {
            findView(R.id.short_video_layout).setVisibility(View.GONE);
        } else {
            findView(R.id.short_video_layout).setVisibility(View.VISIBLE);
        }

        if (!FeatureSwitch.isFeatureOn(CodeConstants.accountNotice())) {
            findView(R.id.account_notice_layout).setVisibility(View.GONE);
            findView(R.id.account_notice_divider).setVisibility(View.GONE);
        } else {
            findView(R.id.account_notice_layout).setVisibility(View.VISIBLE);
            findView(R.id.account_notice_divider).setVisibility(View.VISIBLE);
        }

        if (!FeatureSwitch.isFeatureOn(CodeConstants.collection())) {
            findView(R.id.collection_layout).setVisibility(View.GONE);
            findView(R.id.collection_divider).setVisibility(View.GONE);
        } else {
            findView(R.id.collection_layout).setVisibility(View.VISIBLE);
            findView(R.id.collection_divider).setVisibility(View.VISIBLE);
        }

        if (!FeatureSwitch.isFeatureOn(CodeConstants.personalCenter())) {
            findView(R.id.me_layout).setVisibility(View.GONE);
            findView(R.id.me_divider).setVisibility(View.GONE);
        } else {
            findView(R.id.me_layout).setVisibility(View.VISIBLE);
            findView(R.id.me_divider).setVisibility(View.VISIBLE);
        }

        if (!FeatureSwitch.isFeatureOn(CodeConstants.withdrawAccount())) {
            findView(R.id.withdraw_account_layout).setVisibility(View.GONE);
            findView(R.id.withdraw_account_divider).setVisibility(View.GONE);
        } else {
            findView(R.id.withdraw_account_layout).setVisibility(View.VISIBLE);
            findView(R.id.withdraw_account_divider).setVisibility(View.VISIBLE);
        }

        if (!FeatureSwitch.isFeatureOn(CodeConstants.secondCollection())) {
            findView(R.id.collection_second_layout).setVisibility(View.GONE);
            findView(R.id.collection_second_divider).setVisibility(View.GONE);
        } else {
            findView(R.id.collection_second_layout).setVisibility(View.VISIBLE);
            findView(R.id.collection_second_divider).setVisibility(View.VISIBLE);
        }

        if (!FeatureSwitch.isFeatureOn(CodeConstants.groupChat())) {
            findView(R.id.group_chat_layout).setVisibility(View.GONE);
            findView(R.id.group_chat_divider).setVisibility(View.GONE);
        } else {
            findView(R.id.group_chat_layout).setVisibility(View.VISIBLE);
            findView(R.id.group_chat_divider).setVisibility(View.VISIBLE);
        }

        if (!FeatureSwitch.isFeatureOn(CodeConstants.blockList())) {
            findView(R.id.block_list_layout).setVisibility(View.GONE);
        } else {
            findView(R.id.block_list_layout).setVisibility(View.VISIBLE);
        }

        // The system-notification switch controls the bell icon in the header, not a menu row.
        if (!FeatureSwitch.isFeatureOn(CodeConstants.systemNotification())) {
            findView(R.id.notification_icon).setVisibility(View.GONE);
        } else {
            findView(R.id.notification_icon).setVisibility(View.VISIBLE);
        }

        if (!FeatureSwitch.isFeatureOn(CodeConstants.followerList())) {
            findView(R.id.follower_list_layout).setVisibility(View.GONE);
            findView(R.id.follower_list_divider).setVisibility(View.GONE);
        } else {
            findView(R.id.follower_list_layout).setVisibility(View.VISIBLE);
            findView(R.id.follower_list_divider).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        // The skin-change event leads to a full repaint through onSkinChanged.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, s -> onSkinChanged(s));

        wealthLevelImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), MeActivity.class);
                startActivity(intent);
            }
        });

        nicknameText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                // Opens the user's own page with the cached userId converted to text.
                UMyMesActivity.launch(getActivity(), String.valueOf(userId));
            }
        });

        avatarImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                UMyMesActivity.launch(getActivity(), String.valueOf(userId));
            }
        });

        notificationIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SystemNotificationActivity.class);
                startActivity(intent);
            }
        });

        findView(R.id.profile_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                UMyMesActivity.launch(getActivity(), String.valueOf(userId));
            }
        });

        followingCountText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                // The first argument is 1 for the following list here and 2 for the fans list
                // below, both for the current user id.
                PerPsActivity.start(mContext, 1, 0, String.valueOf(UserManager.getUserId()));
            }
        });

        // The label forwards the tap to the count view, so the label and the count share that
        // view's debounce and login check.
        findViewById(R.id.following_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followingCountText.performClick();
            }
        });

        fansCountText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                PerPsActivity.start(mContext, 2, 0, String.valueOf(UserManager.getUserId()));
            }
        });

        findViewById(R.id.fans_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fansCountText.performClick();
            }
        });

        findView(R.id.short_video_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                ARouter.getInstance().build("/LIVE/UFeedActivity").withInt("showType", 1).navigation();
            }
        });

        findView(R.id.anchor_apply_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (UserManager.isLogin()) {
                    // Applying needs a logged-in user; the service receives the view lifecycle
                    // owner.
                    anchorApplyService.applyForAnchor(getViewLifecycleOwner());
                } else {
                    gotoLogin();
                }
            }
        });

        findView(R.id.live_record_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, LiveRManLiActivity.class);
                // Passes the cached userId as a long extra.
                intent.putExtra("user_id", userId);
                startActivity(intent);
            }
        });

        messageCountText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                // Sends the mark-as-read request without waiting for it and opens the next screen
                // straight away.
                markMessagesRead();
                Intent intent = new Intent();
                intent.setClass(mContext, SBaseBSetActivity.class);
                startActivity(intent);
            }
        });

        // Forwards the tap to the message count view so both share one handler.
        findViewById(R.id.message_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findView(R.id.message_count).performClick();
            }
        });

        findView(R.id.me_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), MeActivity.class);
                startActivity(intent);
            }
        });

        findView(R.id.account_notice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), AccNotActivity.class);
                startActivity(intent);
            }
        });

        findView(R.id.schedule_live_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                ScheduleLiveActivity.start(getActivity(), false, 0);
            }
        });

        // The balance tap needs login, then the recharge switch read at tap time, then the cached
        // showRecharge. The balance passed on comes from amount, so it is either the hundredths
        // value from refreshUserView or the value from getCurAmount.
        findView(R.id.balance_value).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }

                boolean currentWalletSwitch = AppConfigManager.INSTANCE.isShowRecharge();
                if (!currentWalletSwitch) return;

                if (showRecharge) {
                    Activity activity = getActivity();
                    long   uid      = userId;
                    double balance;
                    if (amount == null) {
                        balance = 0.0d;
                    } else {
                        balance = amount.balance;
                    }
                    WalletActivity.start(activity, uid, balance);
                }
            }
        });

        findView(R.id.integral_value).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                DialogHelper.show(getActivity());
            }
        });

        findView(R.id.withdraw_account_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, WAccLiActivity.class);
                startActivity(intent);
            }
        });

        // Opens without a login check, unlike most other rows.
        findView(R.id.follower_list_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                FollowerListActivity.launch(mContext);
            }
        });

        findView(R.id.group_chat_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                ARouter.getInstance().build("/LIVE/GroupChatActivity").navigation(getActivity());
            }
        });

        // Opens the block list with argument 1, without a login check.
        findView(R.id.block_list_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                BlockListActivity.start(getActivity(), 1);
            }
        });

        findView(R.id.service_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                checkRealName();
            }
        });

        // Both collection rows share the same login handling and differ only in the list type they
        // pass.
        findView(R.id.collection_layout).setOnClickListener(v -> onCollectionType1Click(v));
        findView(R.id.collection_second_layout).setOnClickListener(v -> onCollectionType2Click(v));

        // None of these handlers use the event payload; each one reloads or repaints from
        // UserManager and AppConfigManager.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> onUserLogin(userInfo));
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, updateUserInfo -> onUserInfoUpdated(updateUserInfo));
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEvent -> onLogout(logoutEvent));
        LiveEventBus.get("key_refresh_accountfragmnet_wallet_switchy", String.class).observe(this, tag -> onWalletSwitched(tag));

        // Unlike the balance tap, this row does not re-read the switch and relies only on the
        // cached showRecharge.
        findView(R.id.wallet_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                if (showRecharge) {
                    WalletActivity.start(getActivity(), userId, amount == null ? 0.0d : amount.balance);
                }
            }
        });

        findViewById(R.id.recharge_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is checked before login, so with recharge off a tap does nothing at
                // all, even for a logged-out user.
                boolean currentWalletSwitch = AppConfigManager.INSTANCE.isShowRecharge();
                if (!currentWalletSwitch) return;

                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                if (showRecharge) {
                    WalletActivity.start(getActivity(), userId, amount == null ? 0.0d : amount.balance);
                }
            }
        });

        findView(R.id.audio_live_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                // The route is opened with mContext cast to Activity, so the context must be an
                // Activity.
                ARouter.getInstance().build("/BASE/AudioLiveRoomActivity").navigation((Activity) mContext);
            }
        });

        // A successful resource replaces the amount object used by the wallet taps and updates the
        // balance text; any exception is printed and dropped.
        amountLiveData.observe(this, new Observer<Resource<Amount>>() {
            @Override
            public void onChanged(Resource<Amount> data) {
                try {
                    if (data.isSuccess()) {
                        amount = data.getData();
                        setBalanceText(StringUtils.formatAmount(String.valueOf(amount.getBalance())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A logout-code event repaints the header and reloads the avatar.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshUserView(true);
            }
        });

        // The wallet-count event's string is ignored; it only triggers a new balance request.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String walletUrl) {
                refreshWalletCount();
            }
        });
    }

    /**
     * Runs the avatar flow by tag. Tag 1 (gallery) and tag 2 (camera) start a crop with request
     * code 2002, and the crop's result comes back as tag 3, which uploads the file at photoPath if
     * it exists. Tag 2 needs photoFile to already point at the camera output, because
     * getAbsolutePath is called on it.
     */
    void onPhotoResult(PhotoCameraUserIconBean photoCameraUserIconBean) {
        int tag = photoCameraUserIconBean.photo_or_camera;
        if (tag != 1) {
            if (tag != 2) {
                if (tag == 3) {
                    File file = new File(photoPath);
                    photoFile = file;

                    if (file.exists()) {
                        uploadAvatar(photoFile);
                    }
                }
            } else {
                String path = photoFile.getAbsolutePath();
                final String finalTag = path;
                // The path returned by cropImage is kept so the tag-3 step can find the cropped
                // file.
                photoPath = ImagePicker.INSTANCE.cropImage(this, getActivity(), finalTag, 2002);
            }
        } else {
            String clipPath = ImagePicker.INSTANCE.cropImage(this, getActivity(), photoCameraUserIconBean.pathStr, 2002);
            photoPath = clipPath;
        }
    }

    @Override
    protected void loadData() {
        refreshUserView(true);
        loadWealth();
        loadAnchorInfo();
        loadBanner();
        loadPersonalInfo();
        loadUnreadCount();
        memberVM.loadLevel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2001) {
            // A gallery result with no Intent carries no image URI, so there is nothing to crop.
            if (data == null) return;

            try {
                Uri imageUri = data.getData();
                String pathStr = ImagePicker.INSTANCE.getPath(this.getActivity(), imageUri);
                onPhotoResult(new PhotoCameraUserIconBean(1, imageUri, pathStr));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2000) {
            try {
                onPhotoResult(new PhotoCameraUserIconBean(2, null, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2002) {
            try {
                onPhotoResult(new PhotoCameraUserIconBean(3, null, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setWindowAlpha((int) this.windowAlpha);
        refreshLiveStatus();
        refreshAnchorCountVisibility();

        try {
            if (!isAutoRefresh() || isUserVisible()) {
                refreshUserView(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the current balance and passes it through amountLiveData. A null response or a
     * failure leaves the shown balance unchanged.
     */
    public void refreshWalletCount() {
        userHttpApi.getCurAmount(new HttpCallback<Amount>(this) {
            @Override
            public void onSuccess(Amount data) {
                if (data != null) {
                    Resource<Amount> amountResource = new Resource<>();
                    amountResource.setData(data);
                    amountLiveData.setValue(amountResource);
                }
            }

            @Override
            public void onFailed(int code, String msg) { }
        });
    }

    @Override
    protected void onViewCreated(View view) { }

    @Override
    protected void onRefreshData() {
        loadUserInfo();
        memberVM.loadLevel();
    }

    /**
     * Saves the uploaded image URL as the profile's headImg. On success it shows the new image,
     * updates the cached UserInfo and posts two bus events.
     */
    void updateAvatar(String imgUrl) {
        HashMap<String, String> params = new HashMap();
        params.put("headImg", imgUrl);
        userHttpApi.updateUserData(params, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!getActivity().isFinishing()) {
                    hideLoading();
                    // The image is shown right away from the URL, without waiting for a new
                    // UserInfo response.
                    ImageLoader.loadImageWithPlaceholder(mContext, imgUrl, avatarImage, R.drawable.ic_default_avatar);

                    UserInfo userInfo = UserManager.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setImg(imgUrl);
                        UserManager.setUserInfo(userInfo);
                    }

                    showToast(AccountFragment.this.getString(R.string.avatar_update_success));
                    // This fragment also observes KEY_UpdateUserInfo, so this post makes it
                    // repaint and reload the avatar from the cache updated just above.
                    LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", imgUrl, ""));
                    LiveEventBus.get("KEY_UserUpdateAvatar").post(imgUrl);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the loading dialog closes and the server's message is shown, and the
                // old avatar stays.
                if (!getActivity().isFinishing()) {
                    hideLoading();
                    showToast(msg);
                }
            }
        });
    }
}
