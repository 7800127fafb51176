package com.lorleno.sports.qmty1.ui.personal.adapter.info;

import android.content.Context;

import com.lorleno.sports.qmty1.data.InfoNews;

import java.util.List;

/** The news a user has read, grouped by day: the same rows as the collected news. */
public class InfoZoneFootprintAdapter extends InfoZoneCollectionAdapter {

    public InfoZoneFootprintAdapter(Context context, List<InfoNews> data, String currentUserId) {
        super(context, data, currentUserId);
    }
}
