package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.launcher.entity.MatchLiveParams;

/**
 * Opens an anchor's live room (HSeActivity) or a match's live screen (RConActivity). The params
 * travel as the Serializable extra "params"; a match's id also as the int extra "matchId".
 */
public class LiveRoomNavigator {

    public static final String EXTRA_PARAMS = "params";
    static final String LIVE_ROOM = "com.lorleno.sports.main.liveroom.activity.HSeActivity";
    static final String MATCH_LIVE = "com.lorleno.sports.qmty.ui.detail.activity.RConActivity";

    public static void openLive(Context context, LiveParams params) {
        start(context, liveIntent(context, params));
    }

    public static void open(Context context, LiveParams params) {
        openLive(context, params);
    }

    /** Opens the room for a result when params carry a request code. */
    public static void open(Fragment fragment, LiveParams params) {
        Intent intent = liveIntent(fragment.requireContext(), params);
        if (params.getRequestCode() != 0) {
            fragment.startActivityForResult(intent, params.getRequestCode());
        } else {
            fragment.startActivity(intent);
        }
    }

    public static void openMatchLive(Context context, MatchLiveParams params) {
        Intent intent = new Intent().setClassName(context, MATCH_LIVE);
        intent.putExtra("matchId", params.getMatchId());
        intent.putExtra(EXTRA_PARAMS, params);
        start(context, intent);
    }

    static Intent liveIntent(Context context, LiveParams params) {
        Intent intent = new Intent().setClassName(context, LIVE_ROOM);
        intent.putExtra(EXTRA_PARAMS, params);
        if (params.getFlag() != 0) {
            intent.addFlags(params.getFlag());
        }
        return intent;
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
