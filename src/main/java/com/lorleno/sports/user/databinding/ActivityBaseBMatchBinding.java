package com.lorleno.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorleno.sports.R;

/**
 * Binding of a member page that hosts one fragment under a title bar (see TitleFrameBinding).
 */
public final class ActivityBaseBMatchBinding extends TitleFrameBinding {

    private ActivityBaseBMatchBinding(@NonNull View root) {
        super(root);
    }

    @NonNull
    public static ActivityBaseBMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityBaseBMatchBinding(inflater.inflate(R.layout.user_activity_title_frame, null, false));
    }
}
