/*
 * Shows a caller-supplied view as a centred dialog with no background dim, and a touch outside the
 * dialog closes it. The content is attached in onCreate, so a null view leaves the dialog without
 * content.
 */
package com.lorleno.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import res.StyleIds;

public class LuckyPkgDialog extends Dialog {
    private View contentView;

    public LuckyPkgDialog(@NonNull Context context, View contentView) {
        super(context, StyleIds.common_dialog);
        this.contentView = contentView;
    }

    private void onInit() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentView != null) {
            // Skipped when no view was passed, in which case the dialog has no content of its own.
            setContentView(contentView);
        }


        // Lets a tap outside the dialog close it; this only works because of the flag change
        // below.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // A dim amount of zero leaves the screen behind the dialog undarkened.
            params.dimAmount = 0f;
            // This replaces all existing window flags. The window stays touch-modal, so touches
            // outside the dialog reach it and close it.
            params.flags = 0;
            window.setAttributes(params);
        }

        // Runs last, after the window attributes are applied.
        onInit();
    }

}
