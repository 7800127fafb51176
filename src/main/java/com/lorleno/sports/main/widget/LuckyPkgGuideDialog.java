/*
 * Shows a fixed guide layout as a full-screen dialog anchored to the top. A tap outside the dialog
 * does not close it, and its close button dismisses it.
 */
package com.lorleno.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import res.IdRes2;
import res.LayoutIds;
import res.StyleIds;

public class LuckyPkgGuideDialog extends Dialog {

    public LuckyPkgGuideDialog(@NonNull Context context) {
        super(context, StyleIds.common_dialog);
    }

    private void bindCloseButton() {
        ((ImageView) findViewById(IdRes2.mh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.y2);
        // Touches outside the dialog are ignored, which leaves the close button as the on-screen
        // way to dismiss it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            // With both dimensions set to MATCH_PARENT the window covers the screen, and
            // Gravity.TOP anchors it at the top.
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        bindCloseButton();
    }
}
