package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorleno.sports.qmty3.model.dota.EconomicXp;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's gold (orange) and experience (blue) lead over a battle's minutes, around a middle
 * line: above it the host leads, below it the away team; the team names mark the two halves.
 */
public class CurveView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<EconomicXp> points = new ArrayList<>();
    private String hostName = "";
    private String awayName = "";

    public CurveView(Context context) {
        this(context, null);
    }

    public CurveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void reset() {
        points.clear();
        invalidate();
    }

    public void setDataList(List<EconomicXp> dataList) {
        points.clear();
        if (dataList != null) {
            points.addAll(dataList);
        }
        invalidate();
    }

    public void setTeamNames(String host, String away) {
        hostName = host == null ? "" : host;
        awayName = away == null ? "" : away;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        linePaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, middle, getWidth(), middle, linePaint);
        canvas.drawText(hostName, 0, -textPaint.ascent(), textPaint);
        canvas.drawText(awayName, 0, getHeight() - textPaint.descent(), textPaint);
        if (points.size() < 2) {
            return;
        }
        int max = 1;
        for (EconomicXp point : points) {
            max = Math.max(max, Math.max(Math.abs(point.economic), Math.abs(point.xp)));
        }
        float step = getWidth() / (float) (points.size() - 1);
        for (int i = 1; i < points.size(); i++) {
            EconomicXp from = points.get(i - 1);
            EconomicXp to = points.get(i);
            linePaint.setColor(Color.rgb(255, 107, 0));
            canvas.drawLine(step * (i - 1), middle - middle * from.economic / max, step * i, middle - middle * to.economic / max, linePaint);
            linePaint.setColor(Color.rgb(77, 140, 255));
            canvas.drawLine(step * (i - 1), middle - middle * from.xp / max, step * i, middle - middle * to.xp / max, linePaint);
        }
    }
}
