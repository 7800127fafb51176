/*
 * Offers login-state actions as an ARouter provider at /USER/LoginHelper: ARouter passes a Context
 * to init, which keeps it in mContext; clearLoginState calls UserManager.clearUserInfo and
 * notifies listeners through LiveEventBus; appLogout starts the logout request and keeps its
 * subscription in a CompositeDisposable.
 */
package app.pipeline;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.data.UserHttpApi;
import callback.HttpCallback;
import logging.Logger;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 登录业务逻辑操作类
 */
@Route(path = "/USER/LoginHelper")
public class UserLoginHelper implements IProvider {
    private Context mContext;

    private CompositeDisposable mDisposable = new CompositeDisposable();

    private UserHttpApi userHttpApi = new UserHttpApi();

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * 清除登录状态
     */
    public void clearLoginState() {
        // The id is logged only when it is non-zero; both events are posted after clearUserInfo
        // returns, so their handlers are triggered after the clear.
        if (UserManager.getUserId() != 0) {
            Logger.d(UserManager.getUserId() + "");
        }
        UserManager.clearUserInfo();
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    /**
     * app退出登录
     */
    public void appLogout(HttpCallback<String> callback) {
        // The Disposable from appLoginOut1 goes into mDisposable so it can be disposed with the
        // others held there; the outcome reaches the caller only through callback.
        mDisposable.add(userHttpApi.appLoginOut1(callback));
    }
}
