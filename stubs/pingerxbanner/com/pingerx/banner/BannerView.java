/*
 * Stand-in for the pingerx BannerView (not served): a pager of banner pages. setPages(items,
 * provider) shows one page per item, each inflated from its binder's layout and filled by the
 * binder.
 */
package com.pingerx.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import banner.ItemBinder;
import banner.ItemBinderProvider;

public class BannerView<T> extends FrameLayout {

    private final ViewPager pager;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPages(List<T> items, ItemBinderProvider<T, ? extends ItemBinder<T>> provider) {
        List<T> pages = items == null ? new ArrayList<>() : new ArrayList<>(items);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ItemBinder<T> binder = provider.create();
                View page = LayoutInflater.from(container.getContext()).inflate(binder.getLayoutId(), container, false);
                T item = pages.get(position);
                binder.bindItem(page, position, item);
                binder.convert(page, item);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
