/*
 * Opens the football battle-array image dialog for the given share data, or shows a toast from a
 * string resource when the data is null.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import android.app.Activity;

import com.lorleno.sports.baselib.api.data.FootballBattleArrayShareData;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty.ui.detail.dialog.FootballBattleArrayImgShowDialog2;

import toast.ToastUtils;

import res.StringIds;

public class BattleArrayShareHelper {
    private Activity activity;

    public BattleArrayShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void showShareDialog(FootballBattleArrayShareData data) {
        // A null payload stops here, so the dialog is never built without data.
        if (data == null) {
            ToastUtils.show(ResourceUtils.getString(StringIds.share_data_empty));
            return;
        }
        new FootballBattleArrayImgShowDialog2(activity, data).show();
    }
}
