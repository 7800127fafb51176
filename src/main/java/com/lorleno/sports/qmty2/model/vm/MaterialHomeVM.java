package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty2.model.entity.MatchItemWholeBean;
import com.lorleno.sports.qmty2.model.entity.MaterialFilterGroup;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;

import resource.Resource;

import java.util.List;

/**
 * The material tab's header: banner, match carousel, expert ranking, the count badge of new
 * materials from followed authors, and the league filters (all sports, basketball).
 */
public class MaterialHomeVM extends BaseViewModel {
    public final MutableLiveData<Resource<List<CommonBannerInfo>>> bannerData = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<MatchItemWholeBean>>> matchData = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<ProphecyListBean.RankingBean>>> rankingData = new MutableLiveData<>();
    public final MutableLiveData<Resource<String>> badgeData = new MutableLiveData<>();
    public final MutableLiveData<Resource<MaterialFilterGroup>> allFilterData = new MutableLiveData<>();
    public final MutableLiveData<Resource<MaterialFilterGroup>> basketFilterData = new MutableLiveData<>();

    public MaterialHomeVM(@NonNull Application application) {
        super(application);
    }

    public void loadBanner() {
        addDisposable(MaterialRequest.load(MaterialRequest.get("banner").asResponseList(CommonBannerInfo.class), bannerData));
    }

    public void loadMatches() {
        addDisposable(MaterialRequest.load(MaterialRequest.get("home/matches").asResponseList(MatchItemWholeBean.class), matchData));
    }

    /** The top ten of a ranking type (the index of the ranking tab). */
    public void loadRanking(int type) {
        addDisposable(MaterialRequest.load(MaterialRequest.get("home/ranking").add("type", type)
                .asResponseList(ProphecyListBean.RankingBean.class), rankingData));
    }

    public void loadBadgeCount() {
        addDisposable(MaterialRequest.load(MaterialRequest.get("follow/count").asResponse(String.class), badgeData));
    }

    public void loadAllFilters() {
        addDisposable(MaterialRequest.load(MaterialRequest.get("filters").add("sportType", 0).asResponse(MaterialFilterGroup.class), allFilterData));
    }

    public void loadBasketballFilters() {
        addDisposable(MaterialRequest.load(MaterialRequest.get("filters").add("sportType", 2).asResponse(MaterialFilterGroup.class), basketFilterData));
    }
}
