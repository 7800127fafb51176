package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.auth.data.PhoneCodeGetEvent;
import com.lorleno.sports.qmty1.ui.auth.data.SpecialAuthSubmitBean;
import com.lorleno.sports.qmty1.ui.auth.data.SpecialReviewBean;

import app.network.ErrorConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

import java.io.File;
import java.util.List;

/**
 * The special author verification: the user's review record, the SMS code for the phone number,
 * and the submit of the form with its proof images.
 */
public class MaterialAuthVM extends BaseViewModel {
    public final LiveDataWrap<SpecialReviewBean> reviewStatusData = new LiveDataWrap<>();
    public final LiveDataWrap<SpecialAuthSubmitBean> submitResultData = new LiveDataWrap<>();
    public final LiveDataWrap<PhoneCodeGetEvent> phoneCodeData = new LiveDataWrap<>();

    public MaterialAuthVM(@NonNull Application application) {
        super(application);
    }

    public void getReviewStatus(int type) {
        addDisposable(MaterialRequest.get("auth/review").add("type", type).asResponse(SpecialReviewBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                // No record comes as no data, parsed as a bean with no id: the screens take null for it.
                .subscribe(record -> reviewStatusData.setData(record.getId() == null ? null : record),
                        (ErrorConsumer) error -> reviewStatusData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void sendPhoneCode(String phone, String areaCode) {
        addDisposable(MaterialRequest.post("auth/sms").add("phone", phone).add("areaCode", areaCode).asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> phoneCodeData.setData(new PhoneCodeGetEvent(PhoneCodeGetEvent.SUCCESS)),
                        (ErrorConsumer) error -> phoneCodeData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Sends the form; each proof image goes as a "files" part. */
    public void submitAuth(List<File> files, SpecialReviewBean form) {
        RxHttp request = MaterialRequest.post("auth/submit")
                .add("id", form.id).add("name", form.name).add("idCard", form.idCard).add("idUrl", form.idUrl)
                .add("imgUrl", form.imgUrl).add("bankCard", form.bankCard).add("bankName", form.bankName)
                .add("phoneNum", form.phoneNum).add("code", form.code).add("type", form.type)
                .add("submitType", form.submitType);
        if (files != null) {
            for (File file : files) {
                request.addFile("files", file);
            }
        }
        addDisposable(request.asResponse(SpecialAuthSubmitBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(submitResultData::setData,
                        (ErrorConsumer) error -> submitResultData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
