/*
 * Renders a tree of recent matches as three row kinds: a date and competition title, a match row,
 * and per-game rows under a match, each bound by the provider whose view type getItemType returns
 * for the node's class. The expandable flag switches match rows between showing a coloured score
 * with an expand/collapse toggle, and showing "- VS -" with a follow icon. matchType picks the
 * detail screen a tap opens and the icon set on each game row. MatchInfoProvider keeps the parsed
 * time of the row it is binding in fields, which convert sets before it reads them.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty3.model.CompetetionRecentMatchBean;
import com.lorleno.sports.qmty3.ui.activity.DWPromptActivity;
import com.lorleno.sports.qmty3.ui.activity.FansListActivity;
import com.lorleno.sports.qmty3.ui.activity.LiveRoomActivity;
import com.lorleno.sports.qmty3.ui.activity.UColActivity;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtils;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;
import span.SpanUtils;
import app.core.prefs.DateFormatter;
import app.core.prefs.ImageLoader;

/**
 * 赛事最近对局比赛adapter
 */
public class CompetetionRecentMatchAdapter extends BaseNodeAdapter {
    /**
     * Fixed at construction. True gives score rows that expand to show game rows; false gives
     * follow-icon rows.
     */
    private boolean expandable;  //是否支持展开
    /**
     * Compared with MatchEnum codes. A value matching none of CS, DOTA, KOG or LOL opens nothing
     * on tap and shows no game icons.
     */
    private int matchType; //赛事类型

    public CompetetionRecentMatchAdapter(boolean expandable, int matchType) {
        this.expandable = expandable;
        this.matchType = matchType;
        // Each provider's getItemViewType value (1, 2, 3) must match what getItemType returns for
        // its node class.
        addNodeProvider(new HeadTitleProvider());
        addNodeProvider(new MatchInfoProvider());
        addNodeProvider(new TeamBattleProvider());
        if (!expandable) {
            // In follow mode the action icon becomes a child-click target, so taps on it reach the
            // adapter's child-click listener instead of the row's onClick.
            addChildClickViewIds(IdRes2.iv_action);
        }
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        if (item instanceof CompetetionRecentMatchBean.HeadTiltle) {
            return 1;
        } else if (item instanceof CompetetionRecentMatchBean.MatchMainInfo) {
            return 2;
        } else if (item instanceof CompetetionRecentMatchBean.TeamBattle) {
            return 3;
        }
        // No provider is registered for -1, so only the three bean classes above may appear in the
        // data.
        return -1;
    }

