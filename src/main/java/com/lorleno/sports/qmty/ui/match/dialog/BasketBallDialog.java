/*
 * Dialog fragment that explains basketball match states: it shows its annotation layout, fills the
 * tips text from AppConfig.basketballTips and closes when the close icon is tapped, while the data
 * and listener hooks do nothing.
 */
package com.lorleno.sports.qmty.ui.match.dialog;

import app.network.AppConfig;

import android.view.View;
import android.widget.TextView;

import com.lorleno.sports.common.base.BaseDialogFragment;

import res.IdRes2;
import res.LayoutRes;

public class BasketBallDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutId() {
        return LayoutRes.layout3_dialog_bastketball_state_annotation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        TextView content = (TextView) findView(IdRes2.tv_tips_content);
        // The tips text is skipped if the layout lacks that view, but the close icon below is
        // expected to exist.
        if (content != null) {
            content.setText(AppConfig.basketballTips);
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
