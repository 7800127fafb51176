package com.lorleno.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorleno.sports.R;

/**
 * Binding of a member page that hosts one fragment under a title bar (see TitleFrameBinding).
 */
public final class ActivityMatLibDetailRBinding extends TitleFrameBinding {

    private ActivityMatLibDetailRBinding(@NonNull View root) {
        super(root);
    }

    @NonNull
    public static ActivityMatLibDetailRBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityMatLibDetailRBinding(inflater.inflate(R.layout.user_activity_title_frame, null, false));
    }
}
