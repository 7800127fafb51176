package feature;

import switches.SwitchManager;

/**
 * Which tabs the live room shows. Each is the app switch of the same name (SwitchManager), on
 * unless the server turns it off. The private chat tab also needs a chat id, which nothing in the
 * app hands on yet, so it stays hidden.
 */
public class LiveTabConfig {

    private static boolean on(String name) {
        return SwitchManager.getInstance().isOnOrDefault(name, true);
    }

    public static boolean isChatEnabled() {
        return on("isChatEnabled");
    }

    public static boolean isMatchDetailEnabled() {
        return on("isMatchDetailEnabled");
    }

    public static boolean isGsEnabled() {
        return on("isGsEnabled");
    }

    public static boolean isMaterialEnabled() {
        return on("isMaterialEnabled");
    }

    /** Only with a private chat id to open. */
    public static boolean isPrivateChatEnabled() {
        return on("isPrivateChatEnabled") && !getPrivateChatId().isEmpty();
    }

    public static String getPrivateChatId() {
        return "";
    }
}
