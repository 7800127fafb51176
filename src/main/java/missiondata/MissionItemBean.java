package missiondata;

/**
 * One mission entry as the server sends it; entries sharing an id are grouped into one mission
 * (ResourceUtils) by MissionVM. flag "1" marks a done entry; unit and amount are its reward.
 */
public class MissionItemBean {

    private String id;
    private String code;
    private String name;
    private String category;
    private String subtitle;
    private String type;
    private String subType;
    private String localJump;
    private String flag;
    private String unit;
    private String amount;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getLocalJump() {
        return localJump;
    }

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public String getUnit() {
        return unit;
    }

    public String getAmount() {
        return amount;
    }
}
