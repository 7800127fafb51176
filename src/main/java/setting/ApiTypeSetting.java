package setting;

/**
 * Whether the followed-matches review asks for data source 1 instead of 2, the source the score
 * lists use. The tree names no switch code for it, so it stands off: the review reads what the
 * lists read.
 */
public class ApiTypeSetting {
    public static final ApiTypeSetting INSTANCE = new ApiTypeSetting();

    private ApiTypeSetting() {
    }

    public boolean isEnabled() {
        return false;
    }
}
