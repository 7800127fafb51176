/*
 * Static holder for a mode value, a pending type and status, and a match list, plus the gate that
 * forwards score messages. dispatchMessage always logs the message, then passes it to
 * ScoreSubscriptionManager only when ChatRoomManager reports IM enabled. The pending values are
 * volatile; currentMode and the match list are not.
 */
package com.lorleno.sports.common.im;

import com.lorleno.sports.common.im.entity.SingleMatch;

import java.util.ArrayList;

import logging.AsyncLog;

import app.score.query.ScoreSubscriptionManager;

import logging.Logger;

public final class ImMatchState {

    private static int currentMode = 1;
    /**
     * Both start at -1 and change only through setPendingState.
     */
    private static volatile int pendingType = -1;
    private static volatile int pendingStatus = -1;

    private static ArrayList<SingleMatch> singleMatches = new ArrayList<>();

    public static int MATCH_TYPE_FIRST = 18;

    public static int MATCH_TYPE_SECOND = 19;

    private static boolean initialized = false;

    public static int getPendingStatus() {
        return pendingStatus;
    }

    // 先记录消息，开关打开时再交给比分订阅处理
    public static boolean dispatchMessage(String tag, String message){
        AsyncLog.logError(tag,message);
        if(ChatRoomManager.getInstance().isImEnabled()){
            Logger.print("PARSER", message);
            ScoreSubscriptionManager.getInstance().refreshValues(tag, message);
            return true;
        }else{
            return false;
        }
    }

    public static void setCurrentMode(int mode) {
        currentMode = mode;
    }

    @Deprecated
    public static void setPendingState(int type, int status){
        pendingType   = type;
        pendingStatus = status;
    }

}
