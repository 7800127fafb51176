package com.lorleno.sports.qmty2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty2.entity.MaterialLineChatViewData;
import com.lorleno.sports.qmty2.entity.MaterialPlayBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pages of an author's publish statistics: page 0 draws the trend (win and response rate per
 * date, MaterialLineChatViewData), the other pages list bars (MaterialPlayBar: win rate and
 * response share), ordered by win rate (sort 0) or by response (sort 1).
 */
public class MaterialGraphView<T> extends ViewPager {

    private final List<Object> pages = new ArrayList<>();
    private final List<Integer> sorts = new ArrayList<>();

    public MaterialGraphView(@NonNull Context context) {
        this(context, null);
    }

    public MaterialGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new GraphAdapter());
    }

    /** Shows the pages' data; every page takes the sort, and the pager stays on page. */
    public void setData(List<Object> data, int sort, int page) {
        pages.clear();
        sorts.clear();
        if (data != null) {
            pages.addAll(data);
            for (int i = 0; i < data.size(); i++) {
                sorts.add(sort);
            }
        }
        getAdapter().notifyDataSetChanged();
        setCurrentItem(page, false);
    }

    /** Orders the bars of one page anew. */
    public void switchSort(int sort, int page) {
        if (page >= 0 && page < sorts.size()) {
            sorts.set(page, sort);
            getAdapter().notifyDataSetChanged();
        }
    }

    public void addPageChangeListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    private class GraphAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object page = pages.get(position);
            View view = page instanceof MaterialLineChatViewData
                    ? new TrendView(getContext(), (MaterialLineChatViewData) page)
                    : barsView(page, sorts.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    @SuppressWarnings("unchecked")
    private View barsView(Object page, int sort) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        List<MaterialPlayBar> bars = page instanceof List ? new ArrayList<>((List<MaterialPlayBar>) page) : new ArrayList<>();
        Collections.sort(bars, (a, b) -> Float.compare(sort == 1 ? b.getResponsePercent() : b.getWinPercent(),
                sort == 1 ? a.getResponsePercent() : a.getWinPercent()));
        for (MaterialPlayBar bar : bars) {
            TextView name = new TextView(getContext());
            name.setText(bar.getWinName() + "  " + bar.getWRate() + "   " + bar.getResponseName() + "  " + bar.getResponseRate());
            list.addView(name);
            list.addView(new BarView(getContext(), bar));
        }
        return list;
    }

    /** The win rate (top) and the response share (bottom) of one bar, as filled lengths. */
    private static class BarView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final MaterialPlayBar bar;

        BarView(Context context, MaterialPlayBar bar) {
            super(context);
            this.bar = bar;
            setMinimumHeight((int) (16 * getResources().getDisplayMetrics().density));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float half = getHeight() / 2f;
            paint.setColor(bar.getContentColor() != 0 ? bar.getContentColor() : Color.rgb(118, 172, 255));
            canvas.drawRect(0, 0, getWidth() * bar.getWinPercent(), half - 1, paint);
            paint.setColor(Color.rgb(150, 191, 255));
            canvas.drawRect(0, half + 1, getWidth() * bar.getResponsePercent(), getHeight(), paint);
        }
    }

    /** Two polylines over the dates: win rate and response rate, both in percent. */
    private static class TrendView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final MaterialLineChatViewData data;

        TrendView(Context context, MaterialLineChatViewData data) {
            super(context);
            this.data = data;
            paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            drawLine(canvas, data.getWinList(), Color.rgb(255, 107, 0));
            drawLine(canvas, data.getResponseList(), Color.rgb(118, 172, 255));
        }

        private void drawLine(Canvas canvas, List<String> values, int color) {
            if (values == null || values.size() < 2) {
                return;
            }
            paint.setColor(color);
            float step = getWidth() / (float) (values.size() - 1);
            for (int i = 1; i < values.size(); i++) {
                canvas.drawLine(step * (i - 1), y(values.get(i - 1)), step * i, y(values.get(i)), paint);
            }
        }

        private float y(String percent) {
            return getHeight() * (1 - Math.min(100f, Math.max(0f, NumberUtils.toFloat(percent))) / 100f);
        }
    }
}
