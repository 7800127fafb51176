/*
 * Backs the search screen's history and popular lists through two LiveData fields. History is
 * stored in MMKV under "key_live_search_history" as a JSON array of strings. loadHistory reads and
 * converts that array in a task, then publishes the result on historyLiveData. Popular terms come
 * from the search API into popularLiveData, with errors published as a Resource carrying the code
 * and message. clearHistory empties both the published list and the stored string.
 */
package com.lorleno.sports.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.live.api.LiveApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.baserx.RxTaskRunner;

import callback.ResultCallback2;

import app.core.prefs.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

/**
 * 搜索——搜索历史、热门搜索
 */
public class LiveSearchVM extends BaseViewModel {

    private LiveApi searchApi = new LiveApi();

    public MutableLiveData<Resource<List<LiveSearchPopular>>> historyLiveData = new MutableLiveData<>();// 搜索历史
    public MutableLiveData<Resource<List<LiveSearchPopular>>> popularLiveData = new MutableLiveData<>();// 热门搜索

    public LiveSearchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Wraps each stored string in a LiveSearchPopular carrying only its content. For example, a
     * stored ["a","b"] yields two items with content "a" and "b". An empty stored string, JSON
     * that fails to parse (the exception is caught and list stays null) or an empty array each
     * give a new empty list, so callers never get null.
     */
    private List readHistory() {
        String text = MmkvUtils.getString("key_live_search_history", "");
        if (!TextUtils.isEmpty(text)) {
            List<String> list = null;
            try {
                list = new Gson().fromJson(text, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null && list.size() > 0) {
                List<LiveSearchPopular> popularSearchList = new ArrayList<>();
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    LiveSearchPopular popularSearch = new LiveSearchPopular();
                    popularSearch.setContent(list.get(i));
                    popularSearchList.add(popularSearch);
                }
                return popularSearchList;
            }
        }
        return new ArrayList();
    }

    /**
     * LiveData.setValue may only be called on the main thread, so this must be invoked there.
     */
    private void publishHistory(List list) {
        Resource<List<LiveSearchPopular>> resource = new Resource<>();
        resource.setData(list);
        historyLiveData.setValue(resource);
    }

    public void loadHistory() {
        // readHistory runs as the task and its return value is handed to publishHistory.
        RxTaskRunner.execute(() -> readHistory(), list -> publishHistory(list));
    }

    public void loadPopular() {
        addDisposable(searchApi.getSearchPopular(new ResultCallback2<List<LiveSearchPopular>>(this) {
            @Override
            public void onSuccess(List<LiveSearchPopular> t) {
                // The body is published as-is, even when it is null.
                Resource<List<LiveSearchPopular>> resource = new Resource<>();
                resource.setData(t);
                popularLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int c, String e) {
                Resource<List<LiveSearchPopular>> resource = new Resource<>();
                resource.setError(c, e);
                popularLiveData.setValue(resource);
            }
        }));
    }

    public void clearHistory() {
        Resource<List<LiveSearchPopular>> resource = new Resource<>();
        // The empty list is published first so the UI clears immediately.
        resource.setData(new ArrayList());
        historyLiveData.setValue(resource);
        // Storing "" makes the next readHistory hit its isEmpty check and return an empty list.
        MmkvUtils.putString("key_live_search_history", "");
    }
}
