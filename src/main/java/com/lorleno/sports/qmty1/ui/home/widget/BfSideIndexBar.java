/*
 * Draws a vertical column of index labels on a rounded, pill-shaped background and turns touches
 * on it into a chosen label. onSizeChanged works out the row height from the view height, and
 * onDraw and onTouchEvent each work out the same vertical padding from that height, so the rows
 * that are drawn and the rows that are hit line up. A touch sets currentIndex, shows the label in
 * an optional tip view and notifies the listener. Lifting the finger clears currentIndex but keeps
 * selectedItem, which setScrollPosition and setIndexItems also set, so one label stays highlighted
 * between gestures.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import res.AttrRes;
import res.ColorRes;

public class BfSideIndexBar extends View {
    private Paint normalPaint;
    private Paint selectedPaint;
    private int normalColor; //字体颜色
    private int selectedColor; //字体颜色

    private float itemHeight = 0;  //每个字母的高度
    private float topOffset = 0; //第一条距离控件菜单的距离

    private int scrollPosition = 0;
    /**
     * -1 means no finger is down; from 0 to items.size()-1 it is the row under the touch, drawn
     * with selectedPaint.
     */
    private int currentIndex = -1;  //当前的字母下标
    private List<String> items;

    private Paint backgroundPaint;

    private OnIndexSelectedListener listener;
    private int viewWidth ,viewHeight;//控件的宽高
    /**
     * Label drawn with highlightPaint while no touch is on its row; it is matched with equals, so
     * duplicate labels would all be highlighted.
     */
    private String selectedItem = "";

    /**
     * Default labels: one leading non-letter entry, then A to Z, 27 in all.
     */
    private static final String[] INDEX_LABELS = { "热","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W","X", "Y", "Z"};

    private TextView tipView;
    private Paint highlightPaint = null;

    public BfSideIndexBar(Context context) {
        this(context, null);
    }

    public BfSideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BfSideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint =new Paint(Paint.ANTI_ALIAS_FLAG);
        initResources(context);
    }

    // 初始化创建需要的资源文件
    private void initResources(Context context) {

        this.items = new ArrayList<>();
        // Copied into a mutable ArrayList because setIndexItems clears and refills this list.
        this.items.addAll(Arrays.asList(this.INDEX_LABELS));

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(AttrRes.cpIndexBarTextSize, typedValue, true);

        context.getTheme().resolveAttribute(AttrRes.cpIndexBarNormalTextColor, typedValue, true);
        this.normalColor = context.getResources().getColor(ColorRes.color_FF999999);

        context.getTheme().resolveAttribute(AttrRes.cpIndexBarSelectedTextColor, typedValue, true);
        this.selectedColor = context.getResources().getColor(ColorRes.color_ff7801);

        this.highlightPaint = new Paint();

        this.normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.normalPaint.setTextSize(ViewUtils.INSTANCE.toPx(10));
        this.normalPaint.setColor(this.normalColor);

        this.selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.selectedPaint.setTextSize(ViewUtils.INSTANCE.toPx(10));
        this.selectedPaint.setColor(this.selectedColor);

        backgroundPaint.setColor(getResources().getColor(ColorRes.color_f8f8f8));
    }

    public BfSideIndexBar setOnIndexSelectedListener(OnIndexSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public BfSideIndexBar setTipView(TextView tipView) {
        this.tipView = tipView;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centers the rows vertically by halving the height left over after all rows. The int cast
        // happens before the integer halving, e.g. height 1000, itemHeight 37 and 27 rows give
        // 1000-999=1, then 1/2=0.
        int paddingTop = (int) (getMeasuredHeight() - (itemHeight * this.items.size())) /2;

        Paint.FontMetrics fm = normalPaint.getFontMetrics();
        int sign = 2;

        // Offset from a row's top to the text baseline that centers the glyphs; fm.top is
        // negative, so e.g. itemHeight 37, top -10 and bottom 3 give (37-3+10)/2=22.
        int heightVal = (int)((itemHeight - fm.bottom - fm.top) / sign);
        // 背景圆角的圆心位置
        int circleTop = paddingTop + heightVal / sign;

        // Two circles with a radius of half the width, one at circleTop and one mirrored from the
        // bottom, joined by the rectangle below, form the pill background.
        canvas.drawCircle(getMeasuredWidth()/2,circleTop, getMeasuredWidth()/2,backgroundPaint);
        canvas.drawCircle(getMeasuredWidth()/2,getMeasuredHeight() - circleTop, getMeasuredWidth()/2,backgroundPaint);

        canvas.drawRect(0,circleTop,getMeasuredWidth(),getMeasuredHeight() - circleTop,backgroundPaint);

        for (int i = 0; i < this.items.size(); i++) {
            String item = this.items.get(i);
            float x, y;

            int heightVal2 = (int)((itemHeight - fm.bottom - fm.top) / sign);
            Paint usePaint;
            // A row under the active touch uses selectedPaint in either branch; otherwise the
            // persisted selection uses highlightPaint and every other row uses normalPaint. Both
            // orange paints use the same color resource and text size.
            if (item.equals(selectedItem)){
                this.highlightPaint.setTextSize(ViewUtils.INSTANCE.toPx(10));
                this.highlightPaint.setColor(getResources().getColor(ColorRes.color_ff7801));
                this.highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // x centers the text using viewWidth, which is set in onSizeChanged.
                x = (this.viewWidth - this.highlightPaint.measureText(item))/2;
                y = paddingTop + itemHeight * i + heightVal2;
                usePaint = (i == this.currentIndex) ? this.selectedPaint : this.highlightPaint;
            }else {
                x = (this.viewWidth - this.normalPaint.measureText(item))/2;
                y = paddingTop + itemHeight * i + heightVal2;
                usePaint = (i == this.currentIndex) ? this.selectedPaint : this.normalPaint;
            }

            canvas.drawText(item ,x, y, usePaint);
        }
    }

    private int navigationBarHeight;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = this.getWidth();
        // A height change exactly equal to navigationBarHeight is accepted as is; any other change
        // keeps the larger of the new and old heights. E.g. old 1000, new 800 and bar 100 keep
        // 1000, while new 900 gives 900.
        if (Math.abs(h - oldh) == this.navigationBarHeight) {
            this.viewHeight = h;
        } else {
            this.viewHeight = Math.max(this.getHeight(), oldh);
        }

        if (this.items.size() > 0) {
            // Integer division: 1000 / 27 gives 37, leaving 1 pixel that the padding in onDraw
            // splits. The size check prevents division by zero on an empty list.
            this.itemHeight = this.viewHeight / this.items.size();
            this.topOffset = (this.viewHeight - (this.itemHeight * this.items.size())) / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
       // Same padding formula as onDraw, so touched rows match drawn rows.
       int paddingTop = (int) (getMeasuredHeight() - (itemHeight * this.items.size())) /2;
       //判断touch区域
        if (event.getAction() == MotionEvent.ACTION_DOWN && (event.getY() < paddingTop || event.getY() > getMeasuredHeight()-paddingTop)){
            return false;
        }

        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int itemCount = this.items.size();
                // Row from the touch position, clamped to the list. E.g. y 200, padding 0 and
                // itemHeight 37 give 5, the sixth label; dragging above or below the band pins to
                // the first or last label.
                int selectedIndex = (int) ((y - paddingTop) / this.itemHeight);

                if (selectedIndex < 0) {
                    selectedIndex = 0;
                } else if (selectedIndex >= itemCount) {
                    selectedIndex = itemCount - 1;
                }

                // State, tip and callback change only when a listener is set and the row differs
                // from the last one, so dragging within one row fires once.
                if (this.listener != null && selectedIndex >= 0 && selectedIndex < itemCount && selectedIndex != this.currentIndex) {
                    this.currentIndex = selectedIndex;
                    if (this.tipView != null) {
                        this.tipView.setVisibility(VISIBLE);
                        this.tipView.setText(this.items.get(selectedIndex));
                    }
                    this.listener.onIndexSelected(this.items.get(selectedIndex), selectedIndex);

                    this.invalidate();
                }
                // Updated on every down or move event, even when the block above was skipped.
                this.selectedItem = this.items.get(selectedIndex);

                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Clears only the touch highlight; selectedItem is kept, so the last touched label
                // stays drawn in highlightPaint.
                this.currentIndex = -1;
                if (this.tipView != null) {
                    this.tipView.setVisibility(GONE);
                }
                this.invalidate();
                return  true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setIndexItems(List<String> items) {
        // Null or empty input leaves the current labels and sizes untouched.
        if (items == null || items.size() == 0) {
            return;
        }

        this.items.clear();
        this.items.addAll(items);

        // The first new label becomes the highlighted one.
        this.selectedItem = this.items.get(0);

        // Uses the last viewHeight from onSizeChanged; before the first layout this is 0, so
        // itemHeight is 0 until a size change recomputes it.
        this.itemHeight = this.viewHeight / this.items.size();
        this.topOffset = (this.viewHeight - (this.itemHeight * this.items.size())) / 2;
        this.invalidate();
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        // Read only in onSizeChanged, so it must be set before the size change it should affect.
        this.navigationBarHeight = navigationBarHeight;
    }

    public void setScrollPosition(int position) {
        this.scrollPosition = position;
        // position must lie within 0 to items.size()-1, or List.get throws
        // IndexOutOfBoundsException. Only the highlight moves; the listener is not called.
        this.selectedItem = this.items.get(position);
        this.invalidate();
    }

    public interface OnIndexSelectedListener {
        /**
         * Receives the chosen label and its index in the current list.
         */
        void onIndexSelected(String name, int position);
    }
}
