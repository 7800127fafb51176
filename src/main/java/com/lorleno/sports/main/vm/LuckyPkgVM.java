/*
 * Lists lucky packets for a room, grabs and sends packets through LiveApi, and formats countdowns
 * and the user's balance for display. Packet lists and send results are published as Resources on
 * pkgList and sendResult. grabPkg publishes nothing and only guards against overlapping requests
 * with the requesting flag. Packet deadlines are stored on the elapsedRealtime clock, so
 * wall-clock changes do not move them.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.data.entity.LuckyPkg;
import com.lorleno.sports.baselib.data.live.data.entity.LuckyPkgParams;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.manager.UserManager;

import callback.ResultCallback2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import resource.Resource;

public class LuckyPkgVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public MutableLiveData<Resource<List<LuckyPkg>>> pkgList = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> sendResult = new MutableLiveData<>();

    private boolean requesting;

    public LuckyPkgVM(@NonNull Application application) {
        super(application);
    }

    public static String formatCountdown(long ms) {
        // Non-positive input gives "0秒". Otherwise whole minutes and leftover whole seconds are
        // taken, truncating milliseconds: 125000 gives "2分5秒", 45000 gives "45秒" with no minute
        // part, and 999 gives "0秒".
        if (ms <= 0) {
            return "0秒";
        }
        long minute = ms / 60000;
        long second = (ms - 60 * minute * 1000) / 1000;
        return (minute > 0 ? minute + "分" : "") + second + "秒";
    }

    public void loadPkgList(String roomId) {
        api.getLuckyPackets(roomId, new ResultCallback2<List<LuckyPkg>>(this) {
            @Override
            public void onSuccess(List<LuckyPkg> data) {
                // A null list becomes empty, so the observer still gets a success Resource.
                if (data == null) {
                    data = new ArrayList<>();
                }

                long currentTimeMillis = SystemClock.elapsedRealtime();
                Iterator<LuckyPkg> iterator = data.iterator();
                while (iterator.hasNext()) {
                    LuckyPkg luckyPkg = iterator.next();
                    final long time = luckyPkg != null ? NumberUtils.toLong(luckyPkg.getTime()) : 0;
                    // Packets that are null or whose time parses to 0 or less are removed through
                    // the iterator, which avoids concurrent modification. The rest get targetTime
                    // = time + elapsedRealtime; for example, time 30000 at elapsedRealtime 1000000
                    // gives 1030000.
                    if (luckyPkg != null && time > 0) {
                        luckyPkg.setTargetTime(time + currentTimeMillis);
                    } else {
                        iterator.remove();
                    }
                }

                Resource<List<LuckyPkg>> resource = new Resource<>();
                resource.setData(data);
                pkgList.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<LuckyPkg>> resourceFailed = new Resource<>();
                msg = TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg;
                resourceFailed.setError(code, msg);
                pkgList.setValue(resourceFailed);
            }
        });
    }

    public void grabPkg(LuckyPkgParams params) {
        if (params == null) {
            return;
        }

        //避免重复请求
        if (requesting) {
            return;
        }
        requesting = true;
        api.getEnvelope(params.getRoomId(), params.getLuckyPkgId(), new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String str) {
                requesting = false;
            }

            @Override
            public void onFailed(int errorTxt, String desc) {
                requesting = false;
            }
        });

    }

    public void sendPkg(LuckyPkgParams params) {
        if (params == null) {
            return;
        }
        // The amount is multiplied by 100 before sending, so a getMount of 5 goes out as 500.
        api.giveEnvelope(params.getRoomId(), params.getChatId(), params.getAnchorId(), params.getMount() * 100, params.getNum(), params.getSubType(), params.getType(), new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String s) {
                Resource<String> resource = new Resource<>();
                resource.setData(s);
                sendResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> resourceFailed = new Resource<>();
                msg = TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg;
                resourceFailed.setError(code, msg);
                sendResult.setValue(resourceFailed);
            }
        });
    }

    public long getBalance() {
        UserInfo info = UserManager.getUserInfo();
        // The raw balance is parsed as a double and cast, dropping any fraction: "12.9" gives 12.
        // With no user info, the balance is 0.
        return info != null ? (long) NumberUtils.toDouble(info.getRawBalance()) : 0;
    }


}
