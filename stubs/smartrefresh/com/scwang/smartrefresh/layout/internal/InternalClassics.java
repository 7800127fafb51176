// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.internal.InternalClassics),
// which no registry serves: the shared look of ClassicsHeader and ClassicsFooter, a title (d) with
// an arrow (e, drawn by i) or a progress icon (f) on its left. Setters as the app names them:
// r = title text size (sp), m = arrow size (dp), p = progress size (dp), n = icon right margin (dp).
// Fields: n = ms the finished state stays shown, o/p = top/bottom padding (px).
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

    protected TextView d;
    protected ImageView e;
    protected ImageView f;
    protected ArrowDrawable i;
    protected LinearLayout centerLayout;
    protected int n = 500;
    protected int o;
    protected int p;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        o = dp(20);
        p = dp(20);
        centerLayout = new LinearLayout(context);
        centerLayout.setId(generateViewId());
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        d = new TextView(context);
        d.setTextColor(0xff666666);
        d.setTextSize(16);
        centerLayout.addView(d, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams lpCenter = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(centerLayout, lpCenter);

        i = new ArrowDrawable();
        e = new ImageView(context);
        e.setImageDrawable(i);
        addView(e, iconParams());
        f = new ImageView(context);
        f.setVisibility(GONE);
        addView(f, iconParams());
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

    public T r(float size) {
        d.setTextSize(size);
        return (T) this;
    }

    public T m(float size) {
        ViewGroup.LayoutParams lp = e.getLayoutParams();
        lp.width = lp.height = dp(size);
        e.setLayoutParams(lp);
        return (T) this;
    }

    public T p(float size) {
        ViewGroup.LayoutParams lp = f.getLayoutParams();
        lp.width = lp.height = dp(size);
        f.setLayoutParams(lp);
        return (T) this;
    }

    public T n(float margin) {
        ((LayoutParams) e.getLayoutParams()).rightMargin = dp(margin);
        ((LayoutParams) f.getLayoutParams()).rightMargin = dp(margin);
        e.requestLayout();
        return (T) this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setPadding(getPaddingLeft(), o, getPaddingRight(), p);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Shows the arrow, or the progress icon while working. */
    protected void showProgress(boolean working) {
        e.setVisibility(working ? GONE : VISIBLE);
        f.setVisibility(working ? VISIBLE : GONE);
    }
}
