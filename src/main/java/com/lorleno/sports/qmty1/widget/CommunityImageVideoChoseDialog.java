package com.lorleno.sports.qmty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorleno.sports.R;

/**
 * The composer's media menu at the bottom of the screen: take a photo, record a video, or choose
 * from the album.
 */
public class CommunityImageVideoChoseDialog extends Dialog {

    private final TextView captureImageView;
    private final TextView captureVideoView;
    private final TextView imageView;

    public CommunityImageVideoChoseDialog(@NonNull Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        captureImageView = row(context, content, R.string.info_take_photo);
        captureVideoView = row(context, content, R.string.info_record_video);
        imageView = row(context, content, R.string.info_pick_from_album);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView row(Context context, LinearLayout parent, int text) {
        TextView view = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        parent.addView(view);
        return view;
    }

    public void setCaptureImageClickListener(View.OnClickListener listener) {
        captureImageView.setOnClickListener(listener);
    }

    public void setCaptureVideoClickListener(View.OnClickListener listener) {
        captureVideoView.setOnClickListener(listener);
    }

    public void setImageClickListener(View.OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }
}
