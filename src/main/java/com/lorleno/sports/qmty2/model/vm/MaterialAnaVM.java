package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty2.model.entity.SpaceAnalysisBean;

import resource.Resource;

/** An author's publish statistics: the analysis of a period and the summary line. */
public class MaterialAnaVM extends BaseViewModel {
    public final MutableLiveData<Resource<SpaceAnalysisBean>> analysisData = new MutableLiveData<>();
    public final MutableLiveData<Resource<SpannableStringBuilder>> summaryData = new MutableLiveData<>();

    public MaterialAnaVM(@NonNull Application application) {
        super(application);
    }

    public void loadAnalysis(String encodedUserId, String period) {
        addDisposable(MaterialRequest.load(MaterialRequest.get("analysis").add("userId", encodedUserId)
                .add("period", period).asResponse(SpaceAnalysisBean.class), analysisData));
    }

    public void loadSummary(String userId) {
        addDisposable(MaterialRequest.load(MaterialRequest.get("summary").add("userId", userId).asResponse(String.class)
                .map(SpannableStringBuilder::new), summaryData));
    }

    /** For example 5, 1 and 2 give "5胜1平2负". */
    public String formatRecord(String win, String draw, String lost) {
        return nonNull(win) + "胜" + nonNull(draw) + "平" + nonNull(lost) + "负";
    }

    private static String nonNull(String count) {
        return count == null || count.isEmpty() ? "0" : count;
    }
}
