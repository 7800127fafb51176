/*
 * A DiffUtil callback that compares the old adapter rows against a new list of HotMatchScoreBean.
 * Two rows are the same item when their matchIds are equal. Their contents are the same only when
 * every compared match field is equal. Each old entry is cast to HotMatchScoreBean, so the old
 * list must hold only that type. A null list counts as size 0.
 */
package com.lorleno.sports.qmty.ui.hotmatch;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.qmty.data.HotMatchScoreBean;

import java.util.List;

public class HotMatchDiffCallback extends DiffUtil.Callback {

    /**
     * Declared as MultiItemEntity, but every read casts the entry to HotMatchScoreBean.
     */
    private List<MultiItemEntity> oldList;
    private List<HotMatchScoreBean> newList;

    /**
     * Leaves both lists null, so both sizes report 0 and the diff is empty.
     */
    public HotMatchDiffCallback() {
    }

    public HotMatchDiffCallback(List<MultiItemEntity> oldList, List<HotMatchScoreBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A position past the end of its list gives null, and the pair then counts as changed.
        HotMatchScoreBean oldMultiItemDataBean = oldItemPosition < getOldListSize()?(HotMatchScoreBean) oldList.get(oldItemPosition):null;
        HotMatchScoreBean newMultiItemDataBean =  newItemPosition < getNewListSize()?newList.get(newItemPosition):null;
        if (oldMultiItemDataBean == null || newMultiItemDataBean == null) {
            return false;
        }
        MatchScheduleListItemBean oldMatch = oldMultiItemDataBean.match;
        MatchScheduleListItemBean newMatch = newMultiItemDataBean.match;
        // Each field is compared with !=, which is a reference check for any object-typed field.
        if(oldMatch.timePlayed !=  newMatch.timePlayed) {
            return false;
        }
        if(oldMatch.matchTime !=  newMatch.matchTime) {
            return false;
        }
        if(oldMatch.focus !=  newMatch.focus) {
            return false;
        }
        if(oldMatch.getHasHot() !=  newMatch.getHasHot()) {
            return false;
        }
        if(oldMatch.getHasTips() !=  newMatch.getHasTips()) {
            return false;
        }
        if(oldMatch.getHasLive() !=  newMatch.getHasLive()) {
            return false;
        }
        if(oldMatch.getAnimUrl() !=  newMatch.getAnimUrl()) {
            return false;
        }
        if(oldMatch.hostGameScore !=  newMatch.hostGameScore) {
            return false;
        }
        if(oldMatch.guestGameScore !=  newMatch.guestGameScore) {
            return false;
        }
        if(oldMatch.homeTeamNormalScore !=  newMatch.homeTeamNormalScore) {
            return false;
        }
        if(oldMatch.awayTeamNormalScore !=  newMatch.awayTeamNormalScore) {
            return false;
        }
        if(oldMatch.hostCorner !=  newMatch.hostCorner) {
            return false;
        }
        if(oldMatch.guestCorner !=  newMatch.guestCorner) {
            return false;
        }
        // Reached only after all 13 checks pass. Fields that are not compared here, such as team
        // names, do not cause a rebind when they alone change.
        return true;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        HotMatchScoreBean oldMultiItemDataBean = oldItemPosition < getOldListSize()?(HotMatchScoreBean) oldList.get(oldItemPosition):null;
        HotMatchScoreBean newMultiItemDataBean =  newItemPosition < getNewListSize()?newList.get(newItemPosition):null;
        if (oldMultiItemDataBean == null || newMultiItemDataBean == null) {
            return false;
        }
        // Row identity rests only on matchId, so a match whose scores changed is treated as the
        // same item and updated in place rather than removed and re-added.
        return oldMultiItemDataBean.match.matchId == newMultiItemDataBean.match.matchId;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

}
