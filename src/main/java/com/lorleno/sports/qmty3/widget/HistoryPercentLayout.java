/*
 * Draws a horizontal split bar comparing two numeric strings. It paints a background strip, a left
 * bar growing from the start edge and a right bar growing from the end edge, each bar with a
 * gradient and a round dot at its inner end. onLayout caches the width and padding, and onDraw
 * reads those cached values together with the values, colours and mode flags set by the setters.
 * The setters only store, and their effect appears on the next draw.
 */
package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.NumberUtils;

public class HistoryPercentLayout extends View {
    private Path leftPath;
    private Path rightPath;
    private Paint backgroundPaint;
    /**
     * Default gradient colours, replaced by setColors; each bar's gradient runs from its start
     * colour to its end colour across the bar's own x range.
     */
    private int leftStartColor = 0xff6cabff;
    private int leftEndColor = 0xff387fd2;
    private int rightStartColor = 0xfff64d4d;
    private int rightEndColor = 0xfffb8484;
    private Paint leftPaint;
    private Paint rightPaint;
    private int dotSize;
    private Context context;
    private String leftValue;
    private String rightValue;
    private boolean onlyShowLeft;
    private boolean showAll;
    private int paddingStart;
    private int paddingTop;
    private int paddingEnd;
    private int viewWidth;
    private int barHeight;

    public HistoryPercentLayout(Context context) {
        super(context);
        initPaints();
    }

