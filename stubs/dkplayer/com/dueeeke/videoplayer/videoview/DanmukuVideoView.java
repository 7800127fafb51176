/*
 * Stands in for the app's own live-room video view (in the player's package; not in the first
 * commit), built on SuperPlayerView: the stand-in player plus the danmu layer (comments shown
 * over the video for a few seconds, plain or as a bubble drawn from three images), a mask that can
 * cover the video, and the name of the definition being played.
 */
package com.dueeeke.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.superplayer.SuperPlayerView;

public class DanmukuVideoView extends SuperPlayerView {

    private static final long DANMU_MILLIS = 8000;

    private final LinearLayout danmuLayer;
    private final FrameLayout maskHolder;
    private String definitionName;

    public DanmukuVideoView(Context context) {
        this(context, null);
    }

    public DanmukuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskHolder = new FrameLayout(context);
        addView(maskHolder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        danmuLayer = new LinearLayout(context);
        danmuLayer.setOrientation(LinearLayout.VERTICAL);
        addView(danmuLayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setDefinitionName(String name) {
        definitionName = name;
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public void addDanmu(String content, int color) {
        TextView danmu = new TextView(getContext());
        danmu.setText(content);
        danmu.setTextColor(color);
        show(danmu);
    }

    /** A bubble danmu: the left and right images at its ends, the center image stretched behind the text. */
    public void addBubbleDanma(String content, Bitmap left, Bitmap center, Bitmap right) {
        TextView danmu = new TextView(getContext());
        danmu.setText(content);
        danmu.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), left), null,
                new BitmapDrawable(getResources(), right), null);
        danmu.setBackground(new BitmapDrawable(getResources(), center));
        show(danmu);
    }

    private void show(TextView danmu) {
        danmuLayer.addView(danmu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        postDelayed(() -> danmuLayer.removeView(danmu), DANMU_MILLIS);
    }

    public void clearDanmuOnScreen() {
        danmuLayer.removeAllViews();
    }

    /** Covers the video with the given view (one at a time). */
    public void addMask(View mask) {
        maskHolder.removeAllViews();
        if (mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        maskHolder.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeMask() {
        maskHolder.removeAllViews();
    }
}
