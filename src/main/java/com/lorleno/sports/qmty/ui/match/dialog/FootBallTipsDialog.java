/*
 * Dialog fragment that shows football tips: it loads its layout, puts AppConfig.footballTips into
 * the tips text and closes on a tap of the close icon, while the data and listener hooks do
 * nothing.
 */
package com.lorleno.sports.qmty.ui.match.dialog;

import app.network.AppConfig;

import android.view.View;
import android.widget.TextView;

import com.lorleno.sports.common.base.BaseDialogFragment;

import res.IdRes2;
import res.LayoutRes;

public class FootBallTipsDialog extends BaseDialogFragment {
    @Override
    protected int getLayoutId() {
        return LayoutRes.layout3_dialog_football_tips;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        TextView contentView = (TextView) findView(IdRes2.tv_tips_content);
        // The tips text is set only if the view is found, but the close icon below is expected to
        // exist.
        if (contentView != null) {
            contentView.setText(AppConfig.footballTips);
        }
        findView(IdRes2.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }

    @Override
    protected void initListener() {

    }
}
