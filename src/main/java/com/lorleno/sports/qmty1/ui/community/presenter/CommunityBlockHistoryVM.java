package com.lorleno.sports.qmty1.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockData;

import java.util.List;

import app.community.CommunityApi;
import callback.ResultCallback2;
import resource.Resource;

/**
 * A user's block records, a page at a time, posted to pageData: a success with code 100 is the
 * first page (it replaces the list), another success a further page; code 101 means there is
 * nothing (more), code 102 a failed request.
 */
public class CommunityBlockHistoryVM extends BaseViewModel {
    public MutableLiveData<Resource<List<CommunityBlockBean>>> pageData = new MutableLiveData<>();
    private final CommunityApi api = new CommunityApi();
    private String userId;
    private int pageNum = 1;
    private final int pageSize = 15;
    private boolean hasMore;

    public CommunityBlockHistoryVM(@NonNull Application application) {
        super(application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void refresh() {
        pageNum = 1;
        load(true);
    }

    public void loadMore() {
        if (!hasMore) {
            pageData.setValue(new Resource<List<CommunityBlockBean>>().setError(101, ""));
            return;
        }
        load(false);
    }

    private void load(boolean first) {
        addDisposable(api.loadBlockList(userId, String.valueOf(pageNum), String.valueOf(pageSize), new ResultCallback2<CommunityBlockData>(this) {
            @Override
            public void onSuccess(CommunityBlockData data) {
                if (data == null || data.list == null || data.list.isEmpty()) {
                    hasMore = false;
                    pageData.setValue(new Resource<List<CommunityBlockBean>>().setError(101, ""));
                    return;
                }
                hasMore = pageNum < data.totalPage;
                pageNum++;
                Resource<List<CommunityBlockBean>> resource = new Resource<List<CommunityBlockBean>>().setSuccess(data.list);
                resource.setCode(first ? 100 : 0);
                pageData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                pageData.setValue(new Resource<List<CommunityBlockBean>>().setError(102, msg));
            }
        }));
    }
}
