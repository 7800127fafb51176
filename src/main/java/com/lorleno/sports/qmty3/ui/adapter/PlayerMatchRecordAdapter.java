/*
 * Renders a player's match history as a tree: date header rows, expandable match score rows, and
 * per-game battle rows beneath them. getItemType maps each node to one of three providers by view
 * type 0, 1 or 2, and each provider binds its own layout. Tapping a score row expands or collapses
 * its child nodes through the owning adapter. Battle rows switch between a CS layout and a MOBA
 * layout, and inside the MOBA layout between Dota and non-Dota views.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty3.model.PlayerDetailMatchBattleInfo;
import com.lorleno.sports.qmty3.model.PlayerDetailMatchRecord;
import com.lorleno.sports.qmty3.ui.activity.DWPromptActivity;
import com.lorleno.sports.qmty3.ui.adapter.dota.DotaEquipmentRcvAdapter;
import com.lorleno.sports.qmty3.widget.HistoryPercentLayout;
import com.lorleno.sports.qmty3.widget.PercentThreeColorLayout;

import app.core.prefs.DateFormatter;
import app.core.prefs.ImageLoader;
import app.core.prefs.StringUtils2;

import dialog.DialogHelper;
import span.SpanUtils;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;

import java.util.List;

import res.DimenIds;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

/**
 * 玩家比赛记录Adapter
 */
public class PlayerMatchRecordAdapter extends BaseNodeAdapter {

    /**
     * Provider view types 0, 1 and 2 must line up with the values getItemType returns, or rows get
     * no provider.
     */
    public PlayerMatchRecordAdapter() {
        addNodeProvider(new DateHeaderNode());
        addNodeProvider(new MatchScoreNode());
        addNodeProvider(new BattleRecordNode());
    }

