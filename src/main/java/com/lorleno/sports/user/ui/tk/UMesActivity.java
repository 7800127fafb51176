/*
 * Shows one payment order, fetched by the id passed in the launching intent, and lets the user pay
 * it through the pay SDK, close it, or reach online service. start() stores the id and a pay flag
 * as extras, and setupData reads them back to ask BallTkBuyVM for the order and, if the flag is
 * set, for payment. The order observer hands data to bindOrder, which fills the views and keeps
 * the entity in orderEntity; the pay and cancel buttons read that field later. The code requires
 * initView and initViewModel to have run before initListeners, because the listeners dereference
 * the views and buyViewModel.
 */
package com.lorleno.sports.user.ui.tk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pay.AlipayPayInfo;
import pay.PayCallback;
import pay.PayInfo;
import pay.PayManager;
import pay.WxPayInfo;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.ConfigData;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.BallTkStatus;
import com.lorleno.sports.user.data.OrderCloseEntity;
import com.lorleno.sports.user.data.OrderEntity;
import com.lorleno.sports.user.data.OrderPayParamsEntity;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.WalletRecordDetail;
import com.lorleno.sports.user.ui.account.BaBActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.DimenRes;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;
import app.res.StringRes;

import app.core.prefs.DateFormatter;
import app.core.prefs.ImageLoader;
import app.core.prefs.MmkvUtils;
import app.core.prefs.StringUtils;

import app.common.AppConfigManager;
import app.common.ChannelCallback;
import app.common.HapticFeedback;

import java.util.List;

import toast.ToastUtils;

import span.SpanUtils;

public class UMesActivity extends BaseRefreshActivity {
    private TextView txtCancelOrder, txtPayOrder, bContextTextView, serviceTextView;
    private TextView vBodyTextView, vAmountTextView, vChannelTextView;
    private TextView vTimeTextView, aIdTextView;
    private LinearLayout bContextLayout;
    private PlaceholderView vPlaceholderView;
    private SmartRefreshLayout refreshLayout;
    private ImageView vChannelImageView;
    private CommonTitleBar vTitleBar;
    /**
     * Order id read from the "payOrderId" extra and passed to every loadOrder call; it stays null
     * when there is no intent or no such extra.
     */
    private String aId;
    private BallTkBuyVM buyViewModel;
    private String serviceQqHint = "点击获取客服QQ";
    /**
     * Null until the first successful load, so pay and cancel taps do nothing before then; each
     * later load replaces it.
     */
    private OrderEntity orderEntity = null;
    /**
     * Set only from the "isPayingOrder" extra and read only in setupData; the local of the same
     * name in bindOrder shadows it and means something else.
     */
    private boolean isNeedPay = false;
    private UserHttpApi userHttpApi = new UserHttpApi();

    /**
     * The extra keys must match the ones read in setupData. needPay = true starts a payOrder
     * request as soon as the screen opens.
     */
    public static void start(Context context, String orderId, boolean needPay) {
        Intent intent = new Intent(context, UMesActivity.class);
        intent.putExtra("payOrderId", orderId);
        intent.putExtra("isPayingOrder", needPay);
        context.startActivity(intent);
    }


    @Override
    public CommonTitleBar getTitleBar() {
        return vTitleBar;
    }

