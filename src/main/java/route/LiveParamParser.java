package route;

import android.content.Intent;

import java.io.Serializable;

import navigation.LiveRoomNavigator;

/**
 * Reads the launch parameters that LiveRoomNavigator put on a live or match screen's Intent
 * (extra "params"); null when there are none of that type.
 */
public class LiveParamParser {

    public static <T> T parse(Intent intent, Class<T> type) {
        if (intent == null) {
            return null;
        }
        Serializable params = intent.getSerializableExtra(LiveRoomNavigator.EXTRA_PARAMS);
        return type.isInstance(params) ? type.cast(params) : null;
    }
}
