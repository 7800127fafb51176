/*
 * Loads an anchor's match appointments as a single list for the LoadMoreVM refresh stream, and
 * subscribes or unsubscribes the user to a match. setAnchorId must run before loadData or a
 * subscribe, since both read anchorId.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.lorleno.sports.common.presenter.LoadMoreVM;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class AnchorReservationVM extends LoadMoreVM<AnchorAppointment> {
    private LiveApi api = new LiveApi();
    private String anchorId;

    public AnchorReservationVM(@NonNull Application application) {
        super(application);
    }


    @Override
    protected void loadData() {
        // The request carries no paging parameters; success and failure both arrive as a Resource
        // posted to the inherited refreshData.
        addDisposable(api.getAnchorOrders(anchorId,
                new ResultCallback<List<AnchorAppointment>>() {
                    @Override
                    public void onSuccess(List<AnchorAppointment> anchorAppointments) {
                        Resource<List<AnchorAppointment>> resource = new Resource<>();
                        // A null response becomes an empty list so observers never see null data
                        // on success.
                        resource.setSuccess(anchorAppointments == null ? new ArrayList<>() : anchorAppointments);
                        refreshData.setValue(resource);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Resource<List<AnchorAppointment>> resource = new Resource<>();
                        resource.setError(code, msg);
                        refreshData.setValue(resource);
                    }
                }));
    }

    public void submitReservation(boolean unSubscribe,
                                  String matchId,
                                  ResultCallback<String> callback) {
        // Unsubscribing needs only the match id; subscribing also sends the stored anchorId.
        // Either call's callback receives the server result directly.
        if (unSubscribe) {
            addDisposable(api.unsubscribeMatch(matchId, callback));
        } else {
            addDisposable(api.subscribeAnchorMatch(matchId, anchorId, callback));
        }
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
