package com.lorleno.sports.qmty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.data.Gift;
import com.lorleno.sports.baselib.data.live.UserVipInfo;
import com.lorleno.sports.baselib.data.match.LivePackData;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty.data.MatchIndex;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live chat tab of a match: the gifts and gift packs on offer, the user's balance, VIP level
 * and room identity, sending a gift, and the odds of the book the user picked (indexHelper).
 * A failed load leaves the last value in place.
 */
public class MatchLiveChatVM extends BaseViewModel {
    static final String GIFTS_URL = AppConfig.servicePrefix + "-live/app/gift/list";
    static final String PACKS_URL = AppConfig.servicePrefix + "-live/app/gift/packs";
    static final String BALANCE_URL = AppConfig.servicePrefix + "-usercenter/app/wallet/balance";
    static final String VIP_URL = AppConfig.servicePrefix + "-usercenter/app/vip/info";
    static final String CONFIG_URL = AppConfig.servicePrefix + "-live/app/chat/config";
    static final String IDENTITY_URL = AppConfig.servicePrefix + "-live/app/room/identity";
    static final String SEND_GIFT_URL = AppConfig.servicePrefix + "-live/app/gift/send";
    static final String INDEX_URL = AppConfig.servicePrefix + "-score/app/match/index";

    private final ApiHelper api = new ApiHelper();

    public final IndexHelper indexHelper = new IndexHelper();
    public MutableLiveData<List<Gift>> giftsData = new MutableLiveData<>();
    public MutableLiveData<List<LivePackData>> packsData = new MutableLiveData<>();
    public MutableLiveData<UserVipInfo> vipInfoData = new MutableLiveData<>();
    public MutableLiveData<Integer> identityData = new MutableLiveData<>();
    public MutableLiveData<String> balanceData = new MutableLiveData<>();
    public MutableLiveData<String> configData = new MutableLiveData<>();
    public MutableLiveData<String> sendGiftResult = new MutableLiveData<>();

    /** The odds of one book for the match, refreshed by the chat tab's timer. */
    public class IndexHelper {
        public MutableLiveData<List<MatchIndex>> indexData = new MutableLiveData<>();

        public void loadIndex(String matchId, String bookId) {
            Map<String, Object> params = new HashMap<>();
            params.put("matchId", matchId);
            params.put("bookId", bookId);
            keep(api.queryEntityList(true, params, INDEX_URL, MatchIndex.class), indexData);
        }
    }

    public MatchLiveChatVM(@NonNull Application application) {
        super(application);
    }

    public void loadGifts() {
        keep(api.queryEntityList(true, userParams(), GIFTS_URL, Gift.class), giftsData);
    }

    public void loadPacks() {
        keep(api.queryEntityList(true, userParams(), PACKS_URL, LivePackData.class), packsData);
    }

    public void loadBalance() {
        keep(api.queryEntity(true, userParams(), BALANCE_URL, String.class), balanceData);
    }

    public void loadVipInfo() {
        keep(api.queryEntity(true, userParams(), VIP_URL, UserVipInfo.class), vipInfoData);
    }

    public void loadConfig() {
        keep(api.queryEntity(true, userParams(), CONFIG_URL, String.class), configData);
    }

    /** The user's identity in the room (0 a viewer). */
    public void loadIdentity(String userId, String roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("roomId", roomId);
        keep(api.queryEntity(true, params, IDENTITY_URL, Integer.class), identityData);
    }

    public void sendGift(int status, String liveId, String roomId, String giftId, String count, int giftType) {
        Map<String, Object> params = userParams();
        params.put("status", status);
        params.put("liveId", liveId);
        params.put("roomId", roomId);
        params.put("giftId", giftId);
        params.put("count", count);
        params.put("giftType", giftType);
        addDisposable(api.queryEntity(false, params, SEND_GIFT_URL, String.class)
                .subscribe(sendGiftResult::setValue, (ErrorConsumer) error -> sendGiftResult.setValue(null)));
    }

    /** The pack the user has switched on, or null. */
    public LivePackData findActivePack(List<LivePackData> packs) {
        if (packs != null) {
            for (LivePackData pack : packs) {
                if (pack != null && pack.isSelected()) {
                    return pack;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", ApiHelper.loadUserId());
        return params;
    }

    private <T> void keep(Observable<T> request, MutableLiveData<T> target) {
        addDisposable(request.subscribe(target::setValue, (ErrorConsumer) error -> { }));
    }
}
