package imsdk;

import com.lorleno.sports.common.im.BaseImService;
import com.lorleno.sports.common.im.ry.RyImClient;

/**
 * Gives the app's IM client: the RongCloud one.
 */
public class ImClientFactory {

    private static final ImClientFactory INSTANCE = new ImClientFactory();

    public static ImClientFactory getInstance() {
        return INSTANCE;
    }

    public BaseImService createImClient() {
        return RyImClient.getInstance();
    }
}
