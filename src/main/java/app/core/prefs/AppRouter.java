/*
 * Groups app-wide navigation and event helpers: a login-screen route, a LiveEventBus post for task
 * completion, and string constants read from resources. The ResStrings constants are read once
 * from the application context when that interface is first touched, so BaseApplication must
 * already hold a context by then. TaskEvent reuses one of those constants.
 */
package app.core.prefs;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.entity.TaskIntegralEvent;
import com.lorleno.sports.common.baseapp.BaseApplication;

import resources.StringRes2;
import router.ArouterHelper;

/**
 * 统一路由跳转管理类
 */
public class AppRouter {

    /**
     * 常用字符串资源集合
     */
    public interface ResStrings {
        /**
         * Interface fields are implicitly static final, so each lookup runs once at interface
         * initialization and keeps that text for the life of the process.
         */
        String stringRes1 = BaseApplication.getContext().getResources().getString(StringRes2.label_first);
        String stringRes2 = BaseApplication.getContext().getResources().getString(StringRes2.label_second);
        String stringRes3 = BaseApplication.getContext().getResources().getString(StringRes2.label_third);
        String stringRes4 = BaseApplication.getContext().getResources().getString(StringRes2.label_fourth);
        String stringRes5 = BaseApplication.getContext().getResources().getString(StringRes2.label_fifth);
    }

    /**
     * Task events posted on KEY_TASK_INTEGRAL_EVENT; the main screen takes each as a tab name. An
     * unregistered account goes where a forced logout (9527) goes.
     */
    public interface TaskEvent {
        String ACCOUNT_UNREGISTER = ResStrings.stringRes2;
    }


    /**
     * 跳转登录
     */
    public static void navigateToLogin(Activity activity) {
        // Uses the two-argument navigation with the calling activity and 3000, unlike the
        // argument-less navigation used by most BannerRouter routes.
        ArouterHelper.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(activity, 3000);
    }

    /**
     * 发送任务完成事件
     */
    public static void postTaskIntegralEvent(String msg) {
        // Subscribers must observe this same key with the TaskIntegralEvent type, and the message
        // string is wrapped as given.
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class)
                .post(new TaskIntegralEvent(msg));
    }
}
