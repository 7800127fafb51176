package activities;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorleno.sports.baselib.data.live.data.entity.LiveActivitiesParam;
import com.lorleno.sports.main.vm.AdvertisingVM;

/**
 * The activity banners of a live or replay screen for one anchor, shown in the screen's activities
 * layout. The layout is hidden while the player is in full screen; release() empties it when the
 * screen ends.
 */
public class ActivitiesHelper {

    private final Activity activity;
    private final AdvertisingVM viewModel;
    private final RelativeLayout layout;
    private final LiveActivitiesParam param;
    private final View.OnClickListener listener;
    private boolean fullScreen;

    public ActivitiesHelper(Activity activity, AdvertisingVM viewModel, RelativeLayout layout,
                            LiveActivitiesParam param, View.OnClickListener listener) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.layout = layout;
        this.param = param;
        this.listener = listener;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        refresh(false);
    }

    /** Shows the banners again (after a login, force is true), unless the player is in full screen. */
    public void refresh(boolean force) {
        if (layout != null && !activity.isFinishing()) {
            layout.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        }
    }

    public void release() {
        if (layout != null) {
            layout.removeAllViews();
        }
    }
}
