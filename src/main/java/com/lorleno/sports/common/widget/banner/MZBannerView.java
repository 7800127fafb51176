package com.lorleno.sports.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import banner.BannerHolder;

/**
 * A banner: pages from a {@link BannerHolder} in a pager that turns by itself every delay and, when it can
 * loop, wraps around; a row of dots marks the current page.
 */
public class MZBannerView<T> extends FrameLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public interface HolderCreator {
        BannerHolder createViewHolder();
    }

    public enum IndicatorAlign {
        LEFT,
        CENTER,
        RIGHT
    }

    private static final int LOOP_PAGES = 1000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<T> data = new ArrayList<>();
    private HolderCreator holderCreator;
    private int unselectedRes;
    private int selectedRes;
    private int dotWidth = LayoutParams.WRAP_CONTENT;
    private int dotHeight = LayoutParams.WRAP_CONTENT;
    private int delayedTime = 3000;
    private boolean canLoop = true;
    private boolean running;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (running && data.size() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (canLoop && next >= LOOP_PAGES) {
                    int base = LOOP_PAGES / 2 - (LOOP_PAGES / 2) % data.size();
                    viewPager.setCurrentItem(base + realIndex(next - 1), false);
                    next = viewPager.getCurrentItem() + 1;
                }
                viewPager.setCurrentItem(canLoop ? next : next % data.size(), true);
                postDelayed(this, delayedTime);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(realIndex(position));
            }
        });
    }

    /** The dot drawables of the other pages and of the current one. */
    public void setIndicatorRes(int unselectedRes, int selectedRes) {
        this.unselectedRes = unselectedRes;
        this.selectedRes = selectedRes;
        buildDots();
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        indicator.setPadding(left, top, right, bottom);
    }

    /** Puts the dots at the bottom left, centre or right, margin pixels from the side. */
    public void setIndicatorAlign(IndicatorAlign align, int margin) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (align == IndicatorAlign.LEFT ? Gravity.START
                : align == IndicatorAlign.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        indicator.setLayoutParams(params);
    }

    /** Size of each dot, in pixels. */
    public void setIndicatorSize(int width, int height) {
        dotWidth = width;
        dotHeight = height;
        buildDots();
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setViewPagerTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(false, transformer);
    }

    public void setPages(List<T> pages, HolderCreator creator) {
        data.clear();
        if (pages != null) {
            data.addAll(pages);
        }
        holderCreator = creator;
        viewPager.setAdapter(new BannerAdapter());
        int first = canLoop && data.size() > 1 ? LOOP_PAGES / 2 - (LOOP_PAGES / 2) % data.size() : 0;
        viewPager.setCurrentItem(first, false);
        buildDots();
    }

    /** Starts turning the pages. */
    public void start() {
        pause();
        running = true;
        postDelayed(turn, delayedTime);
    }

    public void pause() {
        running = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(turn);
            postDelayed(turn, delayedTime);
        }
    }

    private int realIndex(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    private void buildDots() {
        indicator.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotHeight);
            params.setMarginStart(i == 0 ? 0 : dotWidth > 0 ? dotWidth / 2 : 6);
            indicator.addView(dot, params);
        }
        markDot(realIndex(viewPager.getCurrentItem()));
    }

    private void markDot(int index) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            int res = i == index ? selectedRes : unselectedRes;
            if (res != 0) {
                ((ImageView) indicator.getChildAt(i)).setImageResource(res);
            }
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return canLoop && data.size() > 1 ? LOOP_PAGES : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int index = realIndex(position);
            BannerHolder<T> holder = holderCreator.createViewHolder();
            View page = holder.createView(container.getContext(), index);
            holder.bindView(container.getContext(), index, data.get(index), page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
