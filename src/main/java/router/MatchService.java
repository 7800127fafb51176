package router;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lorleno.sports.qmty5.entity.PreloaderResult;

/**
 * The match module's start-up loads (route /MATCH/match_service). loadMatchHome blocks until it
 * is answered; the other three start their request and return.
 */
public interface MatchService extends IProvider {

    void loadMatchList();

    void loadMatchScore();

    void loadMatchOdds();

    PreloaderResult loadMatchHome();
}
