package com.lorleno.sports.common.data.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * A change of whether the user follows another user, posted on the bus so that every list and
 * page showing that user updates its follow button. pageHashCode names the page that posted it
 * (0 if none), so that it can skip its own event.
 */
public class FollowState {
    public static final String KEY_FOLLOW_CHANGE = "KEY_FOLLOW_STATE_CHANGE";

    private final boolean follow;
    private final String userId;
    private final int pageHashCode;

    public FollowState(boolean follow, String userId, int pageHashCode) {
        this.follow = follow;
        this.userId = userId;
        this.pageHashCode = pageHashCode;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getUserId() {
        return userId;
    }

    public int getPageHashCode() {
        return pageHashCode;
    }

    public static void postFollowChangeEvent(boolean follow, String userId) {
        postFollowChangeEvent(follow, userId, 0);
    }

    public static void postFollowChangeEvent(boolean follow, String userId, int pageHashCode) {
        LiveEventBus.get(KEY_FOLLOW_CHANGE, FollowState.class).post(new FollowState(follow, userId, pageHashCode));
    }

    public static void registerFollowChangeEvent(LifecycleOwner owner, Observer<FollowState> observer) {
        LiveEventBus.get(KEY_FOLLOW_CHANGE, FollowState.class).observe(owner, observer);
    }
}
