package com.lorleno.sports.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorleno.sports.R;
import com.lorleno.sports.common.widget.CommonTitleBar;

/**
 * The views of R.layout.user_activity_title_frame: a title bar over a frame that holds one
 * fragment. The member pages that host a single fragment bind it through their own subclasses.
 */
public class TitleFrameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final FrameLayout contentFrame;

    TitleFrameBinding(@NonNull View root) {
        this.root = (LinearLayout) root;
        this.titleBar = root.findViewById(R.id.user_title_bar);
        this.contentFrame = root.findViewById(R.id.user_content_frame);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
