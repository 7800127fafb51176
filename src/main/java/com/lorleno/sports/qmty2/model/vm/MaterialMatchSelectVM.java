package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;

import resource.Resource;

/**
 * Whether a user may publish materials: 1 when verified as a special author; -1 or -2 while the
 * status is not known yet; another value when verification is needed.
 */
public class MaterialMatchSelectVM extends BaseViewModel {
    public final MutableLiveData<Resource<Integer>> statusData = new MutableLiveData<>();

    public MaterialMatchSelectVM(@NonNull Application application) {
        super(application);
    }

    public void requestMaterialStatus(String userId) {
        addDisposable(MaterialRequest.load(MaterialRequest.get("auth/status").add("userId", userId).asResponse(Integer.class), statusData));
    }
}
