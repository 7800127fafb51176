/*
 * Looks up a match by id through LiveApi and exposes only its sport id through the sportId
 * wrapper, with the request tied to the view model via addDisposable.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty.data.MatchItemBean;

import callback.ResultCallback2;

public class LiveMatchDetailVM extends BaseViewModel {
    private LiveApi api = new LiveApi();

    public LiveDataWrap<Integer> sportId = new LiveDataWrap<>();

    public LiveMatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatch(String matchId){
        addDisposable(api.getMatchItemWithFocus(matchId, new ResultCallback2<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                // Only the sport id of the returned match is kept; failures pass the server's code
                // and message through unchanged.
                sportId.setData(matchItemBean.getSportId());
            }

            @Override
            public void onFailed(int code, String msg) {
                sportId.setError(code, msg);
            }
        }));
    }
}
