/*
 * Shows a toast whose content is a custom inflated layout instead of text, centred on screen, for
 * the given duration.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import res.LayoutRes;

public class CenteredToast {
    public static void show(Context context, int duration) {
        // The empty text only satisfies makeText; the view set just below replaces the default
        // toast content.
        Toast toast = Toast.makeText(context, "", duration);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.toast_centered, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
