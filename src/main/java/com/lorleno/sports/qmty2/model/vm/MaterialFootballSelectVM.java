package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty2.entity.MaterialMatch;
import com.lorleno.sports.qmty2.model.entity.MaterialFilterGroup;
import com.lorleno.sports.qmty2.model.entity.SelectorFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import resource.Resource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The matches an author may publish for (one sport), page by page, narrowed by the filter; and
 * the filter's league groups.
 */
public class MaterialFootballSelectVM extends BaseViewModel {
    private static final int PAGE_SIZE = 20;
    public final MutableLiveData<Resource<List<MaterialMatch>>> matchesData = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<MaterialMatch>>> moreMatchesData = new MutableLiveData<>();
    public final MutableLiveData<Resource<MaterialFilterGroup>> filterGroupData = new MutableLiveData<>();
    private String sportType;
    private SelectorFilter filter;
    /** The next page to ask for; page 1 goes to matchesData, later pages to moreMatchesData. */
    private int pageNum = 1;

    public MaterialFootballSelectVM(@NonNull Application application) {
        super(application);
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setFilter(SelectorFilter filter) {
        this.filter = filter;
    }

    public void refreshMatches() {
        pageNum = 1;
        loadMore();
    }

    /** The page is read once, and moved on from on the main thread, so that two loads in flight agree on their pages and targets. */
    public void loadMore() {
        int page = pageNum;
        MutableLiveData<Resource<List<MaterialMatch>>> target = page == 1 ? matchesData : moreMatchesData;
        addDisposable(MaterialRequest.load(MaterialRequest.get("publish/matches").add("sportType", sportType)
                .add("leagueIds", filter == null ? "" : filter.getLeagueIds())
                .add("pageNum", page).add("pageSize", PAGE_SIZE).asResponseList(MaterialMatch.class)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(list -> pageNum = page + 1), target));
    }

    public void loadFilterGroup(String sportType) {
        addDisposable(MaterialRequest.load(MaterialRequest.get("publish/filters").add("sportType", sportType)
                .asResponse(MaterialFilterGroup.class), filterGroupData));
    }

    /** Gives each match the day header of its start time, e.g. "12-14 星期一". */
    public void processMatches(List<MaterialMatch> matches) {
        if (matches == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd EEEE", Locale.CHINA);
        for (MaterialMatch match : matches) {
            match.setDateHint(format.format(new Date(match.getMatchTime())));
        }
    }
}
