package router;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lorleno.sports.qmty5.entity.PreloaderResult;

/**
 * The live module's start-up preloads (route /LIVE/live_service). Each call blocks until its
 * request is answered, so callers run it off the main thread.
 */
public interface LiveService extends IProvider {

    PreloaderResult loadLiveHome();

    PreloaderResult loadLiveRank();

    PreloaderResult loadLiveMatch();

    PreloaderResult loadLiveSchedule();

    PreloaderResult loadLiveCover();
}
