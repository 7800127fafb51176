/*
 * Models one row of a user message list read by Gson. It derives two display values lazily and
 * caches them in fields: a time-ago label computed from createdDate, and an unread-count label.
 */
package com.lorleno.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.baselib.utils.DateUtils3;

import java.util.HashMap;
import java.util.Map;

public class UserMessageListBeen {

    @SerializedName("content")
    private String content;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("unreadCount")
    private int unreadCount;
    /**
     * A value of -1 marks the timestamp as not yet parsed. getCreateDataStamp replaces it on the
     * first call.
     */
    @SerializedName("createDataStamp")
    private long createDataStamp = -1;
    @SerializedName("differTimeText")
    private String differTimeText;


    /**
     * These are durations in milliseconds. A month is fixed at 30 days and a year at 365 days, so
     * the labels are approximate.
     */
    private final long oneMinute = 1000 * 60;
    private final long oneHour = oneMinute * 60;
    private final long oneDay = oneHour * 24;
    private final long oneYear = oneDay * 365;
    private final long minute15 = oneMinute * 15;
    private final long oneMonth = 30 * oneDay;

    @SerializedName("senderUserId")
    public long senderUserId;
    @SerializedName("map")
    public Map<String,String> map= new HashMap<>();
    @SerializedName("unReadNumText")
    public String unReadNumText;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getCreateDataStamp() {
        // Parses createdDate through DateUtils3 only once. Any value of zero or more is kept and
        // returned on later calls, even if createdDate changes afterwards.
        if (createDataStamp < 0) {
            createDataStamp = DateUtils3.helper.parseToMillis(createdDate);
        }
        return createDataStamp;
    }

    public String getDifferText() {
        // The label is computed once and cached, so it does not advance while the object lives. A
        // non-empty differTimeText that came from JSON skips the computation entirely.
        if (TextUtils.isEmpty(differTimeText)) {
            long may = System.currentTimeMillis() - getCreateDataStamp();
            // Anything under 15 minutes, including a future date where may is negative, gets the
            // fixed "just now" text. Example: 90 minutes gives may = 5,400,000, which is at least
            // oneHour (3,600,000) and below oneDay, so the label is 5,400,000 / 3,600,000 = 1 with
            // the hours suffix.
            if (may < minute15) {
                differTimeText = "刚刚";
            } else if (may >= minute15 && may < oneHour) {
                differTimeText = (may / (oneMinute )) +"分钟前";
            } else if (may >= oneHour && may < oneDay) {
                differTimeText = (may / (oneHour)) + "小时前";
            } else if (may >= oneDay && may < oneMonth) {
                differTimeText = (may / (oneDay)) + "天前";
            } else if (may >= oneMonth && may < oneYear) {
                differTimeText = (may / (oneMonth)) + "月前";
            } else {
                differTimeText = (may / (oneYear)) + "年前";
            }
        }
        return differTimeText;
    }

    public String getUnReadNumText() {
        if (TextUtils.isEmpty(unReadNumText)) {
            int size = unreadCount;
            // Counts above 99 are capped. For example, 150 becomes "+99", while 7 stays "7". An
            // unReadNumText already present from JSON is returned unchanged.
            unReadNumText = size > 99 ? "+99" : String.valueOf(size);
        }
        return unReadNumText;
    }

}
