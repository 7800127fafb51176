package com.lorleno.sports1.app.ui.vm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorleno.sports.qmty1.ui.home.bean.LaunchImg;

import java.util.List;

import app.core.prefs.MmkvUtils;
import app.core.prefs.SpUtils;
import resource.Resource;

/**
 * Splash state: the launch ad stored by NewsRepository.loadLaunchImages (MMKV
 * "SP_LAUNCH_IMG_LIST", sorted) and the skip countdown.
 */
public class SplashVM extends AndroidViewModel {

    static final int COUNTDOWN_SECONDS = 3;
    static final long LOAD_TIME_LIMIT_MS = 3000;

    public final MutableLiveData<Resource<Long>> countdownData = new MutableLiveData<>();
    public final MutableLiveData<Resource<LaunchImg>> launchImgData = new MutableLiveData<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long secondsLeft = -1;
    private long loadStartTime;
    private boolean dataReady = false;

    public SplashVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the stored launch list and publishes its first entry whose media file was saved.
     */
    public void startLoad() {
        loadStartTime = SystemClock.elapsedRealtime();
        String json = MmkvUtils.getString("SP_LAUNCH_IMG_LIST", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                List<LaunchImg> list = new Gson().fromJson(json, new TypeToken<List<LaunchImg>>() {
                }.getType());
                for (LaunchImg img : list) {
                    if (img != null && !TextUtils.isEmpty(img.getLocalPath())) {
                        Resource<LaunchImg> resource = new Resource<>();
                        resource.setData(img);
                        launchImgData.setValue(resource);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dataReady = true;
    }

    /**
     * Counts COUNTDOWN_SECONDS down to 0, one value a second.
     */
    public void startCountdown() {
        handler.removeCallbacksAndMessages(null);
        secondsLeft = COUNTDOWN_SECONDS;
        tick();
    }

    private void tick() {
        Resource<Long> resource = new Resource<>();
        resource.setData(secondsLeft);
        countdownData.setValue(resource);
        if (secondsLeft > 0) {
            handler.postDelayed(() -> {
                secondsLeft--;
                tick();
            }, 1000);
        }
    }

    public boolean isCountdownFinished() {
        return secondsLeft == 0;
    }

    /**
     * True when loading has run longer than LOAD_TIME_LIMIT_MS.
     */
    public boolean isLimitTimeExceeded() {
        return SystemClock.elapsedRealtime() - loadStartTime > LOAD_TIME_LIMIT_MS;
    }

    public boolean isDataReady() {
        return dataReady;
    }

    /**
     * No condition in the app blocks a launch.
     */
    public boolean isBlocked(Application app) {
        return false;
    }

    /**
     * True on the first launch after install, before AppInitializer.initFirstInstall records it.
     */
    public boolean getLaunchFlag(Application app) {
        return !SpUtils.getBoolean("init_first_install", Boolean.FALSE);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCleared() {
        release();
    }
}
