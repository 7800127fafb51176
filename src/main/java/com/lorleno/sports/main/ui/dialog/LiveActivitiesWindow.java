/*
 * Shows a dialog that plays an SVGA animation from the app assets and offers two actions: a close
 * button that dismisses it, and an enter-anchor button that forwards the click to a registered
 * EnterAnchorListener. A text view is filled from AppConfig.qqText. initData takes the shared
 * SVGAParser, initialises it with the application context and starts decoding. Decoding reports
 * back through a callback, which draws into the SVGAImageView that initViews looked up.
 */
package com.lorleno.sports.main.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.AppConfig;

import app.AppContextHolder;

import com.lorleno.sports.common.base.BaseDialogFragment;
import com.lorleno.sports7.svgalib.SVGADrawable;
import com.lorleno.sports7.svgalib.SVGAImageView;
import com.lorleno.sports7.svgalib.SVGAParser;
import com.lorleno.sports7.svgalib.SVGAVideoEntity;

import res.IdRes2;
import res.LayoutIds;

public class LiveActivitiesWindow extends BaseDialogFragment {
    /**
     * Set through setEnterAnchorListener; while it is null, enter-anchor clicks do nothing.
     */
    private EnterAnchorListener anchorListener;
    private SVGAParser svgaParser;
    private SVGAImageView svgaImageView;

    /**
     * 点击进入主播，通知监听者
     *
     * @param view view
     */
    private void onEnterAnchorClicked(View view) {
        if (anchorListener != null) {
            anchorListener.onEnterAnchorClick();
        }
    }

    /**
     * 加载SVGA
     */
    private void loadSvga() {
        // Decoding is skipped when initData has not yet fetched the shared parser.
        if (svgaParser == null) {
            return;
        }
        try {
            // Decode errors reach an empty onError, so a failed parse only leaves the image view
            // without animation; exceptions thrown synchronously by the call are printed by the
            // catch below.
            svgaParser.decodeFromAssets("ruz.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // The drawable wraps the decoded entity and is handed to the view before
                    // playback starts.
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    // 界面可能销毁了
                    if (svgaImageView == null) {
                        return;
                    }
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.dialog_live_activities;
    }

    @Override
    protected void initData() {
        // Both calls return the shared parser instance, and it is initialised with the application
        // context before loadSvga decodes through it.
        svgaParser = SVGAParser.Companion.shareParser();
        SVGAParser.Companion.shareParser().init(AppContextHolder.getContext());
        loadSvga();
    }

    @Override
    protected void initViews() {
        TextView enterAnchorButton = findView(IdRes2.tv_enter_anchor);
        ImageView closeButton = findView(IdRes2.iv_live_close);
        svgaImageView = findView(IdRes2.svga_live);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Clicks are routed through onEnterAnchorClicked, which checks that a listener exists.
        enterAnchorButton.setOnClickListener(view -> {
            onEnterAnchorClicked(view);
        });

        TextView qqView = findView(IdRes2.tv_live_qq);
        qqView.setText(AppConfig.qqText);

    }

    @Override
    protected void bindListeners() {

    }

    public void setEnterAnchorListener(EnterAnchorListener enterAnchorListener) {
        this.anchorListener = enterAnchorListener;
    }

    public interface EnterAnchorListener {
        void onEnterAnchorClick();
    }
}
