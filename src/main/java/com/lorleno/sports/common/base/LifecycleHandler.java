package com.lorleno.sports.common.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A main-thread Handler bound to a LifecycleOwner: when the owner is destroyed, every pending
 * message and callback is removed, so none runs against a dead screen.
 */
public class LifecycleHandler extends Handler implements DefaultLifecycleObserver {

    public LifecycleHandler(LifecycleOwner owner) {
        super(Looper.getMainLooper());
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        removeCallbacksAndMessages(null);
        owner.getLifecycle().removeObserver(this);
    }
}
