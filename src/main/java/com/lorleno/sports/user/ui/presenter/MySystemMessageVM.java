/*
 * Paged system message view model that loads pages through getLikeMe with LoadMoreVM's paging
 * parameters and callback. It has the same type switch as the other message view model, but no
 * setter for type or userId.
 */
package com.lorleno.sports.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.user.data.MessageInfo;
import com.lorleno.sports.user.data.UserHttpApi;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class MySystemMessageVM extends LoadMoreVM<MessageInfo.MessageBean> {
    private UserHttpApi api;
    private int type;//2:别人主页评论
    private String userId;
    private boolean pending = false;

    public MySystemMessageVM(@NonNull Application application) {
        super(application);
        api = new UserHttpApi();
    }

    @Override
    protected void loadData() {
        Disposable disposable;
        // type is private with no setter here, so it stays 0. Each load therefore calls getLikeMe
        // with true.
        if (type < 2){
            disposable = api.getLikeMe(buildParams(),type == 0?true:false,createCallback());
        }else {
            Map<String, String> params = buildParams();
            params.put("userId",userId);
            disposable = api.getUserHomeComment(params,createCallback());
        }
        addDisposable(disposable);
    }

}
