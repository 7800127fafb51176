/*
 * Stands in for the app's own prepare view of news and post videos (in the player's package; not
 * in the first commit). It shows the video's cover (loaded through the thumb callback) with a play
 * button. After setClickStart() a tap starts playback and tells the click-play listener; otherwise
 * it is in simple mode, where it shows the small thumbnail and a tap goes to the simple-mode
 * listener instead.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.PrepareView;

public class NewsPrepareView extends PrepareView {

    public interface OnLoadThumbCallback {
        void onLoadThumb(ImageView thumb, String url);
    }

    public interface OnClickPlayListener {
        void onClickPlay(ImageView thumb, String url);
    }

    private final ImageView simpleThumb;
    private String thumbUrl;
    private OnLoadThumbCallback loadThumbCallback;
    private OnClickPlayListener clickPlayListener;
    private View.OnClickListener simpleModeClickListener;

    public NewsPrepareView(Context context) {
        this(context, null);
    }

    public NewsPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        simpleThumb = new ImageView(context);
        simpleThumb.setId(idNamed("iv_thumb"));
        simpleThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(simpleThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    protected String thumbIdName() {
        return "thumb";
    }

    @Override
    public void setClickStart() {
        super.setClickStart();
        simpleThumb.setVisibility(GONE);
    }

    public void setThumbURL(String url) {
        thumbUrl = url;
        loadThumb();
    }

    public void setOnLoadThumbCallback(OnLoadThumbCallback callback) {
        loadThumbCallback = callback;
        loadThumb();
    }

    private void loadThumb() {
        if (loadThumbCallback != null && thumbUrl != null) {
            loadThumbCallback.onLoadThumb(thumb, thumbUrl);
        }
    }

    public void setOnClickPlayListener(OnClickPlayListener listener) {
        clickPlayListener = listener;
    }

    public void setOnSimpleModeClickListener(View.OnClickListener listener) {
        simpleModeClickListener = listener;
    }

    @Override
    protected void onTap() {
        if (!isClickStart()) {
            if (simpleModeClickListener != null) {
                simpleModeClickListener.onClick(this);
            }
            return;
        }
        if (clickPlayListener != null) {
            clickPlayListener.onClickPlay(thumb, thumbUrl);
        }
        super.onTap();
    }
}
