/*
 * Drives a match details page: it loads the match, polls its odds every two seconds, merges each
 * odds entry with the previous one of its type, and maps the result into three fixed slots that
 * are published and saved through PlayTypes. The loop is queryOdds, a request, then applyIndexes
 * or an error handler, each ending in scheduleQuery, which posts QueryTask to a dedicated
 * HandlerThread that calls queryOdds again. matchId, needsRefresh, detailsIndex and indexCache are
 * shared across these steps. It also submits orders and refreshes the user's balance; onCleared
 * stops the loop.
 */
package com.lorleno.sports.main.vm;

import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.data.entity.BtingRequest;
import com.lorleno.sports.baselib.data.live.data.entity.DetailsIndexItem;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty.data.MatchIndex;
import com.lorleno.sports.qmty.data.MatchItemBean;

import callback.HttpCallback;
import callback.ResultCallback2;

import app.liveroom.admin.PlayTypes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import rxhttp.RxHttp;

import com.rxjava.rxlife.RxLife;

public class GsVM extends BaseViewModel {
    private final LiveApi api = new LiveApi();
    // 内页加载
    public LiveDataWrap<List<DetailsIndexItem>> detailsIndexLive = new LiveDataWrap<>();
    // 赛事信息
    public LiveDataWrap<MatchItemBean> matchLive = new LiveDataWrap<>();
    // 用户余额信息
    public MutableLiveData<UserInfo> userInfoLive = new MutableLiveData<>();
    // 下单结果
    public LiveDataWrap<String> resultLive = new LiveDataWrap<>();

    /**
     * Set by setMatchId or restoreState; queryOdds and loadMatchDetail both read it, and an empty
     * id or "0" skips the odds request.
     */
    private String matchId;
    /**
     * When true the next query fetches match details together with odds; cleared once both arrive.
     */
    private boolean needsRefresh;

    /**
     * Latest MatchIndex per type id, used to compare each new odds entry with its predecessor;
     * with the default entry size of one it holds up to 32768 entries.
     */
    private final LruCache<String, MatchIndex> indexCache = new LruCache<String, MatchIndex>(32768);
    /**
     * Once filled, holds three slots in the order fillDefaultIndexes adds them; applyIndexes
     * rewrites their data in place.
     */
    private List<DetailsIndexItem> detailsIndex;

    private final HandlerThread queryThread = new HandlerThread("QueryOdsTaskThread");
    private final Handler queryHandler;
    private final QueryTask queryTask;

    public GsVM(@NonNull Application application) {
        super(application);

        // The thread must be started first; getLooper returns null for a thread that is not alive.
        queryThread.start();
        queryHandler = new Handler(queryThread.getLooper());
        queryTask = new QueryTask(this);
    }

    /**
     * Runs queryOdds on queryThread. Holding the view model through a WeakReference keeps a
     * pending task from keeping it alive, and clear() makes any later run do nothing.
     */
    private static class QueryTask implements Runnable {

        private final WeakReference<GsVM> taskRef;

        public QueryTask(GsVM gsVM) {
            this.taskRef = new WeakReference<>(gsVM);
        }

        public void clear() {
            try {
                if (taskRef.get() != null) {
                    taskRef.clear();
                }
            } catch (Exception e) {
                Log.e("QueryOdsTask", "onCleared: ", e);
            }

        }

        @Override
        public void run() {
            try {
                if (taskRef.get() != null) {
                    taskRef.get().queryOdds();
                }
            } catch (Exception e) {
                Log.e("QueryOdsTask", "run: ", e);
            }
        }
    }

    public void submitOrder(BtingRequest request) {
        // The client type is stamped onto the caller's request object itself before sending.
        request.setClientType("android");
        addDisposable(api.submitBting(
                request,
                new HttpCallback<Object>(getCallbackOwner()) {
                    @Override
                    public void onSuccess(Object result) {
                        resultLive.postSuccess("下单成功");
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        resultLive.postError(code, errorMsg);
                    }
                }));
    }