    /**
     * Match records choose their own type through itemType (0 for a date header, 1 for a score
     * row), while every battle node is type 2; any other node gets -1, which no provider
     * registered here handles.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof PlayerDetailMatchRecord) {
            return ((PlayerDetailMatchRecord) node).itemType;
        }
        if (node instanceof PlayerDetailMatchBattleInfo) {
            return 2;
        }
        return -1;
    }

    static class DateHeaderNode extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.layout_match_record_date_header;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            PlayerDetailMatchRecord recordItem = (PlayerDetailMatchRecord) item;
            // Parses the match time to milliseconds and keeps only month and day for the header.
            String time = DateFormatter.formatMillis(DateFormatter.parseToMillis(recordItem.matchTime), "MM-dd");
            helper.setText(IdRes2.tv_match_time, time);
            helper.setText(IdRes2.tv_tournament_name, recordItem.tournamentName);
        }
    }

    static class MatchScoreNode extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.layout_match_record_battle_result;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            PlayerDetailMatchRecord recordItem = (PlayerDetailMatchRecord) item;
            // The same match time as the header, reduced to hours and minutes for the score row.
            String time = DateFormatter.formatMillis(DateFormatter.parseToMillis(recordItem.matchTime), "HH:mm");
            helper.setText(IdRes2.tv_match_time, time);
            helper.setText(IdRes2.tv_home_team_name, recordItem.homeTeamName);
            ImageLoader.loadImageCenter(getContext(), recordItem.hostLogo, helper.getView(IdRes2.iv_home_team_logo));
            ImageLoader.loadImageCenter(getContext(), recordItem.awayLogo, helper.getView(IdRes2.iv_away_team_logo));
            helper.setText(IdRes2.tv_away_team_name, recordItem.awayTeamName);

            String hostScore = StringUtils2.formatNumber(recordItem.hostScore);
            String awayScore = StringUtils2.formatNumber(recordItem.awayScore);

            helper.setText(IdRes2.tv_score, buildScoreText(hostScore, awayScore));
            helper.setVisible(IdRes2.iv_expand_arrow, true);
            // The arrow icon mirrors the node's current expanded state, so rebinding after a
            // toggle flips it.
            helper.setImageResource(IdRes2.iv_expand_arrow,
                    recordItem.isExpanded() ? DrawableRes.ic_arrow_expanded : DrawableRes.ic_arrow_collapsed);
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // Lets the adapter show or hide this record's child battle nodes at the clicked
            // position.
            getAdapter().expandOrCollapse(position);
        }

        /**
         * Puts the separator on the losing side and colours the higher score 0xFFF24947 and the
         * other 0xFF999999. For example, "1" and "2" give isLose true, so the output is "1 - " in
         * 0xFF999999 followed by "2" in 0xFFF24947. Equal scores count as not losing, so the left
         * side takes the 0xFFF24947 colour.
         */
        private SpannableStringBuilder buildScoreText(String left, String right) {
            boolean isLose = NumberUtils.parseInt(left) < NumberUtils.parseInt(right);
            if (isLose) {
                left = left + " - ";
            } else {
                right = " - " + right;
            }

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(SpanUtils.colorText(left, isLose ? 0xFF999999 : 0xFFF24947));
            builder.append(SpanUtils.colorText(right, isLose ? 0xFFF24947 : 0xFF999999));
            return builder;
        }
    }

    static class BattleRecordNode extends BaseNodeProvider {

        /**
         * Nine Chinese numerals for games one to nine, indexed by game number minus one.
         */
        private final char[] chineseDigits = new char[]{'一', '二', '三', '四', '五', '六', '七', '八', '九'};

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            super.onClick(helper, view, data, position);
        }

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.layout_battle_record_item;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            PlayerDetailMatchBattleInfo battleInfo = (PlayerDetailMatchBattleInfo) item;
            // Both layouts are hidden first because rows are recycled; only the one for this game
            // type is then shown.
            helper.setGone(IdRes2.layout_battle_moba, true);
            helper.setGone(IdRes2.layout_battle_cs, true);
            // CS games open the prompt page on tap and show K/D, average, KPR/DPR, rating and ADR;
            // every other type goes through the MOBA branch.
            if (battleInfo.matchType == MatchEnum.CS.code) { //CS游戏
                helper.getView(IdRes2.layout_battle_cs).setOnClickListener(v -> openPromptPage(battleInfo, v));
                helper.setGone(IdRes2.layout_battle_cs, false);

                helper.setBackgroundResource(IdRes2.tv_cs_result,
                        battleInfo.win ? DrawableRes.bg_result_win : DrawableRes.bg_result_lose);
                helper.setText(IdRes2.tv_cs_result, battleInfo.win ? "胜利" : "失败");
                helper.setText(IdRes2.tv_cs_game_number, formatGameNumber(battleInfo.battleId));

                helper.setText(IdRes2.tv_cs_kd, "K/D " + StringUtils2.formatDecimal(battleInfo.kd));
                helper.setText(IdRes2.tv_cs_avg, "AVG-" + StringUtils2.formatDecimal(battleInfo.avg));
                helper.setText(IdRes2.tv_cs_kpr_dpr, StringUtils2.formatDecimal(battleInfo.kpr) +
                        "/" + StringUtils2.formatDecimal(battleInfo.dpr));
                helper.setText(IdRes2.tv_cs_rating, StringUtils2.formatDecimal(battleInfo.rating));
                helper.setText(IdRes2.tv_cs_adr, StringUtils2.formatDecimal(battleInfo.adr));

                // The bar compares KPR on the left with DPR on the right, using the same formatted
                // strings as the text above it.
                HistoryPercentLayout history = helper.getView(IdRes2.percent_cs_kpr_dpr);
                history.setShowAll(true);
                history.setLeftValue(StringUtils2.formatDecimal(battleInfo.kpr));
                history.setRightValue(StringUtils2.formatDecimal(battleInfo.dpr));
                history.setColors(0xFFF6B32D, 0xFFF6B32D, 0xFF477ED8, 0xFF477ED8);

            } else {
                helper.getView(IdRes2.layout_battle_moba).setOnClickListener(v -> openBattleDetail(battleInfo, v));
                helper.setGone(IdRes2.layout_battle_moba, false);

                helper.setBackgroundResource(IdRes2.tv_battle_result,
                        battleInfo.win ? DrawableRes.bg_result_win : DrawableRes.bg_result_lose);
                helper.setText(IdRes2.tv_battle_result, battleInfo.win ? "胜利" : "失败");
                helper.setText(IdRes2.tv_battle_game_number, formatGameNumber(battleInfo.battleId));

                helper.setText(IdRes2.tv_hero_name, battleInfo.heroName);
                helper.setText(IdRes2.tv_kda, "KDA " + StringUtils2.formatDecimal(battleInfo.kda));
                helper.setText(IdRes2.tv_kill_death_assists, StringUtils2.formatDecimal(battleInfo.statKill) + "/" +
                        StringUtils2.formatDecimal(battleInfo.statDeath) + "/" +
                        StringUtils2.formatDecimal(battleInfo.statAssists));

                // setGone(id, true) hides a view, so the generic hero avatar, level and both
                // summoner spells show only for non-Dota games.
                helper.setGone(IdRes2.iv_hero_avatar, battleInfo.matchType == MatchEnum.DOTA.code);
                helper.setGone(IdRes2.tv_hero_level, battleInfo.matchType == MatchEnum.DOTA.code);
                helper.setGone(IdRes2.iv_summoner_spell_one, battleInfo.matchType == MatchEnum.DOTA.code);
                helper.setGone(IdRes2.iv_summoner_spell_two, battleInfo.matchType == MatchEnum.DOTA.code);

                // The Dota-specific avatar and level are the inverse set, visible only when the
                // type is Dota.
                helper.setGone(IdRes2.iv_dota_hero_avatar, battleInfo.matchType != MatchEnum.DOTA.code);
                helper.setGone(IdRes2.tv_dota_hero_level, battleInfo.matchType != MatchEnum.DOTA.code);

                if (battleInfo.matchType == MatchEnum.DOTA.code) {
                    ImageLoader.loadImage(getContext(), battleInfo.heroImg, helper.getView(IdRes2.iv_dota_hero_avatar));
                    helper.setText(IdRes2.tv_dota_hero_level, StringUtils2.formatDecimal(battleInfo.statLevel));
                } else {
                    ImageLoader.loadImage(getContext(), battleInfo.heroImg, helper.getView(IdRes2.iv_hero_avatar));
                    ImageLoader.loadImageFit(getContext(), battleInfo.summonerSpellsOneImg,
                            helper.getView(IdRes2.iv_summoner_spell_one));
                    ImageLoader.loadImageFit(getContext(), battleInfo.summonerSpellsTwoImg,
                            helper.getView(IdRes2.iv_summoner_spell_two));
                    helper.setText(IdRes2.tv_hero_level, StringUtils2.formatDecimal(battleInfo.statLevel));
                }

                PercentThreeColorLayout weekPercent = helper.getView(IdRes2.percent_kill_death_assists);
                // Kills, deaths and assists are passed as three values to the three-colour bar.
                weekPercent.setValues(battleInfo.statKill, battleInfo.statDeath, battleInfo.statAssists);

                if (battleInfo.equipmentImgList != null && !battleInfo.equipmentImgList.isEmpty()) {
                    RecyclerView rcvEquipment = helper.getView(IdRes2.rcv_equipment);
                    // Equipment is laid out three per row, and the list size is passed along with
                    // two pixel offsets, the second being 20dp for Dota and 16dp otherwise.
                    rcvEquipment.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    rcvEquipment.setAdapter(new DotaEquipmentRcvAdapter(
                            getContext(),
                            battleInfo.equipmentImgList,
                            battleInfo.equipmentImgList.size(),
                            getContext().getResources().getDimensionPixelOffset(DimenIds.dp_16),
                            battleInfo.matchType == MatchEnum.DOTA.code ?
                                    getContext().getResources().getDimensionPixelOffset(DimenIds.dp_20) :
                                    getContext().getResources().getDimensionPixelOffset(DimenIds.dp_16)
                    ));
                } else {
                    RecyclerView rcvEquipment = helper.getView(IdRes2.rcv_equipment);
                    // Clearing the adapter stops a recycled row from showing the previous game's
                    // equipment.
                    rcvEquipment.setAdapter(null);
                }
            }
        }

        private void openPromptPage(PlayerDetailMatchBattleInfo battleInfo, View v) {
            // Opens the prompt activity for this match and game, identified by the match and
            // battle ids.
            DWPromptActivity.startWithBattle(getContext(), battleInfo.matchId, battleInfo.battleId);
        }

        private void openBattleDetail(PlayerDetailMatchBattleInfo battleInfo, View v) {
            // Shows the match detail dialog for the game type, match and battle, with the final
            // flag set to false.
            DialogHelper.showMatchDetail(getContext(),
                    battleInfo.matchType, battleInfo.matchId, battleInfo.battleId, false);
        }

        /**
         * Takes the last character of battleId as the game number. An id ending in "3" gives 3,
         * then chineseDigits[2], producing 第三局. This works only when that character parses to a
         * value from 1 to 9, because the value minus one indexes the nine-entry array.
         */
        private String formatGameNumber(String battleId) {
            int index = NumberUtils.parseInt(battleId.substring(battleId.length() - 1));
            char name = chineseDigits[index - 1];
            return "第" + name + "局";
        }
    }
}
