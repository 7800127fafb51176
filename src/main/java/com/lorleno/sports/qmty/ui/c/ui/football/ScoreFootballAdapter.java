/*
 * Binds a football score list that mixes five row kinds, each item type code mapped to its own
 * layout: league headers (10), started matches (1), not-started matches (2), top rows (0) and time
 * rows (3). A league header expands or collapses in place. toggleItem inserts that league's match
 * beans into the adapter's data list right after the header, or removes them, and then sends the
 * matching RecyclerView notifications. Each match row shows one of two inner views, chosen by the
 * stored "f_score_model" preference, and a started match can also show an event timeline.
 * selectedIndex and showFocus are fixed at construction and passed to every ScoreFootTopView bind.
 */
package com.lorleno.sports.qmty.ui.c.ui.football;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.baselib.data.match.LeagueListItem;
import com.lorleno.sports.baselib.data.match.MatchEventBean;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.utils.CollectionUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.data.MatchScoreRootBean;
import com.lorleno.sports.qmty.data.MatchTimeBean;
import com.lorleno.sports.qmty.ui.match.widget.ScoreFootHadStartItemView;
import com.lorleno.sports.qmty.ui.match.widget.ScoreFootNotStartView;
import com.lorleno.sports.qmty.ui.match.widget.ScoreFootTopView;
import com.lorleno.sports.qmty.ui.match.widget.ScoreListEventLayout;
import com.lorleno.sports.qmty.ui.match.widget.ScoreModelItemDataView;

import app.core.prefs.ImageLoader;
import app.core.prefs.MmkvUtils;

import ie.MatchItemHelper;

import livescore.MatchEventManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import res.Dimens;
import res.Drawables;
import res.Ids;
import res.Layouts;
import zd.IdRes2;

