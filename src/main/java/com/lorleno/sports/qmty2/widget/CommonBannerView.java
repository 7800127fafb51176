package com.lorleno.sports.qmty2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.baselib.data.live.CommonBannerInfo;

import app.core.prefs.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** A banner: the items' images, one a page; a tap hands the item and its index to the listener. */
public class CommonBannerView extends ViewPager {

    private final List<CommonBannerInfo> items = new ArrayList<>();
    private OnItemClickListener<CommonBannerInfo> listener;

    public CommonBannerView(@NonNull Context context) {
        this(context, null);
    }

    public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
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
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                CommonBannerInfo item = items.get(position);
                ImageLoader.load(container.getContext(), item.getImgUrl(), image);
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setData(List<? extends CommonBannerInfo> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener<CommonBannerInfo> listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int index);
    }
}
