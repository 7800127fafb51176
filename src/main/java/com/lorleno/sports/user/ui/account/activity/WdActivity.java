/*
 * Android screen for withdrawing commission, with balances held as integers in hundredths of the
 * displayed unit. The start helper packs the balances and the minimum into launch extras, and
 * initViews reads them back and shows whole-unit values. initListeners wires the method picker,
 * the "all" shortcut, the account key filter and the confirm button, and it also listens on an
 * event bus for updates to the already-withdrawn amount. submitWithdraw checks the input in a
 * fixed order, then posts the request scaled back up by 100, and on success closes with RESULT_OK
 * after a one-second delay.
 */
package com.lorleno.sports.user.ui.account.activity;

import app.network.AppConfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.WheelItem;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.ColumnWheelDialog;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.UserHttpApi;

import app.res.DimenRes;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;
import app.res.StringRes;

import callback.HttpCallback;

import toast.ToastUtils;

import span.SpanUtils;

public class WdActivity extends SystemBarActivity {
    /**
     * One API client per screen instance, used only by submitWithdraw.
     */
    private UserHttpApi httpApi = new UserHttpApi();
    private TextView tvTotal;
    private TextView tvAlreadyMoney;
    private TextView tvAll;
    private CommonEditText etAmount;
    private CommonEditText etAccount;
    private Button btnConfirm;
    /**
     * alreadyMoney, totalMoney and totalCommission come from the launch extras in hundredths and
     * default to 0 when an extra is absent.
     */
    int alreadyMoney;
    int totalMoney;
    int totalCommission;
    /**
     * -1 means no method chosen yet; the confirm dialog sets it to 2 for the r3b option and to 1
     * for anything else.
     */
    private int withdrawType = -1;
    private TextView tvLabel;
    private TextView tvMethod;
    CommonTitleBar titleBar;
    /**
     * Minimum withdrawal, in hundredths, kept as a string. It must parse as an int, because
     * Integer.parseInt throws NumberFormatException on null or non-digits, both here and in
     * initViews.
     */
    private String leastMoney;
    /**
     * The two choices shown in the method wheel. showWayDialog tells them apart by comparing each
     * item's show text with the r3b string, not by its position.
     */
    WheelItem[] wayOptions = new WheelItem[]{
            new WheelItem() {
                @Override
                public String getShowText() {
                    return ResourceUtils.getString(StringRes.r3b);
                }
            },
            new WheelItem() {
                @Override
                public String getShowText() {
                    return ResourceUtils.getString(StringRes.r3c);
                }
            },
    };

