package com.lorleno.sports.baselib.utils;

import com.lorleno.sports.common.manager.UserManager;

/**
 * The current session's user, as seen by the cache screens.
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public long getUserId() {
        return UserManager.getUserId();
    }
}
