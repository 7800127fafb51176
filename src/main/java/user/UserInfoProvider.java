package user;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The user module's account service for other modules (route /USER/info_http_api_provider): log
 * the user out, with the request bound to a lifecycle owner.
 */
public interface UserInfoProvider extends IProvider {
    void setLifecycleOwner(LifecycleOwner owner);

    void logout();
}
