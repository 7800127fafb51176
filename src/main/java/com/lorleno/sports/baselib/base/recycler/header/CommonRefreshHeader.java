/*
 * Pull-to-refresh header for SmartRefresh that shows an animated icon inside a container which
 * grows as the user drags. onMoving drives both effects: the drag offset sets the container's
 * scale, and the pull percent starts or stops the icon animation. onFinish stops the animation
 * when refreshing ends. The animating flag keeps start and stop from repeating on every move
 * event.
 */
package com.lorleno.sports.baselib.base.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.RefreshAnimator;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import app.core.prefs.ImageLoader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import res.IdRes2;
import res.LayoutRes;

public class CommonRefreshHeader extends InternalAbstract implements RefreshHeader {
    private ViewGroup container;

    private boolean animating;
    private RefreshAnimator animator;

    public CommonRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected CommonRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // header and the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_common_refresh_header, this, true);

        this.container = this.findViewById(IdRes2.refresh_container);
        ImageView refreshIcon = findViewById(IdRes2.refresh_icon);
        this.animator = ImageLoader.createRefreshAnimator(getContext(), refreshIcon);
    }

    private void startAnimation() {
        animating = true;
        // A null animator is tolerated, and the flag is still set, so onMoving's start and stop
        // checks stay consistent.
        if (animator != null) {
            animator.start(0);
        }
    }

    private void stopAnimation() {
        animating = false;
        if (animator != null) {
            animator.stop(true);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging,
                       float percent,
                       int offset,
                       int headerHeight,
                       int extendHeight) {
        // Call superclass implementation first
        super.onMoving(isDragging,
                percent,
                offset,
                headerHeight,
                extendHeight);
        if (!animating && percent >= 0.1F) {
            startAnimation();
        }

        // Scale follows how far the header is pulled relative to its height. An offset of 60 on a
        // 120 header gives 0.5, and an overshoot such as 150 is clamped to 1.
        float scale = offset * 1f / headerHeight;
        if(scale > 1){
            scale = 1;
        }
        if(scale < 0){
            scale = 0f;
        }
        container.setScaleX(scale);
        container.setScaleY(scale);
        // At percent exactly 0.1 both checks pass, so an animation started above is stopped again
        // in the same call. It keeps running only while percent is above 0.1.
        if (percent <= 0.1F && animating) {
            stopAnimation();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the animation before delegating, so the icon is idle whatever the result. The base
        // class's return value is passed through unchanged.
        stopAnimation();
        return super.onFinish(refreshLayout, success);
    }

}
