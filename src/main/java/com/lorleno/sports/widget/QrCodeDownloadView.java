package com.lorleno.sports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * The "scan to download the app" card over a live video: a QR code of the download link with the app logo
 * in its middle, and a line of text under it.
 */
public class QrCodeDownloadView extends LinearLayout {

    private final ImageView qrView;
    private final ImageView logoView;
    private final TextView textView;

    public QrCodeDownloadView(Context context) {
        this(context, null);
    }

    public QrCodeDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        int size = (int) (90 * getResources().getDisplayMetrics().density);
        FrameLayout code = new FrameLayout(context);
        qrView = new ImageView(context);
        code.addView(qrView, new FrameLayout.LayoutParams(size, size));
        logoView = new ImageView(context);
        code.addView(logoView, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.CENTER));
        addView(code);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(0xFF333333);
        addView(textView);
    }

    /** location is where the player puts the card over the video; the card itself doesn't use it. */
    public void setData(String url, String logoUrl, String text, String location) {
        int size = (int) (90 * getResources().getDisplayMetrics().density);
        qrView.setImageBitmap(CodeUtils.createImage(url, size, size, null));
        if (logoUrl != null && !logoUrl.isEmpty()) {
            Glide.with(logoView).load(logoUrl).into(logoView);
        }
        textView.setText(text);
    }
}