    /**
     * The checks run in this order: method, then empty amount, then empty account, then balance,
     * then minimum. Only the first failing check shows a toast, and nothing is sent until all of
     * them pass.
     */
    private void submitWithdraw() {
        String amount = etAmount.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        if (-1 == withdrawType) {
            ToastUtils.show("请选择" + AppConfig.WITHDRAW_WORD + "方式");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show("请填写" + AppConfig.WITHDRAW_WORD + "金额");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("请输入" + AppConfig.WITHDRAW_WORD + "支付宝账号");
            return;
        }
        // The amount is in whole units, so it is scaled to hundredths before it is compared. The
        // 100L makes the product a long, so a large amount cannot wrap around. For example, amount
        // "50" gives 5000, which is rejected when totalMoney is 4999.
        if (Integer.parseInt(amount) * 100L > totalMoney) {
            ToastUtils.show("余额不足");
            return;
        }

        // Integer division drops the fractional part of the minimum. With leastMoney "1050" the
        // limit is 10, so an amount of 10 passes.
        if (Integer.parseInt(amount) < (Integer.parseInt(leastMoney) / 100/*unit 100 */)) {
            ToastUtils.show("最低" + AppConfig.WITHDRAW_WORD + "金额为" + Integer.parseInt(leastMoney) / 100 + "元");
            return;
        }
        // The loading indicator is hidden only in onFailed; on success it stays up until the
        // activity finishes.
        showLoading();

        // The amount is sent back in hundredths as a string. For example, "50" becomes "5000",
        // alongside the account and the chosen method code.
        httpApi.postDrawMoney(account, String.valueOf(Integer.parseInt(amount) * 100), withdrawType, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                // The Handler is bound to the looper of the callback's thread. After 1000 ms it
                // shows the pending-review toast, sets RESULT_OK for the caller and closes the
                // screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(AppConfig.WITHDRAW_WORD + "成功，等待审核");
                        setResult(Activity.RESULT_OK);
                        WdActivity.this.finish();

                    }
                }, 1000);
            }

            @Override
            public void onFailed(int code, String message) {
                hideLoading();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * The wheel dialog is built fresh on every tap of the method field, with four visible rows and
     * spacing and text size taken from dimension resources.
     */
    private void showWayDialog() {
        final ColumnWheelDialog dialog = new ColumnWheelDialog<>(this);
        dialog.setVisibleItemCount(4);
        dialog.setItemSpacing((int) getResources().getDimension(DimenRes.dp_20));
        dialog.setTextSize(getResources().getDimension(DimenRes.sp_17));
        dialog.show();
        dialog.setTitle("请选择" + AppConfig.WITHDRAW_WORD + "方式");
        dialog.setItems(wayOptions);
        dialog.setCancelButton(SpanUtils.colorText(ResourceUtils.getString(StringRes.rjv), Color.parseColor("#a5a5a5")), new ColumnWheelDialog.OnButtonClickListener<WheelItem>() {
            @Override
            public boolean onClick(View v, WheelItem data) {
                // Cancel only closes the dialog, so any earlier choice of method is kept.
                if (null != dialog) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.setConfirmButton(SpanUtils.colorText(ResourceUtils.getString(StringRes.rqt), Color.parseColor("#cb9a66")), new ColumnWheelDialog.OnButtonClickListener<WheelItem>() {
            @Override
            public boolean onClick(View v, WheelItem data) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                // Stores the method code that submitWithdraw sends and shows the chosen text in
                // the method field.
                withdrawType = data.getShowText().equals(ResourceUtils.getString(StringRes.r3b)) ? 2 : 1;
                tvMethod.setText(data.getShowText());
                return false;
            }
        });
    }

    /**
     * Opens this screen for a result with request code 1100, so the caller's onActivityResult
     * receives RESULT_OK after a successful submit. The uid extra is packed here but initViews
     * does not read it.
     */
    public static void start(Activity activity, String uid, int alreadyMoney, int totalMoney, int totalCommiss, String leastMoney) {
        Intent intent = new Intent();
        intent.setClass(activity, WdActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("alreadyMoney", alreadyMoney);
        intent.putExtra("totalMoney", totalMoney);
        intent.putExtra("totalCommiss", totalCommiss);
        intent.putExtra("leastMoney", leastMoney);

        activity.startActivityForResult(intent, 1100);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.r72;
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes2.mw);
        titleBar.setCenterTitle("佣金" + AppConfig.WITHDRAW_WORD);
        tvTotal = findViewById(IdRes2.bw9);
        tvAlreadyMoney = findViewById(IdRes2.bw1);
        tvAll = findViewById(IdRes2.bee);
        etAmount = findViewById(IdRes2.bew);
        etAccount = findViewById(IdRes2.be8);
        btnConfirm = findViewById(IdRes2.bw2);
        tvLabel = findViewById(IdRes2.be0);
        tvMethod = findViewById(IdRes2.bem);
        tvMethod.setHint(AppConfig.METHOD_HINT);

        alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        totalMoney = getIntent().getIntExtra("totalMoney", 0);
        totalCommission = getIntent().getIntExtra("totalCommiss", 0);
        leastMoney = getIntent().getStringExtra("leastMoney");

        // Shown values are whole units, cut down by integer division. For example, 12345 is shown
        // as 123.
        tvTotal.setText("" + totalMoney / 100);
        tvAlreadyMoney.setText("" + alreadyMoney / 100);

        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        titleBar.getRightImageButton().setImageResource(ResourceIds.rsh);
        TextView tvTip = findViewById(IdRes2.jp);
        // Shows the minimum in whole units both in the tip and in the amount hint, using the same
        // truncating division as submitWithdraw.
        tvTip.setText("最低" + AppConfig.WITHDRAW_WORD + "金额为" + Integer.parseInt(leastMoney) / 100 + "元");
        etAmount.setHint("最低" + AppConfig.WITHDRAW_WORD + "为" + Integer.parseInt(leastMoney) / 100 + "元");
        etAccount.setHint("请输入" + AppConfig.WITHDRAW_WORD + "账号");
        tvMethod.setHint("请选择" + AppConfig.WITHDRAW_WORD + "方式");

        titleBar.setCenterTitle("佣金" + AppConfig.WITHDRAW_WORD);
        tvAll.setText("全部" + AppConfig.WITHDRAW_WORD);
        btnConfirm.setText("确认" + AppConfig.WITHDRAW_WORD);

        TextView tvTip1 = findViewById(IdRes2.rd6);
        tvTip1.setText("可" + AppConfig.WITHDRAW_WORD + "金额");
        tvTip1 = findViewById(IdRes2.rdl);
        tvTip1.setText("已" + AppConfig.WITHDRAW_WORD + "金额");
        tvTip1 = findViewById(IdRes2.rwz);
        tvTip1.setText(AppConfig.WITHDRAW_WORD + "金额");
        tvTip1 = findViewById(IdRes2.rw3);
        tvTip1.setText(AppConfig.WITHDRAW_WORD + "方式");
        tvTip1 = findViewById(IdRes2.rwh);
        tvTip1.setText(AppConfig.WITHDRAW_WORD + "账号");
        tvTip1 = findViewById(IdRes2.rwd);
        tvTip1.setText("请输入正确的" + AppConfig.WITHDRAW_WORD + "账户，避免因账号错误导致损失");
    }

    /**
     * Left empty: all starting data arrives through the launch extras that initViews reads.
     */
    @Override
    public void onDataLoaded() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        tvMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWayDialog();
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the largest whole-unit amount. For example, 12345 gives "123", and
                // 12300 ≤ 12345 passes the balance check.
                etAmount.setText(String.valueOf(totalMoney / 100));
            }
        });
        // Limits the account field to ASCII letters, digits and the listed symbols, and reports a
        // password input-type variation.
        etAccount.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-`".toCharArray();
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              submitWithdraw();
                                          }
                                      }
        );
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_RIGHT_BUTTON:
                    case CommonTitleBar.ACTION_RIGHT_TEXT:
                        // The right button or text opens UWActivity with the commission total and
                        // the already-withdrawn amount as they were at launch.
                        UWActivity.start(WdActivity.this, totalCommission, alreadyMoney);
                        break;
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                    case CommonTitleBar.ACTION_LEFT_TEXT:
                        WdActivity.this.finish();
                        break;
                }
            }
        });
        // The observer is tied to this activity's lifecycle. It updates only the shown
        // already-withdrawn text, not the alreadyMoney field that is passed to UWActivity.
        LiveEventBus.get("KEY_WD_ALREADYMONEY", Integer.class).observe(WdActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer already) {
                // The posted value is in hundredths and is shown truncated to whole units, the
                // same way as in initViews.
                tvAlreadyMoney.setText("" + already / 100);
            }
        });

    }

    @Override
    protected void onViewClick(View v) {

    }
}
