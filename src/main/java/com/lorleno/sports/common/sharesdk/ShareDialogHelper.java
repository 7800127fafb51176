package com.lorleno.sports.common.sharesdk;

import android.app.Activity;

import share.ShareInfo;

/**
 * Opens a short video's share menu (MicroVideoShareDialog).
 */
public final class ShareDialogHelper {

    private ShareDialogHelper() {
    }

    /** The player passes false for flag; the menu does not depend on it. */
    public static void show(Activity activity, ShareInfo info, boolean isSelf, boolean flag, boolean isFavorite,
                            MicroVideoShareDialog.OnShareItemClickListener listener) {
        new MicroVideoShareDialog(activity, info, isSelf, isFavorite, listener).show();
    }
}
