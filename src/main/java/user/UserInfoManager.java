package user;

import android.content.Context;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.manager.UserManager;

/**
 * The signed-in user as the community screens read it: UserManager's user, or an empty UserInfo
 * for a guest so that its flags read 0.
 */
public class UserInfoManager {

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    /** UserManager keeps the user for the whole app, so there is nothing to load per screen. */
    public void init(Context context) {
    }

    public UserInfo getUserInfo() {
        UserInfo info = UserManager.getUserInfo();
        return info != null ? info : new UserInfo();
    }
}
