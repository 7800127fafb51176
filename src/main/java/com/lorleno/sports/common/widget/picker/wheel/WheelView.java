package com.lorleno.sports.common.widget.picker.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll wheel of items: a fixed number of rows shows, the middle row is the selected item (drawn in the
 * selected colour between two divider lines), a drag or fling turns the wheel and it settles on a row. Items
 * are shown as {@code String.valueOf(item)}.
 */
public class WheelView<T> extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private List<T> data = new ArrayList<>();
    private float textSize;
    private boolean autoFitTextSize;
    private int selectedColor = 0xFF333333;
    private int normalColor = 0xFF999999;
    private float lineSpacing;
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean showDivider;
    private int dividerColor = 0xFFE5E5E5;
    private float dividerHeight = 1;
    private float offset;
    private VelocityTracker velocityTracker;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float unit(float value, boolean scaled, int unit) {
        return scaled ? TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics()) : value;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        offset = 0;
        scroller.forceFinished(true);
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public void setTextSize(float size, boolean isSp) {
        textSize = unit(size, isSp, TypedValue.COMPLEX_UNIT_SP);
        requestLayout();
        invalidate();
    }

    /** Shrinks a text that is wider than the wheel. */
    public void setAutoFitTextSize(boolean autoFit) {
        autoFitTextSize = autoFit;
        invalidate();
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        selectedColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setNormalItemTextColorRes(int colorRes) {
        normalColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        lineSpacing = unit(spacing, isDp, TypedValue.COMPLEX_UNIT_DIP);
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerColorRes(int colorRes) {
        setDividerColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setDividerHeight(float height) {
        setDividerHeight(height, false);
    }

    public void setDividerHeight(float height, boolean isDp) {
        dividerHeight = unit(height, isDp, TypedValue.COMPLEX_UNIT_DIP);
        invalidate();
    }

    private float itemHeight() {
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent + lineSpacing;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        offset = Math.max(0, Math.min(position, data.size() - 1)) * itemHeight();
        invalidate();
    }

    public int getSelectedItemPosition() {
        if (data.isEmpty()) {
            return -1;
        }
        int index = Math.round(offset / itemHeight());
        return wrap(index);
    }

    private int wrap(int index) {
        return ((index % data.size()) + data.size()) % data.size();
    }

    public T getSelectedItemData() {
        int position = getSelectedItemPosition();
        return position < 0 ? null : data.get(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (showDivider) {
            paint.setColor(dividerColor);
            canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2 + dividerHeight, paint);
            canvas.drawRect(0, centerY + itemHeight / 2 - dividerHeight, getWidth(), centerY + itemHeight / 2, paint);
        }
        if (data.isEmpty()) {
            return;
        }
        int base = (int) Math.floor(offset / itemHeight);
        float shift = offset - base * itemHeight;
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (cyclic) {
                index = wrap(index);
            } else if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - shift;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2;
            String text = String.valueOf(data.get(index));
            float size = textSize;
            paint.setTextSize(size);
            float available = getWidth() - getPaddingLeft() - getPaddingRight();
            if (autoFitTextSize && available > 0 && paint.measureText(text) > available) {
                size = size * available / paint.measureText(text);
                paint.setTextSize(size);
            }
            paint.setColor(selected ? selectedColor : normalColor);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(text, centerX, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    private void settle() {
        float itemHeight = itemHeight();
        int target = Math.round(offset / itemHeight);
        if (!cyclic) {
            target = Math.max(0, Math.min(target, data.size() - 1));
        }
        scroller.startScroll(0, Math.round(offset), 0, Math.round(target * itemHeight - offset), 200);
        postInvalidateOnAnimation();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > 500) {
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) (itemHeight() * (data.size() - 1));
                    int min = cyclic ? -Integer.MAX_VALUE / 2 : 0;
                    scroller.fling(0, Math.round(offset), 0, velocity, 0, 0, min, max);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    private void clampOffset() {
        if (!cyclic) {
            offset = Math.max(0, Math.min(offset, itemHeight() * (data.size() - 1)));
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            clampOffset();
            if (scroller.isFinished() && Math.abs(offset / itemHeight() - Math.round(offset / itemHeight())) > 0.01f) {
                settle();
            }
            postInvalidateOnAnimation();
        }
    }
}