    @Override
    protected void initListeners() {
        // Only the left-button action does anything; onTitleBarAction ignores every other action
        // type.
        vTitleBar.setListener((v, type, title) -> onTitleBarAction(v, type, title));
        txtCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HapticFeedback.INSTANCE.vibrate();
                confirmCancelOrder();
            }
        });
        txtPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HapticFeedback.INSTANCE.vibrate();
                // Payment needs a bound order with a non-null result; before the first load
                // completes the tap only vibrates.
                if (orderEntity != null) {
                    OrderEntity.ResultBean orders = orderEntity.getResult();
                    if (orders != null) {
                        startPay(orders);
                    }
                }
            }
        });

        vPlaceholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry resets the placeholder first, then reloads the same aId as the initial
                // load.
                resetPlaceholder();
                buyViewModel.loadOrder(aId);
            }
        });

        buyViewModel.walletRecord.observe(this, new LiveDataObserver<WalletRecordDetail>() {
            @Override
            public void onSuccess(WalletRecordDetail data) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        // Both callbacks stop the refresh animation, so a pull-to-refresh never keeps spinning
        // after a failed or empty response.
        buyViewModel.order.observe(this, new LiveDataObserver<OrderEntity>() {
            @Override
            public void onError(int code, String msg) {
                hidePlaceholder();
                finishRefresh();
                setPlaceholderText("");
            }

            @Override
            public void onSuccess(OrderEntity data) {
                hidePlaceholder();
                finishRefresh();
                // A null payload leaves the previously bound order and orderEntity untouched and
                // only shows the placeholder.
                if (data != null) {
                    bindOrder(data);
                } else {
                    showPlaceholderLoadingText("");
                }
            }
        });
        // Only retCode "SUCCESS" counts as closed. Any other code shows the server's retMsg, or a
        // fixed failure text when that is empty. dismissLoading matches the showLoading call in
        // confirmCancelOrder.
        buyViewModel.orderCloseResult.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity data) {
                dismissLoading();
                if (data != null) {
                    if ("SUCCESS".equals(data.getRetCode())) {
                        showCancelledState();
                    } else {
                        ToastUtils.show(TextUtils.isEmpty(data.getRetMsg()) ? "取消失败" : data.getRetMsg());
                    }
                } else {
                    ToastUtils.show("取消失败");
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }
        });
        buyViewModel.payResult.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity data) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        buyViewModel.contractConfigs.observe(this, new LiveDataObserver<List<ConfigData>>() {
            @Override
            public void onSuccess(List<ConfigData> d) {
                // Only the first config entry is used; a null or empty list, a null first entry or
                // a blank value leaves any earlier cached "WALLET_CONNECT_QQ" value in place.
                if (d != null && !d.isEmpty() && d.get(0) != null && !TextUtils.isEmpty(d.get(0).value)) {
                    MmkvUtils.putString("WALLET_CONNECT_QQ", d.get(0).value);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Updates the status text locally instead of reloading, and hides bContextLayout the same way
     * onPaySuccess does.
     */
    private void showCancelledState() {
        vChannelTextView.setText("关闭");
        bContextLayout.setVisibility(View.GONE);
        ToastUtils.show("取消成功");
    }

    /**
     * Calling equals on the literal makes a null channelId safe; any id other than the two handled
     * here gives an empty label.
     */
    private String channelLabel(String channelId) {
        if ("WX_APP".equals(channelId)) {
            return "微信支付";
        }
        if ("ALIPAY_MOBILE".equals(channelId)) {
            return "支付宝支付";
        }
        return "";
    }

    /**
     * The web page opens only when a non-empty URL comes back together with a flag equal to 1. A
     * missing URL, any other flag, or an error all fall back to BaBActivity. The null check runs
     * before integer == 1 unboxes the value.
     */
    private void openOnlineService() {
        AppConfigManager.INSTANCE.loadChannelInfo(new ChannelCallback() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable Integer integer) {
                if (!StringUtils.isEmpty(s) && integer != null && integer == 1) {
                    WebActivity.launchWebActivity(UMesActivity.this.getActivityContext(), s, ResourceUtils.getString(StringRes.r3n), true, false, 1);
                } else {
                    BaBActivity.Companion.start(UMesActivity.this.getActivityContext());
                }
            }

            @Override
            public void onError(@Nullable Integer integer, @Nullable String s) {
                BaBActivity.Companion.start(UMesActivity.this.getActivityContext());
            }
        });
    }

    private void onTitleBarAction(View v, int action, String title) {
        // Mirrors onBackPressed: it posts an empty string on the "KEY_WALLET_COUNT" bus channel,
        // sets RESULT_OK and finishes.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.rsz;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return vPlaceholderView;
    }

    @Override
    protected void loadData() {
        // Reloads the order by the aId read in setupData; payment is not requested again here.
        buyViewModel.loadOrder(aId);
    }

    @Override
    protected void setupData() {
        Intent intent = getIntent();
        // Without an intent, aId stays null and only the contract configs are requested.
        if (intent != null) {
            aId = intent.getStringExtra("payOrderId");
            isNeedPay = intent.getBooleanExtra("isPayingOrder", false);
            resetPlaceholder();
            buyViewModel.loadOrder(aId);
            if (isNeedPay) {
                // payOrder is sent right after loadOrder without waiting for the order to arrive,
                // so the two requests run independently.
                buyViewModel.payOrder(aId);
            }
        }
        buyViewModel.loadContract();
    }


    @Override
    public void initViewModel() {
        buyViewModel = getViewModel(BallTkBuyVM.class);
    }

    @Override
    protected void initView() {
        vTitleBar = findViewById(IdRes2.mw);
        refreshLayout = findViewById(IdRes2.mm);
        vPlaceholderView = findViewById(IdRes2.mf);
        setupRefreshLayout();
        // Pull-to-refresh stays on because it drives loadData; load-more is off because the screen
        // holds a single record.
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        vChannelImageView = findViewById(IdRes2.bm3);
        vBodyTextView = findViewById(IdRes2.bmj);
        vAmountTextView = findViewById(IdRes2.bmh);
        vChannelTextView = findViewById(IdRes2.bmk);
        bContextTextView = findViewById(IdRes2.bmd);
        vTimeTextView = findViewById(IdRes2.bmy);
        aIdTextView = findViewById(IdRes2.bm5);
        bContextLayout = findViewById(IdRes2.bm7);
        txtCancelOrder = findViewById(IdRes2.rd1);
        txtPayOrder = findViewById(IdRes2.bms);
        serviceTextView = findViewById(IdRes2.bmp);
        // Builds the service hint from an image span, fixed text and a coloured clickable phrase
        // that opens openOnlineService.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = getResources().getDrawable(ResourceIds.r00);
        int size = (int) getResources().getDimension(DimenRes.dp_14);
        // ImageSpan draws a drawable only within its bounds, so the bounds are set to a dp_14
        // square before the drawable is wrapped.
        drawable.setBounds(0, 0, size, size);
        builder.append(SpanUtils.imageSpan(" ", drawable));
        builder.append("充值有问题，请联系");
        int color = Color.parseColor("#B70C3F");
        SpannableString spanData = SpanUtils.colorSpan("在线客服", color);
        spanData.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openOnlineService();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // A plain ClickableSpan paints the link colour with an underline; this override
                // keeps the span's own colour and drops the underline.
                super.updateDrawState(ds);
                if (ds != null) {
                    ds.setColor(color);
                    // 去掉下划线
                    ds.setUnderlineText(false);
                }
            }
        }, 0, spanData.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spanData);
        serviceTextView.setText(builder);
        // Without LinkMovementMethod the TextView does not dispatch taps to the ClickableSpan, and
        // the service link would not respond.
        serviceTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Chooses the SDK code and builds a PayInfo from param1 according to the channel. "WX_APP"
     * with non-empty param1 is parsed as JSON, and its payParams fields are copied into a
     * WxPayInfo with code 1. "ALIPAY_MOBILE" uses code 3 and passes param1 through as the
     * order-info string. Any other channel, or "WX_APP" with empty param1 or no payParams, leaves
     * payInfo null.
     */
    private void startPay(OrderEntity.ResultBean resultBean) {
        String channelId = resultBean.getChannelId();
        // 1 = WeChat, 3 = Alipay
        int payCode = 1;
        PayInfo payInfo = null;
        if ("WX_APP".equals(channelId) && !TextUtils.isEmpty(resultBean.getParam1())) {
            String payResultHtml = resultBean.getParam1();
            OrderPayParamsEntity orderPayParamsEntity = new Gson().fromJson(payResultHtml, OrderPayParamsEntity.class);
            if (orderPayParamsEntity != null) {
                OrderPayParamsEntity.PayParamsBean payParamsBean = orderPayParamsEntity.getPayParams();
                if (payParamsBean != null) {
                    WxPayInfo wxPayInfo = new WxPayInfo();
                    wxPayInfo.setSign(payParamsBean.getSign());
                    wxPayInfo.setAppId(payParamsBean.getAppId());
                    wxPayInfo.setTimeStamp(payParamsBean.getTimeStamp());
                    wxPayInfo.setPartnerId(payParamsBean.getPartnerId());
                    wxPayInfo.setPackageValue(payParamsBean.getPackageValue());
                    wxPayInfo.setNonceStr(payParamsBean.getNonceStr());
                    wxPayInfo.setPrepayId(payParamsBean.getPrepayId());
                    payInfo = wxPayInfo;
                }
            }
        } else if ("ALIPAY_MOBILE".equals(channelId)) {
            payCode = 3;
            AlipayPayInfo alipayPayInfo = new AlipayPayInfo();
            payInfo = alipayPayInfo;
            alipayPayInfo.setOrderInfo(resultBean.getParam1());
        }
        // A null payInfo shows the error toast and returns before PayManager is created, so no SDK
        // call is made.
        if (payInfo == null) {
            showErrorToast("支付渠道出错,请联系客服~");
            return;
        }
        // Success runs onPaySuccess; every failure, whatever its codes, opens the manual
        // confirmation dialog.
        PayManager.create(payCode).pay(UMesActivity.this, payInfo, new PayCallback() {
            @Override
            public void onSuccess(int i) {
                UMesActivity.this.onPaySuccess();
            }

            @Override
            public void onFailed(int errorCode, int platformCode, String platformMsg) {
                showPayConfirm();
            }
        });
    }

    /**
     * Closes the order after the user confirms. The id comes from the bound order's payOrderId,
     * not from the aId field, because a local of the same name shadows it.
     */
    private void confirmCancelOrder() {
        CommonDialog dialog = new CommonDialog(this, "", "是否确定取消订单？");
        dialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (orderEntity != null) {
                    OrderEntity.ResultBean resultBean = orderEntity.getResult();
                    if (resultBean != null) {
                        String aId = resultBean.getPayOrderId();
                        // The loading indicator shown here is dismissed by the orderCloseResult
                        // observer, on both success and error.
                        showLoading();
                        buyViewModel.closeOrder(aId);
                    }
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

    /**
     * Fills the detail views from the result bean and stores the entity for later pay and cancel
     * taps.
     */
    private void bindOrder(OrderEntity entity) {
        orderEntity = entity;
        OrderEntity.ResultBean resultBean = entity.getResult();
        if (resultBean != null) {
            ImageLoader.load(context, resultBean.getQpLogo(), vChannelImageView, ResourceIds.rig);
            vBodyTextView.setText(resultBean.getBody());
            // Amount is divided by 100 before formatting: "1250" becomes 1250.0, then "12.5" goes
            // to formatAmount and is shown with a "+" prefix. A value of 0 or below gets "-"
            // instead.
            double amount = NumberUtils.toDouble(resultBean.getAmount());
            String amountText = StringUtils.formatAmount(String.valueOf(amount / 100.0));
            vAmountTextView.setText((amount > 0 ? "+" : "-") + amountText);
            // The status string is parsed to an int and mapped through BallTkStatus; the label
            // shown in vChannelTextView comes from that mapping.
            BallTkStatus status = BallTkStatus.getStatus(NumberUtils.toInt(resultBean.getStatus()));
            vChannelTextView.setText(status.getText());
            String channel = resultBean.getChannelId();
            bContextTextView.setText(channelLabel(channel));
            // createTime is read as a long and rendered in the "yyyy-MM-dd HH:mm:ss" pattern.
            String dateTime = DateFormatter.format(NumberUtils.toLong(resultBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
            vTimeTextView.setText(dateTime);
            aIdTextView.setText(
                    resultBean.getPayOrderId()
            );
            // For "WX_APP", bContextLayout is visible only when the status value is 0; for
            // "ALIPAY_MOBILE", only when it is 1. Any other channel leaves the layout's visibility
            // as it was before.
            boolean isNeedPay = "WX_APP".equals(channel);
            if (isNeedPay) {
                bContextLayout.setVisibility(status.getStatus() == 0 ? View.VISIBLE : View.GONE);
            } else if ("ALIPAY_MOBILE".equals(channel)) {
                bContextLayout.setVisibility(1 == status.getStatus() ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * 支付结果确认
     */
    private void showPayConfirm() {
        // Shown when the SDK reports failure. Confirming only dismisses the dialog and finishes
        // the screen, with no reload; cancelling just dismisses it and keeps the screen open.
        CommonDialog dialog = new CommonDialog(this, "确认支付", "如果已支付成功，请点击“已完成支付”");
        dialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText("已完成支付");
    }

    /**
     * Marks the order as succeeded locally, hides bContextLayout and posts on "KEY_WALLET_COUNT".
     * It then sends payOrder and loadOrder for the bound payOrderId. When the reload arrives,
     * bindOrder replaces the local "成功" text with the server's status.
     */
    private void onPaySuccess() {
        vChannelTextView.setText("成功");
        bContextLayout.setVisibility(View.GONE);
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        if (orderEntity != null) {
            OrderEntity.ResultBean resultBean = orderEntity.getResult();
            if (resultBean != null) {
                String aId = resultBean.getPayOrderId();
                buyViewModel.payOrder(aId);
                buyViewModel.loadOrder(aId);
            }
        }
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void onBackPressed() {
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
