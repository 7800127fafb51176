/*
 * Paged view model for a user's attention list that also follows or unfollows authors. loadData
 * merges the paging parameters from LoadMoreVM with the target stored by setAttentionTarget, then
 * calls the list API with the shared paging callback. Call setAttentionTarget before loading, or
 * the request carries only paging parameters.
 */
package com.lorleno.sports.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.user.data.AttentionItemData;
import com.lorleno.sports.user.data.UserHttpApi;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AttentionVM extends LoadMoreVM<AttentionItemData> {
    /**
     * Kept across loads, so every page request repeats the same focusUserId and type.
     */
    private Map<String, String> params = new HashMap<>();
    private UserHttpApi api;

    public AttentionVM(@NonNull Application application) {
        super(application);
        api = new UserHttpApi();
    }

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        // Applied after buildParams, so any key in both maps takes the value stored here.
        params.putAll(this.params);
        addDisposable(api.getUserAttentionList(params, createCallback()));
    }

    public void toggleAttention(String authorId, boolean isAttention, ResultCallback callback) {
        // The flag is the current state: false sends a follow request, true sends a cancel. The
        // result goes straight to the caller's callback.
        Disposable disposable = !isAttention ? api.attentionAuthor(authorId, callback) : api.attentionAuthorCancel(authorId, callback);
        addDisposable(disposable);
    }

    public void setAttentionTarget(int type, String userId) {
        params.put("focusUserId", userId);
        params.put("type", String.valueOf(type));
    }
}
