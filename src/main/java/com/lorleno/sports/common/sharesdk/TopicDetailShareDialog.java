package com.lorleno.sports.common.sharesdk;

import android.app.Activity;
import android.app.AlertDialog;

import share.ShareInfo;

/**
 * The share menu of an article, a post or a live room: share (through ShareHelper) or report. A tap on
 * report is handed to the listener as item 7.
 */
public class TopicDetailShareDialog {

    public interface OnShareItemListener {
        void onItemSelected(int itemId);
    }

    static final int REPORT = 7;

    private final AlertDialog dialog;

    TopicDetailShareDialog(Activity activity, ShareInfo info, OnShareItemListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"分享", "举报"}, (d, which) -> {
                    if (which == 0) {
                        ShareHelper.share(activity, info);
                    } else if (listener != null) {
                        listener.onItemSelected(REPORT);
                    }
                })
                .create();
    }

    void show() {
        dialog.show();
    }
}
