/*
 * Shows the detail page of one expert material: it loads the material through DetailMaterialVM,
 * binds title, countdown, author, match and wallet views from the result, and decides which parts
 * are unlocked or offered for payment. initData hands the Intent's MaterialDetailParams to the
 * view model, initView looks up every view, initListener wires clicks and then calls
 * observeViewModel, and loadData starts the first detail request. The listeners dereference views
 * assigned in initView, so that order is required. The field mMaterialDetail holds the latest
 * loaded detail and most helpers read it, while follow, like and purchase actions either update it
 * in place or trigger a reload whose result comes back through the detailResult observer.
 * LiveEventBus keys carry login, logout, purchase, follow and floating-video state between this
 * page and others.
 */
package com.lorleno.sports.qmty2.view.ui.activity;

import app.network.AppConfig;
import app.network.DomainConfigApi;

import text.UnfollowTips;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.event.FloatWindowEvent;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.manager.levitation.FloatWindowManager;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.common.widget.dialog.ConfirmCancleDialog;
import com.lorleno.sports.qmty1.data.MaterialDetailParams;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty2.entity.MaterialLabel;
import com.lorleno.sports.qmty2.entity.MaterialLabelCreator;
import com.lorleno.sports.qmty2.model.entity.EventMtlBuyBean;
import com.lorleno.sports.qmty2.model.entity.MaterialBuy;
import com.lorleno.sports.qmty2.model.entity.MaterialConfigUtil;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.model.entity.MaterialDetail;
import com.lorleno.sports.qmty2.model.entity.MaterialDetailAuthor;
import com.lorleno.sports.qmty2.model.entity.MaterialDetailMatch;
import com.lorleno.sports.qmty2.model.entity.MaterialDetailWallet;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;
import com.lorleno.sports.qmty2.model.vm.DetailMaterialVM;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialAdapter;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialDetailHotExpertAdapter;
import com.lorleno.sports.qmty2.view.widget.CenteredToast;
import com.lorleno.sports.qmty2.view.widget.MaterialDetailMatchView;
import com.lorleno.sports.qmty2.view.widget.MaterialDetailPayDetailDialog;
import com.lorleno.sports.qmty2.widget.MaterialLabelView;

import dialog.DialogHelper;

import callback.ResultCallback;

import app.util.LoginHelper;

import app.core.prefs.AppRouter;
import app.core.prefs.CollectionUtils2;
import app.core.prefs.DateFormatter;
import app.core.prefs.ImageLoader;
import app.core.prefs.LayoutManagers;
import app.core.prefs.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import toast.ToastUtils;

import resource.Resource;

import app.common.AppConfigManager;
import app.common.HapticFeedback;

/**
 * Registers the screen with ARouter under this path, so it can be opened by route as well as
 * through the static start helper near the end of the class.
 */
