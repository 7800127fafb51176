package com.lorleno.sports.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.user.data.Follow;
import com.lorleno.sports.user.data.UserHttpApi;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

/**
 * The fans list of a user, page by page. Each page is posted to listData; an empty first page is
 * posted as an error with code Integer.MIN_VALUE (the empty view).
 */
public class FollowVM extends BaseViewModel {
    private static final int PAGE_SIZE = 20;
    private final UserHttpApi api = new UserHttpApi();
    private final Gson gson = new Gson();

    public LiveDataWrap<List<Follow>> listData = new LiveDataWrap<>();

    private String userId = "";
    private int type;
    private int page = 1;
    private boolean hasMore = true;

    public FollowVM(@NonNull Application application) {
        super(application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Starts again from the first page. */
    public void clearList() {
        page = 1;
        hasMore = true;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void requestPage() {
        final int requested = page;
        addDisposable(api.getFansList(userId, requested, PAGE_SIZE, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                List<Follow> follows = new ArrayList<>();
                int pages = requested;
                if (!TextUtils.isEmpty(json)) {
                    JsonObject root = JsonParser.parseString(json).getAsJsonObject();
                    if (root.has("records") && root.get("records").isJsonArray()) {
                        JsonArray records = root.getAsJsonArray("records");
                        for (int i = 0; i < records.size(); i++) {
                            follows.add(gson.fromJson(records.get(i), Follow.class));
                        }
                    }
                    if (root.has("pages")) {
                        pages = root.get("pages").getAsInt();
                    }
                }
                if (follows.isEmpty() && requested == 1) {
                    hasMore = false;
                    listData.setError(Integer.MIN_VALUE, "");
                    return;
                }
                page = requested + 1;
                hasMore = requested < pages;
                listData.setData(follows);
            }

            @Override
            public void onFailed(int code, String msg) {
                listData.setError(code, msg);
            }
        }));
    }

    /** follow true follows the user, false unfollows. */
    public void toggleFollow(String userId, boolean follow, ResultCallback callback) {
        addDisposable(follow ? api.attentionAuthor(userId, callback) : api.attentionAuthorCancel(userId, callback));
    }
}
