/*
 * Screen for converting a ticket balance into another currency at a server-given rate. The ticket
 * count arrives as a route extra and is parsed into balance; loadData asks MemberVM for the
 * exchange rights, and the first observer fills the rate, limits and remaining quotas from them.
 * Typed amounts are checked against those rights and previewed live; the throttled confirm button
 * sends the exchange. The second observer then subtracts the amount locally and reloads the
 * rights. All Rx subscriptions share one CompositeDisposable that is disposed in onDestroy.
 */
package com.lorleno.sports.user.ui.member.activity;

import app.network.AppConfig;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.user.databinding.RsgBinding;
import com.lorleno.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanQuanyiBean;
import com.lorleno.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanResultiBean;
import com.lorleno.sports.user.ui.member.vm.MemberVM;
import com.lorleno.sports.user.ui.member.weight.gally.MemAmountView;

import app.res.ResourceIds;
import app.res.StringRes;
import res.ColorRes;

import app.core.prefs.StringUtils;

import app.common.RouteNavigator;

import app.skin.SkinManager;

import resource.Resource;

import span.SpanHelper;

import floating.ToastHelper;

import font.FontUtils;

import toast.ToastUtils;

import skin.ResourceUtils;

import base.BaseColors;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

@Route(path = "/USER/UserMomentsActivity")

public class UserMomentsActivity extends BaseRefreshActivity {

    private RsgBinding binding;
    private MemberVM memberVm;

    /**
     * Balance divided by exchangeRate, shown in amountView; recomputed after rights load and after
     * each successful exchange.
     */
    private float convertedAmount;
    /**
     * Ticket balance parsed from qiupiaoCount; stays 0 if that string is missing or not an
     * integer, and is reduced locally after each exchange.
     */
    private int balance=0;
    /**
     * Last rights loaded from the server; the input listener reads its times, flow and wallet
     * limits to decide whether typing is allowed at all.
     */
    private MemberQiupiaoChangeQiuzuanQuanyiBean rightsBean;

    private MemAmountView qiupiaoView;
    private MemAmountView amountView;
    /**
     * Tickets per converted unit; 0 until rights load, and every division by it is guarded against
     * 0.
     */
    private int exchangeRate;
    @Autowired
    public String qiupiaoCount;
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Zero returns "0"; any other value gets exactly two decimals, e.g. 2.5 becomes "2.50" and 3
     * becomes "3.00".
     */
    public static String formatAmount(float value) {
        if (0 == value) {
            return "0";
        }

        DecimalFormat df = new DecimalFormat("#0.00");
        String formatted = df.format(value);


        return df.format(value).equals("0") ? "0" : formatted;

    }

    @Override
    public int getLayoutId() {
        // No layout resource id is given; the view tree comes from the binding inflated in
        // createContentView.
        return 0;
    }

