package app.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import router.ArouterHelper

/**
 * ARouter 页面跳转封装工具类。
 *
 * 跳转方法均为 JVM 静态方法，可直接通过类名调用。
 *
 * 使用示例：
 * ```kotlin
 * RouteNavigator.navigate(this, "/live/play/activity")
 * RouteNavigator.navigate(this, bundle, "/live/play/activity", REQUEST_CODE)
 * ```
 *
 * 当 context 不是 Activity 或 requestCode 为 -1 时，requestCode 会被忽略，按普通跳转处理。
 */
object RouteNavigator {

    /**
     * 路由跳转。
     *
     * 通过 [ArouterHelper.getInstance] 构建路由后，根据上下文类型和 requestCode 选择跳转方式：
     * - 若 requestCode != -1 且 context 为 Activity：带 requestCode 跳转，
     *   可在 onActivityResult 中接收数据。
     * - 否则：普通跳转。
     *
     * @param context     跳转发起的上下文。
     * @param args        跳转携带的参数 Bundle，可为 null。
     * @param routePath   ARouter 路由路径。
     * @param requestCode 请求码，-1 表示不需要返回结果。
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context?, args: Bundle?, routePath: String, requestCode: Int = -1) {
        val postcard = ArouterHelper.getInstance().build(routePath).with(args)
        // A requestCode is honoured only for an Activity context. From any other context it is
        // dropped, and no result is delivered back.
        if (requestCode != -1 && context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    /**
     * 不携带参数、不需要返回结果的路由跳转。
     *
     * @param context   当前上下文，不需要为 Activity。
     * @param routePath ARouter 路由路径。
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context?, routePath: String) {
        // Null args and the default requestCode of -1 mean this always takes the plain navigation
        // branch.
        navigate(context, null, routePath)
    }

    /**
     * 带返回结果的路由跳转：以 requestCode 启动，结果回到 activity 的 onActivityResult。
     */
    @JvmStatic
    @JvmOverloads
    fun navigateForResult(activity: Activity?, args: Bundle?, routePath: String, requestCode: Int = 0) {
        navigate(activity, args, routePath, requestCode)
    }

    /**
     * 为指定对象中使用了 @Autowired 注解的 ARouter 参数字段注入值。
     *
     * @param target 包含 @Autowired 字段的对象实例，通常为当前 Activity。
     */
    fun inject(target: Any) {
        // Call this before reading any @Autowired field of the target, or those fields keep their
        // initial values.
        ArouterHelper.getInstance().inject(target)
    }
}
