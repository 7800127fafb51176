package message;

import app.network.ApiHelper;
import app.network.ErrorConsumer;
import callback.HttpCallback;
import constants.Constants;
import mainthread.MainScheduler;
import rxhttp.RxHttp;
import threads.ThreadSchedulers;

/**
 * The user's message switch on the server (settings screen): updateSwitch sends the new status and
 * answers true once the server has taken it.
 */
public final class MessageSwitchManager {
    private static final MessageSwitchManager INSTANCE = new MessageSwitchManager();
    private static final String UPDATE_SWITCH = Constants.get("messageSwitch");

    private MessageSwitchManager() {
    }

    public static MessageSwitchManager getInstance() {
        return INSTANCE;
    }

    public void updateSwitch(int status, HttpCallback<Boolean> callback) {
        new ApiHelper().getApi(RxHttp.postJson(ApiHelper.getBaseUrl() + UPDATE_SWITCH)).add("status", status).asResponse(Boolean.class)
                .subscribeOn(ThreadSchedulers.io()).observeOn(MainScheduler.mainThread())
                .subscribe(answer -> callback.onSuccess(true),
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
