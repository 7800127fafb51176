package com.lorleno.sports.baselib.api;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.entity.MatchLib;
import com.lorleno.sports.baselib.entity.MatchLibGroup;
import com.lorleno.sports.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import resource.Resource;
import rxhttp.RxHttp;

/**
 * The match library: the user's followed tournaments (libLiveData), the near tournaments
 * (nearLiveData, by the filter of the near tabs), the groups of a sport and region or of an e-sport
 * game (groupsLiveData), and saving the edited followed list (saveLiveData). It remembers the list
 * last loaded or saved, to tell whether the grid holds edits.
 */
public class MatchLibVM extends BaseViewModel {

    public static final String FOLLOWED_URL = AppConfig.servicePrefix + "-score/app/matchlib/followed/list";
    public static final String SAVE_URL = AppConfig.servicePrefix + "-score/app/matchlib/followed/save";
    public static final String NEAR_URL = AppConfig.servicePrefix + "-score/app/matchlib/near/list";
    public static final String GROUPS_URL = AppConfig.servicePrefix + "-score/app/matchlib/group/list";
    public static final String ESPORT_GROUPS_URL = AppConfig.servicePrefix + "-score/app/matchlib/esport/list";

    public final MutableLiveData<Resource<List<MatchLib>>> libLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MatchLib>> nearLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<MatchLibGroup>>> groupsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<String>> saveLiveData = new MutableLiveData<>();

    private boolean libLoaded;
    /** The followed list as last loaded or saved. */
    private List<MatchLib> selected = new ArrayList<>();
    /** The grid's list while it differs from selected. */
    private List<MatchLib> pending;

    public MatchLibVM(@NonNull Application application) {
        super(application);
    }

    /** The next loadTab loads the followed list again. */
    public void resetState() {
        libLoaded = false;
        pending = null;
    }

    /** Loads the followed list (once after resetState) and the groups of sport tab tabIndex and region type. */
    public void loadTab(int tabIndex, int type) {
        if (!libLoaded) {
            loadFollowed();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", tabIndex + 1);
        params.put("areaType", type);
        loadGroups(GROUPS_URL, params, false);
    }

    /** Loads the tournaments of the e-sport game of the given code; selected is the grid's list. */
    public void loadSub(int sportCode, List<MatchLib> selected) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameType", sportCode);
        loadGroups(ESPORT_GROUPS_URL, params, true);
    }

    /** Sets the near tabs' filter ("1" or "2") and loads the near tournaments for it. */
    public void setFilter(String filter) {
        addDisposable(new ApiHelper().getApi(RxHttp.get(ApiHelper.getBaseUrl() + NEAR_URL)).add("type", filter)
                .asResponseList(MatchLib.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> nearLiveData.setValue(new ArrayList<>(list)),
                        (ErrorConsumer) error -> nearLiveData.setValue(new ArrayList<>())));
    }

    private void loadFollowed() {
        addDisposable(new ApiHelper().getApi(RxHttp.get(ApiHelper.getBaseUrl() + FOLLOWED_URL))
                .asResponseList(MatchLib.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    for (MatchLib lib : list) {
                        lib.isFollow = true;
                    }
                    libLoaded = true;
                    saveSelected(list);
                    libLiveData.setValue(new Resource<List<MatchLib>>().setSuccess(list));
                }, (ErrorConsumer) error -> libLiveData.setValue(
                        new Resource<List<MatchLib>>().setError(error.getErrorCode(), error.getErrorMsg()))));
    }

    private void loadGroups(String path, Map<String, Object> params, boolean eSport) {
        addDisposable(new ApiHelper().getApi(RxHttp.get(ApiHelper.getBaseUrl() + path)).addAll(params)
                .asResponseList(MatchLibGroup.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> {
                    for (MatchLibGroup group : groups) {
                        group.isESport = eSport;
                    }
                    groupsLiveData.setValue(new Resource<List<MatchLibGroup>>().setSuccess(groups));
                }, (ErrorConsumer) error -> groupsLiveData.setValue(
                        new Resource<List<MatchLibGroup>>().setError(error.getErrorCode(), error.getErrorMsg()))));
    }

    /** Sends the grid's list, in its order, as the user's followed tournaments. */
    public void saveEdits(List<MatchLib> list) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (MatchLib lib : list) {
            Map<String, Object> item = new HashMap<>();
            item.put("tournamentId", lib.getTournamentId());
            item.put("sportType", lib.sportType);
            item.put("seasonId", lib.seasonId);
            items.add(item);
        }
        addDisposable(new ApiHelper().getApi(RxHttp.postJson(ApiHelper.getBaseUrl() + SAVE_URL)).add("list", items)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> saveLiveData.setValue(new Resource<String>().setSuccess(body)),
                        (ErrorConsumer) error -> saveLiveData.setValue(
                                new Resource<String>().setError(error.getErrorCode(), error.getErrorMsg()))));
    }

    /** Takes list as the followed list that the grid now matches. */
    public void saveSelected(List<MatchLib> list) {
        selected = list == null ? new ArrayList<>() : new ArrayList<>(list);
        pending = null;
    }

    /** Whether list differs, in its tournaments or their order, from the followed list. */
    public boolean hasEdits(List<MatchLib> list) {
        List<MatchLib> current = list == null ? new ArrayList<>() : list;
        boolean edited = current.size() != selected.size();
        for (int i = 0; !edited && i < current.size(); i++) {
            edited = current.get(i).getTournamentId() != selected.get(i).getTournamentId();
        }
        pending = edited ? new ArrayList<>(current) : null;
        return edited;
    }

    /** Drops the edits that hasEdits found. */
    public void discardEdits() {
        pending = null;
    }

    /**
     * Sets each group's (e-sport) or tournament's follow state to whether selected holds it as
     * followed; true when any state changed.
     */
    public boolean syncGroups(List<MatchLibGroup> groups, List<MatchLib> selected) {
        Set<Long> followed = new HashSet<>();
        if (selected != null) {
            for (MatchLib lib : selected) {
                if (lib.isFollow) {
                    followed.add(lib.getTournamentId());
                }
            }
        }
        boolean changed = false;
        if (groups == null) {
            return false;
        }
        for (MatchLibGroup group : groups) {
            if (group.isESport) {
                int follow = followed.contains(group.id) ? 1 : 0;
                changed |= group.isFollow != follow;
                group.isFollow = follow;
            } else if (group.list != null) {
                for (MatchLib lib : group.list) {
                    boolean follow = followed.contains(lib.getTournamentId());
                    changed |= lib.isFollow != follow;
                    lib.isFollow = follow;
                }
            }
        }
        return changed;
    }

    /** The index in list of the tournament with the given id, or -1. */
    public Integer indexOfTournament(List<MatchLib> list, long tournamentId) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTournamentId() == tournamentId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Whether the followed list holds the tournament of this alias as one the user may not remove. */
    public boolean isLocked(String alias) {
        if (alias == null) {
            return false;
        }
        for (MatchLib lib : selected) {
            if (alias.equals(lib.cnAlias) && !lib.isEdit()) {
                return true;
            }
        }
        return false;
    }
}
