package login;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.PersonalInfo;

import app.news.api.ReportApi;
import callback.ResultCallback;

/**
 * The anchor check of the anchor application: a guest never passes; a signed-in user passes when
 * his personal info marks him an anchor. The answer is kept per user until a logout, which
 * observe(owner) follows for the owner's lifetime.
 */
public class LoginGuard {

    public interface LoginCallback {
        void onResult(boolean pass);

        void onError(String err);
    }

    private static final LoginGuard INSTANCE = new LoginGuard();

    private long checkedUid;
    private boolean anchor;

    public static LoginGuard getInstance() {
        return INSTANCE;
    }

    public void observe(LifecycleOwner owner) {
        LiveEventBus.get("KEY_LogoutEvent").observe(owner, event -> checkedUid = 0);
    }

    public void checkLogin(final LoginCallback callback) {
        final long uid = UserManager.getUid();
        if (!UserManager.isLogin() || uid == 0) {
            callback.onResult(false);
            return;
        }
        if (uid == checkedUid) {
            callback.onResult(anchor);
            return;
        }
        new ReportApi().getPersonalInfo(String.valueOf(uid), new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                anchor = info != null && info.isAnchor();
                checkedUid = uid;
                callback.onResult(anchor);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onError(msg);
            }
        });
    }
}
