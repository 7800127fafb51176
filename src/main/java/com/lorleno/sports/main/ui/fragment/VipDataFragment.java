/*
 * Shows one VIP tier's perks and prices, and runs the purchase flow for that tier. initData reads
 * the tier from the fragment arguments and binds it to the views. The public updateUserVipInfo
 * supplies the user's current membership and balance, and every purchase decision reads that
 * state. A tap on the open button goes to onBuyClick, which may route through the wait or
 * switch-confirm dialogs before checkBalance and the payment confirmation that calls the view
 * model's buyVip. The observed buyResult then shows a success dialog and asks the hosting activity
 * to refresh.
 */
package com.lorleno.sports.main.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.lorleno.sports.baselib.data.live.UserVipInfo;
import com.lorleno.sports.baselib.data.live.data.entity.VipData;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.dialog.CommonPaySuccessDialog;
import com.lorleno.sports.common.widget.RoundShapeView;
import com.lorleno.sports.main.ui.activity.VipHomeActivity;
import com.lorleno.sports.main.vm.VipDataVM;

import app.core.prefs.StringUtils;
import app.core.prefs.DateFormatter;
import app.core.prefs.ImageLoader;

import java.util.List;

import toast.ToastUtils;

import resource.Resource;

import app.common.AppConfigManager;
import app.common.HapticFeedback;

import dialog.DialogHelper;

import uc.DimenRes;
import uc.DrawableRes2;
import uc.IdRes2;
import uc.LayoutIds;

public class VipDataFragment extends BaseFragment {

    private ImageView ivIcon;
    private ImageView ivAnimation;
    private TextView tvMount;
    private TextView tvDiscount;
    private ImageView ivExtra;
    private TextView tvNoble;
    private TextView tvTalk;
    private TextView tvSeat;
    private LinearLayout colorContainer;
    /**
     * A single params object is shared by every color swatch. initViews builds it as a dp_4 square
     * with a dp_4 left margin.
     */
    private LinearLayout.LayoutParams colorParams;
    private TextView tvBroadcast;
    private LinearLayout hornLayout;
    private TextView tvTrumpetTip;
    private TextView tvOpenPrice;
    private TextView tvRenewPrice;
    private TextView tvBalance;
    private TextView tvAnchorTip;
    private TextView btnOpen;

    /**
     * Set only in initData from the "config" argument; it stays null when that argument is absent
     * or has another type.
     */
    private VipData vipData;
    /**
     * Starts as an empty UserVipInfo, so decisions made before updateUserVipInfo runs read an
     * empty object instead of null. updateUserVipInfo skips null input, so that path never clears
     * it.
     */
    private UserVipInfo userVipInfo = new UserVipInfo();
    private VipDataVM viewModel;

