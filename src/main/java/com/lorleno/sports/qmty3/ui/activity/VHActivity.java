/*
 * Shows a static preview of a notification tip, chosen by the type intent extra. Type 1, also used
 * when the extra is missing, shows the in-app event tip text with an animated image that depends
 * on sportType. Any other type shows the push tip text and image. A placeholder view is sized to
 * the status bar, and initSystemBar and loadData do nothing.
 */
package com.lorleno.sports.qmty3.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.lorleno.sports.common.base.SystemBarActivity;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

import pl.droidsonroids.gif.GifImageView;

import skin.ResourceUtils;

import statusbar.StatusBarHelper;

public class VHActivity extends SystemBarActivity {
    @Override
    protected void initView() {
        View view = findViewById(IdRes2.statusBarView);
        findView(IdRes2.titleBarRight).setVisibility(View.GONE);
        // The placeholder view takes the height of the status bar
        view.getLayoutParams().height = StatusBarHelper.getStatusBarHeight(this);
        view.setVisibility(View.VISIBLE);
        GifImageView imageView = (GifImageView) findView(IdRes2.tipGifImage);
        TextView content = (TextView) findView(IdRes2.tipContentText);
        int type = getIntent().getIntExtra("type",1);
        int sportType = getIntent().getIntExtra("sportType",-1);
        if (type==1){
            TextView title = (TextView) findView(IdRes2.titleText);
            title.setText("进球提示");
            content.setText("开启APP内事件提示，您将会在对应位置收到以下提示，不再错过比赛精彩瞬间。");
            // sportType 2 picks its own image; any other value, including the default -1, gets the
            // default one.
            imageView.setImageDrawable(ResourceUtils.getDrawable(this,sportType==2?DrawableRes.sportTwoEventTip:DrawableRes.defaultEventTip));
        }else {
            TextView title = (TextView) findView(IdRes2.titleText);
            title.setText("比赛推送");
            content.setText("开启推送之后，我们将根据设置，第一时间为您呈现所关注比赛进程，您可在手机通知栏及时查阅。");
            imageView.setImageDrawable(ResourceUtils.getDrawable(this, DrawableRes.pushTip));
        }
        findView(IdRes2.titleBarRight).setVisibility(View.GONE);
    }

    @Override
    protected void initSystemBar() {

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activityTipPreview;
    }

    @Override
    protected void loadData() {

    }
}
