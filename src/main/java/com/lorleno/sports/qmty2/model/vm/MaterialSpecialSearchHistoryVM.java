package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty2.model.entity.MaterialSpecialSearch;

import app.core.prefs.MmkvUtils;
import resource.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * The expert search's history (kept on the device, newest first, at most ten names) and the hot
 * searches from the server.
 */
public class MaterialSpecialSearchHistoryVM extends BaseViewModel {
    private static final String KEY_HISTORY = "KEY_MATERIAL_SPECIAL_SEARCH_HISTORY";
    private static final int MAX_HISTORY = 10;
    public final MutableLiveData<Resource<List<MaterialSpecialSearch>>> historyData = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<MaterialSpecialSearch>>> hotData = new MutableLiveData<>();

    public MaterialSpecialSearchHistoryVM(@NonNull Application application) {
        super(application);
    }

    public void loadHistory() {
        List<MaterialSpecialSearch> history = readHistory();
        historyData.setValue(history.isEmpty() ? new Resource<List<MaterialSpecialSearch>>().setError(0, "")
                : new Resource<List<MaterialSpecialSearch>>().setSuccess(history));
    }

    public void loadHotSearch() {
        addDisposable(MaterialRequest.load(MaterialRequest.get("search/hot").asResponseList(MaterialSpecialSearch.class), hotData));
    }

    /** Puts the name first in the history, dropping an older entry of the same name. */
    public void saveHistory(MaterialSpecialSearch search) {
        if (search == null || TextUtils.isEmpty(search.getNickname())) {
            return;
        }
        List<MaterialSpecialSearch> history = readHistory();
        for (int i = history.size() - 1; i >= 0; i--) {
            if (search.getNickname().equals(history.get(i).getNickname())) {
                history.remove(i);
            }
        }
        history.add(0, search);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        MmkvUtils.putString(KEY_HISTORY, new Gson().toJson(history));
        loadHistory();
    }

    public void clearHistory() {
        MmkvUtils.putString(KEY_HISTORY, "");
        loadHistory();
    }

    private List<MaterialSpecialSearch> readHistory() {
        String json = MmkvUtils.getString(KEY_HISTORY, "");
        List<MaterialSpecialSearch> history = TextUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, new TypeToken<List<MaterialSpecialSearch>>() {}.getType());
        return history == null ? new ArrayList<>() : history;
    }
}
