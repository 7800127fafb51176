package missiondata;

/**
 * The add-friend mission's share link, shown as a QR code by MissionAddFriendDialog.
 */
public class AddFriendResult {

    private String url;

    public String getUrl() {
        return url;
    }
}
