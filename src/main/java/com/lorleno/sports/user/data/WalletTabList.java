/*
 * Describes one payment channel entry read by Gson, with channel, trader, amount-limit and display
 * fields bound to JSON keys by @SerializedName. Besides plain accessors, it carries a selection
 * flag. Its replayMoneyList method turns the fixedAmounts list into WalletMoneyList items and
 * marks the first preset as selected. Numeric keys are int fields, so an absent key reads as 0,
 * while text and list keys read as null.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WalletTabList {

    @SerializedName("channelId")
    private String channelId;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("customizeMsg")
    private String customizeMsg;
    /**
     * fixedAmount is a single string, separate from the fixedAmounts list. replayMoneyList reads
     * only the list.
     */
    @SerializedName("fixedAmount")
    private String fixedAmount;
    @SerializedName("fixedAmounts")
    private List<String> fixedAmounts;
    @SerializedName("gtltLevel")
    private int gtltLevel;
    @SerializedName("id")
    private String id;
    @SerializedName("isCustomize")
    private int isCustomize;
    @SerializedName("isDel")
    private int isDel;
    @SerializedName("logoUrl")
    private String logoUrl;
    /**
     * maxAmount and minAmount are ints, while the presets in fixedAmounts are strings, so
     * comparing a preset against these limits needs a parse first.
     */
    @SerializedName("maxAmount")
    private int maxAmount;
    @SerializedName("minAmount")
    private int minAmount;
    @SerializedName("openClient")
    private String openClient;
    @SerializedName("openClients")
    private List<String> openClients;
    @SerializedName("param")
    private String param;
    @SerializedName("payUrl")
    private String payUrl;
    @SerializedName("remark")
    private String remark;
    @SerializedName("showName")
    private String showName;
    @SerializedName("sort")
    private int sort;
    @SerializedName("state")
    private int state;
    @SerializedName("traderId")
    private int traderId;
    @SerializedName("traderName")
    private String traderName;
    @SerializedName("typeId")
    private int typeId;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("userLevel")
    private int userLevel;
    /*是否选中*/

    @SerializedName("isSelect")
    private boolean isSelect = false;


    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomizeMsg() {
        return customizeMsg;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in later
     * replayMoneyList calls.
     */
    public List<String> getFixedAmounts() {
        return fixedAmounts;
    }

    public int getGtltLevel() {
        return gtltLevel;
    }

    public String getId() {
        return id;
    }

    public int getIsCustomize() {
        return isCustomize;
    }

    public int getIsDel() {
        return isDel;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public String getOpenClient() {
        return openClient;
    }

    /**
     * Returns the stored list itself, so callers share it with this object.
     */
    public List<String> getOpenClients() {
        return openClients;
    }

    public String getParam() {
        return param;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getShowName() {
        return showName;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public int getTraderId() {
        return traderId;
    }

    public String getTraderName() {
        return traderName;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserLevel() {
        return userLevel;
    }

    /**
     * The selection flag starts false and changes only through setSelect or an isSelect key in the
     * payload. Gson also writes it under isSelect if this object is serialized.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Builds a new list on each call, with one WalletMoneyList per fixedAmounts entry in the same
     * order, all unselected except the first. For fixedAmounts ["50", "100"] it returns ("50",
     * selected) then ("100", not selected), and a null entry becomes an item whose money is null.
     * Because the items are new, selection changes made on them are not kept in this object.
     */
    public List<WalletMoneyList> replayMoneyList() {
        List<WalletMoneyList> lists = new ArrayList<>();
        // Returns an empty list, never null, when fixedAmounts is missing or empty. This also
        // keeps get(0) below from failing on an empty list.
        if (fixedAmounts == null || fixedAmounts.size() == 0) return lists;
        for (String money : fixedAmounts) {
            lists.add(new WalletMoneyList(money, false));
        }
        // Reached only after at least one item was added, so index 0 exists. It makes the first
        // preset the default choice.
        lists.get(0).setSelect(true);
        return lists;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomizeMsg(String customizeMsg) {
        this.customizeMsg = customizeMsg;
    }

    public void setFixedAmount(String fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public void setFixedAmounts(List<String> fixedAmounts) {
        this.fixedAmounts = fixedAmounts;
    }

    public void setGtltLevel(int gtltLevel) {
        this.gtltLevel = gtltLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCustomize(int isCustomize) {
        this.isCustomize = isCustomize;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setOpenClient(String openClient) {
        this.openClient = openClient;
    }

    public void setOpenClients(List<String> openClients) {
        this.openClients = openClients;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTraderId(int traderId) {
        this.traderId = traderId;
    }

    public void setTraderName(String traderName) {
        this.traderName = traderName;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
