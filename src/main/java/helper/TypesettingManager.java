package helper;

/** The e-sports list layout the user chose on the match home (bus "KEY_change_esport_Typesetting"). */
public class TypesettingManager {
    private static boolean esportTypesetting;

    public static void setEsportTypesetting(boolean typesetting) {
        esportTypesetting = typesetting;
    }

    public static boolean isEsportTypesetting() {
        return esportTypesetting;
    }
}
