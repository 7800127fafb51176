package com.lorleno.sports.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.R;

/**
 * The screens' title bar: a back button (or a left text) on the left, the title in the centre, a text or an
 * image button on the right, and a thin line at the bottom. Clicks reach {@link OnTitleBarClickListener} with
 * one of the ACTION_* codes. A layout may give {@code app:centerText}, {@code app:rightText},
 * {@code app:rightImage}, {@code app:leftText} and {@code app:leftCustomView}/{@code app:rightCustomView}
 * (a layout that replaces that side).
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnTitleBarClickListener {
        void onTitleBarClick(View v, int action, String extra);
    }

    private final ImageButton leftImageButton;
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private final View divider;
    private View leftCustomView;
    private View rightCustomView;
    private OnTitleBarClickListener listener;

    /** One row high (48dp plus its padding) unless the layout gives it an exact height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * At the top of a window that lays out under the status bar (as ImmersionBar's bar does), the bar takes the status bar's
     * height above its row, as ImmersionBar's titleBar gives it (once), unless its screen made that room already.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Activity activity = findActivity();
        int[] at = new int[2];
        getLocationInWindow(at);
        int statusBar = activity == null ? 0 : ImmersionBar.getStatusBarHeight(activity);
        if ((getRootView().getSystemUiVisibility() & SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0 && at[1] < statusBar && getPaddingTop() < statusBar) {
            post(() -> ImmersionBar.setTitleBar(activity, this)); // after this layout pass, which a new height would miss
        }
    }

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int side = dp(12);
        FrameLayout left = new FrameLayout(context);
        left.setId(View.generateViewId());
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(left, leftParams);
        leftImageButton = new ImageButton(context);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setImageResource(R.drawable.abc_ic_ab_back_material);
        leftImageButton.setContentDescription("back");
        leftImageButton.setPadding(side, 0, side, 0);
        leftImageButton.setOnClickListener(this);
        left.addView(leftImageButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leftTextView = sideText(context);
        leftTextView.setVisibility(GONE);
        left.addView(leftTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout right = new FrameLayout(context);
        right.setId(View.generateViewId());
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(right, rightParams);
        rightTextView = sideText(context);
        rightTextView.setVisibility(GONE);
        right.addView(rightTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rightImageButton = new ImageButton(context);
        rightImageButton.setBackgroundColor(Color.TRANSPARENT);
        rightImageButton.setPadding(side, 0, side, 0);
        rightImageButton.setVisibility(GONE);
        rightImageButton.setOnClickListener(this);
        right.addView(rightImageButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTextColor(0xFF1E1E1E);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_HORIZONTAL); // the row's height, below the top padding
        centerParams.addRule(END_OF, left.getId());
        centerParams.addRule(START_OF, right.getId());
        addView(centerTextView, centerParams);

        divider = new View(context);
        divider.setBackgroundColor(0xFFEEEEEE);
        LayoutParams dividerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(divider, dividerParams);

        if (attrs != null) {
            centerTextView.setText(attrText(attrs, "centerText"));
            String leftText = attrText(attrs, "leftText");
            if (!TextUtils.isEmpty(leftText)) {
                leftTextView.setText(leftText);
                leftTextView.setVisibility(VISIBLE);
                leftImageButton.setVisibility(GONE);
            }
            String rightText = attrText(attrs, "rightText");
            if (!TextUtils.isEmpty(rightText)) {
                rightTextView.setText(rightText);
                rightTextView.setVisibility(VISIBLE);
            }
            int rightImage = attrs.getAttributeResourceValue(APP_NS, "rightImage", 0);
            if (rightImage != 0) {
                rightImageButton.setImageResource(rightImage);
                rightImageButton.setVisibility(VISIBLE);
            }
            int leftLayout = attrs.getAttributeResourceValue(APP_NS, "leftCustomView", 0);
            if (leftLayout != 0) {
                left.removeAllViews();
                leftCustomView = LayoutInflater.from(context).inflate(leftLayout, left, false);
                left.addView(leftCustomView);
            }
            int rightLayout = attrs.getAttributeResourceValue(APP_NS, "rightCustomView", 0);
            if (rightLayout != 0) {
                right.removeAllViews();
                rightCustomView = LayoutInflater.from(context).inflate(rightLayout, right, false);
                right.addView(rightCustomView);
            }
        }
        if (leftCustomView == null) {
            leftCustomView = left;
        }
        if (rightCustomView == null) {
            rightCustomView = right;
        }
    }

    private TextView sideText(Context context) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(0xFF333333);
        text.setGravity(Gravity.CENTER);
        text.setPadding(dp(12), 0, dp(12), 0);
        text.setOnClickListener(this);
        return text;
    }

    private String attrText(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            return getContext().getString(res);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        return value == null ? "" : value;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            if (v == leftImageButton && findActivity() != null) { // a screen that takes no clicks of its bar leaves by its back
                findActivity().finish();
            }
            return;
        }
        if (v == leftImageButton) {
            listener.onTitleBarClick(v, ACTION_LEFT_BUTTON, null);
        } else if (v == leftTextView) {
            listener.onTitleBarClick(v, ACTION_LEFT_TEXT, leftTextView.getText().toString());
        } else if (v == rightTextView) {
            listener.onTitleBarClick(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString());
        } else if (v == rightImageButton) {
            listener.onTitleBarClick(v, ACTION_RIGHT_BUTTON, null);
        }
    }

    public void setListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setCenterTitle(CharSequence title) {
        centerTextView.setText(title);
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        rightTextView.setVisibility(VISIBLE);
        return rightTextView;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public ImageButton getRightImageButton() {
        rightImageButton.setVisibility(VISIBLE);
        return rightImageButton;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public void setLeftImageResource(Drawable drawable) {
        leftImageButton.setImageDrawable(drawable);
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    /** 1: dark status bar icons (light page), otherwise light icons. */
    @SuppressWarnings("deprecation")
    public void setStatusBarMode(int mode) {
        Activity activity = findActivity();
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (mode == 1) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void setStatusBarColor(int color) {
        Activity activity = findActivity();
        if (activity != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
