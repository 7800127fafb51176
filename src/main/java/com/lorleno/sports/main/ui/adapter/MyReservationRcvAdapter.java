/*
 * Binds each reserved match into a list row showing the league name, a kick-off time or status
 * label, two teams with logos and scores, a reservation button and a strip of anchor avatars with
 * an optional count. All the work happens in convert. It first resets each view it may change to a
 * default, then applies the item's status, sport type and anchor list, because row views are
 * recycled and would otherwise keep the previous item's state. The caller supplies the list. Taps
 * on the button and on the rh1 view reach the base adapter's item-child-click listener.
 */
package com.lorleno.sports.main.ui.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.widget.STCircleImageView;

import app.core.prefs.DateFormatter;
import display.DensityUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

import app.common.HapticFeedback;

import res.ColorIds;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

public class MyReservationRcvAdapter extends
        BaseQuickAdapter<MatchInfo, BaseViewHolder> {

    /**
     * Holds the status label's text colours from before this adapter recolours anything. They are
     * captured once, so rows that were turned red can get their normal colour back when they are
     * reused.
     */
    private ColorStateList defaultStatusColors;

    /**
     * Rows are inflated from LayoutIds.yj, and the given list is passed straight to the base
     * adapter.
     */
    public MyReservationRcvAdapter(List<MatchInfo> data) {
        super(LayoutIds.yj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchInfo item, int position) {
        TextView matchTV = helper.getView(IdRes2.rhx);
        TextView gameStatus = helper.getView(IdRes2.rhb);
        TextView appointButton = helper.getView(IdRes2.ie);

        TextView homeTeamTV = helper.getView(IdRes2.rh0);
        ImageView homeTeamIV = helper.getView(IdRes2.rht);
        TextView visitTV = helper.getView(IdRes2.rhe);
        ImageView visitIV = helper.getView(IdRes2.rhw);

        TextView tv_anchor_num = helper.getView(IdRes2.rkv);

        LinearLayout anchorLayout = helper.getView(IdRes2.rh2);

        homeTeamTV.getPaint().setFakeBoldText(true);
        visitTV.getPaint().setFakeBoldText(true);

        View finishedView = helper.getView(IdRes2.rhm);
        ImageView gifImgView = helper.getView(IdRes2.c8);

        TextView tvScore1 = helper.getView(IdRes2.rh8);
        TextView tvScore2 = helper.getView(IdRes2.rhf);

        View view_live = helper.getView(IdRes2.rhc);
        ImageView iv_live = helper.getView(IdRes2.rhi);

        // Registers both the reservation button and the rh1 view as child-click targets, so the
        // base adapter's item-child-click listener receives taps on either.
        helper.addOnClickListener(IdRes2.ie, IdRes2.rh1);

        HapticFeedback.INSTANCE.register(helper.getView(IdRes2.ie));

        matchTV.setText(item.getLeagueName());
        // The numeric match time is formatted as HH:mm and passed, together with the raw value, to
        // StringUtils.formatMatchTime. The status branches below may overwrite or hide this text.
        gameStatus.setText(StringUtils.formatMatchTime(DateFormatter.formatTime(NumberUtils.toLong(item.getMatchTime()), "HH:mm"), item.getMatchTime()));

        String status = item.getStatus();
        String homeScore = "" + NumberUtils.toInt(item.getHostTeamScore());
        String awayScore = "" + NumberUtils.toInt(item.getGuestTeamScore());

        // When the sport type is "2" the guest side is drawn first, so the left score view gets
        // the guest score. Team names and logos below are swapped the same way, which keeps each
        // score beside its own team.
        if (!"2".equals(item.getSportType())) {
            tvScore1.setText(homeScore);
            tvScore2.setText(awayScore);
        } else {
            tvScore1.setText(awayScore);
            tvScore2.setText(homeScore);
        }

        finishedView.setVisibility(View.GONE);//默认
        boolean isAppoint = item.isUserIsAppointment();
        // A booked row gets the gr background, the colo_B6BFCE text colour and "已预约". An unbooked
        // row gets g4, the theme colour and "预约".
        appointButton.setBackgroundResource(isAppoint ? DrawableRes.gr : DrawableRes.g4);
        appointButton.setTextColor(compat.ColorCompat.getColor(com.lorleno.sports.baselib.utils.ResourceUtils.getContext(), isAppoint ? ColorIds.colo_B6BFCE : ColorIds.color_theme_color));
        appointButton.setText(isAppoint ? "已预约" : "预约");
        // The colours are captured only while the field is null, which is on the first bind,
        // before any status view has been turned red. Reapplying them on every bind stops a red
        // label from a recycled row carrying over.
        if (defaultStatusColors == null) {
            defaultStatusColors = gameStatus.getTextColors();
        }
        gameStatus.setTextColor(defaultStatusColors);
        gameStatus.setVisibility(View.VISIBLE);

        // For status "1" the formatted time stays unless the status code is 40, 41, 42 or 43, in
        // which case a red label replaces it. The button stays visible either way.
        if ("1".equals(status)) {
            String matchStatus = item.getStatusCode();//目前赛事status状态
            if ("40".equals(matchStatus)) {
                //取消
                gameStatus.setTextColor(0xfff26161);
                gameStatus.setText("取消");
            } else if ("41".equals(matchStatus)) {
                //延期
                gameStatus.setTextColor(0xfff26161);
                gameStatus.setText("延期");
            } else if ("42".equals(matchStatus)) {
                //推迟
                gameStatus.setTextColor(0xfff26161);
                gameStatus.setText("推迟");
            } else if ("43".equals(matchStatus)) {
                //中断
                gameStatus.setTextColor(0xfff26161);
                gameStatus.setText("中断");
            }
            appointButton.setVisibility(View.VISIBLE);
            finishedView.setVisibility(View.GONE);
            view_live.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            gameStatus.setVisibility(View.GONE);
            view_live.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(DrawableRes.rkt).into(iv_live);
            appointButton.setVisibility(View.GONE);
            finishedView.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            gameStatus.setText("完场");
            view_live.setVisibility(View.GONE);
            appointButton.setVisibility(View.GONE);
            finishedView.setVisibility(View.VISIBLE);
        } else if ("4".equals(status)) {
            //取消
            gameStatus.setTextColor(0xfff26161);
            gameStatus.setText("取消");
            view_live.setVisibility(View.GONE);
            appointButton.setVisibility(View.VISIBLE);
            finishedView.setVisibility(View.GONE);
        }

        // Names are cut by StringUtils.truncate with a limit of 7. Logos go through ImageLoader
        // into the same left and right image views as the swapped scores.
        if ("2".equals(item.getSportType())) {
            ImageLoader.loadTeamLogo(mContext, item.getGuestTeamLogo(), homeTeamIV);
            homeTeamTV.setText(StringUtils.truncate(item.getGuestTeamName(), 7));
            ImageLoader.loadTeamLogo(mContext, item.getHostTeamLogo(), visitIV);
            visitTV.setText(StringUtils.truncate(item.getHostTeamName(), 7));
        } else {
            ImageLoader.loadTeamLogo(mContext, item.getHostTeamLogo(), homeTeamIV);
            homeTeamTV.setText(StringUtils.truncate(item.getHostTeamName(), 7));
            ImageLoader.loadTeamLogo(mContext, item.getGuestTeamLogo(), visitIV);
            visitTV.setText(StringUtils.truncate(item.getGuestTeamName(), 7));
        }
        // 主播人数布局

        tv_anchor_num.setVisibility(View.INVISIBLE);
        tv_anchor_num.setText("");

        // The avatar strip is rebuilt from scratch on each bind. The count label is cleared, old
        // avatar views are removed and the right margin is reset to dp_0, so the branches below
        // only need to add to it.
        anchorLayout.removeAllViews();

        // The strip's existing layout params object is changed in place and set back so the new
        // margin is applied.
        LinearLayout.LayoutParams anchorLayoutLp = (android.widget.LinearLayout.LayoutParams) anchorLayout.getLayoutParams();
        anchorLayoutLp.rightMargin = (int) mContext.getResources().getDimension(DimenRes.dp_0);
        anchorLayout.setLayoutParams(anchorLayoutLp);

        int anchorHead = (int) mContext.getResources().getDimension(DimenRes.dp_13);
        int padding = (int) mContext.getResources().getDimension(DimenRes.dp_1);

        // The first avatar gets no left margin. The second params object is shared by every later
        // avatar, so its leftMargin sets the spacing for all of them at once.
        LinearLayout.LayoutParams first = new LinearLayout.LayoutParams(anchorHead, anchorHead);
        first.leftMargin = 0;

        LinearLayout.LayoutParams second = new LinearLayout.LayoutParams(anchorHead, anchorHead);

        second.leftMargin = (int) mContext.getResources().getDimension(DimenRes.dp_2);
        // rh1 is hidden here and shown again only when the item has at least one anchor.
        helper.setGone(IdRes2.rh1, false);

        List<AnchorInfo2> anchors = item.getAnchors();
        if (anchors != null && !anchors.isEmpty()) {
            helper.setGone(IdRes2.rh1, true);

            int dd = anchors.size();
            // With more than three anchors, only the first three avatars are drawn, and the later
            // two use the dp_m_5 left margin. The count label shows the full total, so 5 anchors
            // gives "5位主播", and the strip's right margin becomes dp_4.
            if (dd > 3) {
                second.leftMargin = (int) mContext.getResources().getDimension(DimenRes.dp_m_5);
                for (int i = 0; i < 3; i++) {
                    STCircleImageView iv = new STCircleImageView(mContext);
                    iv.setPadding(padding, padding, padding, padding);
                    iv.setBackgroundResource(DrawableRes.mo);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadAvatar(mContext, anchors.get(i).getHeadImageUrl(), iv);
                    if (i == 0) {
                        iv.setLayoutParams(first);
                    } else {
                        iv.setLayoutParams(second);
                    }
                    anchorLayout.addView(iv);
                }

                tv_anchor_num.setText(dd + "位主播");
                tv_anchor_num.setVisibility(View.VISIBLE);

                anchorLayoutLp.rightMargin = (int) mContext.getResources().getDimension(DimenRes.dp_4);
                anchorLayout.setLayoutParams(anchorLayoutLp);
            } else {
                // With one to three anchors, every avatar, including the first, uses the second
                // params with dp_2 spacing. The count label stays hidden and empty.
                second.leftMargin = (int) mContext.getResources().getDimension(DimenRes.dp_2);
                for (int i = 0; i < dd; i++) {
                    STCircleImageView iv = new STCircleImageView(mContext);
                    iv.setPadding(padding, padding, padding, padding);
                    iv.setBackgroundResource(DrawableRes.mo);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadAvatar(mContext, anchors.get(i).getHeadImageUrl(), iv);
                    iv.setLayoutParams(second);
                    anchorLayout.addView(iv);
                }

                tv_anchor_num.setVisibility(View.INVISIBLE);

                tv_anchor_num.setText("");

                anchorLayoutLp.rightMargin = (int) mContext.getResources().getDimension(DimenRes.dp_0);
                anchorLayout.setLayoutParams(anchorLayoutLp);
            }
        }

        // item 间距
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The first row has no top margin and each later row gets 4dp on top. All rows get 8dp on
        // each side and nothing below, converted to pixels by DensityUtils.dp2px.
        if (position == 0) {
            params.setMargins(DensityUtils.dp2px(8f), DensityUtils.dp2px(0f), DensityUtils.dp2px(8f), 0);
        } else {
            params.setMargins(DensityUtils.dp2px(8f), DensityUtils.dp2px(4f), DensityUtils.dp2px(8f), 0);
        }
        helper.itemView.setLayoutParams(params);
    }

}
