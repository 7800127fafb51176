package user;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.pipeline.UserLoginHelper;
import callback.HttpCallback;

/**
 * UserInfoProvider through UserLoginHelper: the logout request is sent for the owner, and the
 * local login state is cleared at once.
 */
@Route(path = "/USER/info_http_api_provider")
public class UserInfoHttpProvider implements UserInfoProvider {
    private final UserLoginHelper loginHelper = new UserLoginHelper();
    private LifecycleOwner owner;

    @Override
    public void init(Context context) {
        loginHelper.init(context);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void logout() {
        loginHelper.appLogout(new HttpCallback<String>(owner) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        loginHelper.clearLoginState();
    }
}
