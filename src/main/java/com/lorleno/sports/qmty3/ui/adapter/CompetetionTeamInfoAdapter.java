/*
 * Binds the rows of a team information list whose items carry a titleType from 0 to 4: types 0 and
 * 2 share one layout, types 1 and 3 share another, and type 4 uses a third. Types 1 and 3 are
 * section headers. Header type 3 copies the item's transfer value into the adapter's transfer
 * field, and each type-4 row bound afterwards reads that field to pick between from-team with join
 * time and to-team with leave time. Type-4 rows therefore rely on a type-3 item having been bound
 * before them; until then transfer keeps its default of 0. Two private helpers trim time strings
 * before they are shown.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import app.network.AppConfig;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty3.model.CompetetionTeamInfoBean;

import app.core.prefs.ImageLoader;

import app.skin.SkinManager;

import res.DrawableRes;
import res.IdRes;
import res.LayoutIds;

public class CompetetionTeamInfoAdapter extends BaseMultiItemQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {

    // Selected transfer tab: 0 shows joins (from team / join time), otherwise leaves
    private int transfer;

    public CompetetionTeamInfoAdapter() {
        // Starts with null data; items are supplied later through the base adapter.
        super(null);
        // Clicks on these three child views are reported to the child-click listener; r4n and r4q
        // are the two tab views whose selected state the type-3 header sets.
        addChildClickViewIds(IdRes.r4v, IdRes.r4n, IdRes.r4q);
        addItemType(0, LayoutIds.zv);
        addItemType(2, LayoutIds.zv);
        addItemType(1, LayoutIds.zn);
        addItemType(3, LayoutIds.zn);
        addItemType(4, LayoutIds.zu);
    }

    /**
     * Returns "" for an empty value or the text "null" in any case. With a space, it keeps the
     * part before the first space and then drops everything up to and including that part's first
     * dash, so "ab-cd-ef gh" gives "cd-ef". A value without a space is returned unchanged, dashes
     * included.
     */
    private String firstWordAfterDash(String value) {
        if (TextUtils.isEmpty(value) || value.equalsIgnoreCase("null")) {
            return "";
        }
        if (value.contains(" ")) {
            value = value.split(" ")[0];
            if (value.contains("-")) {
                value = value.substring((value.indexOf("-") + 1));
            }
        }
        return value;
    }

    /**
     * Same empty and "null" handling as firstWordAfterDash, but keeps the whole part before the
     * first space, so "ab-cd ef" gives "ab-cd"; a value without a space is returned as is.
     */
    private String firstWord(String value) {
        if (TextUtils.isEmpty(value) || value.equalsIgnoreCase("null")) {
            return "";
        }
        if (value.contains(" ")) {
            value = value.split(" ")[0];
        }
        return value;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetetionTeamInfoBean item) {
        switch (item.titleType) {
            case 0:
                helper.setImageResource(IdRes.rrb, item.leftDrawable);
                helper.setText(IdRes.rrc, item.leftText);
                helper.setText(IdRes.rr9, "");
                helper.setText(IdRes.n6, item.rightText);
                // Rows whose leftText contains AppConfig.HIGHLIGHT_KEYWORD use #B70C3F in either
                // skin; other rows use #E5FFFFFF on the default skin and #222222 otherwise.
                // leftText must be non-null here.
                String e5FFFFFFValue;
                if (SkinManager.getInstance().isDefaultSkin()) {
                    e5FFFFFFValue = "#B70C3F";
                    if (!item.leftText.contains(AppConfig.HIGHLIGHT_KEYWORD)) {
                        e5FFFFFFValue = "#E5FFFFFF";
                    }
                } else {
                    e5FFFFFFValue = "#B70C3F";
                    if (!item.leftText.contains(AppConfig.HIGHLIGHT_KEYWORD)) {
                        e5FFFFFFValue = "#222222";
                    }
                }
                helper.setTextColor(IdRes.n6, Color.parseColor(e5FFFFFFValue));
                // The same keyword test picks the row background, so the highlighted text color
                // and the highlighted background always go together.
                int bg = item.leftText.contains(AppConfig.HIGHLIGHT_KEYWORD) ? DrawableRes.fy : DrawableRes.lo;
                helper.setBackgroundResource(IdRes.e3, bg);
                break;
            case 1:
                helper.setText(IdRes.q, "赛事荣誉");
                helper.setGone(IdRes.r4v, false);
                helper.setGone(IdRes.r4u, true);
                break;
            case 2:
                // Removes every ASCII letter and every half- or full-width parenthesis, so "3rd"
                // becomes "3" and "(2)" becomes "2"; the original item.ranking is still what gets
                // displayed.
                String ranking = item.ranking.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*", "");
                // If nothing is left after stripping, the row takes the generic ranking style.
                if (!TextUtils.isEmpty(ranking)) {
                    // For a range only the first number counts, so "5-8" gives 5, which falls to
                    // the generic style below.
                    ranking = ranking.contains("-") ? ranking.split("-")[0] : ranking;
                    int i = NumberUtils.parseInt(ranking);
                    // Only parsed values 1, 2 and 3 get their own background and icon; any other
                    // number uses the generic background and icon.
                    if (i > 0 && i < 4) {
                        helper.setText(IdRes.rrc, item.ranking);
                        switch (i) {
                            case 1:
                                helper.setBackgroundResource(IdRes.e3, DrawableRes.f5);
                                helper.setImageResource(IdRes.rrb, DrawableRes.rpa);
                                break;
                            case 2:
                                helper.setBackgroundResource(IdRes.e3, DrawableRes.fk);
                                helper.setImageResource(IdRes.rrb, DrawableRes.rtl);
                                break;
                            case 3:
                                helper.setBackgroundResource(IdRes.e3, DrawableRes.fd);
                                helper.setImageResource(IdRes.rrb, DrawableRes.rss);
                                break;
                        }
                    } else {
                        helper.setText(IdRes.rrc, item.ranking);
                        helper.setBackgroundResource(IdRes.e3, DrawableRes.lo);
                        helper.setImageResource(IdRes.rrb, DrawableRes.rpx);
                    }
                } else {
                    helper.setText(IdRes.rrc, item.ranking);
                    helper.setBackgroundResource(IdRes.e3, DrawableRes.lo);
                    helper.setImageResource(IdRes.rrb, DrawableRes.rpx);
                }

                helper.setText(IdRes.rr9, item.middleText);
                // honorTime is shown through firstWordAfterDash and always in #999999.
                String time = firstWordAfterDash(item.honorTime);
                helper.setText(IdRes.n6, time);
                helper.setTextColor(IdRes.n6, Color.parseColor("#999999"));
                break;
            case 3:
                // Header for the transfer section: it hides r4v, shows r4u, and marks whichever of
                // the two tabs matches item.transfer as selected.
                helper.setText(IdRes.q, "转会记录");
                helper.setGone(IdRes.r4v, true);
                helper.setGone(IdRes.r4u, false);
                // Stores the header's tab so the type-4 rows bound after it show the matching team
                // and time.
                CompetetionTeamInfoAdapter.this.transfer = item.transfer;
                helper.getView(IdRes.r4n).setSelected(item.transfer == 0);
                helper.getView(IdRes.r4q).setSelected(item.transfer == 1);
                break;
            case 4:
                helper.setText(IdRes.ex, item.leftText);
                helper.setText(IdRes.rp7, item.postion);
                ImageLoader.loadPlayerImage(getContext(), item.playerLogo, helper.getView(IdRes.rrb));
                // transfer 0 shows fromTeamName and joinTime; any other value shows toTeamName and
                // leaveTime. The time is cut at its first space by firstWord.
                helper.setText(IdRes.n6, CompetetionTeamInfoAdapter.this.transfer == 0 ? item.fromTeamName : item.toTeamName);
                helper.setText(IdRes.a, firstWord(CompetetionTeamInfoAdapter.this.transfer == 0 ? item.joinTime : item.leaveTime));
                break;
        }
    }
}
