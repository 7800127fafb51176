/*
 * Backs a personal profile screen: each public method starts one network request through ReportApi
 * or NewsApi, registers the returned handle with addDisposable, and routes the result into a
 * LiveData holder, a toast, or the caller's own callback. loadPersonalInfo and
 * loadOtherPersonalInfo make the identical getPersonalInfo request and differ only in which holder
 * they publish to, so two observers can follow two profiles independently. Report reasons are
 * loaded into reportReasonsLive, and a chosen reason is later passed to reportAuthor.
 */
package com.lorleno.sports.qmty1.ui.personal.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;

import app.news.api.NewsApi;
import app.news.api.ReportApi;

import status.StatusResult;

import callback.ResultCallback;

import java.util.List;

import toast.ToastUtils;

import res.StringRes;

import response.ApiResponse;

/***
 * 个人主页 VM
 */
public class InfoPersonalVM extends BaseViewModel {

    private ReportApi personalRepo = new ReportApi();
    private NewsApi followRepo = new NewsApi();
    public MutableLiveData<StatusResult> statusLive = new MutableLiveData<>();
    public LiveDataWrap<PersonalInfo> infoLive = new LiveDataWrap<>();
    public LiveDataWrap<PersonalInfo> otherInfoLive = new LiveDataWrap<>();
    /** 举报原因 */
    public LiveDataWrap<List<ReportAuthorReason>> reportReasonsLive = new LiveDataWrap<>();

    public InfoPersonalVM(@NonNull Application application) {
        super(application);
    }

    public void reportAuthor(ReportAuthorReason reason, int userId) {
        // The reason's text and id are sent together with the user id converted to a string and a
        // fixed 0; no LiveData changes, and the outcome is shown only as a toast.
        addDisposable(personalRepo.reportAuthor(reason.getReason(), String.valueOf(userId), reason.getId(), 0,
                new ResultCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // A delivered response whose code is anything other than 200 shows no
                        // toast at all, neither success nor failure.
                        if (response.getCode() == 200) {
                            ToastUtils.show(ResourceUtils.getString(StringRes.report_success));
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMessage) {
                        ToastUtils.show(ResourceUtils.getString(StringRes.report_failed));
                    }
                }));
    }

    /***
     * 加载个人信息
     */
    public void loadPersonalInfo(String authorId) {
        addDisposable(personalRepo.getPersonalInfo(authorId, new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                infoLive.postData(info);
            }

            @Override
            public void onFailed(int code, String desc) {
                // Failures go into the same holder as data, so observers of infoLive must tell the
                // two cases apart.
                infoLive.postError(code, desc);
            }
        }));
    }

    public void toggleFollow(int userId, boolean isFollowed, ResultCallback callback) {
        // true calls attendPost and false calls cancelAttendPost; the result reaches only the
        // passed callback, and no holder in this class is updated.
        if (isFollowed) {
            addDisposable(followRepo.attendPost(userId, callback));
        } else {
            addDisposable(followRepo.cancelAttendPost(userId, callback));
        }
    }

    /**
     * 加载举报原因
     */
    public void loadReportReasons() {
        addDisposable(personalRepo.getReportReasons(new ResultCallback<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reasons) {
                reportReasonsLive.postData(reasons);
            }

            // Failure is ignored, so reportReasonsLive keeps its previous value and observers get
            // no signal.
            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        }));
    }

    public void loadOtherPersonalInfo(String authorId) {
        addDisposable(personalRepo.getPersonalInfo(authorId, new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                otherInfoLive.postData(info);
            }

            @Override
            public void onFailed(int code, String desc) {
                otherInfoLive.postError(code, desc);
            }
        }));
    }

}
