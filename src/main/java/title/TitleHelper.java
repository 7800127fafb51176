package title;

/**
 * The title over a sport's anchor list: the tab's group name, else the sport of the match type.
 */
public class TitleHelper {

    public static String buildTitle(String groupName, String matchType) {
        if (groupName != null && !groupName.isEmpty()) {
            return groupName;
        }
        switch (matchType == null ? "" : matchType) {
            case "1":
                return "足球";
            case "2":
                return "篮球";
            case "3":
                return "棒球";
            case "5":
                return "网球";
            default:
                return "直播";
        }
    }
}
