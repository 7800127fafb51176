package chat;

/**
 * A link the server hands out (e.g. the customer-service chat page): its URL and kind.
 */
public class LinkInfo {
    private String url;
    private int type;

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
