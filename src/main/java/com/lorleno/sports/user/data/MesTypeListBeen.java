/*
 * Holds one message-list entry read from JSON by Gson and turns its creation time into display
 * text. The createdDate string is parsed once into a millisecond stamp. getDifferText buckets that
 * stamp against three day thresholds fixed when the object is built, while getDifferDianZan
 * buckets it by time elapsed since now. Both methods cache into the same differTimeText field, so
 * whichever runs first on an instance fixes the text that both return afterwards.
 */
package com.lorleno.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.baselib.utils.DateUtils3;

import app.core.prefs.DateFormatter;

public class MesTypeListBeen {
    @SerializedName("content")
    private String       content;
    @SerializedName("headImage")
    private String       headImage;
    @SerializedName("pushAccount")
    private String       pushAccount;
    @SerializedName("title")
    private String       title;
    @SerializedName("type")
    private int          type;
    @SerializedName("status")
    private int          status;
    @SerializedName("userId")
    private int          userId;
    @SerializedName("createdDate")
    public  String       createdDate;
    @SerializedName("senderUserId")
    public  String       senderUserId;
    @SerializedName("createDataStamp")
    private long         createDataStamp = -1;
    @SerializedName("minute15")
    private final long   minute15        = 15 * 60 * 1000L;
    @SerializedName("oneHour")
    private final long   oneHour         = 60 * 60 * 1000L;
    @SerializedName("oneDay")
    private final long   oneDay          = 24 * 60 * 60 * 1000L;
    @SerializedName("oneMinute")
    private final long   oneMinute       = 60 * 1000L;
    @SerializedName("oneMonth")
    private final long   oneMonth        = 30L * 24 * 60 * 60 * 1000;
    @SerializedName("oneYear")
    private final long   oneYear         = 365L * 24 * 60 * 60 * 1000;
    @SerializedName("differTimeText")
    private       String differTimeText;

    /**
     * The three thresholds come from DateFormatter.dayOffset with offsets 0, -1 and -2 and are
     * evaluated once per instance. An instance kept for a long time still compares against the
     * values from when it was built.
     */
    @SerializedName("befor0Day")
    private long befor0Day = DateFormatter.dayOffset(0);
    @SerializedName("befor1Day")
    private long befor1Day = DateFormatter.dayOffset(-1);
    @SerializedName("befor2Day")
    private long befor2Day = DateFormatter.dayOffset(-2);

    public String getHeadImage() {
        return defaultValue(headImage);
    }

    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * Gson can build instances through this no-argument constructor, so the sentinel, interval and
     * threshold initializers also run on parsed objects.
     */
    public MesTypeListBeen() {
    }

    public long getCreateDataStamp() {
        if (createDataStamp < 0) {
            // If parseTime returns a negative value the sentinel test still holds, so the string
            // is parsed again on the next call.
            createDataStamp = DateUtils3.instance.parseTime(createdDate);
        }
        return createDataStamp;
    }

    public String getDifferText() {
        try {
            String result = "";
            if (TextUtils.isEmpty(differTimeText)) {
                long stamp = getCreateDataStamp();
                // The checks run from newest to oldest. A stamp above befor0Day gets only the
                // formatted time, one between befor1Day and befor0Day gets the 昨天 prefix, and one
                // between befor2Day and befor1Day gets the 前天 prefix.
                if (stamp > befor0Day) {
                    result = DateFormatter.formatDate(stamp);
                } else if (stamp > befor1Day) {
                    //昨天
                    result = "昨天 " + DateFormatter.formatDate(stamp);
                } else if (stamp > befor2Day) {
                    result = "前天 " + DateFormatter.formatDate(stamp);
                } else {
                    // Older entries show createdDate with its last three characters dropped, so
                    // "abcdefgh" becomes "abcde". A null string, or one shorter than three
                    // characters, throws and lands in the catch.
                    result = createdDate.substring(0, createdDate.length() - 3);
                }
                differTimeText = result;
            }
        } catch (Exception e) {
            // TextUtils.isEmpty treats the stored empty string as not cached, so the next call
            // tries again.
            differTimeText = "";
        }
        return differTimeText != null ? differTimeText : "";
    }

    public int getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushAccount() {
        return pushAccount;
    }

    public void setPushAccount(String pushAccount) {
        this.pushAccount = pushAccount;
    }

    public String getDifferDianZan() {
        // There is no try block here, so an exception from parsing the stamp reaches the caller.
        if (TextUtils.isEmpty(differTimeText)) {
            long differ    = System.currentTimeMillis() - getCreateDataStamp();
            // For example, a message 20 minutes old gives differ 1,200,000 ms. That is past
            // minute15 (900,000) but under oneHour, so the text is 1,200,000 / 60,000 = 20
            // followed by 分钟前. Any age under 15 minutes, including a negative one from a future
            // stamp, gives 刚刚. Months are fixed 30-day spans and years are 365 days.
            String dianZan = ((differ < minute15) ? "刚刚"
                    : (differ < oneHour) ? differ / oneMinute + "分钟前"
                    : (differ < oneDay) ? differ / oneHour + "小时前"
                    : (differ < oneMonth) ? differ / oneDay + "天前"
                    : (differ < oneYear) ? differ / oneMonth + "月前"
                    : differ / oneYear + "年前");
            differTimeText = dianZan;
        }
        return differTimeText != null ? differTimeText : "";
    }

}
