/*
 * Shows a bet slip for one match selection carried in a BtingRequest and submits the order through
 * GsVM. The user can spend diamonds (type 1) or tickets (type 2). loadData asks the view model for
 * the user's balances, the match and the odds. The observers registered in observeData fill the
 * slip and rewrite the request's odds fields as each result arrives, so a later submit carries the
 * latest odds. A static BetTextWatcher recomputes the expected winnings from the entered amount
 * and the displayed odds on every edit. Closing is signalled by posting true on the
 * KEY_GS_BT_CLOSE event bus key, either from the close label or one second after a successful bet.
 */
package com.lorleno.sports.main.ui.fragment;

import app.core.prefs.DebouncedClickListener;
import app.liveroom.admin.PlayTypes;
import app.network.AppConfig;
import font.FontUtils;
import skin.ResourceUtils;
import resource.Resource;
import res.AnimRes;
import res.ColorIds;
import res.DrawableRes;
import res.IdRes2;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.data.entity.BtingRequest;
import com.lorleno.sports.baselib.data.live.data.entity.DetailsIndexItem;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.main.databinding.YeBinding;
import com.lorleno.sports.main.vm.GsVM;
import com.lorleno.sports.qmty.data.MatchItemBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class GsBtFragment extends BaseFragment {

    /**
     * Boundary and divisor for showing the diamond balance in units of ten thousand.
     */
    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    private YeBinding binding;
    private GsVM vm;
    /**
     * Selection being bet on. It is read from the arguments, then changed by bindOdds (odds) and
     * by the submit click (type and amount) before it is passed to submitOrder.
     */
    private BtingRequest request;
    private FragmentManager fragmentManager;
    private BetTextWatcher textWatcher;

    private int selectedType = 1; //当前投注类型，1.钻石 2.球票
    /**
     * Set from user info; the max button writes it into the input while tickets are selected.
     */
    private int integralAmount = 0; //球票数量
    /**
     * Kept as the raw balance string from user info so the max button can copy it unchanged into
     * the input.
     */
    private String validBalance = "0"; //可用钻石

    /**
     * The request travels as a Serializable under the key "btting", which initArguments reads
     * back. initView and loadData dereference request, so the fragment expects to be created
     * through this factory.
     */
    public static GsBtFragment newInstance(BtingRequest request) {

        Bundle args = new Bundle();

        args.putSerializable("btting", request);
        GsBtFragment fragment = new GsBtFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle arguments = getArguments();
        if (arguments != null) {
            request = (BtingRequest) arguments.getSerializable("btting");
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        vm = getViewModel(GsVM.class);
    }

    @Override
    protected void initView() {
        // Three labels embed the app name from AppConfig; the first one also acts as the close
        // button.
        binding.primaryPowerText.setText("快速"+ AppConfig.APP_NAME);
        binding.valueText.setText(AppConfig.APP_NAME+"方式");
        binding.accentPowerText.setText(AppConfig.APP_NAME);
        binding.primaryPowerText.setOnClickListener(GsBtFragment::onCloseClick);
        // Type ids "1" to "3" are tagged [初] and any other id gets [即]. A play type matching none
        // of the three branches below leaves amountText as laid out.
        switch (request.getTypeId()) {
            case "1":
            case "2":
            case "3":
                binding.noteText.setText("[初]");
                break;
            default:
                binding.noteText.setText("[即]");
                break;
        }
        if (request.getPlayType().equals(AppConfig.PLAY_TYPE_HANDICAP)){
            binding.amountText.setText(PlayTypes.HANDICAP_NAME);
        }else if (request.getPlayType().equals(AppConfig.PLAY_TYPE_TOTAL)){
            binding.amountText.setText("全场大/小");
        }else if (request.getPlayType().equals(PlayTypes.EUROPE)){
            binding.amountText.setText(PlayTypes.EUROPE_NAME);
        }
        // Initial odds come from the request. bindOdds later replaces them with "@ " plus the
        // fetched value, and BetTextWatcher parses whichever form is shown after stripping "@ ".
        binding.labelText.setText(request.getOd());
        binding.secondSelector.setText("球钻");
        binding.secondSelector.setUnit("个");
        binding.firstSelector.setText("球票");
        binding.firstSelector.setUnit("张");
        //默认选择钻石
        selectDiamond();
        binding.secondSelector.setOnClickListener(this::onDiamondClick);
        binding.firstSelector.setOnClickListener(this::onTicketClick);
        binding.statusText.setOnClickListener(this::onMaxClick);

        // 创建TextWatcher实例
        textWatcher = new BetTextWatcher(this);

        binding.inputField.setTypeface(FontUtils.getNumberTypeface());
        binding.detailText.setTypeface(FontUtils.getNumberTypeface());
        binding.tertiaryText.setTypeface(FontUtils.getNumberTypeface());
        binding.labelText.setTypeface(FontUtils.getNumberTypeface());
        binding.extraText.setTypeface(FontUtils.getNumberTypeface());

        // The watcher holds the fragment only weakly, and onDestroy detaches it again.
        binding.inputField.addTextChangedListener(textWatcher);

        // Submit handler, debounced against repeated taps. Amounts under 10 are rejected for both
        // types. Diamond amounts are multiplied by 100 and sent as a float string, so 12.5 becomes
        // "1250.0". Ticket amounts must be whole multiples of 100 (250 is rejected, 300 passes)
        // and are sent exactly as typed.
        binding.accentPowerText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                String amountStr = binding.inputField.getText().toString().trim();
                float amount = NumberUtils.toFloat(amountStr);
                if (amount < 10) {
                    showToast( AppConfig.APP_NAME+"额必须10以上");
                    return;
                }
                // The type is written before the branch so both paths submit it. showLoading is
                // called only after validation passes, so a rejected amount never opens the dialog
                // that handleBetResult later closes.
                request.setBttingType(selectedType);
                if (selectedType == 1) {
                    showLoading("进行中");
                    request.setBttingAmount(String.valueOf(amount * 100));
                } else {
                    if (amount % 100 != 0) {
                        showToast("球票只能按照100的整数倍" + AppConfig.getTipSuffix());
                        return;
                    } else {
                        showLoading("进行中");
                        request.setBttingAmount(amountStr);
                    }
                }
                vm.submitOrder(request);
            }
        });
        // Uses the activity's manager so the exchange screen can be placed in the activity's
        // container. Its "exchange" result reaches this fragment while this fragment is at least
        // started.
        fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.setFragmentResultListener("exchange", this, this::onExchangeResult);
        binding.contentLayout.setOnClickListener(this::onExchangeClick);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("球票")
                .append(AppConfig.APP_NAME)
                .append("额只能为100或100的倍数");
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        // The whole text first gets the base colour, then two accent spans recolour characters 8
        // to 10 and 12 to 14 of the built string.
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(getContext(), ColorIds.skin_9BA7BD_66FFFFFF)), 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(getContext(), ColorIds.colo_67B6FF)), 8, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(getContext(), ColorIds.colo_67B6FF)), 12, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.summaryText.setText(spannableString);
    }

    /**
     * Any exchange result reloads user info so both balances reflect the exchange; the result
     * bundle itself is ignored.
     */
    private void onExchangeResult(String requestKey, Bundle result) {
        vm.loadUserInfo();
    }

    /**
     * Replaces the activity container with the exchange screen and adds it to the back stack, so
     * back returns here; only the enter animation is set.
     */
    private void onExchangeClick(View v) {
        ExchangeFragment exchangeFragment = ExchangeFragment.newInstance();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.setCustomAnimations(AnimRes.slide_in, 0, 0, 0);
        beginTransaction.replace(IdRes2.fragment_container, exchangeFragment);
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }

    /**
     * Diamond mode. The exchange entry is enabled only here, the ticket rule text is hidden and
     * the hint shows the 10-500 range.
     */
    private void selectDiamond() {
        selectedType = 1;
        binding.secondSelector.applyStyle(DrawableRes.ic_diamond_selected, ColorIds.colo_67B6FF, ColorIds.color_67B6FF, DrawableRes.bg_bet_selected);
        deselectTicket();
        enableBetting();
        binding.remarkText.setText("钻石");
        binding.summaryText.setVisibility(View.GONE);
        binding.inputField.setHint("10-500");
    }

    /**
     * Ticket mode. deselectDiamond hides the summary and disables the exchange entry, so the
     * summary must be made visible after that call, not before.
     */
    private void selectTicket() {
        selectedType = 2;
        binding.firstSelector.applyStyle(DrawableRes.ic_ticket_selected, ColorIds.colo_67B6FF, ColorIds.color_67B6FF, DrawableRes.bg_bet_selected);
        deselectDiamond();
        binding.remarkText.setText("球票");
        binding.summaryText.setVisibility(View.VISIBLE);
        binding.inputField.setHint("最小"+AppConfig.APP_NAME+"额100");
    }

    private void deselectDiamond() {
        binding.secondSelector.applyStyle(DrawableRes.ic_diamond_normal, ColorIds.skin_new_text_2c2a29_e6ffffff, ColorIds.skin_9ba7bd_66ffffff, DrawableRes.bg_bet_normal);
        disableBetting();
        binding.summaryText.setVisibility(View.GONE);
    }

    private void deselectTicket() {
        binding.firstSelector.applyStyle(DrawableRes.ic_ticket_normal, ColorIds.skin_new_text_2c2a29_e6ffffff, ColorIds.skin_9ba7bd_66ffffff, DrawableRes.bg_bet_normal);
    }

    /**
     * contentLayout also carries onExchangeClick, so while it is disabled, taps on it do not open
     * the exchange screen.
     */
    private void enableBetting() {
        binding.contentLayout.setEnabled(true);
        binding.logoImage.setImageResource(DrawableRes.ic_exchange_enabled);
        binding.captionText.setTextColor(ResourceUtils.getColor(getContext(), ColorIds.color_67B6FF));
        binding.contentLayout.setBackgroundResource(DrawableRes.bg_bet_selected);
    }

    private void disableBetting() {
        binding.contentLayout.setEnabled(false);
        binding.logoImage.setImageResource(DrawableRes.ic_exchange_disabled);
        binding.captionText.setTextColor(ResourceUtils.getColor(getContext(), ColorIds.skin_9ba7bd_66ffffff));
        binding.contentLayout.setBackgroundResource(DrawableRes.bg_bet_normal);
    }

    /**
     * Static because it touches no fragment state; it posts on the same key as closeAfterBet.
     */
    private static void onCloseClick(View v) {
        LiveEventBus.get("KEY_GS_BT_CLOSE").post(true);
    }

    private void onDiamondClick(View v) {
        selectDiamond();
    }

    private void onTicketClick(View v) {
        selectTicket();
    }

    /**
     * Copies the full balance of the selected type into the input. The resulting text change runs
     * BetTextWatcher, which trims extra decimals and refreshes the winnings.
     */
    private void onMaxClick(View v) {
        binding.inputField.setText(selectedType == 1 ? validBalance : String.valueOf(integralAmount));
    }

    @Override
    public View createBindingView() {
        binding = YeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void observeData() {
        // handleBetResult works on the loading dialog opened by the submit click; bindOdds and
        // bindMatchInfo both read request to fill their views.
        vm.userInfoLive.observe(this, this::showUserInfo);
        vm.resultLive.observe(this, this::handleBetResult);
        vm.detailsIndexLive.observe(this, this::bindOdds);
        vm.matchLive.observe(this, this::bindMatchInfo);
    }

    @Override
    protected void loadData() {
        // User info, match and odds are requested together; the match id is taken from the
        // request.
        vm.loadUserInfo();
        vm.setMatchId(String.valueOf(request.getMatchId()), true);
        vm.queryOdds();
    }

    /**
     * Reads the bean from matchLive rather than from the resource argument. sportId 1 gets the
     * football icon and 2 the basketball icon; other ids leave the league label's icon untouched.
     */
    private void bindMatchInfo(Resource<MatchItemBean> resource) {
        if (!resource.isSuccess()) {
            return;
        }
        MatchItemBean bean = vm.matchLive.getData();
        if (bean == null) {
            return;
        }

        binding.totalPowerText.setText(bean.getLeagueName());
        if (String.valueOf( bean.sportId).equals("1")){
            binding.totalPowerText.setDrawableLeft(ResourceUtils.getDrawable(binding.totalPowerText.getContext(), DrawableRes.ic_football));
        }else if (String.valueOf( bean.sportId).equals("2")){
            binding.totalPowerText.setDrawableLeft(ResourceUtils.getDrawable(binding.totalPowerText.getContext(), DrawableRes.ic_basketball));
        }
        binding.actionPowerText.setDrawableRight(bean.hostTeamLogo);
        binding.actionPowerText.setText(bean.getHostTeamFullName());
        binding.footerPowerText.setDrawableLeft(bean.guestTeamLogo);
        binding.footerPowerText.setText(bean.getGuestTeamFullName());
        binding.detailText.setText(bean.getHostTeamScore() + "-" + bean.getGuestTeamScore());
        // Win and home items show the home team name, loss and away items show the away team. A
        // draw clears the line, and any other item (such as over or under) is shown as it is.
        switch (request.getBttingItem()) {
            case "胜":
            case "主队":
                binding.hintText.setText( bean.getHostTeamFullName());
                break;
            case "负":
            case "客队":
                binding.hintText.setText( bean.getGuestTeamFullName());
                break;
            case "平":
                binding.hintText.setText("");
                break;
            default:
                binding.hintText.setText(request.getBttingItem());
        }
    }

    /**
     * Picks the odds row by play type: handicap uses index 0, totals index 1 and the Europe type
     * index 2. Any other play type returns without changes. The chosen row's values are shown and
     * copied into request so a later submit carries them.
     */
    private void bindOdds(Resource<List<DetailsIndexItem>> resource) {
        if (resource.isSuccess()) {
            List<DetailsIndexItem> datas = resource.getData();
            DetailsIndexItem item = null;
            if (request.getPlayType().equals(AppConfig.PLAY_TYPE_TOTAL)) {
                item = datas.get(1);
            }
            if (request.getPlayType().equals(AppConfig.PLAY_TYPE_HANDICAP)) {
                item = datas.get(0);
            }else if (request.getPlayType().equals(AppConfig.PLAY_TYPE_TOTAL)) {
                item = datas.get(1);
            }else if (request.getPlayType().equals(PlayTypes.EUROPE)) {
                item = datas.get(2);
            }

            if (item == null){
                return;
            }
            // Over and home share the first odds value; under and away share the second. Only home
            // and away add a sign to their line: "0.5" shows as "+0.5", while "-0.25" and "0" are
            // shown unchanged.
            switch (request.getBttingItem()) {
                case "大":
                case "主队": {
                    if (request.getBttingItem().equals("主队")){
                        String ovalue=item.data.getOvalue();
                        if (!ovalue.contains("-")&&!ovalue.equals("0")){
                            ovalue ="+"+ovalue;
                        }
                        binding.tertiaryText.setText(ovalue);
                    }else {
                        String hintText = item.data.getOvalue();
                        binding.tertiaryText.setText(hintText);
                    }
                    binding.labelText.setText(String.format("%s%s", "@ ", item.data.getValueForType1ForEurope()));
                    // odIndex is set only for these line-based items; draw, win and loss update od
                    // alone.
                    request.setOdIndex(item.data.getOvalue());
                    request.setOd(item.data.valueForType1);
                }
                break;
                case "小":
                case "客队": {
                    if (request.getBttingItem().equals("客队")){
                        String ovalue= item.data.getValue2();
                        if (!ovalue.contains("-")&&!ovalue.equals("0")){
                            ovalue ="+"+ovalue;
                        }
                        binding.tertiaryText.setText(ovalue);
                    }else {
                        String hintText = item.data.getOvalue();
                        binding.tertiaryText.setText(hintText);
                    }

                    binding.labelText.setText(String.format("%s%s", "@ ", item.data.getValueForType2ForEurope()));
                    request.setOdIndex(item.data.getOvalue());
                    request.setOd(item.data.valueForType2);
                }
                break;
                case "平": {
                    binding.tertiaryText.setText("平");
                    binding.labelText.setText(String.format("%s%s", "@ ", item.data.getValueForTypeX()));
                    request.setOd(item.data.valueForTypeX);
                }
                break;
                case "胜": {
                    binding.tertiaryText.setText("胜");
                    binding.labelText.setText(String.format("%s%s", "@ ", item.data.getValueForType1ForEurope()));
                    request.setOd(item.data.valueForType1);
                }
                break;
                case "负": {
                    binding.tertiaryText.setText("负");
                    binding.labelText.setText(String.format("%s%s", "@ ", item.data.getValueForType2ForEurope()));
                    request.setOd(item.data.valueForType2);
                }
                break;
            }
        } else {
            // A failed odds fetch leaves the request's odds as they were and only shows the
            // message.
            showToast(resource.getMessage());
        }
    }

    /**
     * Needs the loading dialog opened by the submit click; if the reference or its referent is
     * null, the result is dropped. On success the dialog shows a success message for one second
     * before closeAfterBet runs. On failure the dialog is hidden and the message is shown.
     * Exceptions from the dialog views are logged rather than thrown.
     */
    private void handleBetResult(Resource<String> resource) {
        try {
            if (getLoadingDialogRef() == null) {
                return;
            }
            if (getLoadingDialogRef().get() == null) {
                return;
            }
            getLoadingDialogRef().get().stopLoading();

            if (resource.isSuccess()) {
                getLoadingDialogRef().get().getIconView().setImageResource(DrawableRes.ic_loading_success);
                getLoadingDialogRef().get().getMessageView().setText("成功");
                getLoadingDialogRef().get().getMessageView().postDelayed(this::closeAfterBet, 1000);
            } else {
                hideLoading();
                showToast(resource.getMessage());
            }
        } catch (Exception e) {
            Log.e("GsBt", "bindEvent: ", e);
        }
    }

    /**
     * Hides the dialog first, then posts the close event.
     */
    private void closeAfterBet() {
        hideLoading();
        LiveEventBus.get("KEY_GS_BT_CLOSE", Boolean.class).post(true);
    }

    /**
     * Tickets at or above 10000 are shown in ten-thousands, truncated to two places: 25678 becomes
     * 2.56 with the ten-thousand unit. Diamonds use BigDecimal directly: "123456.789" becomes
     * 12.34 ten-thousands, and "987.654" becomes 987.65.
     */
    private void showUserInfo(UserInfo ui) {
        if (ui == null) {
            return;
        }
        try {
            integralAmount = ui.getIntegralAmount();
            float divide = integralAmount / 10000f;
            if (divide >= 1) {
                binding.firstSelector.setUnit("万张");
                BigDecimal decimal = new BigDecimal(String.valueOf(divide));
                BigDecimal bigDecimal = decimal.setScale(2, RoundingMode.DOWN);
                binding.firstSelector.setTextNumber(bigDecimal.toString());
            } else {
                binding.firstSelector.setUnit("张");
                binding.firstSelector.setTextNumber(String.valueOf(integralAmount));
            }
            // validBalance is stored before it is parsed, so the max button keeps the raw string
            // even if parsing throws. In that case the catch leaves the diamond label as it was,
            // while the ticket label is already updated.
            validBalance = ui.getValidBalance();
            BigDecimal validBalanceDecimal = new BigDecimal(validBalance);
            if (validBalanceDecimal.compareTo(TEN_THOUSAND) >= 0) {
                // >= 10000
                BigDecimal v = validBalanceDecimal.divide(TEN_THOUSAND, 2, RoundingMode.DOWN);
                binding.secondSelector.setTextNumber(v.toString());
                binding.secondSelector.setUnit("万个");
            } else {
                // < 10000
                BigDecimal v = validBalanceDecimal.setScale(2, RoundingMode.DOWN);
                binding.secondSelector.setTextNumber(v.toString());
                binding.secondSelector.setUnit("个");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the watcher and clears its reference before super, so no later text event
        // reaches this fragment.
        binding.inputField.removeTextChangedListener(textWatcher);
        textWatcher.clearFragment(); // 清除弱引用
        super.onDestroy();
    }

    // 静态内部类，避免内存泄漏
    private static class BetTextWatcher implements TextWatcher {
        /**
         * The weak reference lets the fragment be collected even if the input keeps the watcher;
         * each use re-reads get() and checks it for null.
         */
        private final WeakReference<GsBtFragment> fragmentRef;

        public BetTextWatcher(GsBtFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        public void clearFragment() {
            fragmentRef.clear();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Keeps at most two decimals and refreshes the expected winnings. decimalLength counts the
         * dot, so a value over 3 means more than two digits after it: "12.345" (dot at 2, length
         * 6) becomes "12.34". Setting the text runs this method again on the shortened value.
         * Empty input returns early and leaves the previous winnings shown.
         */
        @Override
        public void afterTextChanged(Editable s) {
            try {
                String input = s.toString().trim();
                if (input.isEmpty()) {
                    return;
                }
                int dotIndex = input.indexOf(".");
                int decimalLength = input.length() - dotIndex;
                if (dotIndex >= 0 && decimalLength > 3) {
                    input = input.substring(0, dotIndex + 3);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.inputField.setText(input);
                        fragmentRef.get().binding.inputField.setSelection(input.length());
                    }
                }
                // A trailing "00" after a dot loses one zero, so "5.00" becomes "5.0".
                if (dotIndex >= 0 && input.endsWith("00")) {
                    input = input.substring(0, input.length() - 1);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.inputField.setText(input);
                        fragmentRef.get().binding.inputField.setSelection(input.length());
                    }
                }
                // Winnings are (odds - 1) × amount, so odds 1.85 and an amount of 100 give 85.
                // Input that does not parse, such as a lone ".", throws and is only logged.
                if (fragmentRef.get() != null) {
                    float value = Float.parseFloat(input.trim());
                    float odds = Float.parseFloat(fragmentRef.get().binding.labelText.getText().toString().replace("@ ", "").trim());
                    float ev = (odds - 1) * value;
                    String df = PlayTypes.getAmountFormat().format(ev);
                    fragmentRef.get().binding.extraText.setText(df);
                }
            } catch (Exception e) {
                Log.e("GsBt", "afterTextChanged: ", e);
            }
        }
    }

}
