package com.lorleno.sports.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Inflates a layout off the main thread and hands the view back on the main thread. Falls back to
 * the main thread when a view refuses to be inflated off it.
 */
public class AsyncInflater {

    public interface OnInflateFinishedListener {
        void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent);
    }

    private final LayoutInflater inflater;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AsyncInflater(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void inflate(int resid, @Nullable ViewGroup parent, @NonNull OnInflateFinishedListener listener) {
        new Thread(() -> {
            View view;
            try {
                view = inflater.inflate(resid, parent, false);
            } catch (RuntimeException e) {
                view = null;
            }
            final View inflated = view;
            handler.post(() -> listener.onInflateFinished(
                    inflated != null ? inflated : inflater.inflate(resid, parent, false), resid, parent));
        }, "AsyncInflater").start();
    }
}
