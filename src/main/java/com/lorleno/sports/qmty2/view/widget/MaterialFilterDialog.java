/*
 * Bottom dialog that hosts an existing MaterialZoneFilterView. The filter view is handed in
 * through the constructor. In onCreate it is detached from any current parent and added to the
 * dialog's container at full width, aligned to the bottom. show does nothing without a filter
 * view; otherwise it shows the dialog and then calls the filter's own show.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import baseres.IdRes2;
import baseres.LayoutRes2;
import baseres.StyleRes;

public class MaterialFilterDialog extends Dialog {

    private MaterialZoneFilterView zoneFilter;

    /**
     * The filter view is stored after the two-argument constructor runs. A dialog built with that
     * constructor directly has no filter, and show() will not open it.
     */
    public MaterialFilterDialog(Activity activity, MaterialZoneFilterView filterView) {
        this(activity, StyleRes.common_dialog);
        this.zoneFilter = filterView;
    }

    public MaterialFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }



    private void setupWindow() {

    }



    private void attachFilter() {
        if (zoneFilter == null) {
            return;
        }
        ViewGroup container = findViewById(IdRes2.fl_container);
        ViewParent p = zoneFilter.getParent();
        // A View can have only one parent, so the filter is removed from its current one first.
        // Without this, addView throws IllegalStateException.
        if (p != null && p instanceof ViewGroup) {
            ((ViewGroup)p).removeView(zoneFilter);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        container.addView(zoneFilter, params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_material_filter);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCancelable(true);
        attachFilter();
        setupWindow();
    }

    @Override
    public void show() {
        // The guard keeps an empty dialog from appearing. zoneFilter.show runs after super.show,
        // which creates the dialog on first use, so onCreate has already attached the filter to
        // the container.
        if (zoneFilter == null) {
            return;
        }
        super.show();
        zoneFilter.show();
    }
}
