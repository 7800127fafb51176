/*
 * Drives the lucky box feature for the logged-in user. loadLuckyBox fetches the box group, works
 * out how long the next box still has to count down from online time stored in SharedPreferences,
 * and publishes the group on luckyBoxGroup. A single Timer runs the caller's countdown task,
 * started and stopped by startCountdown and stopCountdown. loadLuckyBoxCount reports online time
 * and receiveReward opens a box, both answering through the caller's HttpCallback. Each request
 * needs a nonzero uid.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.live.api.LiveApi;

import com.dueeeke.videoplayer.util.SharedPreferenceUtil;
import com.lorleno.sports.baselib.data.live.data.entity.LuckyBox;
import com.lorleno.sports.baselib.data.live.data.entity.LuckyBoxGroup;
import com.lorleno.sports.baselib.utils.DateUtils2;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.manager.UserManager;

import callback.HttpCallback;
import callback.ResultCallback2;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LuckyBoxPresenter extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public MutableLiveData<LuckyBoxGroup> luckyBoxGroup = new MutableLiveData<>();

    public LuckyBoxPresenter(@NonNull Application application) {
        super(application);
    }

    private Timer countdownTimer;

    /**
     * A uid of 0 is mapped to null so callers can return early; in that case no request is made
     * and no callback fires.
     */
    private Long getUid2() {
        Long uid = UserManager.getUid();
        return uid == 0 ? null : uid;
    }

    public void loadLuckyBoxCount(int time, final HttpCallback<String> callback) {
        Long uid = getUid2();
        if (uid == null) return;
        api.reportOnlineDuration(uid + "", time, callback);


    }

    /**
     * Any running timer is cancelled first, so at most one Timer exists. The task first runs after
     * one second and then every second. A TimerTask can be scheduled only once, so each call needs
     * a new task.
     */
    public void startCountdown(TimerTask task) {
        stopCountdown();
        if (task == null) return;
        countdownTimer = new Timer();
        countdownTimer.schedule(task, 1000, 1000);
    }

    public void stopCountdown() {
        try {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                // A cancelled Timer cannot take new tasks, so the field is cleared to make
                // startCountdown build a fresh one.
                countdownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取幸运盲盒数据
     */
    public void loadLuckyBox() {

        Long uid = getUid2();
        if (uid == null) return;

        api.getLuckyBoxes(uid + "", new ResultCallback2<LuckyBoxGroup>(this) {
            @Override
            public void onSuccess(LuckyBoxGroup result) {
                try {
                    // Only the next box is adjusted. Any exception in this block is printed, and
                    // the group is still published below, possibly without openTime or key set.
                    if (null != result && result.getNext() != null) {
                        LuckyBox next = result.getNext();
                        final long userId = UserManager.getUserInfo().getUid();
                        long currentTime = NumberUtils.toLong(next.getCurrentTime());
                        String dateTime = DateUtils2.format(currentTime, "yyyy-MM-dd");
                        int index = next.getIndex();
                        //唯一标识,用于本地持久化当前倒计时时间
                        String key = userId + "_" + dateTime + "_" + index;
                        //累计在线时间
                        final long onLineTime = SharedPreferenceUtil.getInstance(ResourceUtils.getContext()).getLong(key) + 1000;
                        //剩余时间=总体倒计时-累计在线时间
                        long remainTime = next.getCountdown() - onLineTime;
                        // Example: a countdown of 300000 with a stored 120000 gives onLineTime
                        // 121000 and remainTime 179000. A stored 400000 gives -101000, which is
                        // clamped to 0, so openTime is never negative.
                        remainTime = remainTime < 0 ? 0 : remainTime;
                        next.setOpenTime(remainTime + "");
                        next.setKey(key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                luckyBoxGroup.setValue(result);
            }

            @Override
            public void onFailed(int errorTxt, String desc) {

                // A failed request publishes a newly constructed LuckyBoxGroup, so observers get a
                // fresh object rather than the previous group.
                LuckyBoxGroup luckyBoxGroup = new LuckyBoxGroup();
                LuckyBoxPresenter.this.luckyBoxGroup.setValue(luckyBoxGroup);


            }
        });
    }


    /**
     * 领取奖励
     */
    public void receiveReward(String boxId, final HttpCallback<String> callback) {

        Long uid = getUid2();
        if (uid == null) return;

        api.openLuckyBox(uid + "", boxId, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A body whose code is 200 counts as success, and the caller gets a fixed
                    // success text. Any other code goes to onFailed with the body's msg, and
                    // unparseable JSON goes there with -1 and a retry message.
                    int code = jsonObject.optInt("code");
                    if (200 == code) {
                        jsonObject.optInt("leftAmount");
                        if (null != callback)
                            callback.onSuccess("领取成功");
                    } else {
                        onFailed(code, jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailed(-1, "操作失败，请稍后重试");
                }
            }

            @Override
            public void onFailed(int eCode, String msg) {
                // Empty messages are replaced by a network-error text; with a null callback the
                // result is dropped.
                if (null != callback)
                    callback.onFailed(eCode, TextUtils.isEmpty(msg) ? "网络异常，请稍后重试" : msg);
            }
        });

    }
}
