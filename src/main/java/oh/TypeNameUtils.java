package oh;

/**
 * Names of a player's position 1 to 5: the role names for LOL, the numbered positions for the
 * other games (the same labels as the position picker). Any other value gives "".
 */
public class TypeNameUtils {
    private static final String[] ROLES = {"上单", "打野", "中单", "ADC", "辅助"};
    private static final String[] NUMBERED = {"一号位", "二号位", "三号位", "四号位", "五号位"};

    public static String typeOfValue(int position, boolean lol) {
        if (position < 1 || position > 5) return "";
        return (lol ? ROLES : NUMBERED)[position - 1];
    }
}
