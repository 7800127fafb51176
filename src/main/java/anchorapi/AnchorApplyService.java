package anchorapi;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The anchor-application service, looked up by ARouter at "/LIVE/AnchorApplyProvider"
 * (app.anchor.AnchorApplyProvider).
 */
public interface AnchorApplyService extends IProvider {

    /** Follows the login state for the owner's lifetime. */
    void bindLiveState(LifecycleOwner owner);

    /** Tells the callback once whether the user passes the anchor check. */
    void checkAnchor(CheckCallback callback);

    /** Opens the next step of the application for the current user. */
    void applyForAnchor(LifecycleOwner owner);

    interface CheckCallback {
        void onResult(boolean isAnchor);
    }
}
