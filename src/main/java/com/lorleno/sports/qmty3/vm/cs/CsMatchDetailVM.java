package com.lorleno.sports.qmty3.vm.cs;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.cs.CsLogData;
import com.lorleno.sports.qmty3.model.cs.CsMap;
import com.lorleno.sports.qmty3.vm.ESportsRequest;

import java.util.List;

/** A CS match's live log and its maps. */
public class CsMatchDetailVM extends BaseViewModel {
    public final LiveDataWrap<List<CsLogData>> logData = new LiveDataWrap<>();
    public final LiveDataWrap<List<CsMap>> mapData = new LiveDataWrap<>();

    public CsMatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadLog(String matchId) {
        addDisposable(ESportsRequest.load(ESportsRequest.get("cs/log").add("matchId", matchId).asResponseList(CsLogData.class), logData));
    }

    public void loadMap(String matchId) {
        addDisposable(ESportsRequest.load(ESportsRequest.get("cs/map").add("matchId", matchId).asResponseList(CsMap.class), mapData));
    }
}
