/*
 * Reads the material id from the launching intent and keeps a published flag that the post-publish
 * screen checks before closing itself.
 */
package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;

public class PublishMtlSuccessVM extends BaseViewModel {
    private boolean isPublished;
    public PublishMtlSuccessVM(@NonNull Application application) {
        super(application);
    }

    public String getMtlId(Intent intent){
        // An empty string is returned only for a null intent, and a missing extra yields null.
        return intent != null ? intent.getStringExtra("MTL_ID") : "";
    }

    public boolean isPublished() {
        return isPublished;
    }

    public void setPublished(boolean published) {
        this.isPublished = published;
    }
}