@Route(path = "/INFORMATION/ShortVideoFeedActivity")
public class ShortVideoFeedActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        // Every findView call in initView looks up its view inside this layout, so an id used
        // there must exist in it.
        return LayoutRes.qmty_material_detail_activity;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Returns pv, which stays null until initView assigns it from the layout.
        return pv;
    }

    @Override
    public void initData() {
        // 初始化ViewModel并获取Activity Intent数据
        viewModel = getViewModel(DetailMaterialVM.class);

        //获取Activity Intent参数
        Intent intent = getIntent();
        // Only a MaterialDetailParams stored under the "params" key is used; a missing Intent, a
        // missing extra or an extra of another type leaves isShowVideo false, fromActivityHasCode
        // 0 and the view model without params.
        if (intent != null) {
            Serializable extra = intent.getSerializableExtra("params");
            if (extra instanceof MaterialDetailParams) {
                MaterialDetailParams params = (MaterialDetailParams) extra;
                if (params != null) {
                    // Both values are kept on the activity because loadData and onPause build
                    // their LiveEventBus keys from them after the Intent has been read.
                    isShowVideo = params.isShowVideo();
                    fromActivityHasCode = params.getFromActivityHasCode();
                    // The view model receives the whole params object; later loadDetail calls take
                    // no arguments, so the material to load must be set here first.
                    viewModel.setParams(params);
                }
            }
        }
    }

    @Override
    protected void initView() {
        String hintTxt = "以上仅代表专家个人观点，不构成实际" + AppConfig.DISCLAIMER_WORD + "建议";
        ((TextView) findView(IdRes2.tv_disclaimer)).setText(hintTxt);

        // pv is the placeholder returned by getPlaceholderView and the one whose retry listener
        // initListener sets.
        pv = (PlaceholderView) findView(IdRes2.placeholder_view);

        ivBack = (ImageView) findView(IdRes2.iv_back);
        ibJubao = (ImageView) findView(IdRes2.iv_report);
        tvTitle = (TextView) findView(IdRes2.tv_title);
        // Fake bold makes the paint draw the title bold without switching to a bold typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        tvMatchDes = (TextView) findView(IdRes2.tv_match_des);
        tvCreateTime = (TextView) findView(IdRes2.tv_create_time);
        tvCountDownTime = (TextView) findView(IdRes2.tv_count_down_time);
        ivCheck = (ImageView) findView(IdRes2.iv_check);
        ivAvatar = (ImageView) findView(IdRes2.iv_avatar);
        tvAuthorName = (TextView) findView(IdRes2.tv_author_name);
        llAuthorAreaContent = (LinearLayout) findView(IdRes2.ll_author_area_content);
        tvMaterialLabel = (MaterialLabelView) findView(IdRes2.tv_material_label);
        tvWeekBlockAddUp = (TextView) findView(IdRes2.tv_week_block_add_up);
        tvHRedAddUp = (TextView) findView(IdRes2.tv_h_red_add_up);
        flFollow = (FollowLayout1) findView(IdRes2.fl_follow);


        mlv1 = (MaterialDetailMatchView) findView(IdRes2.mlv_1);
        mlv2 = (MaterialDetailMatchView) findView(IdRes2.mlv_2);
        lineSpace = findView(IdRes2.line_space);

        rlForecast = (RelativeLayout) findView(IdRes2.rl_forecast);
        llBuyPrice = (LinearLayout) findView(IdRes2.ll_buy_price);
        tvPrice = (TextView) findView(IdRes2.tv_price);
        ivPriceType = (ImageView) findView(IdRes2.iv_price_type);
        llBuyInfo = (LinearLayout) findView(IdRes2.ll_buy_info);
        tvBuyNum = (TextView) findView(IdRes2.tv_buy_num);
        tvProphecyOverview = (TextView) findView(IdRes2.tv_prophecy_overview);
        tvViewNum = (TextView) findView(IdRes2.tv_view_num);
        rlLikeAndUnlock = (RelativeLayout) findView(IdRes2.rl_like_and_unlock);
        likeAndUnlockHintTxtView = (TextView) findView(IdRes2.tv_like_and_unlock_hint);
        mLikeIv = (ImageView) findView(IdRes2.iv_like);
        tvLikeNum = (TextView) findView(IdRes2.tv_like_num);
        rlLike = (ViewGroup) findView(IdRes2.rl_like);

        llRecommendContent = (LinearLayout) findView(IdRes2.ll_recommend_content);
        rlRecommendArea = (LinearLayout) findView(IdRes2.ll_recommend_area);

        rvRecommendMaterial = (RecyclerView) findView(IdRes2.rv_recommend_material);
        // Similar materials are listed vertically with the adapter footer turned off.
        rvRecommendMaterial.setLayoutManager(LayoutManagers.createVerticalLayoutManager(getContext()));
        materialAdapter = new MaterialAdapter();
        materialAdapter.setShowFooter(false);
        rvRecommendMaterial.setAdapter(materialAdapter);

        llRecommendHotExpertHint = (LinearLayout) findView(IdRes2.ll_recommend_hot_expert_hint);

        llRecommendHotExpert = (LinearLayout) findView(IdRes2.ll_recommend_hot_expert);
        rvRecommendHotExpert = (RecyclerView) findView(IdRes2.rv_recommend_hot_expert);
        rvRecommendHotExpert.setLayoutManager(LayoutManagers.createSmoothHorizontalLayoutManager(getContext()));
        // The adapter is built around mRecommendExpertList, an empty list created with the
        // instance, so it shows nothing until the hotExperts observer calls setNewData.
        detailHotExpertAdapter = new MaterialDetailHotExpertAdapter(mRecommendExpertList);
        rvRecommendHotExpert.setAdapter(detailHotExpertAdapter);

        llToolAreaContainer = (LinearLayout) findView(IdRes2.ll_tool_area_container);
        vFollow = (TextView) findView(IdRes2.tv_follow);
        vBuyChoice = (ViewGroup) findView(IdRes2.ll_buy_choice);
        vPayPrice = (TextView) findView(IdRes2.tv_pay_price);
        tvReward = (TextView) findView(IdRes2.tv_reward);
        gotoWallet = (RelativeLayout) findView(IdRes2.rl_goto_wallet);
        vPayType = (TextView) findView(IdRes2.tv_pay_type);
        ivPayType = (ImageView) findView(IdRes2.iv_pay_type);
        ivVipHeaderFrame = (ImageView) findView(IdRes2.iv_vip_header_frame);
        vips = (LinearLayout) findView(IdRes2.ll_vips);
        vipIv = (ImageView) findView(IdRes2.iv_vip);

        ((TextView) findView(IdRes2.tv_disclaimer)).setText(AppConfig.DISCLAIMER_TEXT);
    }

    /**
     * Read once in initData; when true, loadData tells the opener on its keyed channel to show the
     * video.
     */
    private boolean isShowVideo; // 是否显示视频

    /**
     * Appended to the "MATERIAL_LIVE_SHOW_VIDEO" and "MATERIAL_LIVE_CLOSE_VIDEO" event keys, so
     * only a listener registered on the key with the same number receives the events this page
     * posts.
     */
    private int fromActivityHasCode;

    @Override
    protected void initListener() {
        // Retry shows the page loading state and reloads; the detailResult observer later calls
        // showPageContent and then shows data, empty or error.
        pv.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                viewModel.loadDetail();
            }
        });

        // Back only calls finish through exitPage; onPause then reports the floating video state
        // because the activity is finishing.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });

        ibJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mMaterialDetail starts as an empty MaterialDetail, so its author may be null
                // before the first load; in that case the tap does nothing.
                if (mMaterialDetail != null && mMaterialDetail.getAuthorVo() != null) {
                    PuSuActivity.startMessageActivity(getContext(), mMaterialDetail.getAuthorVo().getUserId(), 3);
                }
            }
        });

        // The author area, like the avatar, opens the author's page with the same arguments.
        llAuthorAreaContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMaterialDetail != null && mMaterialDetail.getAuthorVo() != null) {
                    PuSuActivity.startMessageActivity(getContext(), mMaterialDetail.getAuthorVo().getUserId(), 3);
                }
            }
        });


        flFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowClick();
            }
        });

        // Registers the follow layout with the shared haptic helper so taps on it give feedback.
        HapticFeedback.INSTANCE.register(flFollow);

        llBuyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // purchaseRecords is only ever replaced by a non-empty list, and the row itself is
                // shown only when updatePurchasedVisibility finds records, so the dialog normally
                // opens with data and the detail's pay type.
                if (purchaseRecords != null) {
                    MaterialDetailPayDetailDialog betWinRecordsDialog = new MaterialDetailPayDetailDialog(ShortVideoFeedActivity.this);
                    betWinRecordsDialog.show();
                    betWinRecordsDialog.setData(purchaseRecords, mMaterialDetail.getPayType());
                }
            }
        });

        // The recommendation area header also opens the author's page, using the same author guard
        // as the avatar.
        rlRecommendArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMaterialDetail != null && mMaterialDetail.getAuthorVo() != null) {
                    PuSuActivity.startMessageActivity(getContext(), mMaterialDetail.getAuthorVo().getUserId(), 3);
                }
            }
        });


        // Opens the tapped recommended material by id; any exception from reading the adapter data
        // or casting mContext to Activity is caught and printed instead of closing the page.
        materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {

                    final MaterialData bean = materialAdapter.getData().get(position);
                    LoginHelper.startMaterialDetail((Activity) mContext, String.valueOf(bean.getId()));

                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens the expert ranking screen with 0 as its second argument.
        llRecommendHotExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginHelper.startExpertRanking(ShortVideoFeedActivity.this, 0);
            }
        });


        detailHotExpertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The size check skips a position that is no longer inside the adapter's list,
                    // for example after the list was replaced.
                    if (detailHotExpertAdapter.getData().size() > position) {
                        final ProphecyListBean.RankingBean bean = detailHotExpertAdapter.getData().get(position);
                        PuSuActivity.startMessageActivity(getContext(), bean.getUserId(), 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        vFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to login; logged-in users get the loading indicator before
                // onFollowClick, which hides it only when a follow request finishes.
                if (UserManager.isLogin()) {
                    showLoading();
                    onFollowClick();
                } else {
                    AppRouter.navigateToLogin(ShortVideoFeedActivity.this);
                }
            }
        });

        // Buys the material after checking the wallet. Pay type "1" compares integral with
        // actualPrice, any other type compares the double balance with actualPrice. Example: type
        // "1", actualPrice "30", integral "50" gives 50 >= 30, so the purchase request is sent at
        // once; integral "20" opens the insufficient-ticket dialog instead.
        tvReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.isLogin()) {
                    if (mMaterialDetail != null) {

                        MaterialDetailWallet gotoWalletBean = mMaterialDetail.getResultProphecyWalletVO();
                        // Copies the detail's pay type into the wallet object so the pay-type
                        // checks below read the same value as the rest of the page.
                        gotoWalletBean.setPayType(mMaterialDetail.getPayType());

                        String costString1 = gotoWalletBean.getActualPrice();
                        long cost = NumberUtils.toLong(costString1);

                        String balanceString = gotoWalletBean.getIntegral();
                        long balance = NumberUtils.toLong(balanceString);

                        double durationBalance = gotoWalletBean.getBalance();

                        boolean businessToo;
                        if ("1".equals(gotoWalletBean.getPayType())) {
                            businessToo = balance >= cost;
                        } else {
                            businessToo = durationBalance >= cost;
                        }
                        // The type "1" path buys directly; the other path still needs a
                        // confirmation and a second balance check before any request is sent.
                        if (businessToo) {
                            if ("1".equals(gotoWalletBean.getPayType())) {
                                showLoading();
                                viewModel.buyMaterial(mMaterialDetail.getId());
                                // isPurchase tells the buyResult observer to show the centred
                                // success toast; that observer resets it after every result.
                                isPurchase = true;
                            } else {
                                //球钻支付, 需要充值余额足够
                                long remainBalance = NumberUtils.toLong(gotoWalletBean.getTopUpBalance());

                                // Besides covering the price, the top-up balance must be at least
                                // 100 times the cost. Example: cost 10 needs a top-up balance of
                                // 1000 or more to reach the confirmation dialog; 999 opens the
                                // recharge dialog.
                                if (remainBalance >= 100 * cost) {
                                    showBuyConfirmDialog(ResourceUtils.getString(StringRes.buy_confirm_prefix) + cost + "球钻购买专家有料");

                                } else {
                                    showBalanceDialog(mMaterialDetail.getPayType(), "立即充值", "充值球钻不足,非充值球钻仅能赠送礼物");
                                }

                                return;
                            }
                        } else {
                            if ("1".equals(gotoWalletBean.getPayType())) {
                                showBalanceDialog(mMaterialDetail.getPayType(), "", "球票余额不足,是否前往获取球票");
                            } else {
                                showBalanceDialog(mMaterialDetail.getPayType(), "立即充值", "球钻余额不足,请前往充值");
                            }
                            return;
                        }


                    }

                } else {
                    AppRouter.navigateToLogin(ShortVideoFeedActivity.this);
                }
            }
        });

        // The buy button also gets the shared haptic feedback.
        HapticFeedback.INSTANCE.register(tvReward);

        rlLike.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A liked material cannot be liked again from this page, so repeated taps return
                // early.
                if (mMaterialDetail.isLike()) {
                    return;
                }
                // The button stays disabled until the callback runs, which blocks duplicate
                // requests while one is pending.
                rlLike.setEnabled(false);
                viewModel.like(mMaterialDetail.getId(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mMaterialDetail.setLike(true);
                        mLikeIv.setSelected(true);
                        tvLikeNum.setSelected(true);
                        // The shown count is the stored likeCount plus one; likeCount itself is
                        // not changed. Example: likeCount "12" shows "13" until the next rebind.
                        int likeTotal = NumberUtils.toInt(mMaterialDetail.getLikeCount());
                        tvLikeNum.setText(likeTotal + 1 + "");
                        rlLike.setEnabled(true);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure shows the server message, or the fixed network text when the
                        // message is empty, and re-enables the button.
                        ToastUtils.show(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                        rlLike.setEnabled(true);
                    }
                });
            }
        });

        // Observers are registered here, once, after all click listeners are wired.
        observeViewModel();
    }

    @Override
    protected void onViewClick(View view) {
    }

    /**
     * Set true only when a non-empty recommendation list arrives; updateRecommendVisibility uses
     * it to choose between the recommendation list and the hot expert hint.
     */
    private boolean hasRecommendMaterial = false;

    /**
     * Backing list handed to the hot expert adapter when it is built in initView.
     */
    private List<ProphecyListBean.RankingBean> mRecommendExpertList = new ArrayList<>();
    /**
     * Set true only when a non-empty hot expert list arrives; read by updateRecommendVisibility.
     */
    private boolean hasHotExpert = false;
    /**
     * Starts empty and is replaced only by a non-empty buyRecords result;
     * updatePurchasedVisibility requires it to be non-empty before showing the buyer row.
     */
    private List<MaterialBuy> purchaseRecords = new ArrayList<>();

    /**
     * Starts as an empty detail instead of null, is replaced on each successful detail load, and
     * is mutated in place by follow and like handlers.
     */
    private MaterialDetail mMaterialDetail = new MaterialDetail();

    private PlaceholderView pv;
    private ImageView ivBack;
    private ImageView ibJubao;
    private TextView tvTitle;
    private TextView tvMatchDes;
    private TextView tvCreateTime;
    private TextView tvCountDownTime;
    private ImageView ivCheck;
    private ImageView ivAvatar;
    private TextView tvAuthorName;
    private LinearLayout llAuthorAreaContent;
    private MaterialLabelView tvMaterialLabel;
    private TextView tvWeekBlockAddUp;
    private TextView tvHRedAddUp;
    private FollowLayout1 flFollow;

    private MaterialDetailMatchView mlv1;
    private MaterialDetailMatchView mlv2;
    private View lineSpace;

    private RelativeLayout rlForecast;
    private LinearLayout llBuyPrice;
    private TextView tvPrice;
    private ImageView ivPriceType;
    private LinearLayout llBuyInfo;
    private TextView tvBuyNum;
    private TextView tvProphecyOverview;
    private TextView tvViewNum;
    private RelativeLayout rlLikeAndUnlock;
    private TextView likeAndUnlockHintTxtView;
    private ImageView mLikeIv;
    private TextView tvLikeNum;
    private ViewGroup rlLike;


    private LinearLayout llRecommendContent;
    private LinearLayout rlRecommendArea;

    private RecyclerView rvRecommendMaterial;
    private MaterialAdapter materialAdapter;


    private LinearLayout llRecommendHotExpertHint;

    private LinearLayout llRecommendHotExpert;
    private RecyclerView rvRecommendHotExpert;
    private MaterialDetailHotExpertAdapter detailHotExpertAdapter;


    private LinearLayout llToolAreaContainer;
    private TextView vFollow;
    private ViewGroup vBuyChoice;
    private TextView vPayPrice;
    private TextView tvReward;
    private RelativeLayout gotoWallet;
    private TextView vPayType;
    private ImageView ivPayType;

    private ImageView ivVipHeaderFrame;
    private LinearLayout vips;
    private ImageView vipIv;
    /**
     * Created in initData; every load, follow, like and purchase request goes through it, and its
     * LiveData fields feed observeViewModel.
     */
    private DetailMaterialVM viewModel;


    /**
     * 是否购买
     */
    private boolean isPurchase;

    /**
     * Tests the field mMaterialDetail, not the detail passed to the binding method that calls it,
     * and compares its prophecy result with the fixed code "6".
     */
    private boolean isProphecyWinner() {
        return mMaterialDetail != null ? "6".equals(mMaterialDetail.getProphecyResult()) : false;
    }

    /**
     * 是否关注
     */
    private boolean isDetailAttention(MaterialDetail materialDetail) {
        // Null-safe read of the attention flag: a null detail counts as not followed.
        return materialDetail != null ? materialDetail.isAttention() : false;
    }

    /**
     * Logged-out users are sent to login. Following an author is sent directly, while unfollowing
     * first asks in a dialog that cannot be dismissed by touching outside it. Nothing happens when
     * the detail has no author.
     */
    private void onFollowClick() {
        if (UserManager.isLogin()) {
            if (mMaterialDetail != null) {
                //关注
                boolean isFollowed = mMaterialDetail.isAttention();
                MaterialDetailAuthor author = mMaterialDetail.getAuthorVo();
                if (author != null) {
                    if (isFollowed) {
                        //弹窗确认
                        ConfirmCancleDialog dialog = new ConfirmCancleDialog(this, UnfollowTips.format(author.getNickname()), getResources().getString(StringRes.follow_cancel_confirm)
                                , (dialog1, confirmed) -> {
                            // The current follow state is captured before the dialog opens, so the
                            // answer acts on the state seen at tap time.
                            onFollowDialogResult(isFollowed, author, dialog1, confirmed);
                        });
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                    } else {
                        requestFollow(isFollowed, author);
                    }
                }
            }
        } else {
            AppRouter.navigateToLogin(ShortVideoFeedActivity.this);
        }
    }

    /**
     * Sends the follow or unfollow request for the author's id converted to int; isFollowed is the
     * state before the request.
     */
    private void requestFollow(boolean isFollowed, MaterialDetailAuthor author) {
        showLoading();
        final int uid = NumberUtils.toInt(author.getUserId());
        viewModel.follow(uid, isFollowed, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
                ToastUtils.show(isFollowed ? "已取消对ta的关注" : "关注成功");
                // On success the page flips the follow state locally and rebinds the views that
                // depend on it before reloading, so the unlock state changes without waiting for
                // the reload.
                flFollow.setSelected(!isFollowed);
                mMaterialDetail.setAttention(!isFollowed);
                bindDetailInfo(mMaterialDetail);
                updateLikeAndUnlockViews(mMaterialDetail);
                viewModel.loadDetail();
                // Broadcasts the new state for the author id; if this page receives its own event,
                // onFollowStateChanged finds attention already equal and returns.
                FollowState.postFollowChangeEvent(!isFollowed, uid + "");
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                hideLoading();
                // Failures show a fixed network message and leave the follow state unchanged.
                ToastUtils.show("网络出了小差，连接失败~");
            }
        });
    }

    /**
     * Always dismisses the dialog; only a confirmed answer sends the request.
     */
    private void onFollowDialogResult(boolean isFollowed, MaterialDetailAuthor author, Dialog tmp_dialog, boolean retCode) {
        // 确认后调用关注/取关接口
        tmp_dialog.dismiss();
        if (retCode) {
            requestFollow(isFollowed, author);
        }
    }

    /**
     * 是否免费素材
     */
    private boolean isFreeMaterial(MaterialDetail materialDetail) {
        // A null or empty price or exactly "0" counts as free. Example: "" and "0" are free, while
        // "0.0" takes the paid branches.
        return TextUtils.isEmpty(materialDetail.getPrice()) || "0".equals(materialDetail.getPrice());
    }

    /**
     * 是否已购买
     */
    private boolean isPurchased(MaterialDetail materialDetail) {
        // Null-safe read of the purchase flag from the given detail.
        return materialDetail != null ? materialDetail.isPurchase() : false;
    }

    private boolean hasProphecyScore() {
        // True when the current detail's prophecy result parses to a positive number; callers use
        // it to offer follow-to-unlock instead of payment.
        return mMaterialDetail != null && NumberUtils.toInt(mMaterialDetail.getProphecyResult()) > 0;
    }

    /**
     * Compares the author id string with the logged-in user's uid as a string. An empty author id
     * never matches, and a logged-out user yields "", which cannot equal a non-empty author id.
     */
    private boolean isOwnAuthor(MaterialDetailAuthor authorVo) {
        if (authorVo == null) {
            return false;
        }

        String authorUid = authorVo.getUserId();
        if (TextUtils.isEmpty(authorUid)) {
            return false;
        }
        UserInfo user = UserManager.getUserInfo();
        String myUid = (user != null && user.getUid() != null) ? (user.getUid() + "") : "";
        return authorUid.equals(myUid);
    }

    /**
     * The order matters: bindDetailInfo sets rlForecast visibility, which
     * updateRecommendVisibility then reads.
     */
    private void bindMaterialDetail(MaterialDetail data) {
        bindTitleAndTime(data);
        bindAuthorInfo(data, data.getAuthorVo());
        bindDetailInfo(data);
        updateRecommendVisibility();

        updateLikeAndUnlockViews(data);
    }


    /**
     * 更新点赞或解锁UI
     */
    private void updateLikeAndUnlockViews(MaterialDetail materialDetail) {
        // The wallet link is shown only when logged in. Exactly one of vips (unlocked), vBuyChoice
        // (pay) and llToolAreaContainer (follow hint) ends up visible.
        gotoWallet.setVisibility(UserManager.isLogin() ? View.VISIBLE : View.GONE);
        // Own materials are always unlocked.
        if (isOwnAuthor(materialDetail.getAuthorVo())) {
            vips.setVisibility(View.VISIBLE);
            vBuyChoice.setVisibility(View.GONE);
            llToolAreaContainer.setVisibility(View.GONE);
        } else {
            // Free materials unlock for the winner code or for followers; everyone else gets the
            // follow-to-unlock hint.
            if (isFreeMaterial(materialDetail)) {
                //免费素材
                if (isProphecyWinner() || isDetailAttention(materialDetail)) {
                    vips.setVisibility(View.VISIBLE);
                    vBuyChoice.setVisibility(View.GONE);
                    llToolAreaContainer.setVisibility(View.GONE);
                } else {
                    vips.setVisibility(View.GONE);
                    vBuyChoice.setVisibility(View.GONE);
                    llToolAreaContainer.setVisibility(View.VISIBLE);
                    likeAndUnlockHintTxtView.setText("关注后解锁推荐详情");
                }
            } else {
                //付费素材

                if (isPurchased(materialDetail) || isProphecyWinner()) {
                    vips.setVisibility(View.VISIBLE);
                    vBuyChoice.setVisibility(View.GONE);
                    llToolAreaContainer.setVisibility(View.GONE);
                } else {
                    if (hasProphecyScore()) {
                        if (isDetailAttention(materialDetail)) {
                            vips.setVisibility(View.VISIBLE);
                            vBuyChoice.setVisibility(View.GONE);
                            llToolAreaContainer.setVisibility(View.GONE);
                        } else {
                            vips.setVisibility(View.GONE);
                            vBuyChoice.setVisibility(View.GONE);
                            llToolAreaContainer.setVisibility(View.VISIBLE);
                            likeAndUnlockHintTxtView.setText("关注后解锁推荐详情");
                        }
                    } else {
                        vips.setVisibility(View.GONE);
                        vBuyChoice.setVisibility(View.VISIBLE);
                        llToolAreaContainer.setVisibility(View.GONE);

                        likeAndUnlockHintTxtView.setText("支付后解锁推荐详情");
                    }
                }
            }
        }
    }

    /**
     * 绑定标题和时间,根据素材不同单独处理
     */
    private void bindTitleAndTime(MaterialDetail materialDetail) {
        // Builds the sport and play type line from the first match: sport id "2" selects the
        // basketball wording and play-type names, and any other id selects football.
        tvTitle.setText(materialDetail.getTitle());
        String sportName;
        String matchTypeName;

        List<MaterialDetailMatch> matchList = materialDetail.getMatchList();
        String basketballSportId = "2";
        if (basketballSportId.equals( matchList.get(0).getSportId())) {
            //篮球
            sportName = "篮球·";
            matchTypeName = MaterialConfigUtil.getBasketballPlayTypeStr(materialDetail.getPlayType());
        } else {
            //足球
            sportName = "足球·";
            matchTypeName = MaterialConfigUtil.getPlayTypeStr(materialDetail.getPlayType());
        }
        tvMatchDes.setText(sportName + matchTypeName);

        // The raw created date is kept when the formatter returns an empty string.
        String createTimeStr = materialDetail.getCreatedDate();
        String createTmpStr = DateFormatter.formatCreateTime(createTimeStr);
        if (!TextUtils.isEmpty(createTmpStr)) {
            createTimeStr = createTmpStr;
        }
        tvCreateTime.setText(createTimeStr);


        //预言结果
        int prophecyResultValue = NumberUtils.toInt(materialDetail.getProphecyResult());
        int prophecyResultIconId = MaterialConfigUtil.getProphecyResultIcon(materialDetail.getProphecyResult());
        if (prophecyResultValue > 0 && prophecyResultIconId > 0) {
            ivCheck.setImageResource(prophecyResultIconId);
            ivCheck.setVisibility(View.VISIBLE);

            tvCountDownTime.setVisibility(View.GONE);
        } else {
            List<MaterialDetailMatch> mlist = materialDetail.getMatchList();
            if (mlist != null) {
                // A missing match counts as time 0. Example: times 5000 and 7000 give 5000, while
                // a null second match gives min(5000, 0) = 0, so no countdown starts.
                long matchTime1 = 0;
                long matchTime2 = 0;
                long matchTime;
                if (mlist.size() > 1) {
                    MaterialDetailMatch match1 = mlist.get(0);
                    MaterialDetailMatch match2 = mlist.get(1);
                    if (match1 != null) {
                        matchTime1 = NumberUtils.toLong(match1.getMatchTime());
                    }
                    if (match2 != null) {
                        matchTime2 = NumberUtils.toLong(match2.getMatchTime());
                    }
                    matchTime = Math.min(matchTime1, matchTime2);
                } else {
                    MaterialDetailMatch match1 = mlist.get(0);
                    if (match1 != null) {
                        matchTime1 = NumberUtils.toLong(match1.getMatchTime());
                        matchTime = matchTime1;
                    } else {
                        matchTime = 0;
                    }
                }

                //取较短的时间开始倒计时
                long durationMillis = matchTime - DomainConfigApi.getServerTime();
                if (durationMillis > 0) {
                    startCountdown(durationMillis);
                    tvCountDownTime.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the text stops a previous countdown string from reappearing if the
                    // view is shown again.
                    tvCountDownTime.setText("");
                    tvCountDownTime.setVisibility(View.GONE);
                }

                ivCheck.setVisibility(View.GONE);
            }

        }
    }

    private CountDownTimer countDownTimer;

    /**
     * 方案截止倒计时
     */
    private void startCountdown(long durationMillis) {
        // Detail binding can run many times, so the old timer is cancelled first to keep a single
        // timer writing to the view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once a second for the remaining duration; the timer is also cancelled in
        // onDestroy.
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCountDownTime != null) {
                    // The remaining time is passed in whole seconds: 61,500 ms becomes 61.
                    String tickUntilFinishedStr = "方案截止 " + DateFormatter.formatCountdown((millisUntilFinished / 1000));
                    tvCountDownTime.setText(tickUntilFinishedStr);
                }
            }

            @Override
            public void onFinish() {
                // The countdown label is hidden once the deadline passes.
                if (tvCountDownTime != null) {
                    tvCountDownTime.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * 绑定作者信息
     */
    private void bindAuthorInfo(MaterialDetail materialDetail, MaterialDetailAuthor author) {
        // Binds nothing and loads no related data when the author is null.
        if (author != null) {
            ImageLoader.loadAvatar(getContext(), author.getHeadUrl(), ivAvatar);
            tvAuthorName.setText(author.getNickname());

            MaterialLabel platformLabel = MaterialLabelCreator.platform(author.getPlatformLabel());
            MaterialLabel normalLabel = MaterialLabelCreator.level(author.getLevelLabel());
            // The platform label wins over the level label; with neither, the label view is
            // hidden.
            if (platformLabel != null) {//平台等级
                tvMaterialLabel.setVisibility(View.VISIBLE);
                tvMaterialLabel.setLabel(platformLabel);
            } else if (normalLabel != null) {//普通等级
                tvMaterialLabel.setVisibility(View.VISIBLE);
                tvMaterialLabel.setLabel(normalLabel);
            } else {
                tvMaterialLabel.setVisibility(View.GONE);
            }


            // Shows the weekly record as count and win count, e.g. 5 and 3 become "5中3"; it is
            // hidden only when both are zero.
            int zhongN = NumberUtils.toInt(author.getWeekNum());
            int zhongQ = NumberUtils.toInt(author.getWeekWinCount());
            String zhongStr = zhongN + "中" + zhongQ;
            tvWeekBlockAddUp.setText(zhongStr);
            tvWeekBlockAddUp.setVisibility(zhongN == 0 && zhongQ == 0 ? View.GONE : View.VISIBLE);

            // The streak label is hidden below 1.
            int hRed = NumberUtils.toInt(author.getContinuousRed());
            String hRedStr = hRed + AppConfig.CONTINUOUS_RED_SUFFIX;
            tvHRedAddUp.setText(hRedStr);
            tvHRedAddUp.setVisibility(hRed < 1 ? View.GONE : View.VISIBLE);

            boolean isFollowed = materialDetail.isAttention();
            flFollow.setSelected(isFollowed);
            // INVISIBLE rather than GONE keeps the layout's spacing when the viewer is the author.
            flFollow.setVisibility(isOwnAuthor(author) ? View.INVISIBLE : View.VISIBLE);

            // Runs on every bind with an author, so each detail reload also reloads
            // recommendations and hot experts.
            loadAuthorRelated(author);
        }
    }

    /**
     * 绑定具体信息
     */
    private void bindDetailInfo(MaterialDetail materialDetail) {
        //推荐理由
        tvProphecyOverview.setText(materialDetail.getReason());
        //查看量
        String viewsTips = materialDetail.getViews() + "人查看";
        // Shows the view count followed by a fixed suffix.
        tvViewNum.setText(viewsTips);
        //喜欢
        boolean isLike = materialDetail.isLike();
        int likeTotal = NumberUtils.toInt(materialDetail.getLikeCount());
        mLikeIv.setSelected(isLike);
        tvLikeNum.setSelected(isLike);
        // Positive like counts go through formatCount; zero or unparsable counts show "0".
        tvLikeNum.setText(likeTotal > 0 ? CollectionUtils2.formatCount(likeTotal, mContext) : "0");
        //购买量
        String tmpTips = materialDetail.getSoldCount() + "人付款";
        tvBuyNum.setText(tmpTips);
        //购买金额
        String priceType = materialDetail.getPayType();
        // Pay type "1" uses the ticket icon and unit; any other type uses the diamond icon and
        // unit.
        ivPriceType.setImageResource("1".equals(priceType) ? DrawableRes.ic_ticket : DrawableRes.ic_diamond);
        tvPrice.setText(materialDetail.getPrice() + "已付");

        vPayType.setText(materialDetail.getPrice() + ("1".equals(priceType) ? "球票" : "球钻"));
        ivPayType.setImageResource("1".equals(priceType) ? DrawableRes.ic_ticket : DrawableRes.ic_diamond);
        MaterialDetailWallet walletBean = materialDetail.getResultProphecyWalletVO();
        // Without a wallet object the text shows a zero balance; with one, tickets show the
        // integral as is and diamonds go through formatBalance.
        String walletTips = "1".equals(priceType) ? "球票余额: 0球票" : "球钻余额: 0球钻";
        if (walletBean != null) {
            if ("1".equals(priceType)) {
                //球票
                walletTips = "球票余额: " + walletBean.getIntegral() + "球票";
            } else {
                walletTips = "球钻余额: " + StringUtils.formatBalance(walletBean.getBalance() + "") + "球钻";
            }
        }
        vPayPrice.setText(walletTips);
        // Pay type "3" shows the VIP frame and icon.
        ivVipHeaderFrame.setVisibility("3".equals(priceType) ? View.VISIBLE : View.GONE);

        vipIv.setVisibility("3".equals(priceType) ? View.VISIBLE : View.GONE);

        // Decides between rlForecast (content), rlLikeAndUnlock (locked panel) and llBuyPrice,
        // following the same unlock rules as updateLikeAndUnlockViews; for other authors the buyer
        // row is always hidden.
        if (!isOwnAuthor(materialDetail.getAuthorVo())) {
            llBuyInfo.setVisibility(View.GONE);

            if (isFreeMaterial(materialDetail)) {
                //免费素材
                if (isProphecyWinner() || isDetailAttention(materialDetail)) {
                    rlForecast.setVisibility(View.VISIBLE);
                    rlLikeAndUnlock.setVisibility(View.GONE);
                    llBuyPrice.setVisibility(View.GONE);
                } else {
                    rlForecast.setVisibility(View.GONE);
                    rlLikeAndUnlock.setVisibility(View.VISIBLE);
                    llBuyPrice.setVisibility(View.GONE);
                }
            } else {
                //付费素材
                if (isPurchased(materialDetail)) {
                    // Purchased paid content shows the paid price row when the price parses above
                    // zero.
                    rlForecast.setVisibility(View.VISIBLE);
                    rlLikeAndUnlock.setVisibility(View.GONE);

                    updateBuyPriceVisibility();
                } else {
                    if (isProphecyWinner()) {
                        rlForecast.setVisibility(View.VISIBLE);
                        rlLikeAndUnlock.setVisibility(View.GONE);
                        llBuyPrice.setVisibility(View.GONE);
                    } else {
                        if (hasProphecyScore()) {
                            if (isDetailAttention(materialDetail)) {
                                rlForecast.setVisibility(View.VISIBLE);
                                rlLikeAndUnlock.setVisibility(View.GONE);
                                llBuyPrice.setVisibility(View.GONE);
                            } else {
                                rlForecast.setVisibility(View.GONE);
                                rlLikeAndUnlock.setVisibility(View.VISIBLE);
                                llBuyPrice.setVisibility(View.GONE);
                            }
                        } else {
                            rlForecast.setVisibility(View.GONE);
                            rlLikeAndUnlock.setVisibility(View.VISIBLE);
                            llBuyPrice.setVisibility(View.GONE);
                        }
                    }
                }
            }

        } else {
            //自己发布的素材全部可以看
            rlForecast.setVisibility(View.VISIBLE);
            rlLikeAndUnlock.setVisibility(View.GONE);
            llBuyPrice.setVisibility(View.GONE);

            // For the author, the buyer row appears only when price, sales and loaded records
            // allow it.
            updatePurchasedVisibility();
        }

        // The visibility just set is reused for the match views and the height adjustment.
        final boolean infoIsShow = rlForecast.getVisibility() == View.VISIBLE;

        if (infoIsShow) {
            //动态调整RlForecast高度
            tvProphecyOverview.post(new Runnable() {
                @Override
                public void run() {
                    int maxHeight = tvProphecyOverview.getHeight();
                    ViewGroup.LayoutParams lp = rlForecast.getLayoutParams();
                    lp.height = maxHeight + (int) getContext().getResources().getDimension(DimenRes.dp_100);
                    rlForecast.setLayoutParams(lp);
                }
            });
        }

        bindMatchViews(materialDetail, infoIsShow);
    }

    /**
     * 绑定赛事视图
     */
    private void bindMatchViews(MaterialDetail materialDetail, boolean infoIsShow) {
        // The first match always binds to mlv1; a second match also shows the separator and mlv2;
        // any further matches are not shown. An empty list leaves both views as they were.
        List<MaterialDetailMatch> mMatchList = materialDetail.getMatchList();
        if (!mMatchList.isEmpty()) {
            final MaterialDetailMatch match = mMatchList.get(0);
            String prophecyResult = materialDetail.getProphecyResult();
            mlv1.bind(match, prophecyResult, infoIsShow);

            if (mMatchList.size() > 1) {
                MaterialDetailMatch match2 = mMatchList.get(1);
                lineSpace.setVisibility(View.VISIBLE);
                mlv2.setVisibility(View.VISIBLE);
                mlv2.bind(match2, prophecyResult, infoIsShow);
            } else {
                lineSpace.setVisibility(View.GONE);
                mlv2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新推荐专家等区域可见性
     */
    private void updateRecommendVisibility() {
        // Recommendation areas appear only with unlocked content; a recommendation list takes
        // precedence over the hot expert hint, which needs hot expert data. Both observers call
        // this method, so the arrival order of the lists does not matter.
        if (rlForecast.getVisibility() == View.VISIBLE) {
            if (!hasRecommendMaterial) {
                //没有相似推荐
                llRecommendContent.setVisibility(View.GONE);
                llRecommendHotExpertHint.setVisibility(hasHotExpert ? View.VISIBLE : View.GONE);
            } else {
                llRecommendContent.setVisibility(View.VISIBLE);
                llRecommendHotExpertHint.setVisibility(View.GONE);
            }

        } else {
            llRecommendContent.setVisibility(View.GONE);
            llRecommendHotExpertHint.setVisibility(View.GONE);
        }
    }

    /**
     * 更新购买价格可见性
     */
    private void updateBuyPriceVisibility() {
        // The paid price row is shown only for other authors' materials whose price parses above
        // zero.
        if (mMaterialDetail != null) {
            int price = NumberUtils.toInt(mMaterialDetail.getPrice());
            if (!isOwnAuthor(mMaterialDetail.getAuthorVo())) {
                llBuyPrice.setVisibility(price > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 更新已购买可见性
     */
    private void updatePurchasedVisibility() {
        // Only for the author: the buyer row needs price above zero, sales above zero and at least
        // one loaded record. It is called from both binding and the buyRecords observer, whichever
        // runs last decides.
        if (mMaterialDetail != null && isOwnAuthor(mMaterialDetail.getAuthorVo())) {
            long soldCount = NumberUtils.toLong(mMaterialDetail.getSoldCount());
            long price = NumberUtils.toLong(mMaterialDetail.getPrice());
            boolean isShow = price > 0 && soldCount > 0 && purchaseRecords.size() > 0;
            llBuyInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 监听ViewModel
     */
    private void observeViewModel() {
        viewModel.detailResult.observe(this, new Observer<Resource<MaterialDetail>>() {
            @Override
            public void onChanged(Resource<MaterialDetail> result) {
                // Page content is shown first, then replaced by the error or empty state when the
                // result calls for it.
                showPageContent();
                if (result == null) {
                    showPageError("网络出了小差，连接失败~");
                } else {
                    if (result.isSuccess()) {
                        final MaterialDetail data = result.getData();
                        if (data != null) {
                            // The field is replaced before binding because the helpers read
                            // mMaterialDetail rather than their argument.
                            mMaterialDetail = data;
                            bindMaterialDetail(data);
                        } else {
                            showPageEmpty("");
                        }
                    } else {
                        String errorMsg = result.getMessage();
                        showPageError(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
                    }
                }
            }
        });


        viewModel.recommendMaterials.observe(this, new Observer<Resource<List<MaterialData>>>() {
            @Override
            public void onChanged(Resource<List<MaterialData>> result) {
                // Null, failed and empty results are ignored, leaving the previous list and flags
                // in place.
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    final List<MaterialData> data = result.getData();
                    if (data != null && !data.isEmpty()) {

                        materialAdapter.setNewData(data);
                        hasRecommendMaterial = true;
                        updateRecommendVisibility();
                    }
                }
            }
        });

        viewModel.hotExperts.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> result) {
                // Same rule as recommendations: only a non-empty successful list replaces the hot
                // expert data.
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    final List<ProphecyListBean.RankingBean> data = result.getData();
                    if (data != null && !data.isEmpty()) {
                        detailHotExpertAdapter.setNewData(data);
                        hasHotExpert = true;
                        updateRecommendVisibility();
                    }
                }
            }
        });

        viewModel.buyRecords.observe(this, new Observer<Resource<List<MaterialBuy>>>() {
            @Override
            public void onChanged(Resource<List<MaterialBuy>> result) {
                // Only a non-empty successful result replaces the records and refreshes the buyer
                // row.
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    final List<MaterialBuy> data = result.getData();
                    if (data != null && !data.isEmpty()) {
                        purchaseRecords = data;
                        updatePurchasedVisibility();
                    }
                }
            }
        });


        //Ps: 购买后重新绑定视图
        viewModel.buyResult.observe(this, new Observer<Resource<MaterialDetail>>() {
            @Override
            public void onChanged(Resource<MaterialDetail> result) {
                // Loading is hidden for every outcome; a null or failed result shows a fixed
                // failure toast.
                hideLoading();
                if (result == null) {
                    ToastUtils.show("购买失败");
                } else {
                    if (result.isSuccess()) {
                        final MaterialDetail data = result.getData();
                        if (data != null) {
                            // Rebinds from the returned detail without assigning it to
                            // mMaterialDetail, so helpers that read the field still see the
                            // previous detail.
                            bindMaterialDetail(data);
                            if (isPurchase) {
                                CenteredToast.show(ShortVideoFeedActivity.this, 1);
                            }

                            // Other pages learn about the purchase through this event, which
                            // carries the material id, author id and price.
                            EventMtlBuyBean event = new EventMtlBuyBean();
                            event.setProId(data.getId());
                            event.setUserId(data.getAuthorVo().getUserId());
                            event.setPrice(data.getPrice());

                            LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class).post(event);
                        }
                    } else {
                        result.getMessage();
                        ToastUtils.show("购买失败");
                    }
                }
                // Reset after every result so a later buyResult update does not show the success
                // toast again.
                isPurchase = false;
            }
        });

        // 关注事件
        FollowState.registerFollowChangeEvent(this, (fs) -> {
            // Follow changes posted anywhere in the app, including this page, are handled by
            // onFollowStateChanged.
            onFollowStateChanged(fs);
        });
        //已登录
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo one) {
                // Login shows the wallet link and reloads, because purchase, attention and
                // ownership depend on the user.
                gotoWallet.setVisibility(View.VISIBLE);
                viewModel.loadDetail();
            }
        });
        //退出登录
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // Logout hides the wallet link and reloads for the same reason.
                gotoWallet.setVisibility(View.GONE);
                viewModel.loadDetail();
            }
        });
    }

    private void onFollowStateChanged(FollowState fs) {
        // Ignores null events and events that arrive before a detail with an author is bound.
        if (fs == null) {
            return;
        }
        if (mMaterialDetail == null || mMaterialDetail.getAuthorVo() == null) { // 数据未加载
            return;
        }
        MaterialDetailAuthor author = mMaterialDetail.getAuthorVo();

        if (author != null) {
            String authorId = author.getUserId();
            // Reacts only to events for this author whose follow state differs from the current
            // one, which stops its own broadcast from flipping the state back.
            if (!TextUtils.isEmpty(authorId) && authorId.equals(fs.getUserId())) {
                if (mMaterialDetail.isAttention() == fs.isFollow()) {
                    return;
                }
                // Flips the button and the stored flag, rebinds the dependent views, then reloads
                // the detail from the server.
                flFollow.setSelected(!mMaterialDetail.isAttention());
                mMaterialDetail.setAttention(!mMaterialDetail.isAttention());

                bindDetailInfo(mMaterialDetail);
                updateLikeAndUnlockViews(mMaterialDetail);

                viewModel.loadDetail();
            }
        }
    }


    /**
     * Accepts a Fragment or an Activity; a null owner or any other LifecycleOwner does nothing.
     * The extra key "params" must match the one read in initData.
     */
    public static void start(LifecycleOwner activity, MaterialDetailParams param) {
        if (activity == null) {
            return;
        }
        if (activity instanceof Fragment) {
            Fragment f = (Fragment) activity;
            Intent intent = new Intent(f.getActivity(), ShortVideoFeedActivity.class);
            intent.putExtra("params", param);
            f.startActivity(intent);
        } else if (activity instanceof Activity) {
            Activity a = (Activity) activity;
            Intent intent = new Intent(a, ShortVideoFeedActivity.class);
            intent.putExtra("params", param);
            a.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // exitPage already calls finish before the default back handling runs.
        exitPage();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the view after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a finishing activity reports; an ordinary pause returns here.
        if (!isFinishing()) {
            return;
        }
        // 页面关闭时通知来源页面悬浮窗视频状态
        if (FloatWindowManager.getInstance().isShowing()) {
            boolean playing = FloatWindowManager.getInstance().isPlaying();
            boolean muted = FloatWindowManager.getInstance().isMuted();
            // Reports the floating window's playing and muted state to the opener's key; when no
            // window is showing, both values are false.
            LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + fromActivityHasCode).post(new FloatWindowEvent(playing, muted));
        } else {
            LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + fromActivityHasCode).post(new FloatWindowEvent(false, false));
        }
    }

    /**
     * 退出页面
     */
    private void exitPage() {
        finish();
    }
    @Override
    protected void loadData() {
        // Shows loading and requests the detail; the detailResult observer ends the loading state.
        showPageLoading();
        viewModel.loadDetail();

        // Asks the opener, through its numbered key, to show the video when the params requested
        // it.
        if (isShowVideo) {
            LiveEventBus
                    .get("MATERIAL_LIVE_SHOW_VIDEO" + fromActivityHasCode)
                    .post(true);
        }
    }

    private void loadAuthorRelated(MaterialDetailAuthor author) {
        // Recommendations are requested with the author's id and the current material id, followed
        // by the hot expert list.
        viewModel.loadRecommendMaterials(author.getUserId(), mMaterialDetail.getId());
        viewModel.loadHotExperts();
        if (mMaterialDetail != null) {
            // Buy records are requested only for the author's own material with price and sales
            // above zero, the same conditions updatePurchasedVisibility checks.
            if (isOwnAuthor(author)) {
                long price = NumberUtils.toLong(mMaterialDetail.getPrice());
                long soldCount = NumberUtils.toLong(mMaterialDetail.getSoldCount());
                if (price > 0 && soldCount > 0) {
                    viewModel.loadBuyRecords();
                }
            }
        }
    }

    /**
     * 弹窗提示
     */

    private void showBuyConfirmDialog(String message) {
        // Confirm dismisses the dialog, shows loading, sends the purchase and marks isPurchase so
        // the success toast appears; cancel only dismisses.
        CommonDialog dialog = new CommonDialog(mContext, "", message);
        dialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showLoading();
                viewModel.buyMaterial(mMaterialDetail.getId());
                isPurchase = true;
            }
            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");

    }

    private void showBalanceDialog(String payType, String acctionText, String content) {
        boolean singleButton;
        // When the recharge entry is turned off in config, the dialog uses a single button with
        // fixed text, and confirm then only dismisses it.
        if (!AppConfigManager.INSTANCE.isShowRecharge()) {
            singleButton = true;
            acctionText = "";
            content = "球钻余额不足";
        } else {
            singleButton = false;
        }
        CommonDialog dialog = new CommonDialog(mContext, acctionText, content, singleButton);


        dialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (!AppConfigManager.INSTANCE.isShowRecharge()) {
                    return;
                }

                // Pay type "1" opens the ticket dialog; any other type opens the recharge dialog.
                if ("1".equals(payType)) {
                    DialogHelper.showGetTicket(ShortVideoFeedActivity.this);
                } else {
                    DialogHelper.showRecharge(ShortVideoFeedActivity.this);
                }
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

}
