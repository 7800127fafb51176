/*
 * Binds match search results: kick-off time, league, team logos and names, a bold score or "VS"
 * and a status badge. For sport type 2 the host and guest swap sides, so the host's logo, name and
 * score go to the slots the other sports use for the guest. Status decides colour, text and size,
 * and each branch sets all of them because rows are recycled.
 */
package com.lorleno.sports.main.anchor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;

import app.core.prefs.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import skin.ResourceUtils;
import res.ColorIds;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

public class AnchorSearchMatchAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {// 比分

    public AnchorSearchMatchAdapter(@Nullable List<MatchInfo> data) {
        super(LayoutIds.y5, data);
    }


    /**
     * Same parsing as the match-info adapter: epoch milliseconds in, hour:minute in the default
     * time zone out, and an empty string when matchTime is null or not a number.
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

        int mSportType = NumberUtils.parseInt(item.getSportType());
        if (mSportType == 2) {// 类型 2：主客队位置互换
            // The host logo goes to the view the other branch fills with the guest logo, and the
            // names are swapped the same way.
            ImageLoader.loadLogo(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(IdRes2.rjz));
            ImageLoader.loadLogo(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(IdRes2.rju));
            helper.setText(IdRes2.rjn, StringUtils.ellipsize(item.getGuestTeamName(), 7));
            helper.setText(IdRes2.rjg, StringUtils.ellipsize(item.getHostTeamName(), 7));

            // Not started: "VS" at 14sp replaces the score.
            if ("1".equals(item.getStatus())) {// 赛事未开始
                helper.setTextColor(IdRes2.rjb, ResourceUtils.getColor(mContext, ColorIds.skin_9BA7BD_99FFFFFF));
                helper.setText(IdRes2.rjb, "VS");
                helper.setTextSize(IdRes2.rjb, 14f);
            } else {

                // Status "2" uses color_f26161, "3" skin_20242D_B2FFFFFF and any other started
                // status the same colour as not started; the score then uses 18sp.
                if ("2".equals(item.getStatus())) {
                    helper.setTextColor(IdRes2.rjb, ResourceUtils.getColor(mContext, ColorIds.color_f26161));
                } else if ("3".equals(item.getStatus())) {
                    helper.setTextColor(IdRes2.rjb, ResourceUtils.getColor(mContext, ColorIds.skin_20242D_B2FFFFFF));
                } else {
                    helper.setTextColor(IdRes2.rjb, ResourceUtils.getColor(mContext, ColorIds.skin_9BA7BD_99FFFFFF));
                }
                // Guest score comes first to match the swapped sides; host 3 and guest 1 read
                // "1-3".
                helper.setText(IdRes2.rjb, NumberUtils.parseInt(item.getGuestTeamScore()) + "-" + NumberUtils.parseInt(item.getHostTeamScore()));
                helper.setTextSize(IdRes2.rjb, 18f);
            }

        } else {
            ImageLoader.loadLogo(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(IdRes2.rju));
            ImageLoader.loadLogo(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(IdRes2.rjz));
            helper.setText(IdRes2.rjn, StringUtils.ellipsize(item.getHostTeamName(), 7));
            helper.setText(IdRes2.rjg, StringUtils.ellipsize(item.getGuestTeamName(), 7));

            if ("1".equals(item.getStatus())) {// 赛事未开始
                helper.setTextColor(IdRes2.rjb, ResourceUtils.getColor(mContext, ColorIds.skin_9BA7BD_99FFFFFF));
                helper.setText(IdRes2.rjb, "VS");
                helper.setTextSize(IdRes2.rjb, 14f);
            } else {
                if ("2".equals(item.getStatus())) {
                    helper.setTextColor(IdRes2.rjb, ResourceUtils.getColor(mContext, ColorIds.color_f26161));
                } else if ("3".equals(item.getStatus())) {
                    helper.setTextColor(IdRes2.rjb, ResourceUtils.getColor(mContext, ColorIds.skin_20242D_B2FFFFFF));
                } else {
                    helper.setTextColor(IdRes2.rjb, ResourceUtils.getColor(mContext, ColorIds.skin_9BA7BD_99FFFFFF));
                }

                // Usual order, host first: host 3 and guest 1 read "3-1".
                helper.setText(IdRes2.rjb, NumberUtils.parseInt(item.getHostTeamScore()) + "-" + NumberUtils.parseInt(item.getGuestTeamScore()));
                helper.setTextSize(IdRes2.rjb, 18f);
            }

        }
        ((TextView) helper.getView(IdRes2.rjb)).getPaint().setFakeBoldText(true);// 粗体

        TextView mGameStatusTv = (TextView) helper.getView(IdRes2.f);

        // The badge has only three states: "1" not started, "2" live, and every other status, "3"
        // or unknown, is labelled finished with the same background as not started.
        if ("1".equals(item.getStatus())) {// 赛事未开始
            mGameStatusTv.setText("未开赛");
            mGameStatusTv.setTextColor(ResourceUtils.getColor(mContext, ColorIds.skin_9BA7BD_99FFFFFF));
            mGameStatusTv.setBackgroundResource(DrawableRes.zz);
        } else {
            if ("2".equals(item.getStatus())) {
                mGameStatusTv.setBackgroundResource(DrawableRes.zg);
                mGameStatusTv.setTextColor(ResourceUtils.getColor(mContext, ColorIds.color_f26161));
                mGameStatusTv.setText("直播中");
            } else {
                mGameStatusTv.setBackgroundResource(DrawableRes.zz);
                mGameStatusTv.setTextColor(ResourceUtils.getColor(mContext, ColorIds.skin_20242D_B2FFFFFF));
                mGameStatusTv.setText("已结束");
            }

        }


    }

}
