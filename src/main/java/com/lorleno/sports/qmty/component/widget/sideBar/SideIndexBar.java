package com.lorleno.sports.qmty.component.widget.sideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical strip of index titles (letters, odds lines) beside a grouped list. Touching a title
 * shows it in the overlay text and reports its position, which is the group's row in the list;
 * a scroll of the list marks the title of the first visible row.
 */
public class SideIndexBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private TextView overlay;
    private OnIndexChangedListener listener;
    private int current = -1;

    public interface OnIndexChangedListener {
        void onIndexChanged(String title, int position);
    }

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 11);
    }

    public SideIndexBar setOverlay(TextView overlay) {
        this.overlay = overlay;
        return this;
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        return setOverlay(overlay);
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    public void setIndexItems(List<String> titles) {
        items.clear();
        if (titles != null) {
            items.addAll(titles);
        }
        current = items.isEmpty() ? -1 : 0;
        invalidate();
    }

    /** Marks the title of the given list row, without telling the listener. */
    public void setScrollPosition(int position) {
        if (position >= 0 && position < items.size() && position != current) {
            current = position;
            invalidate();
        }
    }

    /** wrap_content is the 18dp strip that the filter pages leave beside their list, not the whole list. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (getResources().getDisplayMetrics().density * 18), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float slot = (float) getHeight() / items.size();
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(i == current ? 0xFF2E7D32 : Color.GRAY);
            canvas.drawText(items.get(i), getWidth() / 2f, slot * i + slot / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int index = (int) (event.getY() / getHeight() * items.size());
        index = Math.max(0, Math.min(items.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != current || event.getAction() == MotionEvent.ACTION_DOWN) {
                    current = index;
                    invalidate();
                    if (overlay != null) {
                        overlay.setText(items.get(index));
                        overlay.setVisibility(VISIBLE);
                    }
                    if (listener != null) {
                        listener.onIndexChanged(items.get(index), index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
