/*
 * Backs a person's home page: it loads their personal info into personalInfo and sends
 * attentionAuthor or attentionAuthorCancel requests. The toggle hands the caller's own callback to
 * the API, so its result goes to the caller rather than to any field here.
 */
package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.user.data.UserHttpApi;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

public class PersonHomePageVM extends BaseViewModel {
    private UserHttpApi userApi = new UserHttpApi();
    public LiveDataWrap<PersonalInfo> personalInfo = new LiveDataWrap<>();

    public PersonHomePageVM(@NonNull Application application) {
        super(application);
    }

    public void toggleAttention(String inputText, boolean attention, ResultCallback callback) {
        Disposable disposable = null;
        // attention true picks attentionAuthor and false picks attentionAuthorCancel; inputText
        // goes unchanged to either, and the chosen request's Disposable is registered once below.
        if (attention) {
            disposable = userApi.attentionAuthor(inputText, callback);
        } else {
            disposable = userApi.attentionAuthorCancel(inputText, callback);
        }

        addDisposable(disposable);
    }

    /**
     * This is the same request as in MyPublishVM.
     */
    public void loadPersonalInfo(long userId) {
        addDisposable(
                userApi.getHomePagePersonalPersonInfo(String.valueOf(userId), new ResultCallback<PersonalInfo>() {
                    @Override
                    public void onSuccess(PersonalInfo bean) {
                        personalInfo.setData(bean);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Errors pass through with no fallback text.
                        personalInfo.setError(code, message);
                    }
                })
        );
    }
}
