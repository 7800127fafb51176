package com.lorleno.sports.qmty1.ui.auth;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.auth.data.PhoneCodeGetEvent;
import com.lorleno.sports.qmty1.ui.auth.data.SpecialAuthSubmitBean;
import com.lorleno.sports.qmty1.ui.auth.data.SpecialReviewBean;
import com.lorleno.sports.qmty2.model.vm.MaterialAuthVM;

import java.io.File;
import java.util.List;

/**
 * The information author verification (kind 1): the same review, SMS code and submit requests as
 * the material author verification (kind 2), under the names the form uses.
 */
public class InfoSpecialVM extends MaterialAuthVM {
    private static final int TYPE_INFO_AUTHOR = 1;
    public final LiveDataWrap<SpecialReviewBean> reviewLiveData = reviewStatusData;
    public final LiveDataWrap<SpecialAuthSubmitBean> submitLiveData = submitResultData;
    public final LiveDataWrap<PhoneCodeGetEvent> phoneCodeLiveData = phoneCodeData;

    public InfoSpecialVM(@NonNull Application application) {
        super(application);
    }

    public void loadReview() {
        getReviewStatus(TYPE_INFO_AUTHOR);
    }

    public void sendCode(String phone, String areaCode) {
        sendPhoneCode(phone, areaCode);
    }

    @Override
    public void submitAuth(List<File> files, SpecialReviewBean form) {
        form.setType(TYPE_INFO_AUTHOR);
        super.submitAuth(files, form);
    }
}
