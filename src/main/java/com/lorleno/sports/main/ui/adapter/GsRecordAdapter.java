/*
 * Renders a user's bet records as list rows: order number, time, league, score, teams, market
 * label and line, chosen side with its price, stake, and a result amount. Settlement state "2"
 * shows the won or lost amount coloured by its sign; state "1" shows a cancel button, enabled only
 * while the match status is "1"; any other state shows the possible win. Cancel clicks go to the
 * listener from setOnCanOrderListener, which finds the bet in tag_first, so set it before rows
 * bind.
 */
package com.lorleno.sports.main.ui.adapter;

import app.network.AppConfig;
import font.FontUtils;
import app.liveroom.admin.PlayTypes;
import skin.ResourceUtils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.BtingInfo;
import com.lorleno.sports.baselib.data.live.data.entity.Match;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.widget.PowerTextView;
import com.lorleno.sports.widget.TwoTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collections;

import uc.ColorIds;
import uc.DimenRes;
import uc.DrawableRes2;
import uc.IdRes2;
import uc.LayoutIds;

public class GsRecordAdapter extends BaseQuickAdapter<BtingInfo, BaseViewHolder> {

    /**
     * While null, enabled cancel buttons get no new handler.
     */
    private View.OnClickListener orderClickListener;
    /**
     * At most two decimals, with trailing zeros dropped: 12.50 gives "12.5" and 3 gives "3".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public GsRecordAdapter() {
        // Single row layout yx, starting with an empty list.
        super(LayoutIds.yx, Collections.<BtingInfo>emptyList());
    }

    /** 禁用按钮：灰色，不可点击 */
    private void disableOrderButton(TextView btn) {
        // Clearing the listener keeps a recycled row from cancelling a different bet.
        btn.setOnClickListener(null);
        btn.setTextColor(ResourceUtils.getColor(btn.getContext(), ColorIds.skin_9BA7BD_66ffffff));
        btn.setEnabled(false);
    }

    /** 启用按钮：蓝色，可点击 */
    private void enableOrderButton(TextView btn, BtingInfo bet) {
        btn.setEnabled(true);
        // The tag tells the shared listener which bet the button belongs to.
        if (orderClickListener != null) {
            btn.setTag(IdRes2.tag_first, bet);
            btn.setOnClickListener(orderClickListener);
        }
        btn.setTextColor(ResourceUtils.getColor(btn.getContext(), ColorIds.colo_67B6FF));
    }

