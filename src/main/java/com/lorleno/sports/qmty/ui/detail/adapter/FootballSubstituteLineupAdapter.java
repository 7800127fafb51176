/*
 * Binds a football lineup list where each row is either a section header or one row that pairs a
 * host player with a guest player. Rows of types 1, 2 and 3 share one header layout, which shows
 * the two team logos from hostLogoUrl and guestLogoUrl and a section title chosen by type. Type 4
 * rows use the player layout. For those rows, convert clears both sides, fills each side from its
 * bean, and calls addEventViews to append one view per counted event kind.
 */
package com.lorleno.sports.qmty.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.api.data.FootballSubstituteLineup;
import com.lorleno.sports.baselib.api.data.MatchLineupItemBean;
import com.lorleno.sports.qmty.ui.detail.widget.FootballEventBaseView;
import com.lorleno.sports.qmty.ui.detail.widget.FootballEventLineupRightView;

import app.core.prefs.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtils;

import logging.Logger;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Mipmaps;

public class FootballSubstituteLineupAdapter extends BaseMultiItemQuickAdapter<FootballSubstituteLineup,
        BaseViewHolder> {
    /**
     * Read on every header bind and passed to ImageLoader for the two logo views.
     */
    private String hostLogoUrl, guestLogoUrl;
    /**
     * Each event view that addEventViews adds gets its own copy of this instance. The margins are
     * set again before each copy is made.
     */
    private LinearLayout.LayoutParams eventLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
            .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Each type must be registered before data arrives, because BaseMultiItemQuickAdapter inflates
     * a row's layout from its getItemType value.
     */
    public FootballSubstituteLineupAdapter() {
        super(new ArrayList<FootballSubstituteLineup>());
        // 1 替补阵容，2 伤停名单，3 疑补阵容，共用同一个表头布局
        int layoutId = Layouts.match_detail__adapter_football_lineup;
        addItemType(1, layoutId);
        addItemType(2, layoutId);
        addItemType(3, layoutId);
        addItemType(4, Layouts.football_detail_lineup_who);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballSubstituteLineup item, int position) {
        int type = item.getItemType();
        if (type == 1 || type == 2 || type == 3) {
            ImageView imgHost = helper.getView(Ids.iv_host);
            ImageView imgGuest = helper.getView(Ids.iv_guest);
            ImageLoader.load(mContext, hostLogoUrl, imgHost);
            ImageLoader.load(mContext, guestLogoUrl, imgGuest);

            if (1 == item.getItemType()) {
                ((TextView) helper.itemView.findViewById(Ids.tv_type)).setText("替补阵容");
            } else if (2 == item.getItemType()) {
                ((TextView) helper.itemView.findViewById(Ids.tv_type)).setText("伤停名单");
            } else if (3 == item.getItemType()) {
                ((TextView) helper.itemView.findViewById(Ids.tv_type)).setText("疑补阵容");
            }
            return;
        }

        MatchLineupItemBean hostItem = item.getHostItem();
        MatchLineupItemBean guestItem = item.getGuestItem();

        ViewGroup main = helper.getView(Ids.lv_main);
        ImageView imgHost = helper.getView(Ids.iv_host_icon);
        TextView tvHostNumber = helper.getView(Ids.tv_host_number);
        TextView tvHostName = helper.getView(Ids.tv_host_name);
        TextView tvHostPosition = helper.getView(Ids.tv_host_position);
        LinearLayout lvHostEvents = helper.getView(Ids.lv_host_events);
        ImageView imgHostTime = helper.getView(Ids.iv_time2);
        TextView tvHostTime = helper.getView(Ids.tv_host_time);

        ImageView imgGuest = helper.getView(Ids.iv_guest_icon);
        TextView tvGuestNumber = helper.getView(Ids.tv_guest_number);
        TextView tvGuestName = helper.getView(Ids.tv_guest_name);
        TextView tvGuestPosition = helper.getView(Ids.tv_guest_position);
        LinearLayout lvGuestEvents = helper.getView(Ids.lv_guest_events);
        ImageView imgGuestTime = helper.getView(Ids.iv_time);
        TextView tvGuestTime = helper.getView(Ids.tv_guest_time);
        //是否显示伤停
        boolean isHurt = item.getIsHurt();
        // Both injury icons are hidden before any check because row views are recycled; without
        // this, a row could keep an icon from a player bound earlier.
        helper.getView(Ids.iv_host_injury).setVisibility(View.GONE);
        helper.getView(Ids.iv_away_injury).setVisibility(View.GONE);
        if (isHurt) {
            // The host icon shows only when injury equals 1 and a reason exists. The reason is
            // tested in order: one containing 疑 gets the first icon, then one with 禁 or 停 gets the
            // stop icon, and anything else gets the default. A reason holding both 疑 and 停
            // therefore gets the first icon.
            if (item.getHostItem() != null && item.getHostItem().getInjury() == 1 && item.getHostItem().getReason() != null) {
                if (item.getHostItem().getReason() != null
                ) {

                    if (item.getHostItem().getReason().contains("疑")) {
                        helper.setImageResource(Ids.iv_host_injury, Mipmaps.host_position_shifouwufa);
                    } else if (item.getHostItem().getReason().contains("禁") || item.getHostItem().getReason().contains("停")) {
                        helper.setImageResource(Ids.iv_host_injury, Mipmaps.host_pk9_stop);
                    } else {
                        helper.setImageResource(Ids.iv_host_injury, Mipmaps.host_pk9_icon);
                    }
                } else {
                    helper.setImageResource(Ids.iv_host_injury, Mipmaps.host_pk9_icon);
                }
                helper.getView(Ids.iv_host_injury).setVisibility(View.VISIBLE);
            }
            // For the guest, injury equal to 1 is enough to show the icon, and a null reason falls
            // through to the default icon.
            if (item.getGuestItem() != null && item.getGuestItem().getInjury() == 1) {
                if (item.getGuestItem().getReason() != null
                ) {

                    if (item.getGuestItem().getReason().contains("疑")) {
                        helper.setImageResource(Ids.iv_away_injury, Mipmaps.host_position_shifouwufa);
                    } else if (item.getGuestItem().getReason().contains("禁") || item.getGuestItem().getReason().contains("停")) {
                        helper.setImageResource(Ids.iv_away_injury, Mipmaps.host_pk9_stop);
                    } else {
                        helper.setImageResource(Ids.iv_away_injury, Mipmaps.host_pk9_icon);
                    }
                } else {
                    helper.setImageResource(Ids.iv_away_injury, Mipmaps.host_pk9_icon);
                }
                helper.getView(Ids.iv_away_injury).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(Ids.iv_host_injury).setVisibility(View.GONE);
            helper.getView(Ids.iv_away_injury).setVisibility(View.GONE);
        }
        View dividerLine = helper.getView(Ids.v_line);

        // Even positions get item_p1 and odd positions get item_p2; header rows count toward the
        // position too.
        main.setBackgroundResource(position % 2 == 0 ? Drawables.item_p1 : Drawables.item_p2);

        // Every host view is reset first, so a null hostItem shows blanks instead of a recycled
        // row's data. INVISIBLE keeps the icon's space, which GONE would not.
        imgHost.setVisibility(View.INVISIBLE);
        tvHostNumber.setText("");
        tvHostName.setText("");
        tvHostPosition.setText("");
        lvHostEvents.removeAllViews();
        tvHostTime.setText("");
        imgHostTime.setVisibility(View.INVISIBLE);
        if (hostItem != null) {
            imgHost.setVisibility(View.VISIBLE);
            tvHostNumber.setText(hostItem.getShirtNumber());
            tvHostName.setText(hostItem.getPlayerName());
            tvHostPosition.setText(hostItem.getPositionOften());
            addEventViews(lvHostEvents, hostItem);
            // Only the first up time is shown, divided by 60 with integer division: 3720 becomes
            // "62'" and 59 becomes "0'". The time icon appears only when this text is set.
            List<Integer> upTimeList = hostItem.getUpTimeList();
            if (upTimeList != null && !upTimeList.isEmpty()) {
                tvHostTime.setText((upTimeList.get(0) / 60) + "'");
                imgHostTime.setVisibility(View.VISIBLE);
            }
        }

        imgGuest.setVisibility(View.INVISIBLE);
        tvGuestNumber.setText("");
        tvGuestName.setText("");
        tvGuestPosition.setText("");
        lvGuestEvents.removeAllViews();
        tvGuestTime.setText("");
        imgGuestTime.setVisibility(View.INVISIBLE);
        if (guestItem != null) {
            imgGuest.setVisibility(View.VISIBLE);
            tvGuestNumber.setText(guestItem.getShirtNumber());
            tvGuestName.setText(guestItem.getPlayerName());
            tvGuestPosition.setText(guestItem.getPositionOften());
            addEventViews(lvGuestEvents, guestItem);

            List<Integer> upTimeList = guestItem.getUpTimeList();
            if (upTimeList != null && !upTimeList.isEmpty()) {
                tvGuestTime.setText((upTimeList.get(0) / 60) + "'");
                imgGuestTime.setVisibility(View.VISIBLE);
            }
        }

        // This step reads the time icons, so it must run after both sides are filled. The divider
        // shows when either side has an up time.
        if (imgHostTime.getVisibility() == View.VISIBLE || imgGuestTime.getVisibility() == View.VISIBLE) {
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * dataBean must be non-null, since its name is logged before any check. The events string is
     * split on "^", and only segments 1, 2, 3, 6 and 7 are read as counts; the segment index goes
     * to the view as the event kind. A string without "^" yields no views, even if it holds a
     * number.
     */
    public void addEventViews(LinearLayout container, MatchLineupItemBean dataBean) {
        Logger.log(dataBean.getPlayerName() + ", " + dataBean.getEvents());

        String events = dataBean.getEvents();
        List<FootballEventBaseView> eventViews = new ArrayList<>();

        if (TextUtils.isEmpty(events) || !events.contains("^")) {
            return;
        }

        // The caret is escaped because split takes a regular expression, in which a bare ^ is an
        // anchor.
        String[] segments = events.split("\\^");

        // 只取第 1、2、3、6、7 段的事件次数
        for (int i = 0; i < segments.length; i++) {
            if (i == 1 || i == 2 || i == 3 || i == 6 || i == 7) {
                int t;
                // A segment that is not an integer, such as the empty one in "0^^1", counts as 0
                // and adds no view.
                try {
                    t = Integer.parseInt(segments[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                    t = 0;
                }

                // Example: "0^1^0^2^0^0^0^1" gives count 1 at index 1, 2 at index 3 and 1 at index
                // 7, so three views are made. A count of 2 still makes one view, which receives
                // the count.
                if (t > 0) {
                    FootballEventLineupRightView v = new FootballEventLineupRightView(mContext);
                    v.setEvent(i, t);
                    eventViews.add(v);
                }
            }
        }


        int size = eventViews.size();

        // The first view gets no margin and each later one a 2 dp left margin, so gaps appear only
        // between views.
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                eventLayoutParams.setMargins(0, 0, 0, 0);
            } else {
                eventLayoutParams.setMargins(DensityUtils.dp2px(2.0F), 0, 0, 0);
            }

            View v = eventViews.get(i);
            // A fresh copy is needed because setMargins changes the shared field; views holding
            // the field itself would all take the last margin set.
            v.setLayoutParams(new LinearLayout.LayoutParams(eventLayoutParams));
            container.addView(v);
        }
    }
}
