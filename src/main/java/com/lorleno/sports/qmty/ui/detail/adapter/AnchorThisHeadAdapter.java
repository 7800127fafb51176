package com.lorleno.sports.qmty.ui.detail.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.anchor.MatchLiveAnchor;

import app.core.prefs.ImageLoader;

/**
 * The anchors streaming this match: screenshot, title and an action button. While the match is
 * on (status "3") the button watches the stream; before, it makes or cancels an appointment.
 */
public class AnchorThisHeadAdapter extends BaseQuickAdapter<MatchLiveAnchor, BaseViewHolder> {
    private String matchStatus;

    public AnchorThisHeadAdapter() {
        super(R.layout.item_anchor_this_head);
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLiveAnchor item, int position) {
        ImageLoader.loadImage(mContext, item.getScreenShotUrl(), (ImageView) helper.getView(R.id.iv_cover));
        String action;
        if ("3".equals(matchStatus)) {
            action = "观看";
        } else {
            action = item.isUserIsAppointment() ? "已预约" : "预约";
        }
        helper.setText(R.id.tv_title, item.getLiveTitle())
                .setText(R.id.btn_action, action)
                .addOnClickListener(R.id.btn_action);
    }
}
