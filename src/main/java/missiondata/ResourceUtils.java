package missiondata;

import java.util.List;

/**
 * A mission as the mission centre shows it: the server entries that share one id, with the count
 * done, the total and the reward. Its code, type, sub-type and local jump are those of its first
 * entry.
 */
public class ResourceUtils {

    private String id;
    private String name;
    private String category;
    private String subtitle;
    private String rewardType;
    private String rewardAmount;
    private int doneCount;
    private int totalCount;
    private List<MissionItemBean> items;

    private String first(int field) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        MissionItemBean item = items.get(0);
        String value = field == 0 ? item.getCode() : field == 1 ? item.getType()
                : field == 2 ? item.getSubType() : item.getLocalJump();
        return value == null ? "" : value;
    }

    public String getCode() {
        return first(0);
    }

    public String getType() {
        return first(1);
    }

    public String getSubType() {
        return first(2);
    }

    public String getLocalJump() {
        return first(3);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getRewardType() {
        return rewardType == null ? "" : rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<MissionItemBean> getItems() {
        return items;
    }

    public void setItems(List<MissionItemBean> items) {
        this.items = items;
    }
}