    /**
     * 头部title
     */
    class HeadTitleProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.item_recent_match_title;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            CompetetionRecentMatchBean.HeadTiltle entity = (CompetetionRecentMatchBean.HeadTiltle) item;
            // The match time is parsed to milliseconds and shown as month-day only, for example
            // "03-15".
            helper.setText(IdRes2.tv_time, DateFormatter.format(DateFormatter.toMillis(entity.matchTime), "MM-dd"));
            helper.setText(IdRes2.tv_match_name, entity.matchName);
        }
    }

    /**
     * 比赛状态，时间，信息
     */
    class MatchInfoProvider extends BaseNodeProvider {
        /**
         * Shared by every row this provider binds. It is valid only for the row in the current
         * convert call, where it feeds the five-minute check below.
         */
        private long matchTime;  //比赛时间
        private String matchTimeText;  //比赛时间文本

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.item_recent_match_info;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            CompetetionRecentMatchBean.MatchMainInfo entity = (CompetetionRecentMatchBean.MatchMainInfo) item;
            matchTime = DateFormatter.toMillis(entity.matchTime);
            matchTimeText = DateFormatter.format(matchTime, "HH:mm");
            helper.setText(IdRes2.tv_time, matchTimeText); //时间
            helper.setText(IdRes2.tv_home_name, entity.homeTeamName); //主队
            ImageLoader.load(getContext(), entity.homeTeamLogo, (ImageView) helper.getView(IdRes2.iv_home_logo));  //主队
            ImageLoader.load(getContext(), entity.awayTeamLogo, (ImageView) helper.getView(IdRes2.iv_away_logo)); //客队
            helper.setText(IdRes2.tv_away_name, entity.awayTeamName); //客队
            //根据展开和折叠显示的文本颜色是否不同
            if (expandable) {
                // Scores are turned into strings here and parsed back to ints inside
                // buildScoreText.
                helper.setText(IdRes2.tv_score, buildScoreText(entity.homeTeamScore + "", entity.awayTeamScore + "")); //比分
                helper.setVisible(IdRes2.iv_action, true); //是否显示展开图标
                if (entity.getChildNode() == null || entity.getChildNode().size() == 0) {
                    // A match with no game nodes has nothing to expand, so its toggle icon is
                    // hidden.
                    helper.setVisible(IdRes2.iv_action, false);
                } else {
                    helper.setVisible(IdRes2.iv_action, true);
                }
                // The icon follows the node's current expanded state, so it flips after
                // expandOrCollapse rebinds the row.
                helper.setImageResource(IdRes2.iv_action, entity.isExpanded()
                        ? DrawableRes.ic_expanded : DrawableRes.ic_collapsed);  //图标 展开 收起
            } else {
                helper.setText(IdRes2.tv_score, "- VS -"); //比分
                helper.setImageResource(IdRes2.iv_action, entity.hasFollow != 0
                        ? DrawableRes.ic_followed : DrawableRes.ic_follow); //图标 关注
                // The follow icon shows only while kick-off is more than 300000 ms (five minutes)
                // away. A match starting in four minutes, or already started, hides it.
                helper.setVisible(IdRes2.iv_action, matchTime - System.currentTimeMillis() > 5 * 60 * 1000);
            }
        }

        /**
         * 比分文本
         * 数字大的是红色 小的是灰色 一样就是灰色
         */
        private SpannableStringBuilder buildScoreText(String left, String right) {
            // The " - " separator is joined to the lower side, or to the left side on a tie, so it
            // always takes the color_b6bccb colour. Trace "1","3": left < right, so left becomes
            // "1 - " in color_b6bccb and "3" gets -898745. Trace "3","1": right becomes " - 1" in
            // color_b6bccb and "3" gets -898745.
            boolean scoreEqual = false;   //比分是否相等
            // Despite its name, this flag is true when the left score is the lower one.
            boolean leftIsWin = false;  //左边比分是否较小
            int leftScore = NumberUtils.toInt(left);
            int rightScore = NumberUtils.toInt(right);

            if (leftScore == rightScore) {
                left += " - ";
                scoreEqual = true;
            } else if (NumberUtils.toInt(left) < NumberUtils.toInt(right)) {
                leftIsWin = true;
                left += " - ";
            } else {
                right = " - " + right;
            }

            int leftColor = leftIsWin ? res.ColorIds.color_b6bccb : -898745;

            int rightColor = leftIsWin ? -898745 : res.ColorIds.color_b6bccb;

            // On a tie, leftIsWin is false, so the right side already has color_b6bccb. Forcing
            // the left side to it makes both halves the same colour.
            if (scoreEqual) {
                leftColor = res.ColorIds.color_b6bccb;
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(SpanUtils.colorText(left, leftColor));
            ssb.append(SpanUtils.colorText(right, rightColor));
            return ssb;
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            if (expandable) {
                // In expandable mode a tap only shows or hides the game rows. Navigation happens
                // only in follow mode.
                getAdapter().expandOrCollapse(position);
            } else {
                CompetetionRecentMatchBean.MatchMainInfo entity = (CompetetionRecentMatchBean.MatchMainInfo) data;
                if (matchType == MatchEnum.CS.code) {
                    DWPromptActivity.start(getContext(), entity.matchId);
                } else if (matchType == MatchEnum.DOTA.code) {
                    FansListActivity.start(getContext(), entity.matchId);
                } else if (matchType == MatchEnum.KOG.code) {
                    UColActivity.start(getContext(), entity.matchId);
                } else if (matchType == MatchEnum.LOL.code) {
                    LiveRoomActivity.start(getContext(), entity.matchId);
                }
            }
        }
    }

    /**
     * 局分对局信息
     */
    class TeamBattleProvider extends BaseNodeProvider {
        /**
         * Holds nine numerals, indexed by game number minus one. periodName reads from this array.
         */
        private char[] periodNames = {'一', '二', '三', '四', '五', '六', '七', '八', '九',};

        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.item_recent_match_battle;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            // isWinner == 1 selects the win background and text. Any other value shows a loss.
            CompetetionRecentMatchBean.TeamBattle entity = (CompetetionRecentMatchBean.TeamBattle) item;
            helper.setBackgroundResource(IdRes2.tv_result, entity.isWinner == 1
                    ? DrawableRes.bg_win : DrawableRes.bg_lose);  //胜利 失败
            helper.setText(IdRes2.tv_result, entity.isWinner == 1
                    ? "胜利" : "失败");  //胜利 失败
            helper.setText(IdRes2.tv_period, periodName(entity.battleId)); //局
            helper.setText(IdRes2.tv_score, entity.hostScore + "-" + entity.awayScore); //局比分

            // The icon row is rebuilt on every bind from the flags of this game.
            showIcons((LinearLayout) helper.getView(IdRes2.ll_icons), getBattleIconIds(entity));
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // Unlike match rows, a tap on a game row opens the detail screen in both modes.
            super.onClick(helper, view, data, position);
            CompetetionRecentMatchBean.TeamBattle entity = (CompetetionRecentMatchBean.TeamBattle) data;
            if (matchType == MatchEnum.CS.code) {
                DWPromptActivity.start(getContext(), entity.matchId);
            } else if (matchType == MatchEnum.DOTA.code) {
                FansListActivity.start(getContext(), entity.matchId);
            } else if (matchType == MatchEnum.KOG.code) {
                UColActivity.start(getContext(), entity.matchId);
            } else if (matchType == MatchEnum.LOL.code) {
                LiveRoomActivity.start(getContext(), entity.matchId);
            }
        }

        private void showIcons(ViewGroup parent, List<Integer> iconIds) {
            // Recycled holders still contain the icons of an earlier row. Clearing first stops
            // icons from piling up.
            parent.removeAllViews();
            int size = iconIds.size();
            for (int i = 0; i < size; i++) {
                int id = iconIds.get(i);
                ImageView iv = createIcon(i, id);
                parent.addView(iv);
            }
        }

        private ImageView createIcon(int index, int id) {
            ImageView iv = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(DensityUtils.dp2px(12), DensityUtils.dp2px(12));
            // Each icon is a 12dp square. Every icon after the first gets an 18dp left gap.
            if (index != 0) {
                params.leftMargin = DensityUtils.dp2px(18);
            }
            iv.setImageResource(id);
            iv.setLayoutParams(params);
            return iv;
        }

        //根据流水号得出局数
        private String periodName(String battleId) {
            // The game number is the last character of battleId, so battleId must be non-empty.
            // For example, a value ending in "3" gives index 2, the third numeral.
            String periodStr = battleId.substring(battleId.length() - 1);
            int period = NumberUtils.toInt(periodStr);
            int index = period - 1;
            // A parsed value of 0 or less gives a negative index and falls back to the first
            // numeral. A single digit gives at most index 8, which stays inside the array.
            if (index >= 0) {
                return "第" + periodNames[index] + "局";
            }
            return "第" + periodNames[0] + "局";
        }

        /**
         * Returns the icons in display order. DOTA and CS give four icons, LOL and KOG give six,
         * and any other matchType gives an empty list. For each icon, a flag equal to 1 picks the
         * "on" drawable and any other value picks the "_off" one.
         */
        public List<Integer> getBattleIconIds(CompetetionRecentMatchBean.TeamBattle entity) {
            List<Integer> iconIds = new ArrayList<>();
            // Holds the last icon of each branch. It is appended after the branch, so the early
            // empty return skips it.
            int end;
            if (matchType == MatchEnum.DOTA.code) {
                iconIds.add(entity.isFirstBlood == 1 ? DrawableRes.ic_first_blood : DrawableRes.ic_first_blood_off); //头血
                iconIds.add(entity.isFirstTower == 1 ? DrawableRes.ic_dota_first_tower : DrawableRes.ic_dota_first_tower_off); //摧毁一塔
                iconIds.add(entity.isFiveKills == 1 ? DrawableRes.ic_dota_five_kills : DrawableRes.ic_dota_five_kills_off); //五杀
                end = entity.isTenKills == 1 ? DrawableRes.ic_dota_ten_kills : DrawableRes.ic_dota_ten_kills_off; //十杀
            } else if (matchType == MatchEnum.CS.code) {
                iconIds.add(entity.periodOneFirstWin == 1 ? DrawableRes.ic_period_one_first_win : DrawableRes.ic_period_one_first_win_off); //起手一枪
                iconIds.add(entity.periodTwoFirstWin == 1 ? DrawableRes.ic_period_two_first_win : DrawableRes.ic_period_two_first_win_off); //反手一枪
                iconIds.add(entity.fiveRoundFirstWin == 1 ? DrawableRes.ic_five_round_first_win : DrawableRes.ic_five_round_first_win_off); //五回合
                end = entity.tenRoundFirstWin == 1 ? DrawableRes.ic_ten_round_first_win : DrawableRes.ic_ten_round_first_win_off; //十回合
            } else if (matchType == MatchEnum.LOL.code) {
                iconIds.add(entity.isFirstBlood == 1 ? DrawableRes.ic_first_blood : DrawableRes.ic_first_blood_off); //头血
                iconIds.add(entity.isFirstTower == 1 ? DrawableRes.ic_first_tower : DrawableRes.ic_first_tower_off); //摧毁一塔
                iconIds.add(entity.isFiveKills == 1 ? DrawableRes.ic_five_kills : DrawableRes.ic_five_kills_off); //五杀
                iconIds.add(entity.isTenKills == 1 ? DrawableRes.ic_ten_kills : DrawableRes.ic_ten_kills_off); //十杀
                iconIds.add(entity.isFirstDragon == 1 ? DrawableRes.ic_first_dragon : DrawableRes.ic_first_dragon_off); //一血小龙
                end = entity.isFirstNashor == 1 ? DrawableRes.ic_first_nashor : DrawableRes.ic_first_nashor_off; //一血男爵
            } else if (matchType == MatchEnum.KOG.code) {
                iconIds.add(entity.isFirstBlood == 1 ? DrawableRes.ic_first_blood : DrawableRes.ic_first_blood_off);  //头血
                iconIds.add(entity.isFirstTower == 1 ? DrawableRes.ic_first_tower : DrawableRes.ic_first_tower_off);  //摧毁一塔
                iconIds.add(entity.isFiveKills == 1 ? DrawableRes.ic_five_kills : DrawableRes.ic_five_kills_off);  //五杀
                iconIds.add(entity.isTenKills == 1 ? DrawableRes.ic_ten_kills : DrawableRes.ic_ten_kills_off);  //十杀
                iconIds.add(entity.isFirstTyrant == 1 ? DrawableRes.ic_first_tyrant : DrawableRes.ic_first_tyrant_off);  //暴君
                end = entity.isFirstDominates == 1 ? DrawableRes.ic_first_dominate : DrawableRes.ic_first_dominate_off;  //统治
            } else {
                return iconIds;
            }
            iconIds.add(end);
            return iconIds;
        }
    }


}
