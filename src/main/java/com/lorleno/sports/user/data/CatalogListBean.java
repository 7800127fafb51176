/*
 * Holds a catalog list decoded by Gson. The outer object maps a JSON records array to a list of
 * item objects, and each item maps its JSON keys to fields through @SerializedName. Gson fills the
 * private fields directly, and the getters and setters give callers plain access afterwards.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogListBean {
    /**
     * Stays null when the JSON has no records key. getRecords then returns null, not an empty
     * list.
     */
    @SerializedName("records")
    private List<CatalogListItemBean> records;

    public static class CatalogListItemBean {
        @SerializedName("catalogName")
        private String catalogName;
        /**
         * Kept as the raw JSON string; no parsing into a time type happens here.
         */
        @SerializedName("createTs")
        private String createTs;
        @SerializedName("display")
        private int display;
        @SerializedName("id")
        private long id;
        /**
         * The JSON key stays isStatus even though the accessors are isStatus and setStatus. Gson
         * maps by the field and this annotation, not by method names.
         */
        @SerializedName("isStatus")
        private boolean isStatus;
        @SerializedName("sort")
        private int sort;

        public String getCatalogName() {
            return catalogName;
        }

        public String getCreateTs() {
            return createTs;
        }

        public int getDisplay() {
            return display;
        }

        public long getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public boolean isStatus() {
            return isStatus;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public void setCreateTs(String createTs) {
            this.createTs = createTs;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(boolean status) {
            isStatus = status;
        }
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this bean.
     */
    public List<CatalogListItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<CatalogListItemBean> records) {
        this.records = records;
    }
}
