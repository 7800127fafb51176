/*
 * Pages an anchor's VIP seats through LoadMoreVM, passing the inherited buildParams() and
 * createCallback() to the seat request together with the anchorId that setAnchorId stored, which
 * loadData reads on every call.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.entity.AnchorVipSeat;
import com.lorleno.sports.common.presenter.LoadMoreVM;

public class AnchorVipSeatVM extends LoadMoreVM<AnchorVipSeat> {
    private LiveApi api = new LiveApi();
    private String anchorId;
    public AnchorVipSeatVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        api.getVipSeats(anchorId, buildParams(), createCallback());
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
