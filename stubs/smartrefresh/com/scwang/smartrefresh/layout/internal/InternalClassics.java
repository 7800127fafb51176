// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.internal.InternalClassics),
// which no registry serves: the shared look of ClassicsHeader and ClassicsFooter, a title (mTitleText)
// with an arrow (mArrowView, drawn by mArrowDrawable) or a progress icon (mProgressView) on its left.
// Sizes set in sp (title) and dp (icons, margin); mFinishDuration = ms the finished state stays shown,
// mPaddingTop/mPaddingBottom in px.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<T>> extends InternalAbstract {

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected ArrowDrawable mArrowDrawable;
    protected LinearLayout centerLayout;
    protected int mFinishDuration = 500;
    protected int mPaddingTop;
    protected int mPaddingBottom;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaddingTop = dp(20);
        mPaddingBottom = dp(20);
        centerLayout = new LinearLayout(context);
        centerLayout.setId(generateViewId());
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(16);
        centerLayout.addView(mTitleText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams lpCenter = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(centerLayout, lpCenter);

        mArrowDrawable = new ArrowDrawable();
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(mArrowDrawable);
        addView(mArrowView, iconParams());
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, iconParams());
    }

    private LayoutParams iconParams() {
        LayoutParams lp = new LayoutParams(dp(20), dp(20));
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(LEFT_OF, centerLayout.getId());
        lp.rightMargin = dp(20);
        return lp;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public T setTextSizeTitle(float size) {
        mTitleText.setTextSize(size);
        return (T) this;
    }

    public T setDrawableArrowSize(float size) {
        ViewGroup.LayoutParams lp = mArrowView.getLayoutParams();
        lp.width = lp.height = dp(size);
        mArrowView.setLayoutParams(lp);
        return (T) this;
    }

    public T setDrawableProgressSize(float size) {
        ViewGroup.LayoutParams lp = mProgressView.getLayoutParams();
        lp.width = lp.height = dp(size);
        mProgressView.setLayoutParams(lp);
        return (T) this;
    }

    public T setDrawableMarginRight(float margin) {
        ((LayoutParams) mArrowView.getLayoutParams()).rightMargin = dp(margin);
        ((LayoutParams) mProgressView.getLayoutParams()).rightMargin = dp(margin);
        mArrowView.requestLayout();
        return (T) this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Shows the arrow, or the progress icon while working. */
    protected void showProgress(boolean working) {
        mArrowView.setVisibility(working ? GONE : VISIBLE);
        mProgressView.setVisibility(working ? VISIBLE : GONE);
    }
}
