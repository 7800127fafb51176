package task;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.common.baseapp.BaseApplication;

/**
 * Tells the user, through the main screen's tip (MAIN_TOAST_TIP), that an anchor they follow is
 * live. The tip shows once until clear() (log-in or log-out); a dismissable notice may be shown
 * again.
 */
public class AnchorNoticeManager {

    public static final AnchorNoticeManager instance = new AnchorNoticeManager();

    private boolean shown;
    private boolean dismissable = true;

    public void showNotice() {
        if (shown && !dismissable) {
            return;
        }
        shown = true;
        LiveEventBus.get("MAIN_TOAST_TIP", String.class)
                .post(BaseApplication.getContext().getString(R.string.start2_anchor_notice));
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public void clear() {
        shown = false;
        dismissable = true;
    }
}
