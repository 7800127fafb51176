/*
 * Fetches invite activities for the stored banner's link and publishes them on invites as a
 * Resource. Invite submissions are forwarded to the share-reward endpoint with the caller's own
 * callback. Both requests are registered through addDisposable. setBanner should run before
 * loadInvites, since the request reads banner.getLink().
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.lorleno.sports.common.base.BaseViewModel;

import callback.HttpCallback;
import callback.ResultCallback2;

import java.util.List;

import resource.Resource;

public class LiveActivitiesInviteVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public MutableLiveData<Resource<List<LiveActivitiesInvite>>> invites = new MutableLiveData<>();

    private CommonBannerInfo banner = new CommonBannerInfo();

    public LiveActivitiesInviteVM(@NonNull Application application) {
        super(application);
    }

    public void setBanner(CommonBannerInfo banner) {
        this.banner = banner;
    }
    public CommonBannerInfo getBanner(){
        return banner;
    }

    public void loadInvites() {
        addDisposable(api.getInviteActivities(banner.getLink(), new ResultCallback2<List<LiveActivitiesInvite>>(this) {
            @Override
            public void onSuccess(List<LiveActivitiesInvite> data) {
                // A null or empty list goes through onFailed with code -1 and an empty message, so
                // invites only carries data when there is at least one entry.
                if (data != null && !data.isEmpty()) {
                    Resource<List<LiveActivitiesInvite>> result = new Resource<>();
                    result.setData(data);
                    invites.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<LiveActivitiesInvite>> result = new Resource<>();
                result.setError(code, msg);
                invites.setValue(result);
            }
        }));
    }

    /**
     * The outcome goes only to the supplied callback; nothing is written to invites.
     */
    public void submitInvite(String url, String conent, HttpCallback<String> callback) {
        addDisposable(api.receiveShareReward(url, conent, callback));
    }
}
