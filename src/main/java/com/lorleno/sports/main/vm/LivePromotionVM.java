/*
 * Fetches the register-money promotion and publishes it on promotion as a Resource, but only while
 * FeatureGates reports feature two enabled.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.RegisterMoneyActivities;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import callback.ResultCallback2;

import app.feature.FeatureGates;

import resource.Resource;

public class LivePromotionVM extends BaseViewModel {
    private LiveApi api = new LiveApi();

    public LiveDataWrap<RegisterMoneyActivities> promotion = new LiveDataWrap<>();

    public LivePromotionVM(@NonNull Application application) {
        super(application);
    }

    public void loadPromotion(){
        // With the gate off, the method returns before any request, so promotion keeps whatever
        // value it already had and observers get no new value.
        if(!FeatureGates.isFeatureTwoEnabled()){
            return;
        }
        api.getRegisterActivities(new ResultCallback2<RegisterMoneyActivities>(this) {
            @Override
            public void onSuccess(RegisterMoneyActivities registerMoneyActivities) {
                // A null body is turned into a failure with code 0 and an empty message rather
                // than a success holding null.
                if(registerMoneyActivities != null){
                    Resource<RegisterMoneyActivities> resource = new Resource<>();
                    resource.setData(registerMoneyActivities);
                    promotion.setValue(resource);
                } else {
                    onFailed(0, "");
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<RegisterMoneyActivities> resource = new Resource<>();
                resource.setError(code, msg);
                promotion.setValue(resource);
            }
        });
    }
}
