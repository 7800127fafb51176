package com.lorleno.sports.baselib.data.live;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class UserVipInfo implements Serializable {
    private boolean vip;
    private String sorted;
    private String expireDate;
    private String anchorId;
    private String chatId;
    private String name;
    private String balance;
    private String topUpBalance;
    private String anchorName;

    public boolean isVip() {
        return vip;
    }

    public String getSorted() {
        return sorted;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public String getAnchorName() {
        return anchorName;
    }
}