    /**
     * The tier is stored as a Serializable under the "config" key, which is the key initData reads
     * back.
     */
    public static VipDataFragment newInstance(VipData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", data);
        VipDataFragment fragment = new VipDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Parses the expiry string with the yyyy-MM-dd HH:mm:ss pattern and counts the membership as
     * valid only while that instant is strictly later than the current time.
     */
    private boolean isVipValid() {
        long time = DateFormatter.parseToMillis(
                "yyyy-MM-dd HH:mm:ss",
                userVipInfo.getExpireDate()
        );
        long now = System.currentTimeMillis();
        return time > now;
    }

    /**
     * Compares the numeric "sorted" values of the owned tier and the shown tier, not their names.
     */
    private boolean isSameVipLevel() {
        return NumberUtils.toInt(userVipInfo.getSorted()) == NumberUtils.toInt(vipData.getSorted());
    }

    /**
     * Each dialog method checks this first, so no dialog is built on a missing or finishing
     * activity.
     */
    private boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Tier comparison happens only while the user holds an unexpired VIP. For example, with an
     * owned sorted value of 3, a target of 2 gets the wait dialog, and a target of 5 goes through
     * two confirmations before checkBalance. A target of 3 (a renewal), or any target without a
     * valid VIP, goes straight to checkBalance.
     */
    private void onBuyClick() {

        // VIP 有效期内才考虑升级
        if (userVipInfo.isVip() && isVipValid()) {
            int currentLevel = NumberUtils.toInt(userVipInfo.getSorted());
            int targetLevel = NumberUtils.toInt(vipData.getSorted());

            // 当前等级更高，需等到期
            if (targetLevel < currentLevel) {
                showWaitRenewal();
                return;
            }
            // 需要二次确认切换
            else if (targetLevel > currentLevel) {
                showSwitchConfirm();
                return;
            }
        }

        // 没有 VIP，或续费 / 升级都要走支付流程
        checkBalance();
    }

    /**
     * The refresh happens only when the host is VipHomeActivity. Exceptions are caught so a failed
     * refresh cannot break the buyResult observer that calls this.
     */
    private void refreshHome() {
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof VipHomeActivity) {
                VipHomeActivity vipHomeActivity = (VipHomeActivity) activity;
                vipHomeActivity.refreshUserVipInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 余额不足
     */
    private void showRechargeTip(String toastMsg) {
        // When the config disables recharge, this shows a plain notice whose confirm only closes
        // it. Otherwise it shows a dialog that leads to the recharge page. Only this branch
        // substitutes a default text for an empty message.
        if (!AppConfigManager.INSTANCE.isShowRecharge()) {
            CommonDialog commonDialog = new CommonDialog(
                    getContext(),
                    "",
                    TextUtils.isEmpty(toastMsg) ? "球钻余额不足" : toastMsg,
                    true
            );

            commonDialog.setCallback(new CommonDialog.CommonDialogCallback() {
                @Override
                public void onConfirm() {
                    commonDialog.dismiss();
                }

                @Override
                public void cancel() {
                    // do nothing
                }
            });

            commonDialog.show();
        } else {
            showRechargeDialog("立即充值", toastMsg);
        }
    }

    /**
     * 1️⃣ 确定支付弹窗
     */
    private void showConfirmPurchase() {
        if (isActivityGone()) {
            return;
        }
        // A renewal needs both the same tier and an unexpired membership. For example, the same
        // tier after expiry is charged the first price and labeled as opening.
        boolean sameVipLevel = isSameVipLevel();
        boolean vipValid = isVipValid();
        String price = sameVipLevel && vipValid
                ? vipData.getRenewalPrice()
                : vipData.getFirstPrice();
        String action = sameVipLevel && vipValid ? "续费" : "开通";

        String msg = "确定支付" + price + "球钻" + action + "\n" +
                vipData.getName() + "贵族";

        CommonDialog commonDialog = new CommonDialog(getActivity(), "", msg);
        commonDialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                if (userVipInfo == null || vipData == null) {
                    ToastUtils.show("网络出了小差，连接失败~");
                    return;
                }
                // The anchor and chat ids come from userVipInfo and the tier id from vipData. The
                // outcome arrives asynchronously through buyResult, which observeEvents handles.
                viewModel.buyVip(
                        userVipInfo.getAnchorId(),
                        userVipInfo.getChatId(),
                        vipData.getId()
                );
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * 2️⃣ VIP 切换确认
     */
    private void showSwitchConfirm() {
        if (isActivityGone()) {
            return;
        }
        String currentName = userVipInfo.getName();
        String targetName = vipData.getName();

        String msg = "您已拥有" + currentName + "贵族身份,开通" + targetName +
                "贵族将失去" + currentName + "身份,确定要继续开通吗？";

        CommonDialog commonDialog = new CommonDialog(getActivity(), "", msg);
        commonDialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                // Confirming the switch leads to a second warning. Only after that does
                // checkBalance run, and it ends in the payment confirmation.
                showOpenConfirm();
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * 3️⃣ 开通确认
     */
    private void showOpenConfirm() {
        if (isActivityGone()) {
            return;
        }

        String targetName = vipData.getName();
        String msg = "确定需要开通" + targetName + "贵族吗？将会给您带来损失哦！";

        CommonDialog commonDialog = new CommonDialog(getActivity(), "", msg);
        commonDialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                // The balance check is repeated here rather than at the first dialog, so it reads
                // the balance as it stands when the user finally agrees.
                checkBalance();
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * 已有更高等级贵族，提示到期后才能开通
     */
    private void showWaitRenewal() {
        if (isActivityGone()) {
            return;
        }
        String currentName = userVipInfo.getName();
        String targetName = vipData.getName();

        String msg = "您已拥有" + currentName + "贵族身份，等" + currentName +
                "贵族身份到期才能开通贵族" + targetName;

        // Same four-argument constructor form that showRechargeTip uses for its notice-only
        // dialog, whose buttons here only close it.
        CommonDialog commonDialog = new CommonDialog(getActivity(), "", msg, true);
        commonDialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * 支付成功弹窗
     */
    private void showPaySuccess() {
        if (isActivityGone()) {
            return;
        }
        // Runs before refreshHome in the observer, so the renew-or-open wording reflects
        // userVipInfo as it stood before the purchase.
        String action = (isSameVipLevel() && isVipValid()) ? "续费成功" : "开通成功！";
        String msg = "恭喜您" + "\n" + vipData.getName() + "贵族" + action;

        CommonPaySuccessDialog commonDialog = new CommonPaySuccessDialog(getActivity(), msg);
        commonDialog.setCallback(new CommonPaySuccessDialog.Callback() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
    }

    private void showRechargeDialog(String title, String msg) {
        if (isActivityGone()) {
            return;
        }
        CommonDialog commonDialog = new CommonDialog(getActivity(), title, msg);
        commonDialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                // Confirming leaves for the recharge page through DialogHelper; cancelling only
                // closes the dialog.
                DialogHelper.openRechargePage(getActivity());
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * Prices are multiplied by 100 to match balances held in hundredths, the same unit
     * formatBalance divides back out. The top-up balance must also cover the price. For example,
     * with a first price of "30" (3000), a balance of 5000 and a top-up balance of 2000 get the
     * non-recharge tip, while a balance of 2000 gets the recharge prompt.
     */
    private void checkBalance() {

        long balance = NumberUtils.toLong(userVipInfo.getBalance());
        long topUpBalance = NumberUtils.toLong(userVipInfo.getTopUpBalance());

        // Only one of these two values is used, chosen by the same renew test that
        // showConfirmPurchase applies to pick the displayed price.
        long firstPrice = NumberUtils.toLong(vipData.getFirstPrice()) * 100;
        long renewalPrice = NumberUtils.toLong(vipData.getRenewalPrice()) * 100;

        if (isSameVipLevel() && isVipValid()) {
            if (balance >= renewalPrice) {
                if (topUpBalance >= renewalPrice) {
                    showConfirmPurchase();
                    return;
                }
                showRechargeTip("充值球钻不足,非充值球钻仅能赠送礼物");
                return;
            }
        } else {
            if (balance >= firstPrice) {
                if (topUpBalance >= firstPrice) {
                    showConfirmPurchase();
                    return;
                }
                showRechargeTip("充值球钻不足,非充值球钻仅能赠送礼物");
                return;
            }
        }
        showRechargeTip("球钻余额不足,请前往充值");
    }

    private void bindVipData() {
        // 图标与动画
        ImageLoader.loadResource(
                ivIcon.getContext(),
                vipData.getPicResId(),
                ivIcon,
                DrawableRes2.zq
        );

        ImageLoader.loadUrl(
                ivAnimation.getContext(),
                vipData.getAnimationUrl(),
                ivAnimation,
                DrawableRes2.zq
        );

        // 📝 数据绑定
        tvMount.setText(vipData.getMount());
        tvDiscount.setText(vipData.getDiscount());
        tvNoble.setText(vipData.getNoble());
        tvTalk.setText(vipData.getTalk());

        // 🎨 颜色列表
        List<String> colorList = vipData.getColorList();
        // One try wraps the whole loop, so an unparsable color string stops the remaining swatches
        // while earlier ones stay. Color.parseColor throws on unknown formats.
        if (colorList != null && !colorList.isEmpty()) {
            try {
                for (String color : colorList) {
                    RoundShapeView rsv = new RoundShapeView(getActivity());
                    rsv.setColor(Color.parseColor(color));
                    rsv.setLayoutParams(colorParams);
                    colorContainer.addView(rsv);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tvSeat.setText(vipData.getSeat());
        tvBroadcast.setText(vipData.getBroadCast());

        // 🎺 号角
        hornLayout.setVisibility(vipData.isHorn() ? View.VISIBLE : View.GONE);
        tvTrumpetTip.setText(
                vipData.isHorn()
                        ? vipData.getTrumpetNum() + "个免费发送广告弹幕\n范围：所有直播间"
                        : ""
        );

        // 💰 价格
        String openText = "开通" + vipData.getName() + "：" + vipData.getFirstPrice() + "球钻/月";
        tvOpenPrice.setText(openText);

        String renewText = "续费" + vipData.getName() + "：" + vipData.getRenewalPrice() + "球钻/月";
        tvRenewPrice.setText(renewText);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.to;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without valid arguments, vipData stays null and the empty state is shown instead of
        // binding.
        if (bundle != null) {
            Object o = bundle.get("config");
            if (o instanceof VipData) {
                vipData = (VipData) o;
            }
        }

        if (vipData != null) {
            showContent();
            bindVipData();
        } else {
            showEmpty("");
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(VipDataVM.class);
    }

    @Override
    protected void initViews() {
        ivIcon = (ImageView) findView(IdRes2.r3y);
        ivAnimation = (ImageView) findView(IdRes2.r35);
        tvMount = (TextView) findView(IdRes2.r37);
        tvDiscount = (TextView) findView(IdRes2.r3s);
        ivExtra = (ImageView) findView(IdRes2.r3p);

        tvNoble = (TextView) findView(IdRes2.r36);
        tvTalk = (TextView) findView(IdRes2.r3a);
        tvSeat = (TextView) findView(IdRes2.r3o);
        colorContainer = (LinearLayout) findView(IdRes2.r3l);

        // getDimension returns pixels as a float, which the int cast truncates.
        int dp4 = (int) getResources().getDimension(DimenRes.dp_4);
        colorParams = new LinearLayout.LayoutParams(dp4, dp4);
        colorParams.leftMargin = dp4;

        tvBroadcast = (TextView) findView(IdRes2.r3r);

        hornLayout = (LinearLayout) findView(IdRes2.r34);
        tvTrumpetTip = (TextView) findView(IdRes2.r3t);
        tvOpenPrice = (TextView) findView(IdRes2.r30);
        tvRenewPrice = (TextView) findView(IdRes2.r3w);

        tvBalance = (TextView) findView(IdRes2.r3e);
        tvAnchorTip = (TextView) findView(IdRes2.r3m);
        btnOpen = (TextView) findView(IdRes2.r38);
    }

    @Override
    protected void afterViews(View view) {

    }

    @Override
    protected void observeEvents() {
        // A null resource, or a failure without a message, falls back to the generic network-error
        // toast. On success, the success dialog opens before the host refresh is requested.
        viewModel.buyResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> booleanResource) {
                String msg = "网络出了小差，连接失败~";
                if (booleanResource != null) {
                    if (booleanResource.isSuccess()) {
                        // 支付成功
                        showPaySuccess();
                        // 触发刷新
                        refreshHome();
                        return;
                    }
                    // 失败
                    msg = booleanResource.getMessage();
                    if (TextUtils.isEmpty(msg)) {
                        msg = "网络出了小差，连接失败~";
                    }
                }
                ToastUtils.show(msg);
            }
        });
        // Every tap starts the full decision chain in onBuyClick, which reads the userVipInfo and
        // vipData held at that moment.
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBuyClick();
            }
        });
        HapticFeedback.INSTANCE.register(btnOpen);
    }

    /**
     * 金额格式化
     */
    private String formatBalance(String b) {
        try {
            return StringUtils.formatNumber(
                    String.valueOf(NumberUtils.parseNumber(b) / 100.0)
            );
        } catch (Exception e) {
            e.printStackTrace();
            return b;
        }
    }

    /**
     * Views from initViews must already exist. Passing null keeps the previous info but still
     * re-renders the labels from it.
     */
    public void updateUserVipInfo(UserVipInfo info) {
        if (info != null) {
            this.userVipInfo = info;
        }

        tvBalance.setText("球钻余额：" + formatBalance(userVipInfo.getBalance()));
        tvAnchorTip.setText("由主播“" + userVipInfo.getAnchorName() + "”为你开通");

        // The same renew test drives the button text and hides the open-price line, so a renewing
        // user sees only the renewal price.
        btnOpen.setText(isSameVipLevel() && isVipValid() ? "续费" : "立即开通");

        tvOpenPrice.setVisibility(isSameVipLevel() && isVipValid() ? View.GONE : View.VISIBLE);
    }
}
