package com.lorleno.sports.common.sharesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import share.ShareInfo;

/**
 * The share menu of a short video: share (through ShareHelper), favourite or unfavourite, save the
 * video, and report it, or delete it when it is the user's own. A tap on any but share is handed to
 * the listener with its index (6 favourite, 7 save, 8 report, 9 delete).
 */
public class MicroVideoShareDialog {

    public interface OnShareItemClickListener {
        void onItemClick(int index, View view);
    }

    static final int FAVORITE = 6;
    static final int SAVE = 7;
    static final int REPORT = 8;
    static final int DELETE = 9;

    private final AlertDialog dialog;

    MicroVideoShareDialog(Activity activity, ShareInfo info, boolean isSelf, boolean isFavorite, OnShareItemClickListener listener) {
        List<String> labels = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        labels.add("分享");
        indexes.add(-1);
        labels.add(isFavorite ? "取消收藏" : "收藏");
        indexes.add(FAVORITE);
        labels.add("保存视频");
        indexes.add(SAVE);
        labels.add(isSelf ? "删除" : "举报");
        indexes.add(isSelf ? DELETE : REPORT);
        dialog = new AlertDialog.Builder(activity)
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    int index = indexes.get(which);
                    if (index == -1) {
                        ShareHelper.share(activity, info);
                    } else if (listener != null) {
                        listener.onItemClick(index, ((AlertDialog) d).getListView());
                    }
                })
                .create();
    }

    void show() {
        dialog.show();
    }
}
