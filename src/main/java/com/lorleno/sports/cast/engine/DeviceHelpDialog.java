/*
 * Shows a help dialog that closes from its button, a touch outside or the back key. initListeners
 * and initData both use views that initViews looks up, so initViews has to run first. In landscape
 * the scroll area is capped at half the screen height.
 */
package com.lorleno.sports.cast.engine;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.lorleno.sports.common.base.BaseDialogFragment;

import display.DensityUtils;

import appres.IdRes2;
import appres.LayoutRes2;

public class DeviceHelpDialog extends BaseDialogFragment {
    // 关闭按钮
    private ImageView closeButton;
    
    //内容滚动的布局
    private ScrollView contentScroll;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.jy;
    }

    /**
     * 关闭按钮的点击事件
     */
    private void onCloseClick(View v) {
        super.dismiss();
    }

    @Override
    protected void initData() {
        setOutCancel(true);
        setBackCancel(true);
        // 横屏适配高度
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams params = contentScroll.getLayoutParams();
            // For example, a landscape screen height of 1080 px gives a 540 px scroll area. The
            // height is set only in landscape, so portrait keeps the height from the layout.
            params.height = DensityUtils.getScreenHeight(getHostContext()) / 2;
            contentScroll.setLayoutParams(params);
        }
    }

    @Override
    protected void initViews() {
        // 初始化View
        closeButton = (ImageView) findView(IdRes2.qi);
        contentScroll = (ScrollView) findView(IdRes2.q9);
    }

    @Override
    protected void initListeners() {
        // 初始化Listener
        closeButton.setOnClickListener(v -> DeviceHelpDialog.this.onCloseClick(v));
    }

}
