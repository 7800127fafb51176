package com.lorleno.sports.qmty2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.qmty2.entity.BarInfo;

import java.util.ArrayList;
import java.util.List;

/** Pages of bar graphs (one list of BarInfo a page): each bar's name, its bar and its text. */
public class MatchLibGraphView<T extends List<BarInfo>> extends ViewPager {

    private final List<T> pages = new ArrayList<>();

    public MatchLibGraphView(@NonNull Context context) {
        this(context, null);
    }

    public MatchLibGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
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
                View page = pageView(pages.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Shows the pages and turns to page (a page out of range keeps the first). */
    public void setGraphData(List<T> data, int page) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
        if (page >= 0 && page < pages.size()) {
            setCurrentItem(page, false);
        }
    }

    public void addPageChangeListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    private View pageView(List<BarInfo> bars) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (BarInfo bar : bars) {
            TextView text = new TextView(getContext());
            text.setText(bar.getName() + "  " + (bar.getContent() == null ? "" : bar.getContent()));
            list.addView(text);
            list.addView(new BarView(getContext(), bar), LayoutParams.MATCH_PARENT, (int) (8 * getResources().getDisplayMetrics().density));
        }
        return list;
    }

    private static class BarView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final BarInfo bar;

        BarView(Context context, BarInfo bar) {
            super(context);
            this.bar = bar;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float end = getWidth() * Math.max(0f, Math.min(1f, bar.getPercent()));
            if (end <= 0) {
                return;
            }
            int start = bar.getContentBGColor() == null ? 0xFFFAAE5E : bar.getContentBGColor().x;
            int stop = bar.getContentBGColor() == null ? 0xFFFFCD99 : bar.getContentBGColor().y;
            paint.setShader(new LinearGradient(0, 0, end, 0, start, stop, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, end, getHeight(), paint);
        }
    }
}
