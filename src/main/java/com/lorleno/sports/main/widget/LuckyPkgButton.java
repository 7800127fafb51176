/*
 * Shows a countdown label over a layout and, when three seconds remain, plays an SVGA animation in
 * place of a static image. The animation is parsed once from the asset file, cached as a drawable
 * and replayed from the cache on later calls. When playback finishes, the static image is shown
 * again. The close button hides rpContainer and records the dismissal, which callers read through
 * isDismissed. Clicks on the filter view are passed to an optional OnViewClickListener.
 */
package com.lorleno.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.main.vm.LuckyPkgVM;
import com.lorleno.sports7.svgalib.SVGADrawable;
import com.lorleno.sports7.svgalib.SVGAImageView;
import com.lorleno.sports7.svgalib.SVGAParser;
import com.lorleno.sports7.svgalib.SVGAVideoEntity;
import com.lorleno.sports7.svgalib.SvgaCallback;

import logging.Logger;

import res.IdRes2;
import res.LayoutIds;

public class LuckyPkgButton extends RelativeLayout {

    private TextView titleView;
    private View filterView;
    private ImageView closeButton;
    private SVGAImageView svgaView;
    private ViewGroup rpContainer;
    private ImageView fallbackImage;

    /**
     * Set to true only by the close button and never cleared in this class, so once the user
     * closes the container it stays reported as dismissed.
     */
    private boolean dismissed;

    private OnViewClickListener clickListener;
    /**
     * Shared parser instance taken in initViews; loadSvga does nothing while it is null.
     */
    private SVGAParser svgaLoader;
    /**
     * Cached result of the first successful parse, so later loadSvga calls replay it without
     * parsing the asset again.
     */
    private SVGADrawable svgaDrawable;
    /**
     * Kept so initViews, which runs inside the constructor, can build its LayoutInflater.
     */
    private Context context;

    public LuckyPkgButton(Context context) {
        this(context, null);
    }

    public LuckyPkgButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyPkgButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initViews must run before setupListeners, because the listeners are attached to views
        // that initViews looks up.
        initViews();
        setupListeners();
    }

    private void setupListeners() {
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissed = true;
                rpContainer.setVisibility(View.GONE);
            }
        });
        filterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    private void initViews() {
        // attachToRoot is true, so the inflated children become children of this RelativeLayout
        // and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(LayoutIds.oh, this, true);

        titleView = findViewById(IdRes2.r6h);
        closeButton = findViewById(IdRes2.r6k);
        rpContainer = findViewById(IdRes2.r6g);
        fallbackImage = findViewById(IdRes2.r63);
        filterView = findViewById(IdRes2.view);
        svgaView = findViewById(IdRes2.r6j);
        svgaLoader = SVGAParser.shared.getInstance();
    }

    private void playSvga() {
        // Requires svgaDrawable to be set already; both callers only reach this after a parse has
        // filled it.
        svgaView.setImageDrawable(svgaDrawable);
        svgaView.setVisibility(View.VISIBLE);
        fallbackImage.setVisibility(View.GONE);
        // Stops any current playback before the callback is replaced and playback starts again.
        svgaView.stopAnimation();
        svgaView.setCallback(new SvgaCallback() {
            @Override
            public void onFinished() {
                // When playback ends, the animation view is hidden and the static image takes its
                // place until the next play.
                if (svgaView != null) {
                    svgaView.setVisibility(View.GONE);
                    fallbackImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStep(int step, double progress) {
            }

            @Override
            public void onPause() {
            }
        });
        svgaView.startAnimation();
    }

    public View getFilterView() {
        return filterView;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /**
     * On the first call the asset is parsed asynchronously and played from onComplete; later calls
     * play the cached drawable straight away. A parse error is only logged, so nothing on screen
     * changes.
     */
    public void loadSvga() {
        //播放SVGA动画
        if (svgaLoader == null) {
            return;
        }
        if (svgaDrawable == null) {
            // The catch handles exceptions thrown synchronously while starting the parse; failures
            // reported later arrive through onError instead.
            try {
                svgaLoader.parseAsset("rug.svga", new SVGAParser.ParseCallback() {
                    @Override
                    public void onComplete(SVGAVideoEntity item) {
                        svgaDrawable = new SVGADrawable(item);
                        playSvga();
                    }

                    @Override
                    public void onError() {
                        Logger.error("rp open svg play error");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("decode rp open svg assets error: " + e.getMessage());
            }
        } else {
            playSvga();
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.clickListener = onViewClickListener;
    }

    public void setRpVisibility(int visibility) {
        this.rpContainer.setVisibility(visibility);
    }

    public void setTime(long millis) {
        // Integer division truncates to whole seconds: 3999 ms gives 3 and starts the animation,
        // 2999 ms gives 2 and does not. Every call that falls within the third second triggers
        // loadSvga again.
        long second = (millis / 1000);
        if (second == 3) {
            loadSvga();
        }
        // The label is hidden once fewer than 1000 ms remain, for example 999 ms gives 0 seconds
        // and GONE.
        this.titleView.setVisibility(second > 0 ? VISIBLE : GONE);
        String formartTime = LuckyPkgVM.formatCountdown(millis);
        // The formatted text goes through StringUtils.safeString before it is shown.
        this.titleView.setText(StringUtils.safeString(formartTime));
    }


    public interface OnViewClickListener {
        void onClick(View view);
    }
}
