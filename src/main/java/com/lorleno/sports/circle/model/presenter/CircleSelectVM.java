/*
 * View model that loads the hot circle list from the repository and publishes the outcome on
 * hotCircles. A success carries the list, and a failure carries the code and message from the
 * callback. Observers of hotCircles see both outcomes through the same wrapper, so each call to
 * loadHotCircles gives one update once the request finishes.
 */
package com.lorleno.sports.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.circle.model.entity.CircleHotItemBean;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import callback.ResultCallback2;

import java.util.List;

import repository.DataRepository;

/**
 * 圈子选择
 */
public class CircleSelectVM extends BaseViewModel {
    private DataRepository repository = new DataRepository();

    public CircleSelectVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 热门圈子列表
     */
    public LiveDataWrap<List<CircleHotItemBean>> hotCircles = new LiveDataWrap<>();

    /**
     * 加载热门圈子
     */
    public void loadHotCircles() {
        // Each call sends a new request; results of overlapping calls set hotCircles in the order
        // they arrive.
        repository.requestHotCircles(new ResultCallback2<List<CircleHotItemBean>>(this) {

            @Override
            public void onSuccess(List<CircleHotItemBean> data) {
                hotCircles.setSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                hotCircles.setFailed(code, msg);
            }
        });
    }


}
