package skinlog;

/**
 * Stand-in for skin-support's Slog switch (skin.support:skin-support, not served).
 */
public class SkinLogger {
    public static boolean debug = false;
}
