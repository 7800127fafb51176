package com.lorleno.sports.qmty.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty.data.MatchFilterDataTitleListBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The selection of a match filter page. The groups shown are kept here; the counts are matches:
 * selected is the matches of the kept leagues, total the matches of the others (the screen shows
 * selected / selected + total). Reset keeps every league, apply inverts the choice.
 */
public class FilterSelectionVM extends BaseViewModel {
    protected List<? extends MatchFilterDataTitleListBean> groups = new ArrayList<>();
    protected String date;
    protected int status;
    protected int filterType = 1;

    public FilterSelectionVM(@NonNull Application application) {
        super(application);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getSelectedCount() {
        return count(true);
    }

    public int getTotalCount() {
        return count(false);
    }

    private int count(boolean selected) {
        int sum = 0;
        for (MatchFilterDataTitleListBean group : groups) {
            for (MatchFilterDataTitleListBean.Item item : group.getList()) {
                if (item.selected == selected) {
                    sum += item.size;
                }
            }
        }
        return sum;
    }

    /** A league tapped in the list: every row of that league takes the new state. */
    public void updateSelection(boolean selected, String eventId, int size) {
        for (MatchFilterDataTitleListBean group : groups) {
            for (MatchFilterDataTitleListBean.Item item : group.getList()) {
                if (item.eventId != null && item.eventId.equals(eventId)) {
                    item.selected = selected;
                }
            }
        }
    }

    public void resetSelection(List<? extends MatchFilterDataTitleListBean> items) {
        for (MatchFilterDataTitleListBean group : items) {
            for (MatchFilterDataTitleListBean.Item item : group.getList()) {
                item.selected = true;
            }
        }
    }

    public void applySelection(List<? extends MatchFilterDataTitleListBean> items) {
        for (MatchFilterDataTitleListBean group : items) {
            for (MatchFilterDataTitleListBean.Item item : group.getList()) {
                item.selected = !item.selected;
            }
        }
    }

    /** The ids of the kept leagues, each once. */
    public List<String> getSelectedLeagues() {
        Set<String> ids = new LinkedHashSet<>();
        for (MatchFilterDataTitleListBean group : groups) {
            for (MatchFilterDataTitleListBean.Item item : group.getList()) {
                if (item.selected) {
                    ids.add(item.eventId);
                }
            }
        }
        return new ArrayList<>(ids);
    }
}
