package app.liveroom.admin;

import com.lorleno.sports.baselib.data.live.data.entity.LuckyPkgParams;

/**
 * Callbacks of the room's admin panels.
 */
public final class AdminCallbacks {

    private AdminCallbacks() {
    }

    /** The lucky-package editor's actions: a tab chosen, or a package submitted with its action code. */
    public interface OnPkgActionListener {
        void onTabSelected(int index);

        void onSubmit(int action, LuckyPkgParams params);
    }
}
