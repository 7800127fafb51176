/*
 * Declares the HTTP API and a records LiveData carrying wallet-record lists wrapped in Resource.
 * It also holds paging state that starts at page 1 with 15 items per page, zeroed counts and both
 * loading flags off. No method here sends a request.
 */
package com.lorleno.sports.user.ui.tk;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.WalletRecordDetail;

import java.util.List;

import resource.Resource;

public class BallTkListVM extends BaseViewModel {

    private UserHttpApi api;
    public MutableLiveData<Resource<List<WalletRecordDetail>>> records = new MutableLiveData<>();
    private int page = 1;
    private int pageSize = 15;
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private int totalCount = 0;
    private int currentCount = 0;

    public BallTkListVM(@NonNull Application application) {
        super(application);
        api = new UserHttpApi();
    }

}