    public void loadMatchDetail() {
        // 加载赛事详情
        addDisposable(api.getMatchItemWithFocus(matchId, new ResultCallback2<MatchItemBean>(this) {

            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                matchLive.setSuccess(matchItemBean);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                matchLive.setError(code, errorMsg);
            }
        }));
    }

    public void queryOdds() {
        if (queryHandler != null) {
            // Drops any pending QueryTask so a direct call does not leave a second polling chain
            // running.
            queryHandler.removeCallbacksAndMessages(null);
        }
        if (!TextUtils.isEmpty(matchId)
                && !TextUtils.equals(matchId, "0")) {
            int matchStatus;
            // On first use, slots saved by PlayTypes for this match are shown before any network
            // data arrives.
            if (detailsIndexLive.getData() == null) {
                detailsIndex = PlayTypes.load(new PlayTypes.MatchKey(matchId));
                if (detailsIndex != null) {
                    detailsIndexLive.setSuccess(detailsIndex);
                }
            }
            Observable<List<MatchIndex>> flow = api.getMatchOdds(matchId);
            if (matchLive.getData() != null) {
                MatchItemBean mMatch = matchLive.getData();
                matchStatus = mMatch.matchStatus;
                // Statuses 1 and 2 keep polling. Status 1 always refetches match details; status 2
                // refetches only when more than 80 minutes (4,800,000 ms) have passed since
                // matchTime by System.currentTimeMillis.
                if (matchStatus == 1 || matchStatus == 2) {
                    if (matchStatus == 1 || System.currentTimeMillis() - mMatch.matchTime > 1000 * 60 * 80) {
                        needsRefresh = true;
                    }
                } else {
                    // Any other status resets the three slots to titles without data and returns
                    // without a request, so no query is scheduled and polling stops here; nothing
                    // is posted to detailsIndexLive.
                    if (detailsIndex == null || detailsIndex.size() == 0) {
                        if (detailsIndex == null) {
                            detailsIndex = new ArrayList<>(3);
                        }
                        fillDefaultIndexes();
                    } else {
                        detailsIndex.set(0, new DetailsIndexItem(PlayTypes.FIRST_TITLE, 0));
                        detailsIndex.set(1, new DetailsIndexItem("全场大/小", 1));
                        detailsIndex.set(2, new DetailsIndexItem(PlayTypes.THIRD_TITLE, 2));
                    }
                    return;
                }
            } else {
                needsRefresh = true;
            }

            if (needsRefresh) {
                // zip waits for both the match and the odds; an error in either goes to
                // onMatchError.
                addDisposable(Observable.zip(api.getMatchItem(matchId), flow,
                        (s1, s2) -> onMatchAndIndexLoaded(s1, s2)
                )
                        .subscribe(
                                r -> ignoreResult(r),
                                (ErrorConsumer) e -> onMatchError(e)
                        ));
            } else {
                addDisposable(flow.subscribe(
                        i -> onIndexLoaded(i),
                        (ErrorConsumer) e -> onIndexError(e)));
            }
        } else if (detailsIndex == null) {
            // No usable match id: the three default slots are published once and no request or
            // polling starts.
            detailsIndex = new ArrayList<>(3);
            fillDefaultIndexes();
            detailsIndexLive.setSuccess(detailsIndex);
        }
    }

    private Boolean onMatchAndIndexLoaded(MatchItemBean mMatch, List<MatchIndex> indexs) throws Exception {
        needsRefresh = false;

        matchLive.postSuccess(mMatch);
        applyIndexes(indexs, mMatch);

        return true;
    }

    private static void ignoreResult(Boolean r) throws Exception {
    }

    /**
     * Both error handlers post the error and still schedule the next query, so polling continues
     * after failures.
     */
    private void onMatchError(ErrorInfo e) throws Exception {
        detailsIndexLive.postError(e.getErrorCode(), e.getErrorMsg());
        scheduleQuery();
    }

    private void onIndexLoaded(List<MatchIndex> indexs) throws Exception {
        applyIndexes(indexs, null);
    }

    private void onIndexError(ErrorInfo e) throws Exception {
        detailsIndexLive.postError(e.getErrorCode(), e.getErrorMsg());
        scheduleQuery();
    }

    /**
     * Restores only matchId; needsRefresh keeps its current value.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            matchId = savedInstanceState.getString("matchId");
        }
    }

    public void setMatchId(String matchId, boolean refresh) {
        this.matchId = matchId;
        this.needsRefresh = refresh;
    }

    /**
     * Appends without clearing, so callers use it only on an empty list to end with exactly three
     * slots.
     */
    private void fillDefaultIndexes() {
        detailsIndex.add(new DetailsIndexItem(PlayTypes.FIRST_TITLE, 0));
        detailsIndex.add(new DetailsIndexItem("全场大/小", 1));
        detailsIndex.add(new DetailsIndexItem(PlayTypes.THIRD_TITLE, 2));
    }

    /**
     * Load user balance information
     * 加载用户余额信息
     */
    public void loadUserInfo() {
        // Runs only with a cached user. The cached info is published at once, then a fresh copy is
        // fetched; RxLife.asOnMain binds the request to this view model and delivers on the main
        // thread, where setValue in updateUserInfo is allowed. Errors go to ignoreError, leaving
        // the cached value in place.
        if (UserManager.getUserInfo() != null) {
            userInfoLive.setValue(UserManager.getUserInfo());
            api.getApi(
                    RxHttp.get(buildUserUrl(getCurrentUserId()))
            )
                    .asResponse(UserInfo.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(userInfo -> updateUserInfo(userInfo), (ErrorConsumer) e -> ignoreError(e)
                    );
        }
    }

    private void updateUserInfo(UserInfo userInfo) throws Exception {
        if (userInfo != null) {
            UserInfo localUserInfo = UserManager.getUserInfo();
            // Server fields are copied onto the cached object; balance and valid balance are
            // scaled by 100 and stored as text, e.g. "12.5" becomes 1250.0 and then "1250.0".
            if (localUserInfo != null) {
                // 积分金额
                localUserInfo.setIntegralAmount(userInfo.getIntegralAmount());
                // 真实金额
                localUserInfo.setBalance(NumberUtils.parseDouble(userInfo.getBalance()) * 100.0 + "");
                // 验证金额
                localUserInfo.setValidBalance(NumberUtils.parseDouble(userInfo.getValidBalance()) * 100.0 + "");
                // 保存到缓存
                UserManager.saveUserInfo(localUserInfo);
                // 更新内存中的用户信息
                userInfoLive.setValue(localUserInfo);
            }
        }
    }

    private static void ignoreError(ErrorInfo e) throws Exception {
    }

    private String buildUserUrl(Long userId) {
        return LiveApi.USER_INFO_URL.replace("{userId}", String.valueOf(userId));
    }

    private Long getCurrentUserId() {
        Long userId = UserManager.getUserId();
        return userId == 0 ? null : userId;
    }

    /**
     * Runs after every odds response, and its finally block always schedules the next query,
     * including after the early return for an empty list and after a logged exception.
     */
    private void applyIndexes(List<MatchIndex> indexs, MatchItemBean mMatch) {
        try {
            if (detailsIndex == null) {
                detailsIndex = new ArrayList<>(3);
            }
            if (detailsIndex.size() == 0) {
                fillDefaultIndexes();
            }
            if (indexs == null || indexs.size() == 0) {
                detailsIndexLive.postSuccess(detailsIndex);
                return;
            }
            // On the odds-only path no match is passed, so the last published match decides; with
            // none loaded the status is 0 and the non-live mapping is used.
            if (mMatch == null) {
                mMatch = matchLive.getData();
            }
            int status = mMatch != null ? mMatch.matchStatus : 0;
            boolean live = status == 2;

            for (MatchIndex mi : indexs) {
                String typeId = mi.getTypeId();
                if (TextUtils.isEmpty(typeId)) {
                    continue;
                }
                MatchIndex cachedMi = indexCache.get(typeId);
                switch (typeId) {
                    // Outside live play, types 1, 2 and 3 fall back to the opening values when
                    // current ones are absent; type 1 also always derives its display value2 from
                    // ovalue.
                    case "1":
                        if (!live) {
                            if (mi.valueForType1 == null) {
                                mi.valueForType1 = mi.value0ForType1;
                                mi.valueForType2 = mi.value0ForType2;
                                mi.ovalue = mi.getOvalue0Slash();
                            } else {
                                mi.ovalue = mi.getOvalueSlash();
                            }
                            mi.setValue2(NumberUtils.formatValue(mi.ovalue));
                        }
                        break;
                    case "121":
                        // During live play type 121 takes its value from the slash form of its
                        // current value; types 122 and 128 are kept as received.
                        if (live) {
                            String ovalue = mi.getOvalueSlash();
                            mi.setOvalue(ovalue);
                            mi.setValue2(NumberUtils.formatValue(ovalue));
                        }
                        break;
                    case "122":
                        break;
                    case "2":
                        if (!live && mi.valueForType1 == null) {
                            mi.valueForType1 = mi.value0ForType1;
                            mi.valueForType2 = mi.value0ForType2;
                            mi.valueForTypeX = mi.value0ForTypeX;
                        }
                        break;
                    case "3":
                        if (!live && mi.valueForType1 == null) {
                            mi.valueForType1 = mi.value0ForType1;
                            mi.valueForType2 = mi.value0ForType2;
                            mi.ovalue = mi.getOvalue0();
                        }
                        break;
                    case "128":
                        break;
                }

                // Compares with the previous entry of the same type before it is replaced in the
                // cache.
                if (cachedMi != null && TextUtils.equals(cachedMi.getTypeId(), mi.getTypeId())) {
                    mi.doJiChange(cachedMi);
                }
                indexCache.put(typeId, mi);
            }

            // Live play fills the slots with types 121, 122 and 128; otherwise slot 0 gets type 1,
            // slot 1 type 3 and slot 2 type 2. A type missing from the cache leaves its slot with
            // null data.
            if (live) {
                detailsIndex.get(0).data = indexCache.get("121");
                detailsIndex.get(1).data = indexCache.get("122");
                detailsIndex.get(2).data = indexCache.get("128");
            } else {
                detailsIndex.get(0).data = indexCache.get("1");
                detailsIndex.get(1).data = indexCache.get("3");
                detailsIndex.get(2).data = indexCache.get("2");
            }

            detailsIndexLive.postSuccess(detailsIndex);
            // Saved under this match id so queryOdds can show the slots on the next first load.
            PlayTypes.save(new PlayTypes.MatchKey(matchId), detailsIndex);
        } catch (Exception e) {
            Log.e("GsVM", "onSuccess: ", e);
        } finally {
            scheduleQuery();
        }
    }

    private void scheduleQuery() {
        // 1000 << 1 is 2000 ms between polls.
        queryHandler.postDelayed(queryTask, 1000 << 1);
    }

    /**
     * Clears the task's reference so a run already dequeued finds no view model, removes queued
     * runs, then quits the thread's Looper.
     */
    private void release() {
        if (queryTask != null) {
            queryTask.clear();
        }
        if (queryHandler != null) {
            queryHandler.removeCallbacksAndMessages(null);
        }
        if (queryThread != null) {
            queryThread.quit();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        release();
    }
}
