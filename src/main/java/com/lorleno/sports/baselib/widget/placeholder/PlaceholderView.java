package com.lorleno.sports.baselib.widget.placeholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorleno.sports.R;

/**
 * The page state view that covers a page's content: loading, empty, error (tap to retry), or hidden
 * while the content shows.
 */
public class PlaceholderView extends FrameLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    private int state = STATE_NONE;
    private int emptyImage;
    private View.OnClickListener retryListener;

    public PlaceholderView(Context context) {
        this(context, null);
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        box.addView(progressBar);
        box.addView(imageView);
        box.addView(textView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
        setOnClickListener(v -> {
            if (state == STATE_ERROR && retryListener != null) {
                retryListener.onClick(v);
            }
        });
        show(STATE_NONE, null);
    }

    private void show(int newState, String text) {
        state = newState;
        progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        imageView.setVisibility((newState == STATE_EMPTY && emptyImage != 0) ? VISIBLE : GONE);
        if (emptyImage != 0) {
            imageView.setImageResource(emptyImage);
        }
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        setVisibility(newState == STATE_NONE ? GONE : VISIBLE);
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String text) {
        show(STATE_LOADING, text);
    }

    /** Without the caller's word, 暂无数据: the user sees why the page is blank. */
    public void showEmpty(String text) {
        show(STATE_EMPTY, TextUtils.isEmpty(text) ? getContext().getString(R.string.no_data) : text);
    }

    public void showEmptyText(String text) {
        showEmpty(text);
    }

    /** Without the caller's word, 加载失败, and 点击重试 where a tap retries. */
    public void showError(String text) {
        show(STATE_ERROR, !TextUtils.isEmpty(text) ? text : getContext().getString(R.string.load_failed)
                + (retryListener != null ? "\n" + getContext().getString(R.string.resources_splash_retry) : ""));
    }

    public void showMessage(String text) {
        showEmpty(text);
    }

    public void showSkeleton() {
        showLoading();
    }

    public void hideSkeleton() {
        if (state == STATE_LOADING) {
            hide();
        }
    }

    /** The content shows: the placeholder goes away. */
    public void showContent() {
        hide();
    }

    public void hide() {
        show(STATE_NONE, null);
    }

    public void reset() {
        hide();
    }

    public void clear() {
        hide();
    }

    public void setText(String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** An error may replace what shows unless a load is still running. */
    public boolean canShowError() {
        return state != STATE_LOADING;
    }

    public void setEmptyImage(int resId) {
        emptyImage = resId;
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    public boolean hasRetryListener() {
        return retryListener != null;
    }
}
