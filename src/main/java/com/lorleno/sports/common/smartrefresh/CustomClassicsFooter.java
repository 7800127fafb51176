/*
 * Styles the library's classic load-more footer with fixed sizes, finish timing, padding, an arrow
 * icon and texts from StringRes. Each constructor calls applyStyle only after the superclass has
 * built its child views, because applyStyle writes into those inherited views and fields.
 */
package com.lorleno.sports.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import app.skin.SkinManager;

import com.lorleno.sports.baselib.utils.ViewUtils;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import d2.StringRes;

import w8.DrawableRes;

public class CustomClassicsFooter extends ClassicsFooter {

    public CustomClassicsFooter(Context context) {
        super(context);
        applyStyle();
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    private void applyStyle() {
        setTextSizeTitle(14.0F);
        setDrawableProgressSize(20.0F);
        mFinishDuration = 150;
        mPaddingTop = ViewUtils.dp2px(16);
        mPaddingBottom = ViewUtils.dp2px(16);
        // These three are static fields of ClassicsFooter, so assigning them changes the pulling,
        // release and loading texts for every ClassicsFooter in the process, not just this one.
        ClassicsFooter.REFRESH_FOOTER_PULLING = StringRes.PULL_UP_TEXT;
        ClassicsFooter.REFRESH_FOOTER_RELEASE = StringRes.RELEASE_TEXT;
        ClassicsFooter.REFRESH_FOOTER_LOADING = StringRes.LOADING_TEXT;
        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));
        mArrowView.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.footer_arrow));

        mTitleText.setTextSize(12);
        // Only the default skin gets a white title at 0x66 alpha, about 40% opacity; other skins
        // keep whatever color the superclass set.
        if (SkinManager.getInstance().isDefaultSkin()) {
            mTitleText.setTextColor(Color.parseColor("#66FFFFFF"));
        }
    }

    /**
     * Keeps the text in mTextNothing and also shows it right away.
     */
    public void setTextNothing(String txtNo){
        mTextNothing = txtNo;
        mTitleText.setText(txtNo);
    }

    /**
     * Writes to the same title view that setTextNothing fills, so it also overrides the
     * default-skin color chosen in applyStyle.
     */
    public void setTextNothingColor(int color) {
        mTitleText.setTextColor(color);
    }
}
