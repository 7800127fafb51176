package com.lorleno.sports.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical strip of index letters beside a list. Touching or sliding over it reports the letter
 * under the finger, so the list can scroll to it.
 */
public class IndexView extends View {
    private final List<String> indexes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectedListener listener;
    private int selected = -1;

    public interface OnSelectedListener {
        void onSelected(String indexStr);
    }

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public void setIndexList(List<String> list) {
        indexes.clear();
        if (list != null) {
            indexes.addAll(list);
        }
        invalidate();
    }

    /** Called with the letter under the finger, and with null when the finger lifts. */
    protected void onIndexTouched(String index) {
        if (index != null && listener != null) {
            listener.onSelected(index);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexes.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / indexes.size();
        for (int i = 0; i < indexes.size(); i++) {
            paint.setColor(i == selected ? Color.parseColor("#4A90D9") : Color.parseColor("#666666"));
            canvas.drawText(indexes.get(i), getWidth() / 2f, cell * i + cell / 2f + paint.getTextSize() / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            onIndexTouched(null);
        } else {
            int index = (int) (event.getY() / getHeight() * indexes.size());
            index = Math.max(0, Math.min(indexes.size() - 1, index));
            if (index != selected) {
                selected = index;
                onIndexTouched(indexes.get(index));
            }
        }
        invalidate();
        return true;
    }
}
