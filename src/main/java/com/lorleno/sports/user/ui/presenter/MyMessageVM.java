/*
 * Paged message list view model that picks one of two APIs by type. setQuery stores type and
 * userId, and loadData reads them to build each page request with LoadMoreVM's paging parameters
 * and callback.
 */
package com.lorleno.sports.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.user.data.MessageInfo;
import com.lorleno.sports.user.data.UserHttpApi;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class MyMessageVM extends LoadMoreVM<MessageInfo.MessageBean> {
    private UserHttpApi api;
    private int type;//2:别人主页评论
    private String userId;
    private boolean pending = false;

    public MyMessageVM(@NonNull Application application) {
        super(application);
        api = new UserHttpApi();
    }

    @Override
    protected void loadData() {
        Disposable disposable;
        // Type 0 calls getLikeMe with true, and type 1 or any negative value calls it with false.
        // Type 2 or higher loads comments on the given user's home page, adding userId.
        if (type < 2){
            disposable = api.getLikeMe(buildParams(),type == 0?true:false,createCallback());
        }else {
            Map<String, String> params = buildParams();
            params.put("userId",userId);
            disposable = api.getUserHomeComment(params,createCallback());
        }
        addDisposable(disposable);
    }

    /**
     * Must be called before loading. Until then type is 0 and userId is null.
     */
    public void setQuery(int type,String userId){
        this.type = type;
        this.userId = userId;
    }

}
