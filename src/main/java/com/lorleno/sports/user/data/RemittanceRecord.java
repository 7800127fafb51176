/*
 * Holds one page of remittance records as Gson maps it: paging counters kept as strings, a
 * searchCount flag and a list of RecordsBean rows. Every accessor reads or stores the raw field.
 * records and the string counters stay null when the JSON lacks them, while searchCount and the
 * int fields of each row default to false and 0.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.common.base.template.BaseTemplate;

import java.io.Serializable;
import java.util.List;

public class RemittanceRecord extends BaseTemplate implements Serializable {

    /**
     * total, current, pages and size are strings, so paging logic must parse them first. For
     * example, deciding whether current "2" of pages "5" is the last page needs both turned into
     * numbers.
     */
    @SerializedName("total")
    private String total;
    @SerializedName("current")
    private String current;
    @SerializedName("records")
    private List<RecordsBean> records;
    @SerializedName("pages")
    private String pages;
    @SerializedName("size")
    private String size;
    @SerializedName("searchCount")
    private boolean searchCount;

    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }


    /**
     * Static and Serializable, so rows are written together with the outer record's list without
     * needing an enclosing instance.
     */
    public static class RecordsBean implements Serializable {

        @SerializedName("account")
        private String account;
        /**
         * money and totalMoney are ints, while createTime and handleTime are stored as the strings
         * received.
         */
        @SerializedName("money")
        private int money;
        /**
         * A raw integer code. QzWdStatus.getStatus can turn it into a text and colour, and unknown
         * codes become PROCESS.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("totalMoney")
        private int totalMoney;
        @SerializedName("handleTime")
        private String handleTime;
        @SerializedName("userId")
        private String userId;
        @SerializedName("handleNickname")
        private String handleNickname;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("id")
        private String id;


        public String getAccount() {
            return account;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHandleNickname() {
            return handleNickname;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHandleNickname(String handleNickname) {
            this.handleNickname = handleNickname;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalMoney(int totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
