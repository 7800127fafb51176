/*
 * Gives fragments a header-and-content frame. initContent looks up views from the shared nav
 * layout and sets up the title, the back button, the right-side action and the divider from
 * overridable hooks. It then inflates the content layout and calls onContentReady. initEvent shows
 * a copy button only when getShareUrl is non-empty. The title is kept in a field, so getTitleText
 * returns the last value passed to setTitle.
 */
package com.lorleno.sports.baselib.base.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.EffectUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseFragment;

import res.DrawableRes;
import res.IconRes2;
import res.IdRes2;
import res.LayoutRes;

/**
 * NavFragment
 */
public abstract class BaseNavJavaFragment extends BaseFragment {

    private AppBarLayout appBarLayout;
    private FrameLayout contentContainer;
    private View dividerView;
    private PlaceholderView placeholderView;

    private ImageView backButton;
    private RelativeLayout rightContainer;
    private ImageView rightImage;
    private ImageView copyButton;
    private TextView rightText;
    private TextView titleView;
    private ConstraintLayout headerLayout;
    /**
     * Holds the last title passed to setTitle, including the special key value that is never
     * displayed.
     */
    private String title = "";
    private boolean showRightImage = false;

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_base_nav;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置标题栏是否显示
     * @param visible
     */
    protected void setAppBarVisible(boolean visible) {
        appBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the EffectUtils effect to the view only when the flag is true; otherwise it does
     * nothing.
     */
    protected void applyDisplayEffect(View view, boolean useTimingAnimation) {
        if (useTimingAnimation) {
            EffectUtils.applyEffect(view);
        }
    }

    /**
     * True hides both the app bar and the header layout and skips all header setup; by contrast,
     * isHeaderVisible returning false hides only the app bar while buttons and the right area are
     * still set up.
     */
    protected boolean isHeaderHidden() {
        return false;
    }

    protected boolean isHeaderVisible() {
        return true;
    }

    protected boolean showBackButton() {
        return true;
    }
    /**
     * When true, which is the default, this replaces the back button's click listener. Both
     * listeners finish the host activity, so the click behaves the same either way; it is also
     * attached when showBackButton returns false.
     */
    protected boolean showCloseButton() {
        return true;
    }

    protected boolean showRightArea() {
        return true;
    }

    protected boolean showDivider() {
        return true;
    }

    protected String getTitleText() {
        return title;
    }

    protected String getRightText() {
        return "";
    }

    protected int getRightImageRes() {
        return IconRes2.ic_right_action;
    }

    /**
     * An empty string hides the copy button in initEvent.
     */
    protected String getShareUrl() {
        return "";
    }

    protected int getBackIconRes() {
        return DrawableRes.ic_back;
    }

    protected int getContentLayoutRes() {
        return 0;
    }

    protected void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected Activity getHostActivity() {
        return getActivity();
    }

    /**
     * The title is always stored, but the special key string is never shown. Other values are
     * posted to the title view's queue, so the text is applied on the UI thread. titleView must
     * already be set, so this only works after initContent.
     */
    protected void setTitle(final String title) {
        this.title = title;
        if (!"key_dynaic_web_title".equals(title)) {
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    titleView.setText(title);
                }
            });
        }
    }

    /**右边布局点击事件
     */
    protected void onRightAreaClick() {

    }

    /**
     * 初始化右上角复制按钮
     */
    @Override
    protected void initEvent() {
        if (TextUtils.isEmpty(getShareUrl())) {
            copyButton.setVisibility(View.GONE);
        } else {
            copyButton.setVisibility(View.VISIBLE);
            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceUtils.copyText(getShareUrl());
                }
            });
        }
    }

    @Override
    protected void initContent() {
        backButton = (ImageView) findView(IdRes2.iv_back);
        rightContainer = (RelativeLayout) lookupView(IdRes2.rl_right);
        rightImage = (ImageView) lookupView(IdRes2.iv_right);
        copyButton = (ImageView) lookupView(IdRes2.iv_copy);
        rightText = (TextView) findView(IdRes2.tv_right);
        appBarLayout = (AppBarLayout) findView(IdRes2.app_bar);
        headerLayout = (ConstraintLayout) findView(IdRes2.cl_header);
        contentContainer = (FrameLayout) findView(IdRes2.fl_content);
        dividerView = findView(IdRes2.v_divider);
        titleView = (TextView) findView(IdRes2.tv_title);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder);

        if (isHeaderHidden()) {
            appBarLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        } else {
            setAppBarVisible(isHeaderVisible());
            if (isHeaderVisible()) {
                setTitle(getTitleText());
            }
            if (showBackButton()) {
                backButton.setImageResource(getBackIconRes());
                backButton.setOnClickListener(this::onBackClick);
            }
            if (showCloseButton()) {
                backButton.setOnClickListener(this::onCloseClick);
            }
            if (showRightArea()) {
                // When arguments exist, the boolean flag chooses between the image and the text,
                // and reads as false if the key is absent. Without arguments only the text is set,
                // and visibility is left as the layout defines it.
                if (getArguments() != null) {
                    showRightImage = getArguments().getBoolean("KEY_WEB_Show_Right_Image");
                    //是否显示右上角
                    rightImage.setVisibility(showRightImage ? View.VISIBLE : View.GONE);
                    rightText.setVisibility(showRightImage ? View.GONE : View.VISIBLE);
                    if (showRightImage) {
                        rightImage.setImageResource(getRightImageRes());
                    } else {
                        rightText.setText(getRightText());
                    }
                } else {
                    rightText.setText(getRightText());
                }
                rightContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRightAreaClick();
                    }
                });
            }
        }

        // Clears earlier content so that running initContent again does not stack layouts.
        if (contentContainer.getChildCount() > 0) {
            contentContainer.removeAllViews();
        }
        // Zero means no content layout; any other id is inflated into the container.
        if (getContentLayoutRes() != 0) {
            if (contentContainer != null) {
                LayoutInflater.from(contentContainer.getContext()).inflate(getContentLayoutRes(), contentContainer);
            }
        }

        // A visible divider also gets the EffectUtils effect each time initContent runs.
        if (dividerView != null) {
            if (showDivider()) {
                dividerView.setVisibility(View.VISIBLE);
                EffectUtils.applyEffect(dividerView);
            } else {
                dividerView.setVisibility(View.GONE);
            }
        }
        onContentReady();
    }

    private void onCloseClick(View view) {
        finishActivity();
    }

    private void onBackClick(View view) {
        finishActivity();
    }

    @Override
    protected void onViewClick(View view) {

    }

    protected void onContentReady(){
    }
}
