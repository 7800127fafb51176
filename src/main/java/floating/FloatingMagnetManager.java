/*
 * Keeps one floating view and moves it between host frames, such as an activity's content frame.
 * The container is held through a weak reference, so the manager does not keep a finished
 * activity's views alive. attachToLayout records the container even when no floating view exists
 * yet and adds the view only when both are present. detachFromLayout removes the view and forgets
 * the container only if it is the recorded one. Every public method returns the manager, so calls
 * can be chained.
 */
package floating;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;

import com.lorleno.sports.widget.pushView.FloatingMagnetView;

import display.DensityUtils;

import java.lang.ref.WeakReference;

public class FloatingMagnetManager {

    /**
     * Weak, so a destroyed activity's content frame can be collected; getContainer then returns
     * null.
     */
    private WeakReference<FrameLayout> containerRef;

    private FloatingMagnetView floatingView;

    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null instance also sees it fully constructed.
     */
    private static volatile FloatingMagnetManager instance;

    @LayoutRes
    private int layoutRes = 0;

    private View view = null;

    private ViewGroup.LayoutParams layoutParams = createDefaultLayoutParams();


    /**
     * The unsynchronized first check avoids taking the lock on every call. The second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static FloatingMagnetManager getInstance() {
        if (instance == null) {
            synchronized (FloatingMagnetManager.class) {
                if (instance == null) {
                    instance = new FloatingMagnetManager();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up android.R.id.content, the frame that holds the activity's content view. A null
     * activity or any exception during the lookup gives null.
     */
    private FrameLayout findContentLayout(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            View view = activity.getWindow().getDecorView();
            FrameLayout layout = view.findViewById(android.R.id.content);
            return layout;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private FloatingMagnetManager() {

    }

    private FrameLayout getContainer() {
        if (containerRef == null) {
            return null;
        }
        return containerRef.get();
    }

    /**
     * Wrap-content size pinned to the top-start corner, with 12 dp side margins and a 70 dp top
     * margin converted to pixels; the bottom margin keeps its default.
     */
    private FrameLayout.LayoutParams createDefaultLayoutParams() {
        FrameLayout.LayoutParams layoutParamsPar = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsPar.gravity = Gravity.START | Gravity.TOP;
        layoutParamsPar.setMargins(DensityUtils.dp2px(12.0F), DensityUtils.dp2px(70.0F), DensityUtils.dp2px(12.0F), layoutParamsPar.bottomMargin);

        return layoutParamsPar;
    }


    /**
     * 依附到界面
     */
    public FloatingMagnetManager attachToActivity(Activity activity) {
        attachToLayout(findContentLayout(activity));
        return this;
    }

    /**
     * 依附到容器
     */
    public FloatingMagnetManager attachToLayout(FrameLayout container) {
        // With no container or no view there is nothing to add, but the container, even a null
        // one, is still recorded so detachFromLayout can compare against it.
        if (container == null || floatingView == null) {
            containerRef = new WeakReference<>(container);
            return this;
        }
        // Returning early avoids removing and re-adding the view, which would move it to the end
        // of the child order.
        if (floatingView.getParent() == container) {
            //已经在container 上了，直接返回this
            return this;
        }
        // A view can have only one parent, and addView throws for a child that already has one, so
        // the view is taken out of its old container first.
        if (floatingView.getParent() != null) {
            ViewGroup orginContainer = (ViewGroup) floatingView.getParent();
            orginContainer.removeView(floatingView);
        }
        containerRef = new WeakReference<>(container);
        container.addView(floatingView);
        return this;
    }


    /**
     * 从activity移除
     */
    public FloatingMagnetManager detachFromActivity(Activity activity) {
        detachFromLayout(findContentLayout(activity));
        return this;
    }


    /**
     * 从容器移除
     */
    public FloatingMagnetManager detachFromLayout(FrameLayout container) {
        // Removal is skipped when the view is not attached to a window, for example after its
        // activity's window has gone.
        if (floatingView != null && container != null && ViewCompat.isAttachedToWindow(floatingView)) {
            container.removeView(floatingView);
        }
        // Clears the reference only when the given container is the recorded one, so detaching
        // from another layout leaves the current attachment in place.
        if (getContainer() == container) {
            containerRef = null;
        }
        return this;
    }

}
