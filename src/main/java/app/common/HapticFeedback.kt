/*
 * Plays a 50 ms vibration when a persisted setting is on, and hooks clickable views and compound
 * buttons through ViewHooks. register walks each given ViewGroup recursively and hands its views
 * to attachShock, which picks a hook by whether the view has click listeners or is a
 * CompoundButton. vibrate allows at most one vibration per 200 ms.
 */
package app.common

import android.content.Context
import android.media.AudioAttributes
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.core.prefs.SpUtils
import app.AppContextHolder
import hooks.ViewHooks

object HapticFeedback {

    // region 配置持久化键
    private const val KEY_TOUCH_SHOCK = "KEY_TOUCH_SHOCK"
    // endregion

    // region 内部状态
    private val vibrator: Vibrator =
        AppContextHolder.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private var lastVibrateTime: Long = 0
    /**
     * Read from KEY_TOUCH_SHOCK when the object is first used; setTouchShockEnabled updates both
     * this field and the stored value.
     */
    private var touchShockEnabled: Boolean = SpUtils.getBoolean(KEY_TOUCH_SHOCK, false)
    private val ignoredViewIds = mutableSetOf<Int>()
    // endregion

    fun register(vararg views: View?) {
        for (view in views) {
            if (view != null) {
                if (view is ViewGroup) {
                    attachShockToTree(view)
                } else {
                    attachShock(view)
                }
            }
        }
    }

    // region 震动执行
    fun vibrate() {
        if (!touchShockEnabled) return
        val now = System.currentTimeMillis()
        // For example, calls at 1000 ms and 1150 ms give one vibration, and a call at 1250 ms
        // vibrates again.
        if (now - lastVibrateTime < 200) return
        lastVibrateTime = now
        vibrator.vibrate(50, null as AudioAttributes?)
    }
    // endregion

    // region 设置
    fun setTouchShockEnabled(enabled: Boolean) {
        SpUtils.put(KEY_TOUCH_SHOCK, enabled)
        touchShockEnabled = enabled
    }
    // endregion

    // region ViewTree 递归注入
    private fun attachShockToTree(view: View?) {
        if (view == null || view !is ViewGroup) return
        attachShock(view)
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            attachShock(child)
            if (child is ViewGroup && child.childCount > 0) {
                attachShockToTree(child)
            }
        }
    }

    fun attachShock(view: View) {
        // Views with click listeners get the click hook, and a CompoundButton without listeners
        // gets the compound hook. Views whose id is in ignoredViewIds, and views of neither kind,
        // are left unchanged.
        if (view.hasOnClickListeners()) {
            if (view.id !in ignoredViewIds) {
                ViewHooks.hookClick(view)
            }
        } else if (view is CompoundButton && view.id !in ignoredViewIds) {
            ViewHooks.hookCompoundButton(view)
        }
    }
    // endregion
}
