package imstatus;

import com.lorleno.sports.common.im.BaseImService;
import com.lorleno.sports1.app.service.HashtagService;

import chat.UserStatusObserver;

/**
 * Passes the IM client's connection status on to the chat service.
 */
public class OnlineStatusObserver implements UserStatusObserver {

    private final BaseImService client;
    private final HashtagService service;

    public OnlineStatusObserver(BaseImService client, HashtagService service) {
        this.client = client;
        this.service = service;
    }

    @Override
    public void onStatusChanged(int status) {
        if (service != null) {
            service.onRongYunStatusChanged(status);
        }
    }
}
