/*
 * Two-tab header with an optional tip icon and tip text. Tapping a tab calls the
 * OnTabClickListener with 55 for the left tab or 66 for the right. It then restyles both tabs so
 * only the tapped one shows white text on the selected background. The left tab starts selected.
 * The tip icon's click handler and the visibility of the icon and tip text are set from outside.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

import skin.SkinResources;

public class MaterialTabLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept for the colour and drawable lookups in updateTabStyle.
     */
    private Context context;
    private TextView leftTab;
    private TextView rightTab;
    private ImageView dialogIcon;
    private TextView tipText;
    private OnTabClickListener itemClickListener;

    public MaterialTabLayout(Context context) {
        this(context, null);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(LayoutRes.view_material_tab_layout, this, true);
        leftTab = findViewById(IdRes2.tab_left);
        leftTab.setOnClickListener(this);
        rightTab = findViewById(IdRes2.tab_right);
        rightTab.setOnClickListener(this);
        dialogIcon = findViewById(IdRes2.tab_dialog_icon);
        tipText = findViewById(IdRes2.tab_tip_text);
        // The left tab starts selected.
        updateTabStyle(55);
    }

    /**
     * First resets both tabs to the unselected skin colour with no background, then highlights
     * one. Any code other than 55 or 66 leaves both tabs unselected.
     */
    private void updateTabStyle(int targetTab) {
        leftTab.setTextColor(SkinResources.getColor(context, ColorRes.skin_9BA7BD_99FFFFFF));
        rightTab.setTextColor(SkinResources.getColor(context, ColorRes.skin_9BA7BD_99FFFFFF));

        leftTab.setBackground(null);
        rightTab.setBackground(null);
        if (targetTab == 55) {
            leftTab.setTextColor(ContextCompat.getColor(context, ColorRes.color_ffffff));
            leftTab.setBackground(ContextCompat.getDrawable(context, DrawableRes.bg_material_tab_selected));
        } else if (targetTab == 66) {
            rightTab.setTextColor(ContextCompat.getColor(context, ColorRes.color_ffffff));
            rightTab.setBackground(ContextCompat.getDrawable(context, DrawableRes.bg_material_tab_selected));
        }
    }

    public void setTabClickListener(OnTabClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The null check means a listener passed before the icon exists is simply dropped.
     */
    public void addDialogShowListener(OnClickListener listener) {
        if (dialogIcon != null) {
            dialogIcon.setOnClickListener(listener);
        }
    }

    /**
     * The icon and the tip text are shown or hidden together; GONE also frees their space.
     */
    public void setTipVisible(boolean visible) {
        dialogIcon.setVisibility(visible ? View.VISIBLE:View.GONE);
        tipText.setVisibility(visible ? View.VISIBLE:View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == null) return;

        // The listener runs before the restyle, and tapping the tab that is already selected still
        // notifies it.
        if (view.getId() == IdRes2.tab_left) {
            if(itemClickListener != null) itemClickListener.onItemClick(view, 55);
            updateTabStyle(55);
        } else if (view.getId() == IdRes2.tab_right) {
            if(itemClickListener != null) itemClickListener.onItemClick(view, 66);
            updateTabStyle(66);
        }
    }

    /**
     * tabIndex receives 55 or 66, not 0 or 1.
     */
    public interface OnTabClickListener {
        void onItemClick(View view, int tabIndex);
    }
}