    public HistoryPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public HistoryPercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Rounds by adding 0.5 before truncating: at density 3, 1dp gives 3.5 and so 3px, and 4dp
     * gives 12.5 and so 12px.
     */
    private int dpToPx(float dp) {
        if (context == null) return 0;
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * A zero share draws nothing. Example: viewWidth 300 with 10px padding on each side gives
     * width 280. A share of 0.5 gives a bar 140 wide, so the bar spans x = 10 to 150.
     */
    private void drawLeftBar(Canvas canvas, float percent) {
        if (percent == 0) return;
        //画左侧线条
        int startX = paddingStart;
        int startY = paddingTop;
        int width = viewWidth - paddingStart - paddingEnd;
        float barWidth = startX + width * percent;

        leftPath.reset();
        leftPath.moveTo(startX, startY);
        leftPath.lineTo(barWidth, startY);
        leftPath.lineTo(barWidth, startY + barHeight);
        leftPath.lineTo(startX, startY + barHeight);
        leftPath.close();

        LinearGradient gradient = createGradient(startX, startY, (int) barWidth, startY + barHeight, leftStartColor, leftEndColor);
        leftPaint.setShader(gradient);
        canvas.drawPath(leftPath, leftPaint);

        // The dot is centred on the bar, with radius half the bar height less half dotSize.
        // Example: barHeight 11 and dotSize 3 give 5.5 - 1.5 = 4.
        float cy = paddingTop + barHeight / 2f;
        float r = barHeight / 2f - dotSize / 2f;
        canvas.drawCircle(barWidth, cy, r, leftPaint);
    }

    /**
     * Mirrors drawLeftBar from the end edge. Example: viewWidth 300, 10px padding on each side and
     * a share of 0.25 give startX = 290 - 280 * 0.25 = 220, so the bar spans x = 220 to 290 and
     * the dot sits at 220.
     */
    private void drawRightBar(Canvas canvas, float percent) {
        if (percent == 0) return;
        //画右侧线条
        float startX = viewWidth - paddingEnd - (viewWidth - paddingStart - paddingEnd) * percent;
        float startY = paddingTop + barHeight;
        rightPath.reset();
        rightPath.moveTo(startX, startY);
        rightPath.lineTo(startX, paddingTop);
        rightPath.lineTo(viewWidth - paddingEnd, paddingTop);
        rightPath.lineTo(viewWidth - paddingEnd, paddingTop + barHeight);
        rightPath.close();

        LinearGradient gradient = createGradient((int) startX, paddingTop, viewWidth - paddingEnd, paddingTop + barHeight, rightStartColor, rightEndColor);
        rightPaint.setShader(gradient);
        canvas.drawPath(rightPath, rightPaint);

        float cy = paddingTop + barHeight / 2f;
        float r = barHeight / 2f - dotSize / 2f;
        canvas.drawCircle(startX, cy, r, rightPaint);
    }

    /**
     * The background's bottom edge is y = top + barHeight, matching the bars.
     */
    private void drawContent(Canvas canvas) {
        //画背景
        float top = getPaddingTop();
        Rect rect = new Rect(getPaddingStart(), (int) top, viewWidth - paddingEnd, (int) top + barHeight);
        backgroundPaint.setColor(0xffe7f0fc);
        canvas.drawRect(rect, backgroundPaint);

        float leftTmp = NumberUtils.toFloat(leftValue);
        float rightTmp = NumberUtils.toFloat(rightValue);

        // When both values are zero the method returns after the background, so the shares are
        // never computed as 0 / 0.
        if (leftTmp == 0f && rightTmp == 0f) return;

        // Each share is its value over the sum; left "3" and right "1" give 0.75 and 0.25.
        float total = leftTmp + rightTmp;
        float leftPercent = leftTmp / total;
        float rightPercent = rightTmp / total;
        // onlyShowLeft wins over showAll. With neither set, only the larger share is drawn and a
        // tie draws both; with 3 and 1 only the 0.75 left bar appears.
        if (onlyShowLeft) {
            drawLeftBar(canvas, leftPercent);
        } else if (showAll) {
            drawLeftBar(canvas, leftPercent);
            drawRightBar(canvas, rightPercent);
        } else {
            if (leftTmp > rightTmp) {
                drawLeftBar(canvas, leftPercent);
            } else if (rightTmp > leftTmp) {
                drawRightBar(canvas, rightPercent);
            } else {
                drawLeftBar(canvas, leftPercent);
                if (onlyShowLeft) return;
                drawRightBar(canvas, rightPercent);
            }
        }
    }

    private LinearGradient createGradient(int startX, int startY, int stopX, int stopY, int startColor, int endColor) {
        return new LinearGradient(startX, startY, stopX, stopY,
                startColor, endColor, Shader.TileMode.CLAMP);
    }

    /**
     * Called from every constructor; context must be assigned first because dpToPx returns 0 while
     * it is null. The dot size and bar height are fixed here at 1dp and 4dp.
     */
    private void initPaints() {
        context = getContext();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xffe7f0fc);
        backgroundPaint.setAntiAlias(true);
        leftPaint = new Paint();
        leftPaint.setStyle(Paint.Style.FILL);
        leftPaint.setAntiAlias(true);

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);

        leftPath = new Path();
        rightPath = new Path();

        dotSize = dpToPx(1);
        barHeight = dpToPx(4);
    }

    /**
     * Stores the four gradient colours; they are used the next time the bars are drawn.
     */
    public void setColors(int leftStartColor, int leftEndColor, int rightStartColor, int rightEndColor) {
        this.leftStartColor = leftStartColor;
        this.leftEndColor = leftEndColor;
        this.rightStartColor = rightStartColor;
        this.rightEndColor = rightEndColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) return;
        drawContent(canvas);
    }

    /**
     * Caches the width and paddings that every drawing step uses; before the first layout they are
     * 0.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        paddingStart = getPaddingStart();
        paddingTop = getPaddingTop();
        paddingEnd = getPaddingEnd();
    }

    /**
     * Takes a numeric string that is read with NumberUtils.toFloat at draw time.
     */
    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    /**
     * When true, only the left bar is drawn, regardless of showAll.
     */
    public void setOnlyShowLeft(boolean onlyShowLeft) {
        this.onlyShowLeft = onlyShowLeft;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    /**
     * When true, and onlyShowLeft is false, both bars are drawn whatever their sizes.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