    /** 绑定列表项 */
    @Override
    protected void convert(BaseViewHolder helper, BtingInfo item, int i) {
        // 相关布局控件
        helper.setText(IdRes2.rki, "订单号：" + item.getBttingNo()); // 订单号
        helper.setText(IdRes2.rdx, item.getBttingTime());   // 下注时间
        PowerTextView tournament = helper.getView(IdRes2.rk2); // 联赛名称
        TextView score = helper.getView(IdRes2.rzc); // 比分描述
        PowerTextView homeTeamCnName = helper.getView(IdRes2.rdv); // 主队名称
        PowerTextView guestTeamCnName = helper.getView(IdRes2.rdu); // 客队名称
        TwoTextView matchTypeOddsView = helper.getView(IdRes2.rdz); // 盘口玩法描述
        TwoTextView matchResultView = helper.getView(IdRes2.rdb);    // 投注项
        TwoTextView btMoney = helper.getView(IdRes2.rdc); // 投注金额
        TwoTextView btResult = helper.getView(IdRes2.rdi); // 结果金额
        ImageView btStatus = helper.getView(IdRes2.rd9);     // 投注状态
        TextView cancelBet = helper.getView(IdRes2.rd1); // 投注撤单按钮

        btMoney.setText1(AppConfig.AMOUNT_LABEL+"额度");
        // 设置字体
        score.setTypeface(FontUtils.getTypeface());
        // 设置联赛角标
        ViewGroup.LayoutParams lp = score.getLayoutParams();
        // Sport "1" uses icon ruu and score width dp_44, and sport "2" uses icon ruv and dp_56;
        // other sports keep whatever the recycled row last had.
        if(String.valueOf(item.getSportId()).equals("1")) {
            tournament.setDrawableLeft(ResourceUtils.getDrawable(tournament.getContext(), DrawableRes2.ruu));
            lp.width = score.getResources().getDimensionPixelSize(DimenRes.dp_44);
            score.setLayoutParams(lp);
        } else if(String.valueOf(item.getSportId()).equals("2")) {
            tournament.setDrawableLeft(ResourceUtils.getDrawable(tournament.getContext(), DrawableRes2.ruv));
            lp.width = score.getResources().getDimensionPixelSize(DimenRes.dp_56);
            score.setLayoutParams(lp);
        }
        // 设置比赛信息
        if(item.getMatch() != null){
            Match match = item.getMatch();
            // The score reads "home-away", so 2 and 1 give "2-1".
            score.setText(new StringBuilder(String.valueOf(match.getHomeTeamScore())).append("-").append(match.getAwayTeamScore()));
            homeTeamCnName.setDrawableRight(match.getHomeTeamLogo());
            homeTeamCnName.setText(match.getHomeTeamName());
            guestTeamCnName.setDrawableLeft(match.getAwayTeamLogo());
            guestTeamCnName.setText(match.getAwayTeamName());
            if(match.getTournament() != null)
                tournament.setText(match.getTournament().getCnName());
        }
        // 投注项
        switch (item.getTypeId()) {
            // For handicap, an away bet's line goes through NumberUtils.invertOdds first; then a
            // non-negative, non-"0" line gets "+", so a home "0.5" shows "+0.5".
            case "1":
            case "121":
                matchTypeOddsView.setText1(PlayTypes.PLAY_LABEL_HANDICAP);
                String od = item.getOdsIndex();
                if ("客队".equals(item.getBttingItem())){
                    od = NumberUtils.invertOdds(od);
                }
                if (!od.contains("-") && !od.equals("0")) {
                    od = "+" + od;
                }
                matchTypeOddsView.setText2(od);
                break;
            case "2":
            case "128":
                matchTypeOddsView.setText1(PlayTypes.PLAY_LABEL_1X2);
                matchTypeOddsView.setText2(null);
                break;
            case "3": // 大/小
            case "122": // 全场 大/小
                // The over/under line is shown as stored, with no sign added.
                matchTypeOddsView.setText1("全场大/小");
                String odd = item.getOdsIndex();
                matchTypeOddsView.setText2(odd);
                break;
            default:
                matchTypeOddsView.setText1(null);
                matchTypeOddsView.setText2(null);
                break;
        }
        // 投注结果
        String matchResultStr;
        // "主队" and "胜" both map to the home-win label, "客队" and "负" to away-win, and any other
        // side, such as "平" or "大", shows as stored.
        switch (item.getBttingItem()) {
            case "主队":
            case "胜":
                matchResultStr = "主胜";
                break;
            case "客队":
            case "负":
                matchResultStr = "客胜";
                break;
            default:
                matchResultStr = item.getBttingItem();
                break;
        }
        matchResultView.setText1(matchResultStr);
        // The price is prefixed with "@ ".
        matchResultView.setText2("@ " + item.getOd().toString());

        // 投注金额
        btMoney.setText2( item.getBttingAmountString());
        // State "2" is settled: the status badge shows and the cancel button is hidden and
        // cleared.
        if (TextUtils.equals(item.getSt(), "2")) {
            btStatus.setVisibility(View.VISIBLE);
            cancelBet.setVisibility(View.GONE);
            cancelBet.setOnClickListener(null);
            // The amount's sign picks colour and badge: positive is up, negative is down, and zero
            // is neutral.
            if (item.getStAmount() > 0) {
                btResult.setTextColorRes(ColorIds.ods_up, false);
                btStatus.setImageResource(DrawableRes2.rgz);
            } else if (item.getStAmount() < 0) {
                btResult.setTextColorRes(ColorIds.ods_down, false);
                btStatus.setImageResource(DrawableRes2.rgq);
            } else {
                btResult.setTextColorRes(ColorIds.skin_505B71_ccffffff, false);
                btStatus.setImageResource(DrawableRes2.rgn);
            }

            btResult.setText1("输赢");
            btResult.setText2(NumberUtils.formatAmount(item.getStAmount()));
        } else if (TextUtils.equals(item.getSt(), "1")) {
            btStatus.setVisibility(View.GONE);
            cancelBet.setVisibility(View.VISIBLE);
            // Cancel is offered only while the match status is "1".
            if (TextUtils.equals(item.getMatchStatus(), "1")){
                enableOrderButton(cancelBet, item);
            } else {
                disableOrderButton(cancelBet);
            }
            btResult.setTextColorRes(ColorIds.ods_up, false);
            btResult.setText1("可赢");
            // Possible win is stake × (odds − 1): a stake of 100 at 1.85 gives 100 × 0.85 = 85,
            // shown as "+85".
            btResult.setText2("+" + decimalFormat.format(item.getBttingAmount().multiply(item.getOd().subtract(BigDecimal.ONE))));
        } else {
            btStatus.setVisibility(View.GONE);
            cancelBet.setVisibility(View.GONE);
            // Other states hide and disable cancel but still show the possible win.
            disableOrderButton(cancelBet);
            btResult.setTextColorRes(ColorIds.ods_up, false);
            btResult.setText1("可赢");
            btResult.setText2("+" + decimalFormat.format(item.getBttingAmount().multiply(item.getOd().subtract(BigDecimal.ONE))));
        }
        // 根据投注类型设置左侧图标
        btResult.setLeftDrawable(item.getBttingType() == 1 ? DrawableRes2.ri7 : DrawableRes2.ris);
    }

    public void setOnCanOrderListener(View.OnClickListener listener) {
        // Only rows bound after this call receive the listener.
        orderClickListener = listener;
    }

}
