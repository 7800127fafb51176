/*
 * Loads the next notice match for a sport id and publishes it on nextNotice; sportIdData and
 * appointment are declared here, but no method in this class writes them.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.lorleno.sports.baselib.data.live.data.entity.NextNoticeMatch;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import callback.ResultCallback2;

public class LiveOfflineVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public LiveDataWrap<Integer> sportIdData = new LiveDataWrap<>();
    public LiveDataWrap<AnchorAppointment> appointment =  new LiveDataWrap<>();
    public LiveDataWrap<NextNoticeMatch> nextNotice = new LiveDataWrap<>();

    public LiveOfflineVM(@NonNull Application application) {
        super(application);
    }

    public void loadNextNotice(String sportId) {
        api.getNextNoticeMatch(sportId, new ResultCallback2<NextNoticeMatch>(this) {
            @Override
            public void onSuccess(NextNoticeMatch nextNoticeMatch) {
                // A null body is routed into onFailed, so observers see it as an error rather than
                // as data.
                if (nextNoticeMatch != null) {
                    nextNotice.setData(nextNoticeMatch);
                } else {
                    onFailed(-1, "没数据");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Every failure, including the null-body case, is published as code -1 with an
                // empty message. The incoming code and message are not passed on, so observers
                // cannot tell the causes apart.
                nextNotice.setError(-1, "");
            }
        });
    }
}
