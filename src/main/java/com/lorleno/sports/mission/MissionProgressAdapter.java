/*
 * Supplies rows for a mission list, each showing the reward, the mission name with a done/total
 * count, and a button styled as finished or to-do. setMissions replaces the whole backing list and
 * notifies the view. getView reuses convertView when one is given and rebinds every field on each
 * call, including a click handler that hands the row's mission to the single registered listener.
 */
package com.lorleno.sports.mission;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import span.SpanUtils;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

import missiondata.ResourceUtils;

import base.BaseListAdapter;

public class MissionProgressAdapter extends BaseListAdapter {

    public interface MissionClickListener {
        void onMissionClick(ResourceUtils mission);
    }

    private List<ResourceUtils> missions = new ArrayList<>();
    private MissionClickListener goToListener;

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void addGoToListener(MissionClickListener goToListener) {
        this.goToListener = goToListener;
    }

    @Override
    public ResourceUtils getItem(int position) {
        return missions.get(position);
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list do not
     * show until setMissions is called again. A null or empty argument leaves the adapter empty.
     */
    public void setMissions(List<ResourceUtils> missionItems) {
        missions.clear();
        if (missionItems == null || missionItems.isEmpty()) {
            missions.addAll(new ArrayList<>());
        } else {
            missions.addAll(missionItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return missions.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_mission_progress, parent, false);
        }
        ResourceUtils mission = missions.get(position);
        TextView rewardText = convertView.findViewById(IdRes2.reward_text);
        // Amounts for reward types "1" and "3" are divided by 100 before formatting. For example,
        // type "1" with amount "250" becomes "2.5". Other types use the raw amount string.
        String rewardAmount = mission.getRewardType().equals("1") || mission.getRewardType().equals("3")
                ? "" + NumberUtils.parseNumber(mission.getRewardAmount()) / 100.0F
                : mission.getRewardAmount();
        // The reward name suffix comes from getRewardName applied to the numeric reward type.
        rewardText.setText("+" + StringUtils.formatAmount(rewardAmount) + getRewardName(NumberUtils.parseInt(mission.getRewardType())));

        // The divider is hidden on the last row only. With 3 missions, the row at position 2 hides
        // it.
        convertView.findViewById(IdRes2.divider).setVisibility(position >= missions.size() - 1 ? View.GONE : View.VISIBLE);

        TextView goTo = convertView.findViewById(IdRes2.go_to);
        // A mission counts as done when doneCount equals totalCount. The same test picks the
        // background, text colour and label, "已完成" when done and "去完成" otherwise.
        Drawable goToPrimary = ContextCompat.getDrawable(parent.getContext(), mission.getDoneCount() == mission.getTotalCount() ? DrawableRes.bg_mission_done : DrawableRes.bg_mission_go_to);
        goTo.setBackground(goToPrimary);
        goTo.setTextColor(mission.getDoneCount() == mission.getTotalCount() ? -3509954 : -3198675);
        goTo.setText(mission.getDoneCount() == mission.getTotalCount() ? "已完成" : "去完成");

        TextView missionName = convertView.findViewById(IdRes2.mission_name);
        SpannableStringBuilder contentSpan = new SpannableStringBuilder();
        contentSpan.append(mission.getName());
        // The progress suffix is added only when totalCount is nonzero. For example, "Share" with
        // 1 done of 3 shows "Share(1/3)" with the 1 coloured.
        if(mission.getTotalCount() != 0) {
            contentSpan.append("(");
            contentSpan.append(SpanUtils.colored(String.valueOf(mission.getDoneCount()), -7088));
            contentSpan.append("/");
            contentSpan.append(String.valueOf(mission.getTotalCount()));
            contentSpan.append(")");
        }
        missionName.setText(contentSpan);
        // The handler is set on every bind and captures this position's mission, so a reused view
        // always reports the item it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goToListener != null) {
                    goToListener.onMissionClick(mission);
                }
            }
        });
        return convertView;
    }

    /**
     * Type 1 and type 3 have their own names. Any other type falls back to the default name.
     */
    private String getRewardName(int type) {
        String rewardName;
        switch (type) {
            case 1:
                rewardName = "球钻";
                break;
            case 3:
                rewardName = "现金";
                break;
            default:
                rewardName = "球票";
                break;
        }
        return rewardName;
    }

}
