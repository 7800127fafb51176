package follow;

import android.os.Handler;
import android.os.Looper;

import com.lorleno.sports.baselib.dao.AppDatabase;
import com.lorleno.sports.baselib.entity.FollowedEntity;
import com.lorleno.sports.baselib.entity.FollowedEntityDao;

import java.util.HashMap;
import java.util.List;

import app.AppContextHolder;
import executor.TaskExecutor;
import request.FollowRequest;

/**
 * Looks matches up in the local followed-match table: which of matchIds the user (by uid) or this
 * device follows. The answer, by match id, comes on the main thread.
 */
public class Logger {

    public static void queryFollowedByUid(List<Integer> matchIds, String uid,
                                          FollowRequest.Callback<HashMap<Integer, FollowedEntity>> callback) {
        query(matchIds, uid, null, callback);
    }

    public static void queryFollowedByDevice(List<Integer> matchIds, String deviceId,
                                             FollowRequest.Callback<HashMap<Integer, FollowedEntity>> callback) {
        query(matchIds, null, deviceId, callback);
    }

    private static void query(List<Integer> matchIds, String uid, String deviceId,
                              FollowRequest.Callback<HashMap<Integer, FollowedEntity>> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        TaskExecutor.getInstance().execute(() -> {
            try {
                FollowedEntityDao dao = AppDatabase.getInstance(AppContextHolder.getContext()).followedEntityDao();
                HashMap<Integer, FollowedEntity> followed = new HashMap<>();
                for (Integer matchId : matchIds) {
                    List<FollowedEntity> rows = uid != null
                            ? dao.getByUserIdAndMatchId(uid, matchId)
                            : dao.getByMatchIdAndDeviceId(matchId, deviceId);
                    if (rows != null && !rows.isEmpty()) {
                        followed.put(matchId, rows.get(0));
                    }
                }
                main.post(() -> callback.onSuccess(followed));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        });
    }
}
