/*
 * A LinearLayout that attaches a PanelHelper to itself. Each of its three constructors calls
 * initHelper after the LinearLayout constructor has run, so mHelper is set whether the view is
 * built in code or inflated from XML.
 */
package com.lorleno.sports.common.utils.softkey;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import panel.PanelHelper;

public class KPSwitchFSPanelLinearLayout extends LinearLayout {


    private PanelHelper mHelper;

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);

        initHelper();

    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initHelper();

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initHelper();

    }

    /**
     * The helper is bound to this view instance, so it is created once per view and kept in
     * mHelper for the view's lifetime.
     */
    private void initHelper(){

        mHelper = new PanelHelper(this);

    }

}
