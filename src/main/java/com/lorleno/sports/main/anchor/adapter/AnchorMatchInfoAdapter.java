/*
 * Binds match rows for the anchor screens: kick-off time, league, team logos and names, a score
 * area and a status label, plus a booking or result button and, for live matches, the anchors
 * covering them. Each status branch in convert resets what the others set, because RecyclerView
 * reuses the same view for rows in different states. Taps on the button and the avatar group are
 * forwarded through the adapter's child-click listener, and setAppointmentStyle lets a caller
 * restyle the button alone.
 */
package com.lorleno.sports.main.anchor.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.lorleno.sports.baselib.utils.StringUtils;

import app.core.prefs.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

public class AnchorMatchInfoAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {// 比分

    private int itemType;

    public AnchorMatchInfoAdapter(@Nullable List<MatchInfo> data, int mItemType) {

        super(LayoutIds.tx, data);

        this.itemType = mItemType;
    }


    /**
     * Reads matchTime as epoch milliseconds and formats it as hour:minute in the device's default
     * time zone; e.g. "3600000" gives "01:00" in UTC. Null, empty or non-numeric input throws
     * inside the try and yields an empty string.
     */
    private String formatMatchTime(String matchTime) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

            Date date = new Date(Long.valueOf(matchTime));

            return formatter.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchInfo item, int position) {
        if (item == null) {
            return;
        }
        helper.setText(IdRes2.a, formatMatchTime(item.getMatchTime()));
        helper.setText(IdRes2.il, item.getLeagueName());
        ImageLoader.loadLogo(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(IdRes2.rju));
        ImageLoader.loadLogo(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(IdRes2.rjz));
        helper.setText(IdRes2.rjn, StringUtils.ellipsize(item.getHostTeamName(), 7));
        helper.setText(IdRes2.rjg, StringUtils.ellipsize(item.getGuestTeamName(), 7));

        // Only status "1" counts as not started here; the score area then shows "-" in #959db0 in
        // all three score views instead of numbers.
        boolean isNoStart = "1".equals(item.getStatus());// 赛事未开始

        try {
            // 比分
            if (isNoStart) {
                helper.setTextColor(IdRes2.rjq, Color.parseColor("#959db0"));
                helper.setTextColor(IdRes2.rj3, Color.parseColor("#959db0"));
                helper.setText(IdRes2.rjq, "-");
                helper.setText(IdRes2.rj3, "-");
                helper.setTextColor(IdRes2.rjb, Color.parseColor("#959db0"));
                helper.setText(IdRes2.rjb, "-");
            } else {
                helper.setTextColor(IdRes2.rjb, Color.parseColor("#3a3a3c"));
                // Scores are concatenated as they are, so host 2 and guest 1 show "2-1" in the
                // combined view and "2" and "1" in the separate ones.
                helper.setText(IdRes2.rjb, item.getHostTeamScore() + "-" + item.getGuestTeamScore());

                helper.setTextColor(IdRes2.rjq, Color.parseColor("#9f6324"));
                helper.setTextColor(IdRes2.rj3, Color.parseColor("#9f6324"));
                helper.setText(IdRes2.rjq, item.getHostTeamScore() + "");
                helper.setText(IdRes2.rj3, item.getGuestTeamScore() + "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView mAnchorInfoTv = (TextView) helper.getView(IdRes2.rjh);
        TextView mGameStatusTv = (TextView) helper.getView(IdRes2.f);
        // Keep the label's colour from the layout so every bind starts from it.
        if (mGameStatusTv.getTag() == null) {
            mGameStatusTv.setTag(mGameStatusTv.getTextColors());
        }
        // Status "2" recolours this label to #f26161 through the helper, so without restoring the
        // saved colour a recycled row would keep that colour for other statuses.
        mGameStatusTv.setTextColor((ColorStateList) mGameStatusTv.getTag());
        // Defaults for every bind: the button visible, the avatar group INVISIBLE so it keeps its
        // space, and the anchor count GONE; only the live branch with anchors turns the last two
        // on.
        mAnchorInfoTv.setVisibility(View.VISIBLE);

        helper.setVisible(IdRes2.io, false);
        helper.setGone(IdRes2.rjv, false);

        // A booked match shows the booked style; an unbooked one shows the booking style only if
        // enableAppointment() allows it, otherwise the button is GONE.
        if ("1".equals(item.getStatus())) {// 未开始
            boolean isOrder = item.isUserIsAppointment();// 已预约
            mGameStatusTv.setText("未");
            if (isOrder) {
                mAnchorInfoTv.setBackgroundResource(DrawableRes.ru4);
                mAnchorInfoTv.setTextColor(Color.parseColor("#b6bccb"));
                mAnchorInfoTv.setText("已预约");
            } else {
                if (!item.enableAppointment()) {
                    mAnchorInfoTv.setVisibility(View.GONE);
                } else {
                    mAnchorInfoTv.setBackgroundResource(DrawableRes.rut);
                    mAnchorInfoTv.setTextColor(Color.parseColor("#ffffff"));
                    mAnchorInfoTv.setText("预约");
                }

            }
        } else if ("2".equals(item.getStatus())) {
            mAnchorInfoTv.setVisibility(View.GONE);
            helper.setTextColor(IdRes2.f, Color.parseColor("#f26161"));
            mGameStatusTv.setText("进行中");

            // A null anchor list throws inside the try and leaves the in-progress text with no
            // count or avatars.
            try {
                List<AnchorInfo2> tListData = item.getAnchors();

                if (!tListData.isEmpty()) {
                    mGameStatusTv.setText("直播中");

                    helper.setGone(IdRes2.rjv, true);
                    helper.setText(IdRes2.rjv, tListData.size() + "位主播");
                    helper.setVisible(IdRes2.io, true);
                    // Up to three avatar slots are shown, one per anchor; with five anchors the
                    // count reads "5位主播" and all three slots show the first three anchors.
                    helper.setGone(IdRes2.ir, tListData.size() > 0);
                    helper.setGone(IdRes2.i4, tListData.size() > 1);
                    helper.setGone(IdRes2.i0, tListData.size() > 2);

                    if (tListData.size() == 1) {
                        ImageLoader.loadAvatar(mContext, tListData.get(0).getHeadImageUrl(), (ImageView) helper.getView(IdRes2.ir));
                    } else if (tListData.size() == 2) {
                        ImageLoader.loadAvatar(mContext, tListData.get(0).getHeadImageUrl(), (ImageView) helper.getView(IdRes2.ir));
                        ImageLoader.loadAvatar(mContext, tListData.get(1).getHeadImageUrl(), (ImageView) helper.getView(IdRes2.i4));
                    } else if (tListData.size() >= 3) {
                        ImageLoader.loadAvatar(mContext, tListData.get(0).getHeadImageUrl(), (ImageView) helper.getView(IdRes2.ir));
                        ImageLoader.loadAvatar(mContext, tListData.get(1).getHeadImageUrl(), (ImageView) helper.getView(IdRes2.i4));
                        ImageLoader.loadAvatar(mContext, tListData.get(2).getHeadImageUrl(), (ImageView) helper.getView(IdRes2.i0));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {// 已结束
            mAnchorInfoTv.setText("已结束");
            mAnchorInfoTv.setTextColor(Color.parseColor("#b6bccb"));
            mAnchorInfoTv.setBackgroundResource(DrawableRes.rvh);
            mGameStatusTv.setText("完");

        }

        // Taps on the button and the avatar group reach the adapter's OnItemChildClickListener,
        // which receives the tapped view.
        helper.addOnClickListener(IdRes2.rjh, IdRes2.io);

    }

    /**
     * Applies the same booked or unbooked styling as convert's not-started branch to any TextView,
     * but skips the enableAppointment check and never changes visibility; failures are only
     * printed.
     */
    public void setAppointmentStyle(TextView textView, MatchInfo item) {
        try {
            if (item.isUserIsAppointment()) {
                textView.setBackgroundResource(DrawableRes.ru4);
                textView.setTextColor(Color.parseColor("#b6bccb"));
                textView.setText("已预约");
            } else {
                textView.setBackgroundResource(DrawableRes.rut);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setText("预约");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