public class ScoreFootballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * -1 means no selection; any other value passed to the constructor also switches showFocus on.
     */
    private int selectedIndex = -1;
    private boolean showFocus;
    private boolean fromDialog;
    private int displayMode;
    private Paint paint;
    /**
     * Delegates with selectedIndex -1, so showFocus stays false.
     */
    public ScoreFootballAdapter(int displayMode,List<MultiItemEntity> data,Context context) {
        this(displayMode,data,context,-1);
    }

    public ScoreFootballAdapter(int displayMode,List<MultiItemEntity> data,Context context,int selectedIndex) {
        super(data);
        this.displayMode = displayMode;
        this.selectedIndex = selectedIndex;
        paint = new Paint();
        paint.setTextSize(ResourceUtils.getDimension(Dimens.sp_14));
        // convert switches on these same codes, so a new row kind needs both a registration here
        // and a case there.
        addItemType(10, Layouts.layout_soccer_list_league_item);
        addItemType(1, Layouts.layout_score_had_start_item_new);
        addItemType(2, Layouts.layout_score_not_start_item_new);
        addItemType(0, Layouts.layout_score_top_item);
        addItemType(3, Layouts.layout_score_list_time_item);
        if(selectedIndex != -1) {
            setShowFocus(true);
        }
    }


    /**
     * Collapsing assumes the league's matches sit directly after its header, which is where
     * expanding put them. Each bean in itemList is removed from the data list by equality, and the
     * header is redrawn so its indicator flips.
     */
    private void toggleItem(LeagueListItem item) {
        if (item.isOpen) {
            // 折叠操作
            item.isOpen = false;
            for (Map.Entry<Integer, MatchScheduleScoreBean> entry : item.itemList.entrySet()) {
                getData().remove(entry.getValue());
            }
            // The header's index is read after the removals, so it is its current position; -1
            // means the header is not in the list, and then no notification is sent.
            int position = getData().indexOf(item);
            if (position != -1) {
                notifyItemChanged(position);
                // The count is the full itemList size. For example, a header at 4 with 3 matches
                // notifies rows 5 to 7 as removed.
                notifyItemRangeRemoved(position + 1, item.itemList.size());
            }
        } else {
            // 展开操作
            item.isOpen = true;
            List<MatchScheduleScoreBean> subItems = new ArrayList<>();
            for (Map.Entry<Integer, MatchScheduleScoreBean> entry : item.itemList.entrySet()) {
                subItems.add(entry.getValue());
            }
            // 排序：状态 2、1、3 依次靠前，同状态按开赛时间
            Collections.sort(subItems, new Comparator<MatchScheduleScoreBean>() {
                @Override
                public int compare(MatchScheduleScoreBean o1, MatchScheduleScoreBean o2) {
                    if(o1.getMatch().getStatus() == o2.getMatch().getStatus()) {
                        // Within one status, matches run by ascending matchTime; the difference is
                        // cast to int before it is returned.
                        return (int) (o1.match.matchTime-o2.match.matchTime);
                    }else {
                        if(o1.getMatch().getStatus() == 2) {
                            return -1;
                        }else if(o2.getMatch().getStatus() == 2) {
                            return 1;
                        }else if(o1.getMatch().getStatus() == 1) {
                            return -1;
                        }else if(o2.getMatch().getStatus()  == 1) {
                            return 1;
                        }else if(o1.getMatch().getStatus() == 3) {
                            return -1;
                        }else if(o2.getMatch().getStatus()  == 3) {
                            return 1;
                        }else {
                            return 0;
                        }
                    }

                }
            });

            int position = getData().indexOf(item);
            if (position != -1) {
                notifyItemChanged(position);
                // The sorted matches go in directly after the header, which is the position
                // collapse later relies on.
                getData().addAll(position + 1, subItems);
                notifyItemRangeInserted(position + 1, item.itemList.size());
            }
        }
    }
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
    /**
     * The clicked view is not used; only the league item decides what toggles.
     */
    private void onItemToggle(LeagueListItem item,View view) {
        toggleItem(item);
    }
    /**
     * Each case checks the item's class and returns without binding on a mismatch, so a recycled
     * holder keeps whatever it last showed.
     */
    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        switch (item.getItemType()) {
            case 10:
                if (!(item instanceof LeagueListItem)) {
                    return;
                }
                LeagueListItem itemBean = (LeagueListItem) item;

                helper.setText(Ids.tv_item_title, itemBean.getAllLeagueName());
                TextView tv_item_count = helper.getView(Ids.tv_item_count);
                // A count appears only for more than one match: 3 matches give "3场", and a single
                // match gives an empty label.
                tv_item_count.setText(itemBean.itemList.size() > 1 ? itemBean.itemList.size() + "场" : "");
                ImageView icon = helper.getView(Ids.league_icon);
                ImageLoader.loadImage(mContext,itemBean.getLeagueLogo(),icon);

                ImageView btn_expand = helper.getView(Ids.iv_expand_indicator);
                // isOpen is flipped in toggleItem before notifyItemChanged, so this rebind shows
                // the new state.
                btn_expand.setImageResource(itemBean.isOpen ? Drawables.ic_expand_open : Drawables.ic_expand_close);
                // The listener is set again on every bind, so a recycled holder toggles the league
                // it currently shows.
                helper.getView(Ids.fl_write_to_toggle).setOnClickListener((view)->{
                    onItemToggle(itemBean, view);
                });


                break;
            case 1:
                if(!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                MatchScheduleListItemBean match = ((MatchScheduleScoreBean)item).getMatch();
                //已开始
                ScoreFootTopView topView = helper.getView(Ids.score_foot_top_view);
                topView.bindData(match, helper, displayMode, selectedIndex, showFocus, 1);
                ScoreFootHadStartItemView hadItemView = helper.getView(Ids.score_had_start_view);
                ScoreModelItemDataView dataView = helper.getView(Ids.score_model_item_data_view);
                // Any value above 0 selects the data view; the default 0 keeps the standard
                // started-match view. Both visibilities are set on every bind because holders are
                // reused across rows.
                if(MmkvUtils.getInt("f_score_model", 0)>0) {
                    ViewUtils.INSTANCE.setVisible(hadItemView,false);
                    ViewUtils.INSTANCE.setVisible(dataView,true);
                    ScoreModelItemDataView modelItemDataView = helper.getView(Ids.score_model_item_data_view);
                    if(modelItemDataView != null) {
                          modelItemDataView.bindData(match,displayMode);
                    }
                }else {
                    hadItemView.bindData(match,helper,displayMode,1);
                    ViewUtils.INSTANCE.setVisible(hadItemView,true);
                    ViewUtils.INSTANCE.setVisible(dataView,false);
                }

                // These child ids report through the adapter library's child-click callback, not a
                // listener set here.
                helper.addOnClickListener(IdRes2.match_content, IdRes2.follow_button);
                ScoreListEventLayout eventLayout = helper.getView(Ids.score_event_layout);
                if(eventLayout != null) {
                    // The timeline shows only for a match that is playing, has focus == 1 and has
                    // the "f_Axis" preference on, which defaults to true.
                    boolean axis = MmkvUtils.getBoolean("f_Axis",true);
                    if(match.isPlaying() && match.focus == 1 && axis) {
                        // The manager's current event bean is written onto the match object, so
                        // the match carries it after this bind.
                        MatchEventBean matchEventBean = MatchEventManager.getInstance().getMatchEvent(match.matchId);
                        match.matchEventBean = matchEventBean;
                        MatchEventBean eventBean = match.matchEventBean;
                        eventLayout.setVisibility(View.VISIBLE);
                        eventLayout.bindEvents(match.hostTeamLogo,match.guestTeamLogo,match.matchId,match.timePlayed,eventBean);
                        // bindEvents runs first even with a null bean; the layout is then hidden
                        // when there is no bean or when both team event lists are empty.
                        if(eventBean ==null || (CollectionUtils.isEmpty(eventBean.guestEvents) && CollectionUtils.isEmpty(eventBean.hostEvents))) {
                            eventLayout.setVisibility(View.GONE);
                        }
                    }else {
                        eventLayout.setVisibility(View.GONE);
                    }
                }

                MatchItemHelper.bindMatchInfo(match,helper,mContext);

                break;
            case 2:
                if(!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                MatchScheduleListItemBean noStartMatch = ((MatchScheduleScoreBean)item).getMatch();
                //未开始
                ScoreFootTopView footTopView = helper.getView(Ids.score_foot_top_view);
                // Same top-view call as started rows, including the trailing 1.
                footTopView.bindData(noStartMatch, helper, displayMode, selectedIndex, showFocus, 1);
                ScoreFootNotStartView notStartItemView = helper.getView(Ids.score_not_start_view);

                ScoreModelItemDataView dataView2 = helper.getView(Ids.score_model_item_data_view);
                // Same preference switch as started rows, applied to the not-started view.
                if(MmkvUtils.getInt("f_score_model", 0)>0) {
                    ViewUtils.INSTANCE.setVisible(notStartItemView,false);
                    ViewUtils.INSTANCE.setVisible(dataView2,true);
                    ScoreModelItemDataView modelItemDataView = helper.getView(Ids.score_model_item_data_view);
                    if(modelItemDataView != null) {
                        modelItemDataView.bindData(noStartMatch,displayMode);
                    }
                }else {
                    notStartItemView.bindData(noStartMatch,helper,displayMode,2);
                    ViewUtils.INSTANCE.setVisible(notStartItemView,true);
                    ViewUtils.INSTANCE.setVisible(dataView2,false);
                }
                helper.addOnClickListener(IdRes2.match_content, IdRes2.follow_button);

                MatchItemHelper.bindMatchInfo(noStartMatch,helper,mContext);
                break;
            case 3:
                if(!(item instanceof MatchTimeBean)) {
                    return;
                }
                MatchTimeBean date = (MatchTimeBean) item;
                // Time rows show only the bean's value text.
                helper.setText(Ids.item_match_date,date.getValue());
                break;
            case 0:
                if(!(item instanceof MatchScoreRootBean)) {
                   return;
                }
                // Top rows reuse the item_match_date text id that time rows use.
                helper.setText(Ids.item_match_date,((MatchScoreRootBean)item).getValue());
                break;
            default:
                break;
        }
    }


    /**
     * Only rows bound after this call see the new value; no notification is sent here.
     */
    public void setShowFocus(boolean showFocus) {
        this.showFocus = showFocus;
    }

    /** Rows in the league-anchor dialog, whose follow star the dialog handles. */
    public void setFromDialog(boolean fromDialog) {
        this.fromDialog = fromDialog;
    }
}
