/*
 * Process-wide singleton holding the IM enable switch, the active and gray-active type strings,
 * and the set of tracked chat rooms. Rooms are ChatRoomEntry values in a HashSet. addRoom
 * normalizes the show type before inserting, while removeRoom and findRoom scan the set by
 * normalized room id. Only the instance reference is volatile; the flag, the type strings and the
 * set are plain fields. ImMatchState reads isImEnabled() to decide whether to forward score
 * messages.
 */
package com.lorleno.sports.common.im;

import android.text.TextUtils;

import com.lorleno.sports.baselib.utils.StringUtils;

import java.util.HashSet;
import java.util.Set;

import logging.Logger;

public class ChatRoomManager {

    /**
     * The defaults "0" and "1" match the defaults in ImActiveType.
     */
    private String grayActiveType = "0";
    private String activeType = "1";
    private Set<ChatRoomEntry> rooms = new HashSet<>();
    private static volatile ChatRoomManager instance;
    private boolean imEnabled = false;


    /**
     * The volatile field lets the unsynchronized first check see a fully built instance; the lock
     * is taken only while it is still null.
     */
    public static ChatRoomManager getInstance(){
        if (instance == null){
            synchronized (ChatRoomManager.class){
                if (instance == null){
                    instance = new ChatRoomManager();
                }
            }
        }
        return instance;
    }

    public void setImEnabled(boolean enabled){
        this.imEnabled = enabled;
    }


    /**
     * An empty or literal "null" show type becomes "1", and an empty room id is ignored. The same
     * room added twice with the same type is stored once, because equality covers both fields. The
     * same room with two different types gives two entries.
     */
    public void addRoom(String roomId, String showImType){
        if (TextUtils.isEmpty(showImType) || "null".equalsIgnoreCase(showImType)){
            showImType = "1";
        }
        if (!TextUtils.isEmpty(roomId)){
            rooms.add(new ChatRoomEntry(roomId, showImType));
        }
    }


    public boolean isImEnabled(){
        return this.imEnabled;
    }

    public String getGrayActiveType(){
        return grayActiveType == null ? "" : grayActiveType;
    }


    public String getActiveType(){
        return (activeType == null) ? "" : activeType;
    }

    /**
     * Removes only the first entry found for the id, so if one room was added with two show types,
     * the other entry stays.
     */
    public void removeRoom(String roomId){
        if (TextUtils.isEmpty(roomId)){
            return;
        }
        ChatRoomEntry entry = null;
        for(ChatRoomEntry entry2 : rooms){
            if (entry2.getRoomId().equals(roomId)){
                entry = entry2;
                break;
            }
        }
        if (entry != null){
            rooms.remove(entry);
        }
    }

    /**
     * Returns null when nothing matches, including for a null id, because getRoomId never returns
     * null.
     */
    public ChatRoomEntry findRoom(String roomId){
        for(ChatRoomEntry entry2 : rooms){
            if (entry2.getRoomId().equals(roomId)){
                return entry2;
            }
        }
        return null;
    }


    /**
     * Each change is logged, with StringUtils.safe applied to the value.
     */
    public void setActiveType(String activeType){
        this.activeType = activeType;
        Logger.record("聊天室/switch", "聊天室切换/activeType=" + StringUtils.safe(this.activeType));
    }

    public void setGrayActiveType(String grayActiveType){
        this.grayActiveType = grayActiveType;
        Logger.record("聊天室/switch", "聊天室切换/grayActiveType=" + StringUtils.safe(grayActiveType));
    }

}
