/*
 * A LinearLayout that acts as a keyboard panel target: keyboard visibility changes go to a
 * PanelLayoutHandler built around this view, and height requests are applied to this view through
 * PanelViewUtils. Every constructor creates the handler, so it exists before any callback can
 * reach it.
 */
package com.lorleno.sports.baselib.utils.utils.softkey;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import softkeyboard.KeyboardPanelTarget;
import softkeyboard.PanelLayoutHandler;
import softkeyboard.PanelViewUtils;

/**
 * 软键盘面板布局，跟随软键盘状态变化并可调整自身高度
 */
public class KPSwitchFSPanelLinearLayout extends LinearLayout implements KeyboardPanelTarget {

    /**
     * Created once per instance in each constructor, with this layout as its target.
     */
    private PanelLayoutHandler panelController;

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
        initPanelController();
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanelController();
    }

    @TargetApi(11)
    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPanelController();
    }

    private void initPanelController() {
        panelController = new PanelLayoutHandler(this);
    }

    @Override
    public void onKeyboardStateChanged(boolean visible) {
        panelController.onKeyboardStateChanged(visible);
    }

    @Override
    public void setPanelHeight(int newHeight) {
        PanelViewUtils.setHeight(this, newHeight);
    }
}
