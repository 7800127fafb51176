/*
 * Loads one page of invite records and posts the outcome as a Resource to recordResult, which a
 * screen observes. Each call sends the fixed pageSize of 50 with the requested page, and a failure
 * without a message gets the inviteRecordFailed text.
 */
package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.VisitorRecord;

import app.res.StringRes;

import callback.ResultCallback;

import resource.Resource;

public class InviteRecordVM extends BaseViewModel {
    // api
    private UserHttpApi userApi = new UserHttpApi();
    // 分页大小
    protected int pageSize = 50;

    // 邀请列表
    public MutableLiveData<Resource<VisitorRecord>> recordResult = new MutableLiveData<>();

    public InviteRecordVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载邀请记录
     */

    public void loadInviteRecords(int page, boolean b) {

        // pageSize goes before page in the argument list, so swapping them would send the page
        // number as the size.
        addDisposable(userApi.getInviteRecord(pageSize, page, new ResultCallback<VisitorRecord>() {
            @Override
            public void onSuccess(VisitorRecord bean) {
                // recordResult is public and not final, so both callbacks return without posting
                // if it has been set to null.
                if (recordResult == null) return;
                Resource<VisitorRecord> resource = new Resource<>();
                resource.setData(bean);
                recordResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                if (recordResult == null) return;
                Resource<VisitorRecord> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes.inviteRecordFailed) : message);
                recordResult.setValue(resource);
            }
        }));
    }
}
