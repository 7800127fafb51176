package com.lorleno.sports.common.sharesdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import share.ShareInfo;

/**
 * Shares a page (title, summary and link) through the system share sheet; it stands in for the
 * social share SDK the app was built with, which no registry serves. A screen that listens gets the
 * share-or-report menu first, and hears report as platform 7 (the sheet does not tell a share's target).
 */
public class ShareHelper {

    public interface OnShareListener {
        void onShare(int platform);
    }

    public static void share(Activity activity, ShareInfo info) {
        share(activity, info, null);
    }

    public static void shareDirectly(Activity activity, ShareInfo info) {
        share(activity, info, null);
    }

    /** The article pages' menu: share or report; the three flags do not change it. */
    public static void showShareMenu(Activity activity, ShareInfo info, boolean flag1, boolean flag2,
                                     TopicDetailShareDialog.OnShareItemListener listener, boolean flag3) {
        new TopicDetailShareDialog(activity, info, listener).show();
    }

    public static void share(Activity activity, ShareInfo info, OnShareListener listener) {
        if (activity == null || info == null) {
            return;
        }
        if (listener != null) {
            new TopicDetailShareDialog(activity, info, listener::onShare).show();
            return;
        }
        String link = !TextUtils.isEmpty(info.getLink()) ? info.getLink() : info.getUrl();
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{info.getTitle(), info.getSummary(), link}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, info.getTitle()));
    }
}
