package com.lorleno.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

import appbar.AppBarStateChangeListener;

/**
 * The match page's collapsing header: an AppBarLayout that reports every offset and when it becomes
 * expanded, collapsed or sits in between.
 */
public class AppBarLayoutWrapper extends AppBarLayout {

    public abstract static class AppBarStateListener implements OnOffsetChangedListener {
        public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state);

        /** Every offset change, before any change of state is reported. */
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        }
    }

    private AppBarStateChangeListener stateChangeListener;

    public AppBarLayoutWrapper(Context context) {
        super(context);
    }

    public AppBarLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppBarStateChangeListener(AppBarStateListener listener) {
        if (stateChangeListener != null) {
            removeOnOffsetChangedListener(stateChangeListener);
            stateChangeListener = null;
        }
        if (listener != null) {
            stateChangeListener = new AppBarStateChangeListener() {
                @Override
                public void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset) {
                    listener.onOffsetChanged(appBarLayout, verticalOffset);
                }

                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    listener.onStateChanged(appBarLayout, state);
                }
            };
            addOnOffsetChangedListener(stateChangeListener);
        }
    }
}