    @Override
    public View createContentView() {
        binding = RsgBinding.inflate(getInflater());
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        // String.valueOf turns a null extra into the text "null" before formatting, so a missing
        // count still reaches setBalanceText.
        setBalanceText(StringUtils.formatCount(String.valueOf(qiupiaoCount)));
        amountView.getBinding().iconView.setImageResource(ResourceIds.rtj);
        amountView.getBinding().amountText.setText("0.00");
        amountView.getBinding().unitText.setText("个");
        // The result arrives asynchronously through the qiupiaoChangeQuanyi observer set up in
        // initListeners.
        memberVm.loadQiupiaoChangeQuanyi();
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void initViewModel() {
        memberVm = getViewModel(MemberVM.class);
    }

    @Override
    protected void initViews() {
// Injection runs first so qiupiaoCount is read below only after the route extras are applied.
RouteNavigator.INSTANCE.inject(this);
        amountView=binding.amountView2;
        amountView.getBinding().amountText.setTypeface(FontUtils.getTypeface());
        amountView.getBinding().amountText.setText("0.00");
        qiupiaoView=binding.amountView1;
        qiupiaoView.getBinding().amountText.setTypeface(FontUtils.getTypeface());
        qiupiaoView.getBinding().amountText.setText("0.00");
        // initListeners adds its subscriptions to this container, so it has to exist before that
        // method runs.
        disposables = new CompositeDisposable();
        try {
            // A null or non-numeric count throws here; the catch leaves balance at 0.
            balance = Integer.parseInt(qiupiaoCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In night mode the hint icons of the three rule lines are tinted to a translucent white.
        if (!ResourceUtils.getInstance().isDayMode()) {
            // 批量设置所有需要换色的控件
            final int targetColor = ColorRes.color_66ffffff;
            binding.text2.setCompoundDrawableTintList(getColorStateList(targetColor));
            binding.text11.setCompoundDrawableTintList(getColorStateList(targetColor));
            binding.text3.setCompoundDrawableTintList(getColorStateList(targetColor));
        }
        // Placeholder text; the threshold 1 is replaced by the server's limit once the rights
        // load.
        binding.text2.setText("有效球票达到1以上时，才允许"+ AppConfig.EXCHANGE_TEXT);
        binding.text11.setText("剩余转换次数大于0时，才允许"+ AppConfig.EXCHANGE_TEXT+"；");
        binding.text3.setText("剩余"+ AppConfig.EXCHANGE_TEXT+"球钻额度大于0时，才允许"+ AppConfig.EXCHANGE_TEXT);
    }
    @Override
    protected void initListeners() {
        // Rights observer: on success with data it stores the rate, recomputes the converted
        // amount and fills every limit line; otherwise, or if any step throws, it shows the
        // response message as an error.
        memberVm.qiupiaoChangeQuanyi.observe(this, new Observer<Resource<MemberQiupiaoChangeQiuzuanQuanyiBean>>() {
            @Override
            public void onChanged(Resource<MemberQiupiaoChangeQiuzuanQuanyiBean> memberFlowResultiBeanResource) {
                hideLoading();
                dismissLoading();
                try {
                    rightsBean= memberFlowResultiBeanResource.getData();
                    if (memberFlowResultiBeanResource.isSuccess()&&rightsBean!=null) {
                        exchangeRate=rightsBean.getExchangeRate();
                        binding.text2.setText("有效球票达到"+ rightsBean.getLimitFlow()+"以上时，才允许"+ AppConfig.EXCHANGE_TEXT);
                        if(exchangeRate!=0) {
                            // Both operands are int, so the division truncates before the float
                            // store: balance 105 at rate 10 gives 10, shown as "10.00".
                            convertedAmount = balance / exchangeRate;
                        // The input field is enabled only when a nonzero rate arrives; with rate 0
                        // it keeps its previous state.
                        binding.searchInput.setEnabled(true);}else{convertedAmount=0;}
                        String formatted =  formatAmount(convertedAmount);
                        amountView.getBinding().amountText.setText(formatted);

                        binding.text14.setText(exchangeRate+":1");
                        // Effective flow of 5000 or more is shown in dark red, anything lower in
                        // bright red.
                        if(rightsBean.getEffectFlow()>=5000){
                            binding.text9.setTextColor( Color.parseColor("#B70C3F"));
                        }else{
                            binding.text9.setTextColor( Color.parseColor("#E82D2D"));}
                        binding.text9.setText(""+rightsBean.getEffectFlow());
                        // Shown as "allowed/remaining", e.g. "5/2"; the span code below colours
                        // only the part after the slash.
                        binding.text1.setText(rightsBean.getAllowedTimes()+"/"+rightsBean.getRemainTimes());
                        String a;
                        String r;
                        try {
                            float allowWalletAmount = rightsBean.getAllowedWalletAmount();
                            float remainWalletAmount = rightsBean.getRemainWalletAmount();
                             a =  formatAmount(allowWalletAmount);
                             r =  formatAmount(remainWalletAmount);

                        }catch (Exception e){r=a="0";}
                        binding.text7.setText(a+"/"+r);
                        // No times left colours the remaining part red, otherwise dark red; the
                        // slash check keeps indexOf from returning -1 and building a bad span
                        // range.
                        if(rightsBean.getRemainTimes()<=0){
                            if(!TextUtils.isEmpty(binding.text1.getText())&&(binding.text1.getText().toString().contains("/"))){
                                SpanHelper builder = SpanHelper.builder.from(binding.text1).setColor(Color.RED,binding.text1.getText().toString().indexOf("/")+1,binding.text1.getText().length());
                                builder.apply();
                            }
                        }else{
                        if(!TextUtils.isEmpty(binding.text1.getText())&&(binding.text1.getText().toString().contains("/"))){
                     SpanHelper builder = SpanHelper.builder.from(binding.text1).setColor(Color.parseColor("#B70C3F"),binding.text1.getText().toString().indexOf("/")+1,binding.text1.getText().length());
                         builder.apply();}}
                        // Same colouring rule for the wallet quota line: red when nothing is left,
                        // dark red otherwise.
                        if(rightsBean.getRemainWalletAmount()<=0){
                            if(!TextUtils.isEmpty(binding.text7.getText())&&(binding.text7.getText().toString().contains("/"))){
                                SpanHelper builder = SpanHelper.builder.from(binding.text7).setColor(Color.RED,binding.text7.getText().toString().indexOf("/")+1,binding.text7.getText().length());
                                builder.apply();}
                        }else{
                            if(!TextUtils.isEmpty(binding.text7.getText())&&(binding.text7.getText().toString().contains("/"))){
                                SpanHelper builder = SpanHelper.builder.from(binding.text7).setColor(Color.parseColor("#B70C3F"),binding.text7.getText().toString().indexOf("/")+1,binding.text7.getText().length());
                                builder.apply();}}
                    } else {
                        showError(memberFlowResultiBeanResource.getMessage());
                    }
                } catch (Exception e) {
                    showError(memberFlowResultiBeanResource.getMessage());
                    e.printStackTrace();
                }
            }
        });
        // Exchange-result observer: on success it reloads the rights, shows the custom toast and
        // applies the exchange locally; a failed response shows its message as a toast.
        memberVm.qiupiaoChangeResult.observe(this, new Observer<Resource<MemberQiupiaoChangeQiuzuanResultiBean>>() {
            @Override
            public void onChanged(Resource<MemberQiupiaoChangeQiuzuanResultiBean> memberFlowResultiBeanResource) {
                hideLoading();
                dismissLoading();
                try {
                    if (memberFlowResultiBeanResource != null && memberFlowResultiBeanResource.isSuccess()) {
                        memberVm.loadQiupiaoChangeQuanyi();
                        ToastHelper.getInstance().showCustomToast();
                        // Still reads the amount the user confirmed, so it must be parsed before
                        // the field is cleared two lines below.
                        int entered = Integer.parseInt(binding.searchInput.getText().toString());
                        // Example: balance 300 minus entered 50 leaves 250, which at rate 10
                        // converts to 25, shown as "25.00".
                        balance=balance-entered;
                        binding.searchInput.setText("");
                        setBalanceText(StringUtils.formatCount(String.valueOf(balance)));
                        convertedAmount =  exchangeRate != 0 ? balance / exchangeRate : 0;
                        String formatted =  formatAmount(convertedAmount);
                        amountView.getBinding().amountText.setText(formatted);
                    } else {
                        ToastUtils.show(memberFlowResultiBeanResource.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.navigate(UserMomentsActivity.this,"/USER/ThemeSelectActivity");
            }
        });

        // Toolbar actions arrive here; only action 2 closes the screen.
        binding.titleBar.setListener(this::onToolbarAction);
        // Live input check and preview: each text change is validated against the loaded rights
        // and divided by the rate into text12.
        Disposable d = RxTextView.textChanges(binding.searchInput)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence editable) throws Exception {
                        // 检查 editable 是否为空
                        if (TextUtils.isEmpty(editable)) {

                            // Clearing the field below fires this listener again with empty text,
                            // and this early return ends that second pass.
                            return;
                        }
                        try {
                        // Typing is refused, and the field cleared, when no times remain,
                        // effective flow is under the limit or no wallet quota is left.
                        if(rightsBean.getRemainTimes()<=0||rightsBean.getEffectFlow()<rightsBean.getLimitFlow()||rightsBean.getRemainWalletAmount()<=0){
                            binding.searchInput.setText("");
                            ToastUtils.show("不满足条件，暂时不能"+ AppConfig.EXCHANGE_TEXT);
                            return;
                        }
                        // 获取输入内容
                        String input = editable.toString();
                        // 判断输入是否超过1位且开头"0"
                        if (input.length() > 1 && input.startsWith("0")) {
                            binding.searchInput.setText("");

                            ToastUtils.show("数字不能以0开头，请重新输入");
                            return;
                        }
                        // 调用 trim() 方法，去除字符串前后的空白字符
                        String trimmedInput = editable.toString().trim();
                        float result = 0;
                        if(exchangeRate!=0) {
                            // Float division here, unlike the integer conversion of balance: input
                            // 25 at rate 10 previews as "2.50".
                            result = Float.parseFloat(trimmedInput) / exchangeRate;
                        }
                        binding.text12.setText(formatAmount(result));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        disposables.add(d);
        // throttleFirst passes the first tap and ignores further taps for 2 seconds, so a quick
        // double tap sends one request.
        Disposable disposable = RxView.clicks(binding.confirmButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(Object o) throws Exception {
                        try {    String s = binding.searchInput.getText().toString();
                            int entered = Integer.parseInt(s);
                            // Amounts must have more than one digit and end in 0: "20" passes,
                            // "25" and "0" are rejected; empty or non-numeric text throws in
                            // parseInt and is only logged.
                            if (s.length()==1||entered%10 != 0) {
                                ToastUtils.show(AppConfig.EXCHANGE_TEXT+"数量必须是10的倍数");
                                return;
                            }

                            // 2. 执行兑换逻辑
                            showLoading(getString(StringRes.bt));
                            // The rate is sent with the amount; the reply arrives through the
                            // qiupiaoChangeResult observer above.
                            memberVm.exchangeQiuzuan(entered,exchangeRate);

                        }catch (Exception e){e.printStackTrace();}

                    }});
        disposables.add(disposable);

    }
    /**
     * A formatted count ending in the ten-thousand mark has it stripped and the unit switched,
     * e.g. "1.5万" shows "1.5" with unit "万张"; anything else keeps the plain unit "张".
     */
    private void setBalanceText(String balanceStr) {
        String unit = "张"; // 默认单位

        // 检查是否需要转换为"万张单位"
        if (balanceStr.contains("万")) {
            balanceStr = balanceStr.substring(0, balanceStr.length() - 1); // 移除"万"
            unit = "万张";
        }
        qiupiaoView.getBinding().amountText.setText(balanceStr);
        qiupiaoView.getBinding().unitText.setText(unit);
    }
    private CompositeDisposable disposables;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the text and click subscriptions so they stop touching the binding after the screen
        // is gone.
        disposables.dispose(); // 销毁所有订阅
    }
    /**
     * Default skin uses light status bar text with 0.5 alpha, other skins start from the skin's
     * status bar colour; both chains then set transparent status and navigation bars before init.
     */
    @Override
    protected void applyStatusBar() {
        (SkinManager.getInstance().isDefaultSkin() ? ImmersionBar.with(this).statusBarDarkFont(false, 0.5f) : ImmersionBar.with(this).statusBarColor(getStatusBarColor()))
                .statusBarColor(ColorRes.transparent).navigationBarColor(BaseColors.transparent).init();
    }

    private void onToolbarAction(View view, int action, String title) {
        if (action == 2) {
            finish();
        }
    }
}
