/*
 * Pairs a photo path with its Uri and a boolean flag. All three are set together in the
 * constructor or one at a time by setters, and getters return them unchanged.
 */
package com.lorleno.sports.user.data;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class ReportPhotoBean {

    @SerializedName("reportPhotoPaths")
    private String reportPhotoPaths;
    @SerializedName("reportPhotoUri")
    private Uri reportPhotoUri;
    /**
     * Accessed as isStatus() and setStatus, following the boolean naming of the field.
     */
    @SerializedName("isStatus")
    private boolean isStatus;

    public ReportPhotoBean(String reportPhotoPaths, Uri reportPhotoUri, boolean isStatus) {
        this.reportPhotoPaths=reportPhotoPaths;
        this.reportPhotoUri=reportPhotoUri;
        this.isStatus=isStatus;
    }

    public String getReportPhotoPaths() {
        return reportPhotoPaths;
    }

    public Uri getReportPhotoUri() {
        return reportPhotoUri;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setReportPhotoPaths(String reportPhotoPaths) {
        this.reportPhotoPaths = reportPhotoPaths;
    }

    public void setReportPhotoUri(Uri reportPhotoUri) {
        this.reportPhotoUri = reportPhotoUri;
    }

    /**
     * The parameter is status and the field is isStatus, so the assignment needs no this
     * qualifier.
     */
    public void setStatus(boolean status) {
        isStatus = status;
    }
}
