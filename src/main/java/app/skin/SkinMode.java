package app.skin;

/**
 * How the app picks its skin (SkinManager.applyThemeMode): the day skin, the night skin, or the
 * one that follows the system's night mode. The code is what SkinManager stores.
 */
public enum SkinMode {
    DAY(0), NIGHT(1), SYSTEM(2);

    public static final Companion Companion = new Companion();

    private final int code;

    SkinMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static final class Companion {
        /** The mode stored under code; DAY for an unknown code. */
        public SkinMode fromCode(int code) {
            for (SkinMode mode : values()) {
                if (mode.code == code) return mode;
            }
            return DAY;
        }
    }
}
