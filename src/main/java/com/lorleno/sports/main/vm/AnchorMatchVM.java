package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.baselib.data.live.data.entity.Anchor;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.List;

import app.live.api.LiveApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A sport's anchor list (and the rookie anchors) of the anchors tab: the anchor groups load into
 * anchorData; the 30-second refresh updates only the rookies (rookieData).
 */
public class AnchorMatchVM extends BaseViewModel {

    public final LiveDataWrap<Anchor> anchorData = new LiveDataWrap<>();
    public final LiveDataWrap<Anchor> rookieData = new LiveDataWrap<>();

    private final LiveApi api = new LiveApi();
    private final List<AnchorInfo> anchors = new ArrayList<>();
    private String matchType;

    public AnchorMatchVM(@NonNull Application application) {
        super(application);
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchType() {
        return matchType;
    }

    /** The anchors the page shows now. */
    public void setAnchors(List<AnchorInfo> list) {
        anchors.clear();
        if (list != null) {
            anchors.addAll(list);
        }
    }

    public List<AnchorInfo> getAnchors() {
        return anchors;
    }

    public void loadAnchors() {
        load(anchorData);
    }

    public void refresh() {
        load(anchorData);
    }

    public void refreshOnRateEvent() {
        load(rookieData);
    }

    private void load(LiveDataWrap<Anchor> target) {
        addDisposable(api.getAnchorTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setData, error -> target.setError(-1, error.getMessage())));
    }
}
