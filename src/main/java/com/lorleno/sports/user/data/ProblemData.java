/*
 * Holds a titled problem and its list of items, each a title with a description, which Gson maps
 * by the serialized names. Both levels are plain holders: constructors and setters store what they
 * get, and getters return fields unchanged, including null.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProblemData {

    @SerializedName("problemTitle")
    private String problemTitle;
    @SerializedName("itemData")
    private List<ItemData> itemData;



    /**
     * The list is assigned, not copied, so later changes the caller makes to it show through
     * getItemData.
     */
    public  ProblemData(String problemTitle,List<ItemData> itemData){
        this.problemTitle=problemTitle;
        this.itemData=itemData;
    }

    public List<ItemData> getItemData() {
        return itemData;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public void setItemData(List<ItemData> itemData) {
        this.itemData = itemData;
    }

    public void setProblemTitle(String problemTitle) {
        this.problemTitle = problemTitle;
    }

    /**
     * Static, so items can be created without a ProblemData instance.
     */
    public static class ItemData {

        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;

        public ItemData(String title,String desc){
            this.title=title;
            this.desc=desc;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
