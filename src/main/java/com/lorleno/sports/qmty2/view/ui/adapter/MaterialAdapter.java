/*
 * Binds material posts to rows showing author avatar, nickname, streak badge, weekly tally, title,
 * time, play type, match summary, platform or level label, an own-post marker, either the
 * prediction result or a rate, and the price. convert first calls the empty hook onBindExtra, then
 * fills the shared fields, then calls bindProphecy and bindPrice; all three are protected so
 * subclasses can override them. showFooter, rateType and currentUserId are set through setters and
 * read on each bind. The adapter starts with an empty LinkedList as its data.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import app.network.AppConfig;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty2.entity.MaterialLabel;
import com.lorleno.sports.qmty2.entity.MaterialLabelCreator;
import com.lorleno.sports.qmty2.model.entity.MaterialConfigUtil;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.view.widget.MaterialMatchView;
import com.lorleno.sports.qmty2.widget.MaterialLabelView;

import display.DensityUtils;
import app.core.prefs.ImageLoader;
import app.core.prefs.StringUtils;
import app.core.prefs.DateFormatter;

import java.math.BigDecimal;
import java.util.LinkedList;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class MaterialAdapter extends BaseQuickAdapter<MaterialData, BaseViewHolder> {
    /**
     * In bindProphecy, 1 selects the author's weekly response rate and any other value, including
     * the default 0, selects the weekly win rate.
     */
    protected int rateType = 0;
    /**
     * Passed to setGone for both footer views, so true shows them; its negation is passed to the
     * match view.
     */
    private boolean showFooter = true;
    private int avatarSize;
    /**
     * Empty means no known user, so no row is marked as the viewer's own.
     */
    private String currentUserId = "";

    public MaterialAdapter() {
        super(LayoutRes.item_material, new LinkedList<>());
        // Pixel size used as the target width and height when loading avatars.
        avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_42);
    }

    /**
     * Multiplies the decimal forms from Double.toString exactly, e.g. 0.57 × 100 gives 57.0,
     * whereas plain double math gives 56.99999999999999, which the int cast in bindProphecy would
     * truncate to 56.
     */
    public static double multiply(final double value1, final double value2) {
        final BigDecimal b1 = new BigDecimal(Double.toString(value1));
        final BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.multiply(b2).doubleValue();
    }

    private void bindLabels(BaseViewHolder helper, MaterialData item, int position) {
        MaterialLabel platformLabel = MaterialLabelCreator.platform(item.getAuthorVo().getPlatformLabel());
        MaterialLabel levelLabel = MaterialLabelCreator.level(item.getAuthorVo().getLevelLabel());

        MaterialLabelView platformLabelView = helper.getView(IdRes2.material_label);
        if (platformLabel != null) {
            platformLabelView.setVisibility(View.VISIBLE);
            platformLabelView.setLabel(platformLabel);
        } else if (levelLabel != null) {
            platformLabelView.setVisibility(View.VISIBLE);
            platformLabelView.setLabel(levelLabel);
        } else {
            platformLabelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialData item, int position) {

        // Runs before the base bindings, so any view a subclass sets here that the base also sets
        // is overwritten.
        onBindExtra(helper, item, position);
        helper.setGone(IdRes2.footer_layout, showFooter);
        helper.setGone(IdRes2.footer_line, showFooter);

        // The streak badge is visible only for a streak of at least 1; its text is the number
        // followed by AppConfig.unitSuffix.
        int redNum = NumberUtils.parseInt(item.getAuthorVo().getContinuousRed());
        ImageLoader.load(mContext, item.getAuthorVo().getHeadUrl(), helper.getView(IdRes2.iv_avatar), avatarSize, avatarSize);//头像
        helper.setText(IdRes2.tv_nickname, item.getAuthorVo().getNickname());//名称
        helper.setGone(IdRes2.tv_badge, redNum >= 1);//连红
        helper.setText(IdRes2.tv_badge, redNum + AppConfig.unitSuffix);
        // Tally text is weekly count, separator string, weekly win count, each parsed to an int
        // first.
        String awardStr = NumberUtils.parseInt(item.getAuthorVo().getWeekNum())
                + ResourceUtils.getString(StringRes.count_separator)
                + NumberUtils.parseInt(item.getAuthorVo().getWeekWinCount());
        helper.setText(IdRes2.tv_week_award, awardStr);//开奖
        helper.setText(IdRes2.tv_title, item.getTitle());//文字
        helper.setText(IdRes2.tv_time, DateFormatter.format(item.getCreatedDate()));//时间

        int matchCount = item.getMatchList().size();
        // Sport id "2" selects the basketball play-type names; every other id uses the general
        // mapping.
        String playType = item.getSportId().equals("2") ? MaterialConfigUtil.getBasketballPlayTypeStr(item.getPlayType()) : MaterialConfigUtil.getPlayTypeStr(item.getPlayType());
        helper.setText(IdRes2.tv_play_type, playType);//比赛类型
        MaterialMatchView materialMatchView = helper.getView(IdRes2.match_view);
        // The match view is hidden for an empty match list but still receives the data; its last
        // argument is the inverse of showFooter.
        materialMatchView.setVisibility(item.getMatchList().isEmpty() ? View.GONE : View.VISIBLE);
        materialMatchView.setMatchData(item.getMatchList(), item.getSportId(), item.getProphecyResult(), !showFooter);
        bindLabels(helper, item, position);//平台标签显示


        TextView textView = helper.getView(IdRes2.tv_mine);
        // The marker shows only when currentUserId is non-empty and equals the author's user id.
        boolean isMine = !StringUtils.isEmpty(currentUserId) && currentUserId.equals(item.getAuthorVo().getUserId());//是否是自己的帖子
        textView.setVisibility(isMine ? View.VISIBLE : View.GONE);

        bindProphecy(helper, item, position);
        bindPrice(helper, item, position);

        // Content area, match view and avatar are registered for child clicks handled by the host.
        helper.addOnClickListener(IdRes2.content_layout, materialMatchView.getId(), IdRes2.iv_avatar);
        // Only the first row gets a 7dp top margin; others are set back to 0 because recycled
        // holders may carry the first row's margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) helper.getView(IdRes2.card_layout).getLayoutParams();
        marginLayoutParams.topMargin = position == 0 ? DensityUtils.dp2px(7.0F) : 0;
    }

    /**
     * Empty hook for subclasses, invoked at the start of convert.
     */
    protected void onBindExtra(BaseViewHolder helper, MaterialData item, int position) {
    }

    /**
     * A price of zero or below counts as free: the free string replaces the price and the price
     * icon is made invisible. The pay-type view shows only for a paid item with payType "3", and
     * the price icon uses the "one" drawable only for a paid item with payType "1". Sold count
     * text is always cleared.
     */
    protected void bindPrice(BaseViewHolder helper, MaterialData item, int position) {
        long price = NumberUtils.parseLong(item.getPrice());
        long soldCount = NumberUtils.parseLong(item.getSoldCount());
        item.getViews();
        boolean isFree = (price <= 0);
        helper.setText(IdRes2.tv_sold_count, "");//售出数量
        helper.setVisible(IdRes2.iv_price_icon, !isFree);//价格
        helper.setText(IdRes2.tv_price, isFree ? ResourceUtils.getString(StringRes.price_free) : item.getPrice());//价格
        ImageView payTypeView = helper.getView(IdRes2.iv_pay_type);
        ImageView priceIcon = helper.getView(IdRes2.iv_price_icon);
        String payType = item.getPayType();
        payTypeView.setVisibility(isFree || !"3".equals(payType) ? View.GONE : View.VISIBLE);
        priceIcon.setImageDrawable(ResourceUtils.getDrawable(mContext, (isFree || !"1".equals(payType)) ? DrawableRes.ic_pay_type_default : DrawableRes.ic_pay_type_one));
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Any result other than "0", null included, counts as settled: the result icon shows and the
     * rate layout is hidden, and the icon is hidden again if no positive resource id is found. For
     * "0" the weekly rate is scaled to a whole percent, e.g. "0.57" shows 57.
     */
    protected void bindProphecy(BaseViewHolder helper, MaterialData item, int position) {
        String prophecyResult = item.getProphecyResult();
        boolean isServed = !"0".equals(prophecyResult);

        helper.setVisible(IdRes2.iv_result, isServed);
        helper.setVisible(IdRes2.rate_layout, !isServed);
        if (isServed) {
            ImageView statusIcon = helper.itemView.findViewById(IdRes2.iv_result);

            int iconRes_id = MaterialConfigUtil.getProphecyResultIcon(prophecyResult);
            if (iconRes_id > 0) {
                statusIcon.setBackgroundResource(iconRes_id);
            } else {
                statusIcon.setVisibility(View.GONE);
            }
        } else {
            int percent;
            if (rateType == 1) {
                percent = (int) multiply(NumberUtils.parseDouble(item.getAuthorVo().getWeekResponseRate()), 100);
                helper.setText(IdRes2.tv_rate_percent, "" + percent);//百分比
            } else {
                percent = (int) multiply(NumberUtils.parseDouble(item.getAuthorVo().getWeekWin()), 100);
                helper.setText(IdRes2.tv_rate_percent, "" + percent);
            }
        }
    }

    /**
     * Affects only rows bound after the call.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }
}
