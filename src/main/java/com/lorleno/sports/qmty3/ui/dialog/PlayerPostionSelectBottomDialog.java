/*
 * Presents a bottom popup of five player position options and reports the tapped option through
 * OnPositionSelectListener. A flag passed to the constructor picks either numbered labels or role
 * names for the five options. onClick turns the clicked view into an index and closes the popup.
 * The cancel view only closes it.
 */
package com.lorleno.sports.qmty3.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleno.sports.common.widget.xpopup.BottomPopupView;

import res.IdRes2;
import res.LayoutIds;

public class PlayerPostionSelectBottomDialog extends BottomPopupView implements View.OnClickListener {
    /**
     * When true, the options read "一号位" to "五号位". When false, they read "上单", "打野", "中单", "ADC"
     * and "辅助".
     */
    private boolean useNumberedLabels;
    private View contentView;

    public PlayerPostionSelectBottomDialog(@NonNull Context context, boolean useNumberedLabels) {
        super(context);
        this.useNumberedLabels = useNumberedLabels;
        bindViews(contentView);
    }

    /**
     * Wires each option view, plus the ek and cc views, to this dialog's onClick, and writes each
     * label according to useNumberedLabels.
     */
    private void bindViews(@NonNull View contentView) {
        contentView.findViewById(IdRes2.ek).setOnClickListener(this);
        TextView mPosition1 = (TextView) contentView.findViewById(IdRes2.rlc);
        mPosition1.setText(useNumberedLabels ? "一号位" : "上单");
        mPosition1.setOnClickListener(this);
        TextView mPosition2 = (TextView) contentView.findViewById(IdRes2.rli);
        mPosition2.setText(useNumberedLabels ? "二号位" : "打野");
        mPosition2.setOnClickListener(this);
        TextView mPosition3 = (TextView) contentView.findViewById(IdRes2.rl9);
        mPosition3.setText(useNumberedLabels ? "三号位" : "中单");
        mPosition3.setOnClickListener(this);
        TextView mPosition4 = (TextView) contentView.findViewById(IdRes2.rl1);
        mPosition4.setText(useNumberedLabels ? "四号位" : "ADC");
        mPosition4.setOnClickListener(this);
        TextView mPosition5 = (TextView) contentView.findViewById(IdRes2.rl2);
        mPosition5.setText(useNumberedLabels ? "五号位" : "辅助");
        mPosition5.setOnClickListener(this);
        contentView.findViewById(IdRes2.cc).setOnClickListener(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup group) {
        return inflater.inflate(LayoutIds.kq, group, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes2.cc) {
            dismiss();
        } else {
            // The index mapping is as follows: ek gives 0, the five labelled options give 1 to 5
            // in order, and any other view gives -1. For example, the third label, rl9, reports 3.
            int position = -1;
            if (v.getId() == IdRes2.ek) {
                position = 0;
            } else if (v.getId() == IdRes2.rlc) {
                position = 1;
            } else if (v.getId() == IdRes2.rli) {
                position = 2;
            } else if (v.getId() == IdRes2.rl9) {
                position = 3;
            } else if (v.getId() == IdRes2.rl1) {
                position = 4;
            } else if (v.getId() == IdRes2.rl2) {
                position = 5;
            }
            // The listener is called without a null check, so it must be set before a selectable
            // view can be clicked.
            listener.onPositionSelected(position);
            dismiss();
        }
    }

    @Override
    protected void initContentView(@NonNull View contentView) {
        super.initContentView(contentView);
        // Keeps the inflated content view in the field for later lookups.
        this.contentView = contentView;
    }

    public void setListener(OnPositionSelectListener listener) {
        this.listener = listener;
    }

    private OnPositionSelectListener listener;

    public interface OnPositionSelectListener {
        public void onPositionSelected(int position);
    }
}
