package com.lorleno.sports.main.liveroom.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lorleno.sports.baselib.data.live.data.entity.AttentionEntity;
import com.lorleno.sports.baselib.data.live.data.entity.LiveAd;
import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.launcher.entity.LiveRoomParams;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.core.prefs.SpUtils;
import app.live.api.LiveApi;
import app.network.DomainManager;
import callback.ResultCallback2;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import share.ShareInfo;

/**
 * The live room's data: the room detail, follow state, the room's ad, the online count, the watch
 * report, the seconds watched (timerResult ticks once a second while the stream plays) and the
 * images of bubble danmaku.
 */
public class PCLiveVM extends BaseViewModel {

    static final String KEY_RANDOM_USER_ID = "live_random_user_id";

    public final LiveDataWrap<LiveDetailEntityV4> detailResult = new LiveDataWrap<>();
    public final LiveDataWrap<Long> timerResult = new LiveDataWrap<>();
    public final LiveDataWrap<String> playUrlResult = new LiveDataWrap<>();
    public final LiveDataWrap<String> onlineCountResult = new LiveDataWrap<>();
    public final LiveDataWrap<Boolean> followResult = new LiveDataWrap<>();
    public final LiveDataWrap<Boolean> followCheckResult = new LiveDataWrap<>();
    public final LiveDataWrap<LiveAd> adResult = new LiveDataWrap<>();

    private final LiveApi api = new LiveApi();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long seconds;
    private boolean timerRunning;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            timerResult.setData(seconds);
            handler.postDelayed(this, 1000);
        }
    };

    public interface BubbleCallback {
        void onLoaded(List<Bitmap> bitmaps);
    }

    public PCLiveVM(@NonNull Application application) {
        super(application);
    }

    /** Whether the logged-in user is this anchor. */
    public static boolean isAnchorSelf(String anchorUserId) {
        return UserManager.isLogin() && String.valueOf(UserManager.getUserId()).equals(anchorUserId);
    }

    /** A viewer id kept across rooms, for viewers who are not logged in. */
    public String getRandomUserId() {
        String id = SpUtils.getString(KEY_RANDOM_USER_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SpUtils.put(KEY_RANDOM_USER_ID, id);
        }
        return id;
    }

    private Long userIdOrNull() {
        return UserManager.isLogin() ? UserManager.getUserId() : null;
    }

    public void loadLiveDetail(String anchorId) {
        addDisposable(api.getLiveDetail(anchorId, userIdOrNull(), null, new ResultCallback2<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 detail) {
                if (detail != null) {
                    detailResult.setData(detail);
                } else {
                    onFailed(-1, "直播间不存在");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                detailResult.setError(code, msg);
            }
        }));
    }

    /** Refreshes the user's wealth (diamonds, tickets) that gifts and bets spend. */
    public void refreshUserInfo() {
        if (!UserManager.isLogin()) {
            return;
        }
        addDisposable(api.getWealth(new ResultCallback2<com.lorleno.sports.baselib.data.UserWealth>(this) {
            @Override
            public void onSuccess(com.lorleno.sports.baselib.data.UserWealth wealth) {
                if (wealth != null) {
                    UserManager.setUserWealth(wealth);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /** Whether the logged-in user follows the anchor: true when the anchor is among the followed. */
    public void checkFollow(String anchorId) {
        if (!UserManager.isLogin()) {
            return;
        }
        addDisposable(api.getAttentions(UserManager.getUserId(), new ResultCallback2<List<AttentionEntity>>(this) {
            @Override
            public void onSuccess(List<AttentionEntity> list) {
                boolean following = false;
                if (list != null) {
                    for (AttentionEntity entity : list) {
                        following |= entity != null && anchorId != null && anchorId.equals(entity.getUserId());
                    }
                }
                followCheckResult.setData(following);
            }

            @Override
            public void onFailed(int code, String msg) {
                followCheckResult.setError(code, msg);
            }
        }));
    }

    public void follow(String anchorUserId) {
        api.followAnchor(anchorUserId, followCallback(true));
    }

    public void unfollow(String anchorUserId) {
        api.unfollowAnchor(anchorUserId, followCallback(false));
    }

    private ResultCallback2<Object> followCallback(boolean follow) {
        return new ResultCallback2<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                followResult.setData(follow);
            }

            @Override
            public void onFailed(int code, String msg) {
                followResult.setError(code, msg);
            }
        };
    }

    public void loadAd(String anchorId) {
        api.getInteractiveAd(anchorId, new ResultCallback2<LiveAd>(this) {
            @Override
            public void onSuccess(LiveAd ad) {
                adResult.setData(ad);
            }

            @Override
            public void onFailed(int code, String msg) {
                adResult.setError(code, msg);
            }
        });
    }

    public void loadOnlineCount(String roomId) {
        addDisposable(api.getOnlineAmount(roomId, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String count) {
                onlineCountResult.setData(count);
            }

            @Override
            public void onFailed(int code, String msg) {
                onlineCountResult.setError(code, msg);
            }
        }));
    }

    /** Reports the time watched in this room, given in milliseconds. */
    public void reportWatchTime(String anchorId, long watchedMillis) {
        String userId = UserManager.isLogin() ? String.valueOf(UserManager.getUserId()) : getRandomUserId();
        addDisposable(api.reportWatch(userId, anchorId, watchedMillis / 1000, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /**
     * A robot anchor's high-definition video: no request serves it, so the result is empty and the
     * room plays its default URL.
     */
    public void loadHighVideo(String vid) {
        playUrlResult.setData("");
    }

    public void startLiveTimer() {
        if (!timerRunning) {
            timerRunning = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void stopLiveTimer() {
        timerRunning = false;
        handler.removeCallbacks(tick);
    }

    /** Loads the left, centre and right images of a bubble danmaku; the callback gets those that loaded. */
    public void loadBubbleImages(String leftUrl, String centerUrl, String rightUrl, BubbleCallback callback) {
        Application app = getApplication();
        addDisposable(Single.fromCallable(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (String url : new String[]{leftUrl, centerUrl, rightUrl}) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        bitmaps.add(Glide.with(app).asBitmap().load(url).submit().get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return bitmaps;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onLoaded, Throwable::printStackTrace));
    }

    /** The room's share card: its title, the room's page on the app's H5 domain, the anchor. */
    public ShareInfo createShareInfo(LiveDetailEntityV4 detail, LiveRoomParams params) {
        String url = DomainManager.getInstance().getH5Url() + "/live?anchorId=" + params.getAnchorId();
        return new ShareInfo(detail.getLiveTitle(), url, params.getAnchorName(), params.getAnchorHeadUrl(),
                url, params.getAnchorId(), "live");
    }

    @Override
    protected void onCleared() {
        stopLiveTimer();
        super.onCleared();
    }
}
