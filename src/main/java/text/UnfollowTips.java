package text;

/** The question that confirms unfollowing someone. */
public class UnfollowTips {

    public static String format(String name) {
        return "确定不再关注" + (name == null ? "" : name) + "吗？";
    }
}
