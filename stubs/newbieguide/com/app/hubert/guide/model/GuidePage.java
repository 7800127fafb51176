/*
 * Stand-in for NewbieGuide's GuidePage (not served): newInstance() and addHighLight(view,
 * relativeGuide). One page of a guide: the views it points at and the layouts shown beside them.
 */
package com.app.hubert.guide.model;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<View> views = new ArrayList<>();
    private final List<RelativeGuide> guides = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        views.add(view);
        guides.add(relativeGuide);
        return this;
    }

    /**
     * The page as a dimmed layer the size of the given root, each guide layout beside its view. The layouts follow their views
     * before each frame, so a view that is still sliding in (a page of a pager) is pointed at where it comes to rest, and
     * stay inside the window.
     */
    public FrameLayout build(Context context, View root) {
        FrameLayout layer = new FrameLayout(context);
        layer.setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        List<View> contents = new ArrayList<>();
        for (RelativeGuide guide : guides) {
            View content = LayoutInflater.from(context).inflate(guide.layoutId, layer, false);
            layer.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            contents.add(content);
        }
        ViewTreeObserver.OnPreDrawListener follow = () -> {
            boolean moved = false;
            for (int i = 0; i < contents.size(); i++) {
                moved |= place(views.get(i), guides.get(i), contents.get(i), root);
            }
            return !moved;
        };
        layer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnPreDrawListener(follow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnPreDrawListener(follow);
            }
        });
        return layer;
    }

    /** Puts the guide layout beside its view; whether it moved. */
    private static boolean place(View target, RelativeGuide guide, View content, View root) {
        int[] rootAt = new int[2];
        root.getLocationInWindow(rootAt);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        int left = at[0] - rootAt[0];
        int top = at[1] - rootAt[1];
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        switch (guide.gravity) {
            case Gravity.TOP:
                params.gravity = Gravity.BOTTOM;
                params.leftMargin = left;
                params.bottomMargin = root.getHeight() - top + guide.padding;
                break;
            case Gravity.LEFT:
                params.gravity = Gravity.END;
                params.topMargin = top;
                params.rightMargin = root.getWidth() - left + guide.padding;
                break;
            case Gravity.RIGHT:
                params.leftMargin = left + target.getWidth() + guide.padding;
                params.topMargin = top;
                break;
            default:
                params.leftMargin = left;
                params.topMargin = top + target.getHeight() + guide.padding;
                break;
        }
        // a view off the window (on a page of a pager that is not shown) keeps its guide on the window's edge
        params.leftMargin = Math.max(0, Math.min(params.leftMargin, root.getWidth() - content.getWidth()));
        params.topMargin = Math.max(0, Math.min(params.topMargin, root.getHeight() - content.getHeight()));
        FrameLayout.LayoutParams was = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (was.gravity == params.gravity && was.leftMargin == params.leftMargin && was.topMargin == params.topMargin
                && was.rightMargin == params.rightMargin && was.bottomMargin == params.bottomMargin) {
            return false;
        }
        content.setLayoutParams(params);
        return true;
    }
}
